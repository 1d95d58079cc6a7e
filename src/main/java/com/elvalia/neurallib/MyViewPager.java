package com.elvalia.neurallib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** The pager of the two ad containers: the screen switches pages itself, a swipe does not. */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A touch is never intercepted, so the page's children still get taps.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // No touch is consumed, so no drag starts and pages change only in code.
        return false;
    }
}
