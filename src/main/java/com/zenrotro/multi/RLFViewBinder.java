/*
 * Binds each cursor column to a TextView for a SimpleCursorAdapter and applies any typeface set.
 * After setRLF(true) it uses right gravity and appends U+200F to the text; otherwise it uses left
 * gravity and the plain text.
 */
package com.zenrotro.multi;

import android.database.Cursor;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

public class RLFViewBinder implements SimpleCursorAdapter.ViewBinder {
	
	private boolean FlagRLF = false;
	private Typeface mTypeface;

	@Override
	public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
		TextView textView = (TextView)view;
		
		if (null != mTypeface) {
			textView.setTypeface(mTypeface);
		}
		if (FlagRLF == true) {
			textView.setGravity(Gravity.RIGHT);
			textView.setText(cursor.getString(columnIndex) + "\u200F");
		} else {
			textView.setGravity(Gravity.LEFT);
			textView.setText(cursor.getString(columnIndex));
		}
		
		// Returning true tells the adapter the view is bound, so its default binding is skipped.
		return true;
	}
	
	
	public void setRLF(boolean flag) {
		this.FlagRLF = flag;
	}


	public void setTypeface(Typeface typeface) {
		this.mTypeface = typeface;
	}
	
}
