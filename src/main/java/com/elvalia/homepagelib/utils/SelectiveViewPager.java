package com.elvalia.homepagelib.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * View pager of the stories screen: pages swipe as usual, and the stories fragment chooses the
 * page in code when a story ends.
 */
public class SelectiveViewPager extends ViewPager {
    /**
     * Both constructors are needed; inflating the view from XML uses the one that takes an
     * AttributeSet.
     */
    public SelectiveViewPager(Context context) {
        super(context);
    }

    public SelectiveViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
