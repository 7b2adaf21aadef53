/*
 * Renders each SelectLanguageItem as an icon-and-text row, reusing convertView when one is
 * offered. Disabled items keep their text colour but with alpha 0x40, and isEnabled reports them
 * disabled so the list will not select them. mItems is the same list given to the superclass, so a
 * position indexes both.
 */
package com.zenrotro.multi;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * コンテキストメニューのListItemの描画を担うクラスです。
 */
public class SelectLanguageItemAdapter extends ArrayAdapter<SelectLanguageItem> {
	
	private List<SelectLanguageItem> mItems;
	
	private int mTextViewResourceId;
	
	private LayoutInflater mInflater;
	
	
	public SelectLanguageItemAdapter(Context context, int textViewResourceId, List<SelectLanguageItem> objects) {
		super(context, textViewResourceId, objects);
		
		mTextViewResourceId = textViewResourceId;
		mItems = objects;
		
		mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		
		if (convertView != null) {
			view = convertView;
		} else {
			// A null parent means the layout's root layout parameters are not applied at
			// inflation.
			view = mInflater.inflate(mTextViewResourceId, null);
		}
		
		SelectLanguageItem item = mItems.get(position);
		
		ImageView image = (ImageView)view.findViewById(R.id.icon);
		image.setImageResource(item.getIconResource());
		
		TextView topText = (TextView)view.findViewById(R.id.toptext);
		topText.setText(item.getText());
		
		view.setEnabled(item.getEnabled());
		// Reading the current colour keeps its RGB, and alpha is set on every call, so recycled
		// rows do not dim twice; 0x40 is 64 out of 255.
		int color = topText.getCurrentTextColor();
		topText.setTextColor(Color.argb(item.getEnabled() ? 0xFF : 0x40, Color.red(color), Color.green(color), Color.blue(color)));
		
		return view;
	}
	
	
	@Override
	public boolean areAllItemsEnabled() {
		
		// Returning false makes the list ask isEnabled for each position.
		return false;
	}
	
	
	@Override
	public boolean isEnabled(int position) {
		
		return mItems.get(position).getEnabled();
	}
}
