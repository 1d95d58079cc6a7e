package com.belbelix.androidsdk;

import android.view.View;

/**
 * BaseView wraps a view and keeps track if the view is visible enough to be considered as viewable.
 */
public class BaseView {
    View wrappedView;
    private boolean viewTracking = false;
    private boolean isConsideredVisible = false;

    /**
     * Both flags start false on every new wrapper, so tracking and impression state never carry
     * over from a previous wrapper of the same view.
     */
    BaseView(final View wrappedView) {
        this.wrappedView = wrappedView;
        viewTracking = false;
        isConsideredVisible = false;
    }

    /**
     * Notifies the BaseView that is visible enough to be considered viewable.
     */
    public void startTracking() {
        // Only ever sets the flag; nothing in this class turns tracking back off.
        this.viewTracking = true;
    }

    /**
     * Returns true if view is visible enough to considered viewable.
     */
    public boolean isViewTracking() {
        return this.viewTracking;
    }

    /**
     * Mark that the view is now considered visible and therefore has been counted as a view (impression).
     */
    public void markAsVisible() {
        // One-way switch, so a view counted once stays counted and is not reported as a second
        // impression.
        isConsideredVisible = true;
    }

    /**
     * Returns boolean that indicates that view has been counted as a view (impression).
     */
    public boolean isConsideredVisible() {
        return isConsideredVisible;
    }

    /**
     * Returns the actual view that is tracked for visibility.
     */
    public View getWrappedView() {
        return wrappedView;
    }
}
