/*
 * Tracks a two-finger twist from a stream of touch events. onTouchEvent stores the pointer ids as
 * fingers go down, snapshots both positions when the second lands, and on each move measures how
 * far the line between the fingers has turned from that snapshot. The angle goes into rotation,
 * and the listener, if set, is called with the detector so it can read getRotation. An id of -1
 * means no finger, and up and cancel events reset ids to it, which stops updates.
 */
package com.elvalia.collagelib;

import android.view.MotionEvent;

public class RotationGestureDetector {

    /**
     * Start positions are written only on ACTION_POINTER_DOWN and left alone by moves, so rotation
     * is the total turn since the second finger landed, not a per-event change.
     */
    public float firstX;
    public float firstY;
    public int firstPointerId;
    public int secondPointerId;
    public float secondX;
    public float secondY;
    public float rotation;
    public OnRotationGestureListener listener;

    public RotationGestureDetector(OnRotationGestureListener listener) {
        this.listener = listener;
        firstPointerId = -1;
        secondPointerId = -1;
    }

    // Angle in degrees between the initial and the current line through both pointers, normalized to [-180, 180]
    public final float calculateAngle(float initialSecondX, float initialSecondY, float initialFirstX, float initialFirstY,
            float currentSecondX, float currentSecondY, float currentFirstX, float currentFirstY) {
        // Example: first at (0,0) and second at (1,0) at the start gives atan2 of 0; with second
        // moved to (0,1) it gives π/2, so 0 minus π/2 is -90 degrees. A difference of two atan2
        // results always lies between -360 and 360.
        float a = (float) Math.toDegrees((float) Math.atan2(initialSecondY - initialFirstY, initialSecondX - initialFirstX)
                - (float) Math.atan2(currentSecondY - currentFirstY, currentSecondX - currentFirstX)) % 360.0f;
        if (a < -180.0f) {
            a += 360.0f;
        }
        // Folds the result into [-180,180]: a start angle of 170 degrees and a current angle of
        // -170 give 340, which becomes -20.
        return a > 180.0f ? a - 360.0f : a;
    }

    public float getRotation() {
        return rotation;
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        boolean result = true;
        int action = motionEvent.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                firstPointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                secondPointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
                int firstIndex = motionEvent.findPointerIndex(firstPointerId);
                int secondIndex = motionEvent.findPointerIndex(secondPointerId);
                int pointerCount = motionEvent.getPointerCount();
                // findPointerIndex returns -1 for an id absent from this event; the early return
                // still reports the event as handled and keeps the old snapshot.
                if (firstIndex < 0 || firstIndex >= pointerCount || secondIndex < 0 || secondIndex >= pointerCount)
                    return result;
                firstX = motionEvent.getX(firstIndex);
                firstY = motionEvent.getY(firstIndex);
                secondX = motionEvent.getX(secondIndex);
                secondY = motionEvent.getY(secondIndex);
                break;
            case MotionEvent.ACTION_MOVE:
                if (firstPointerId != -1 && secondPointerId != -1) {
                    firstIndex = motionEvent.findPointerIndex(firstPointerId);
                    secondIndex = motionEvent.findPointerIndex(secondPointerId);
                    pointerCount = motionEvent.getPointerCount();
                    if (firstIndex < 0 || firstIndex >= pointerCount || secondIndex < 0 || secondIndex >= pointerCount)
                        return result;
                    float x = motionEvent.getX(motionEvent.findPointerIndex(firstPointerId));
                    float y = motionEvent.getY(motionEvent.findPointerIndex(firstPointerId));
                    float x1 = motionEvent.getX(motionEvent.findPointerIndex(secondPointerId));
                    float y1 = motionEvent.getY(motionEvent.findPointerIndex(secondPointerId));
                    // Arguments follow calculateAngle's order: stored second then first, then live
                    // second then first.
                    rotation = calculateAngle(secondX, secondY, firstX, firstY, x1, y1, x, y);
                    if (listener != null) {
                        listener.onRotation(this);
                    }
                    break;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                secondPointerId = -1;
                break;
            case MotionEvent.ACTION_UP:
                firstPointerId = -1;
                break;
            // Cancel clears both ids at once, so later moves report nothing until new down events
            // arrive.
            case MotionEvent.ACTION_CANCEL:
                firstPointerId = -1;
                secondPointerId = -1;
                break;
            default:
                break;
        }
        return result;
    }

    public interface OnRotationGestureListener {

        void onRotation(RotationGestureDetector rotationGestureDetector);

    }
}
