/*
 * A ViewPager that takes no touch events. Both touch hooks return false, so drags pass through to
 * the parent, and the page changes only through setCurrentItem or attached tabs.
 */
package com.valnodor.dynamiwrap.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose pages change only through its tabs or code, never by swiping.
 */
public class NonSwipableViewPager extends ViewPager {

    public NonSwipableViewPager(Context context) {
        super(context);
    }

    public NonSwipableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here keeps the pager from claiming a drag from its children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false also refuses touches that reach the pager itself, so no swipe scroll can
        // begin.
        return false;
    }
}
