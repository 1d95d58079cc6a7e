/*
 * Layout manager whose smooth scrolls end with the target item centered in the RecyclerView.
 * smoothScrollToPosition builds a CenterSmoothScroller, gives it the target position and starts
 * it. That scroller's calculateDtToFit returns the distance between the box center and the item
 * center, and it ignores the snap preference.
 */
package com.elvalia.imagedriplib.util.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import d.w.d.LinearSmoothScroller;

import l.n.c.Intrinsics;

public final class CenterLayoutManager extends LinearLayoutManager {

    /**
     * Orientation and the other settings come from the passed attributes through
     * LinearLayoutManager.
     */
    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(@NonNull RecyclerView recyclerView,
                                       @NonNull RecyclerView.State state,
                                       int position) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(state, "state");

        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(
                recyclerView.getContext()
        );

        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public static final class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        // Scrolls so that the view's center lines up with the box's center.
        @Override
        public int calculateDtToFit(int viewStart,
                                    int viewEnd,
                                    int boxStart,
                                    int boxEnd,
                                    int snapPreference) {
            // Integer division rounds down for positive sizes. For a box from 0 to 1000 and a view
            // from 100 to 300, the box center is 500, the view center is 200, and the result is
            // 300.
            int boxCenter = boxStart + (boxEnd - boxStart) / 2;
            int viewCenter = viewStart + (viewEnd - viewStart) / 2;

            return boxCenter - viewCenter;
        }
    }
}
