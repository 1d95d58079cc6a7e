/*
 * Wraps a GestureDetector so subclasses only implement four callbacks: click, double tap, right
 * swipe and directional swipe. onTouch feeds every event to the detector, and the detector's
 * listener maps taps and qualifying flings to those callbacks.
 */
package com.elvalia.facearlib.masktryon;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns touches on a view into a click, a double tap and swipes: a horizontal fling to the right
 * is onSwipeRight, any fling is also passed to onSwipe with its direction (1 right, -1 left).
 */
public abstract class GestureTouchListener implements View.OnTouchListener {
    private static final int SWIPE_DISTANCE = 100;
    private static final int SWIPE_VELOCITY = 100;

    private final GestureDetector detector;

    public GestureTouchListener(Context context) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes onTouch return true, so the rest of the gesture
                // keeps arriving and taps and flings can be detected.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                GestureTouchListener.this.onDoubleTap();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The start event can be null. The fling is then ignored.
                if (e1 == null) return false;
                float dx = e2.getX() - e1.getX();
                // A fling counts only when it is more horizontal than vertical, moves over 100 px
                // and is faster than 100 px/s. For example, dx 150, dy 40 and velocityX 800 give
                // onSwipeRight and then onSwipe(1), while dx -150 gives only onSwipe(-1).
                if (Math.abs(dx) > Math.abs(e2.getY() - e1.getY()) && Math.abs(dx) > SWIPE_DISTANCE
                        && Math.abs(velocityX) > SWIPE_VELOCITY) {
                    if (dx > 0) onSwipeRight();
                    onSwipe(dx > 0 ? 1 : -1);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public abstract void onDoubleTap();

    public abstract void onSwipeRight();

    public abstract void onSwipe(int direction);

    public abstract void onClick();
}
