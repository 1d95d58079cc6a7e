/*
 * Linear layout manager whose programmatic smooth scrolls end with the target item centred in the
 * RecyclerView instead of aligned to an edge. smoothScrollToPosition builds a fresh
 * CenterSmoothScroller on each call, and that scroller overrides the distance calculation.
 */
package com.elvalia.imagespirallib.selection;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class CenterLayoutManager extends LinearLayoutManager {

    public static final class CenterSmoothScroller extends LinearSmoothScroller {

        // Aligns the center of the view with the center of the box
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns box centre minus view centre; for example, box 0..1000 and view 100..300
            // give 500 - 200 = 300, a positive shift. snapPreference is ignored, and integer
            // division drops half pixels.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2);
        }

        public CenterSmoothScroller(@NotNull Context context) {
            super(context);
        }
    }

    @Override
    public void smoothScrollToPosition(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.State state, int position) {
        Context context = recyclerView.getContext();
        CenterSmoothScroller smoothScroller = new CenterSmoothScroller(context);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public CenterLayoutManager(@NotNull Context context, @NotNull AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
