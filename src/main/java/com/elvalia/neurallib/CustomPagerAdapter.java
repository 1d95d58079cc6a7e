package com.elvalia.neurallib;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/** Pages that are views the layout already holds inside the pager, found by their ids in order. */
public class CustomPagerAdapter extends PagerAdapter {
    /**
     * Pages are looked up in this Activity's layout, not in the container passed in.
     */
    private final Activity activity;
    private final int[] pageIds;

    public CustomPagerAdapter(Activity activity, int[] pageIds) {
        this.activity = activity;
        this.pageIds = pageIds;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The page is returned without being added to the container, since it already sits there.
        // A position outside pageIds throws.
        return activity.findViewById(pageIds[position]);
    }

    /**
     * Nothing is removed, so coming back to a page finds the same view.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The page stays in the layout.
    }

    /**
     * One page for each id.
     */
    @Override
    public int getCount() {
        return pageIds.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page object is the view itself.
        return view == object;
    }
}
