/*
 * Keeps a ListView snapped so the chosen language row sits under the selection bar, the third
 * visible row. When a scroll settles or a row is tapped, moveTo smooth scrolls and posts this view
 * as a Runnable 300 ms later, and run then fixes the row two above the choice at the top. When the
 * source list settles, run re-enables the target rows for the new source language and snaps the
 * target list to its nearest enabled row. moveToNearestItem and getSelectedText locate the marked
 * row from the visible children.
 */
package com.zenrotro.multi;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

public class SelectLanguageListView extends ListView implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener, Runnable {

    /**
     * Lets only a change into idle trigger a snap, and lets run skip while a drag or fling is
     * active.
     */
    private int mLastScrollState = SCROLL_STATE_IDLE;
    /**
     * Row placed at the top by run, two positions above the chosen row and never below 0.
     */
    private int mTopItemPosition = 0;
    
    private Handler mHandler;
    private final int DELAY_SCROLL_BY_TIME = 300;
    
    public SelectLanguageListView(Context context) {
        super(context);
        initialize();
    }

    public SelectLanguageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public SelectLanguageListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private void initialize() {
        setOnScrollListener(this);
        setOnItemClickListener(this);
        mHandler = new Handler();
        setDividerHeight(0);
        setFadingEdgeLength(0);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final boolean result = super.onTouchEvent(ev); 
        switch(ev.getAction()) {
              case MotionEvent.ACTION_DOWN:
                  // A new touch cancels any pending snap so it cannot pull the list away from
                  // under the finger.
                  mHandler.removeCallbacks(this);
            default:
                break;
        }
        return result;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        final int lastScrollState = mLastScrollState;
        mLastScrollState = scrollState;
        // Snaps only on the change into idle, and only when there are rows to measure.
        if(lastScrollState != scrollState && scrollState == SCROLL_STATE_IDLE) {
            if(getChildCount() > 0) {
                moveToNearestItem();
            }
        }
    }
    
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void run() {
        // If a drag or fling started after moveTo, the snap is skipped and the next idle change
        // snaps again.
        if(mLastScrollState != SCROLL_STATE_FLING && mLastScrollState != SCROLL_STATE_TOUCH_SCROLL) {
            setSelectionFromTop(mTopItemPosition, 0);
            
            if(this == SelectLanguageListActivity.getOrgLangList()) {
                final SelectLanguageItemAdapter arrayAdapter = (SelectLanguageItemAdapter) getAdapter();
                // The chosen row is two below the top row; its text is turned into a code for
                // enabling the target list.
                final SelectLanguageItem item = arrayAdapter.getItem(mTopItemPosition+2);
                final String langCode = LanguageInfo.getInitialLanguageStr(item.getText());
                final SelectLanguageListView traLangList = SelectLanguageListActivity.getTraLangList();
                traLangList.setTraLangItemEnabled(langCode);
                traLangList.moveToNearestItem();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) { // after touch up
        moveTo(position);
    }
    
    private void moveTo(int position) {
        // Keeps the tapped row in the third slot: tapping position 5 puts row 3 at the top, and
        // position 1 clamps the top to 0.
        mTopItemPosition = position-2;
        if(mTopItemPosition < 0) {
            mTopItemPosition = 0;
        }
        smoothScrollToPosition(position);
        mHandler.postDelayed(this, DELAY_SCROLL_BY_TIME);
    }
    
    /**
     * Enables each row, edge rows included, exactly when translating from orgLangCode into its
     * language is allowed, then redraws the visible rows.
     */
    public void setTraLangItemEnabled(String orgLangCode) {
        final SelectLanguageItemAdapter listAdapter = (SelectLanguageItemAdapter) getAdapter();
        for (int i = 0; i < listAdapter.getCount(); i++) {
            final SelectLanguageItem item = listAdapter.getItem(i);
            final String traLangCode = LanguageInfo.getInitialLanguageStr(item.getText());
            item.setEnabled(LanguageSettings.getInstance().isAbleToTranslate(orgLangCode, traLangCode));
        }
        invalidateViews();
    }

    /**
     * Only disables: rows with neither text nor speech input get the dial_white icon and are
     * disabled, and every other row is left as it is.
     */
    public void setOrgLangItemEnabled() {
        final SelectLanguageItemAdapter listAdapter = (SelectLanguageItemAdapter) getAdapter();
        for (int i = 0; i < listAdapter.getCount(); i++) {
            final SelectLanguageItem item = listAdapter.getItem(i);
            final String langCode = LanguageInfo.getInitialLanguageStr(item.getText());
            final boolean canTextInput = LanguageSettings.getInstance().isAbleToTextInput(langCode);
            final boolean canSpeechInput = LanguageSettings.getInstance().isAbleToSpeechInput(langCode);
            if (!canTextInput && !canSpeechInput) {
                item.setIconResource(R.drawable.dial_white);
                item.setEnabled(false);
            }
        }
        invalidateViews();
    }
    
    
    
    public String getSelectedText() {
        // Returns an empty string when the list has no children yet.
        String text = "";
        final View child = getChildAt(0);
        if(child != null) {
            ViewGroup viewGroup;
            // A top child that is more than half hidden moves the marked row to child 3; for
            // example, with height 60 and top -35, -35 < -30 selects child 3.
            if(child.getTop() < -child.getHeight()/2) {
                viewGroup = (ViewGroup) getChildAt(3);
            } else {
                viewGroup = (ViewGroup) getChildAt(2);
            }
            // Depends on the row layout: the second child of the row holds the label as its first
            // child.
            final ViewGroup layout = (ViewGroup) viewGroup.getChildAt(1);
            final TextView textView = (TextView) layout.getChildAt(0);
            text = textView.getText().toString();
        }
        return text;
    }
    
    public String getSelectedLanguageCode() {
        return LanguageInfo.getInitialLanguageStr(getSelectedText());
    }

    public void moveToNearestItem() {
        final String text = getSelectedText();
        final SelectLanguageItemAdapter listAdapter = (SelectLanguageItemAdapter) getAdapter();
        
        // prev ends as the last enabled row up to the marked row and next as the first enabled row
        // from it onward; an enabled marked row sets both.
        int pos = -1;
        int prev = -1;
        int next = -1;
        
        for (int i = 0; i < listAdapter.getCount(); i++) {
            final SelectLanguageItem item = listAdapter.getItem(i);
            if(item.getEnabled() && pos < 0) {
                prev = i;
            }
            if(text.equals(item.getText())) {
                pos = i;
            }
            if(item.getEnabled() && pos >= 0) {
                next = i;
                break;
            }
        }
        // Picks the closer row, with ties going forward: with enabled rows 3 and 8, mark 5 gives 3
        // (2 < 3) and mark 6 gives 8; if the text matches no row, the last enabled row is used.
        if( prev >= 0 && (next < 0 || pos < prev || (pos-prev < next-pos))) {
            moveTo(prev);
        } else if(next >= 0) {
            moveTo(next);
        }
    }
}
