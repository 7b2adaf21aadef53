/*
 * A list view that, once scrolling stops, snaps its first visible row to one of that row's edges,
 * but only when the list holds more than five items. Touch events record where the last gesture
 * started and ended. When the scroll state changes to idle, onScrollStateChanged picks the scroll
 * distance from that gesture's direction and posts the view itself to its Handler. run then
 * performs a 700 ms smooth scroll, and a new touch-down removes any snap still pending.
 */
package com.zenrotro.multi;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class HistoryListView extends ListView implements AbsListView.OnScrollListener, Runnable {

    private Handler mHandler;

    private final int FIX_SCROLL_DURATION = 700;

    private float mStartRawY;
    private float mEndRawY;
    private int mFitScrollY;
    /**
     * Stores the previous state so that repeated notifications of the same state are ignored.
     */
    private int mLastScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

    public HistoryListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public HistoryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public HistoryListView(Context context) {
        super(context);
        initialize();
    }

    private void initialize() {
        setOnScrollListener(this);
        mHandler = new Handler();
        setDividerHeight(0);
        setFadingEdgeLength(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = super.onTouchEvent(ev);
        // Gesture positions are tracked only for lists of more than five items, matching the
        // checks in the snap logic.
        if(getCount() > 5) {
            switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mHandler.removeCallbacks(this);
                mStartRawY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                mEndRawY = ev.getRawY();
                break;
            }
        }
        return result;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        int lastScrollState = mLastScrollState;
        mLastScrollState = scrollState;
        if (getCount() <= 5) {
            return;
        }
        if (lastScrollState == scrollState) {
            return;
        }
        if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            return;
        }
        if (getChildCount() <= 0) {
            return;
        }

        View child = getChildAt(0);
        final int top = child.getTop();

        // スクロール方向に応じて先頭項目の位置に合わせる
        if (top == 0) {
            return;
        } else if(mEndRawY-mStartRawY>=0) {
            mFitScrollY = top;
        } else {
        	// An upward gesture scrolls forward to just before the row's bottom. For example, top
        	// -30 and bottom 70 give a scroll of 69, leaving one pixel of that row at the top.
        	mFitScrollY = child.getBottom() - 1;
        }

        mHandler.post(this);

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 無し
    }

    @Override
    public void run() {
        // The count is checked again, since it can change between posting and running.
        if (getCount() > 5) {
            this.smoothScrollBy(mFitScrollY, FIX_SCROLL_DURATION);
        }
    }

}
