package com.elvalia.facearlib.masktryon;

/**
 * The gestures TrackerFragment passes on from its camera surface; a double tap and a right swipe
 * do nothing unless the listener handles them.
 */
public interface MaskTryOnListener {
    default void onDoubleTap() {
    }

    default void onSwipeRight() {
    }

    void onClick();
}
