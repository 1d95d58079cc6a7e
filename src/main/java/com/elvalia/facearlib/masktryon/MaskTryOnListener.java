package com.elvalia.facearlib.masktryon;

/**
 * The gestures TrackerFragment passes on from its camera surface; a double tap, a right swipe and
 * the previous/next style do nothing unless the listener handles them.
 */
public interface MaskTryOnListener {
    default void onDoubleTap() {
    }

    default void onSwipeRight() {
    }

    default void onPreviousStyle() {
    }

    default void onNextStyle() {
    }

    /**
     * The only method an implementation must supply; the others default to doing nothing.
     */
    void onClick();
}
