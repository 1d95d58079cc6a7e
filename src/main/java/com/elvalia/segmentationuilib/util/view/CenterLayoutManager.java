/*
 * Replaces the layout manager's smooth scroll with a CenterSmoothScroller aimed at the requested
 * adapter position. The scroller's s override returns the gap between the midpoint of the list
 * range and the midpoint of the view range.
 */
package com.elvalia.segmentationuilib.util.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import d.w.d.g_2;

public final class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i) {
        Context context = recyclerView.getContext();
        // A fresh scroller is built for every call, from the RecyclerView's own context.
        RecyclerView.SmoothScroller CenterSmoothScroller = new CenterSmoothScroller(context);
        // The target must be set before startSmoothScroll, which runs the scroller toward it.
        CenterSmoothScroller.setTargetPosition(i);
        startSmoothScroll(CenterSmoothScroller);
    }

    public static final class CenterSmoothScroller extends g_2 {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        // Offset that puts the center of the view on the center of the box.
        @Override
        public int s(int startLove, int endLove, int startList, int endList, int panelPosition) {
            // Midpoints use integer division, so odd widths round toward start; e.g. view 10..30
            // (mid 20) in list 0..100 (mid 50) gives 50 - 20 = 30.
            return startList + ((endList - startList) / 2) - (startLove + ((endLove - startLove) / 2));
        }
    }
}
