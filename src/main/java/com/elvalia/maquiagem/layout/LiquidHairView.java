/*
 * Draws a bitmap layer through the shared stickerData.canvasMatrix, with a selection border and
 * three corner handles when selected, and turns touches into changes to that matrix. On
 * ACTION_DOWN the touch is mapped into the layer's own coordinates and hit-tested against bounds.
 * A tap on the top-left handle calls onTopLeftHandleClicked, and a tap on the bottom-left handle
 * toggles a horizontal flip. The bottom-right handle rotates and scales about the bounds centre,
 * with angle snapping, and a touch inside bounds drags the layer. Any other move records a point
 * in layer coordinates, and ACTION_UP hands it to HairWarpListener together with the down point.
 */
package com.elvalia.maquiagem.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.elvalia.canvastext.BaseData;
import com.elvalia.canvastext.CanvasTextView;
import com.elvalia.canvastext.DecorateView;
import com.elvalia.canvastext.MyMatrix;
import com.elvalia.sticker.StickerData;
import com.elvalia.sticker.StickerView;
import com.elvalia.sticker.TouchHandler;

/**
 * Draw decorative stickers and selected indicators
 */
public class LiquidHairView extends DecorateView {

    private static final String TAG = StickerView.class.getSimpleName();
    private float startAngle;
    /**
     * Drawn at (xPos, yPos) in layer coordinates under canvasMatrix; onDraw skips it once
     * recycled.
     */
    public Bitmap bitmap;
    public Paint bitmapPaint;
    /**
     * Border rectangle in the same pre-matrix coordinates as xPos/yPos, because touches are
     * inverse-mapped before any comparison with it; handle centres sit on its corners.
     */
    RectF bounds;
    GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;
    private boolean selected;
    /**
     * Id of the pointer that drives dragging; -1 between gestures.
     */
    private int activePointerId;
    private TouchHandler touchHandler;
    SingleTapListener singleTapListener;
    StickerData stickerData;
    /**
     * Set on ACTION_DOWN when the touch is near the bottom-right handle; it picks the rotate/scale
     * branch of ACTION_MOVE for the whole gesture.
     */
    boolean rotating;
    float pinchDistance;
    boolean touchInside;
    /**
     * True from down to up; onDraw uses it to choose dragBorderPaint over borderPaint.
     */
    boolean pressed;
    Paint dragBorderPaint;

    Paint borderPaint;
    /**
     * Handle radius in screen pixels; it is divided by the current scale wherever it is used in
     * layer coordinates.
     */
    float baseSize;


    Bitmap topLeftHandleBitmap;
    Paint topLeftHandlePaint;

    Bitmap bottomRightHandleBitmap;
    Paint bottomRightHandlePaint;

    Bitmap bottomLeftHandleBitmap;
    Paint bottomLeftHandlePaint;

    Paint hairPaint;
    Paint handleBitmapPaint;
    Matrix topLeftMatrix;
    Matrix bottomRightMatrix;
    Matrix bottomLeftMatrix;
    /**
     * Source size of the handle bitmaps, used to size them relative to baseSize.
     */
    float bitmapSize;
    /**
     * Extra hit radius, in screen pixels, added to baseSize in the handle hit tests.
     */
    float touchSlop;
    float[] scaleValues;
    /**
     * Uniform scale of canvasMatrix, refreshed by getScale so that handle sizes and hit radii
     * cancel the zoom.
     */
    float currentScale;

    /**
     * Floor for pinch-shrinking in ACTION_MOVE; isInsideBounds also uses twice this value (0.4) as
     * its threshold for enlarging the touch area.
     */
    static float minScale = 0.2f;


    protected LiquidHairView() {
        super(null);
    }

    @Override
    public BaseData getData() {
        return stickerData;
    }


    public void setSingleTapListener(SingleTapListener singleTapListener) {
        this.singleTapListener = singleTapListener;
    }

    CanvasTextView.TextAndStickerSelectedListener textAndStickerSelectedListener;

    public void setTextAndStickerSelectedListner(CanvasTextView.TextAndStickerSelectedListener textAndStickerSelectedListener) {
        this.textAndStickerSelectedListener = textAndStickerSelectedListener;
    }

    public StickerData getStickerData() {
        return stickerData;
    }

    public void setStickerData(StickerData stickerData) {
        // Updates the held StickerData through its set method instead of replacing the reference,
        // so code holding stickerData or its canvasMatrix keeps seeing this view's data.
        this.stickerData.set(stickerData);
    }

    @Override
    public boolean isDecorateViewSelected() {
        return selected;
    }

    @Override
    public void setDecorateViewSelected(boolean selected) {
        this.selected = selected;
        invalidate();
    }

    @Override
    public void setMatrix(MyMatrix matrix) {
        // currentScale is refreshed here so hit tests made before the next draw use the new zoom.
        this.stickerData.canvasMatrix.set(matrix);
        currentScale = getScale();
    }



    @Override
    public void onDestroy() {
        Log.e(TAG, "ondestroy");
        bitmap.recycle();
        bitmap = null;
    }
    /**
     * Last screen-space position of the dragging pointer; the drag translation is the difference
     * from it.
     */
    PointF lastPoint;
    /**
     * Screen position at which the last scale step was applied; it is not advanced while shrinking
     * is blocked, so the ratio keeps being measured from that point.
     */
    PointF lastScalePoint;
    /**
     * True while rotation is locked or snapped to a right angle; while it is set onDraw draws the
     * two hair paths, and ACTION_UP clears it.
     */
    boolean snapped;
    boolean suppressTap;
    boolean wasSelectedOnDown;
    /**
     * Null until a move happens that is neither a drag nor a rotation; it is then the latest touch
     * in layer coordinates, and a non-null value on ACTION_UP triggers the warp callback.
     */
    PointF movePoint;

    public void setHairWarpListener(HairWarpListener hairWarpListener) {
        this.hairWarpListener = hairWarpListener;
    }

    HairWarpListener hairWarpListener;

    /**
     * Path.offset writes the shifted copy into transformedPathA/B, so these source paths stay
     * unshifted across frames.
     */
    Path hairPathA;
    Path hairPathB;
    Path transformedPathA;
    Path transformedPathB;

    /**
     * Both points arrive in layer coordinates (inverse-mapped through canvasMatrix).
     */
    public interface HairWarpListener {
        void onHairWarped(PointF pointA, PointF pointB);
    }

    public interface SingleTapListener {}

    float[] matrixValues;
    /**
     * Scratch buffer that changes meaning during a gesture: on ACTION_DOWN it first holds the
     * inverse-mapped touch, then the screen position of the bounds centre, which ACTION_MOVE uses
     * as the pivot for rotation and scale.
     */
    float[] touchPoints;
    RectF flipRect;
    Matrix inverseMatrix;
    /**
     * Toggled by each tap on the bottom-left handle; it mirrors only the bitmap, not the border or
     * the handles.
     */
    boolean flipped;
    Matrix flipMatrix;

    @Override
    public void onDraw(Canvas canvas) {
        // Everything below is drawn in layer coordinates, so bounds, xPos and yPos line up with
        // the rotated and scaled layer.
        canvas.setMatrix(stickerData.canvasMatrix);

        topLeftMatrix.reset();
        bottomRightMatrix.reset();
        bottomLeftMatrix.reset();


        currentScale = getScale();
        //we scale the handles with the reciprocal size of the scale factor
        //so that the handles don't grow when sticker grows
        float scaleFactor = 1.5f * baseSize / bitmapSize;


        // The handle bitmap becomes 1.5 * baseSize wide, and the translation moves its centre onto
        // the corner; for example baseSize 20 and bitmapSize 40 give a factor of 0.75, a 30-unit
        // bitmap shifted by -15 on each axis.
        topLeftMatrix.postScale(scaleFactor, scaleFactor);
        topLeftMatrix.postTranslate(
                bounds.left - scaleFactor * bitmapSize / 2,
                bounds.top - scaleFactor * bitmapSize / 2);

        bottomRightMatrix.postScale(scaleFactor, scaleFactor);
        bottomRightMatrix.postTranslate(
                bounds.right - scaleFactor * bitmapSize / 2,
                bounds.bottom - scaleFactor * bitmapSize / 2);

        bottomLeftMatrix.postScale(scaleFactor, scaleFactor);
        bottomLeftMatrix.postTranslate(
                bounds.left - scaleFactor * bitmapSize / 2,
                bounds.bottom - scaleFactor * bitmapSize / 2);


        // Scaling by 1 / currentScale about the corner keeps the bitmap centred on it while
        // cancelling the canvas zoom; at scale 2 the 30 units shrink to 15, which the canvas draws
        // as 30 screen pixels again.
        bottomRightMatrix.postScale(1 / currentScale, 1 / currentScale, bounds.right, bounds.bottom);
        topLeftMatrix.postScale(1 / currentScale, 1 / currentScale, bounds.left, bounds.top);

        bottomLeftMatrix.postScale( 1 / currentScale, 1 / currentScale, bounds.left, bounds.bottom);


        //Sticker的基类是DecorateView

        //画原图
        //Sticker 的实现都是用Matrix 位移和缩放
        if (null != bitmap && !bitmap.isRecycled()) {
            // preScale(-1, 1) about the bitmap's own centre mirrors it in place within the current
            // transform; the matrix is restored right after drawing, so the border and handles are
            // not mirrored.
            if (flipped) {
                flipMatrix.set(stickerData.canvasMatrix);
                flipRect.set(stickerData.xPos, stickerData.yPos,
                        stickerData.xPos + bitmap.getWidth(), stickerData.yPos + bitmap.getHeight());
                flipMatrix.preScale(-1, 1, flipRect.centerX(), flipRect.centerY());
                canvas.setMatrix(flipMatrix);
            }
            canvas.drawBitmap(bitmap, stickerData.xPos, stickerData.yPos, bitmapPaint);
            if (flipped) canvas.setMatrix(stickerData.canvasMatrix);
        }
        // Handle circle radius in layer units; after the canvas scale it is always baseSize screen
        // pixels.
        float strokeWidth = baseSize / currentScale;
        //画选中状态
        if (selected) {
            //overlap borders
            if (pressed) {
                canvas.drawRect(bounds, dragBorderPaint);
            } else {
                canvas.drawRect(bounds, borderPaint);
            }

            //handles
            canvas.drawCircle(bounds.right, bounds.bottom, strokeWidth, bottomRightHandlePaint);
            canvas.drawCircle(bounds.left, bounds.top, strokeWidth, topLeftHandlePaint);
            canvas.drawCircle(bounds.left, bounds.bottom, strokeWidth, bottomLeftHandlePaint);
            canvas.drawBitmap(bottomRightHandleBitmap, bottomRightMatrix, handleBitmapPaint);
            canvas.drawBitmap(topLeftHandleBitmap, topLeftMatrix, handleBitmapPaint);
            canvas.drawBitmap(bottomLeftHandleBitmap, bottomLeftMatrix, handleBitmapPaint);
        }

        if (snapped) {
            hairPathA.offset(stickerData.xPos, stickerData.yPos, transformedPathA);
            hairPathB.offset(stickerData.xPos, stickerData.yPos, transformedPathB);
            canvas.drawPath(transformedPathA, hairPaint);
            canvas.drawPath(transformedPathB, hairPaint);
        }

    }

    //检测触点是否在选框内
    @Override
    public boolean isInsideBounds(float px, float py) {

        // Each side is inset by a tenth of the box size, so a touch on an edge or handle is not
        // taken as a drag; with a 200-unit-wide box the inside range runs from left+20 to
        // right-20.
        float widthInsetRatio = 10f;
        float heightInsetRatio = 10f;
        float dw = bounds.width() / widthInsetRatio;
        float dh = bounds.height() / heightInsetRatio;

        // When zoomed below 0.4 the inset becomes an outset (left-20 to right+20 in the example),
        // making a small layer easier to grab.
        if (getScale() < minScale * 2) {
            dw = -dw;
            dh = -dh;
        }

        return px > bounds.left + dw && px < bounds.right - dw &&
                py > bounds.top + dh && py < bounds.bottom - dh;
    }

    boolean isNearBottomRightHandle(float x, float y) {
        // Compares squared distances in layer units: (baseSize + touchSlop) / currentScale equals
        // baseSize + touchSlop screen pixels; for example 20 + 10 at scale 2 gives a radius of 15
        // units.
        return ((x - bounds.right) * (x - bounds.right) + (y - bounds.bottom) * (y - bounds.bottom))
                < ((baseSize + touchSlop) * (baseSize + touchSlop)) / (currentScale * currentScale);
    }

    boolean isNearTopLeftHandle(float x, float y) {
        return ((x - bounds.left) * (x - bounds.left) + (y - bounds.top) * (y - bounds.top))
                < ((baseSize + touchSlop) * (baseSize + touchSlop)) / (currentScale * currentScale);
    }

    boolean isNearBottomLeftHandle(float x, float y) {
        return ((x - bounds.left) * (x - bounds.left) + (y - bounds.bottom) * (y - bounds.bottom))
                < ((baseSize + touchSlop) * (baseSize + touchSlop)) / (currentScale * currentScale);
    }

    PointF downPoint;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // All three detectors receive every event before this method's own handling.
        gestureDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        touchHandler.onTouchEvent(event);

        float x = event.getX();
        float y = event.getY();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:

                touchInside = false;
                rotating = false;
                // Records the selection state as it was before this gesture's handling.
                wasSelectedOnDown = selected;

                pressed = true;

                touchPoints[0] = x;
                touchPoints[1] = y;
                // The touch is mapped into layer coordinates so it can be compared with bounds and
                // the handle corners.
                stickerData.canvasMatrix.invert(inverseMatrix);
                inverseMatrix.mapPoints(touchPoints, touchPoints);
                downPoint.set(touchPoints[0], touchPoints[1]);
                movePoint = null;

                if (selected) {

                    // The top-left handle is checked first and ends handling of the down event.
                    if (isNearTopLeftHandle(touchPoints[0], touchPoints[1])) {
                        onTopLeftHandleClicked(getContext(), this);
                        return true;
                    }
                    //move action
                    touchInside = isInsideBounds(touchPoints[0], touchPoints[1]);
                    //rotate and scale action
                    rotating = isNearBottomRightHandle(touchPoints[0], touchPoints[1]);

                    // Returning false from ACTION_DOWN means the rest of this gesture is not
                    // delivered to this view, so a bottom-left tap only toggles the flip.
                    if (isNearBottomLeftHandle(touchPoints[0], touchPoints[1])) {
                        flipped = !flipped;
                        invalidate();
                        return false;
                    }
                }

                // These stay in raw screen coordinates because ACTION_MOVE compares them with raw
                // event coordinates.
                lastPoint.set(x, y);
                lastScalePoint.set(x, y);

                //get the center point of the sticker bounds
                touchPoints[0] = bounds.centerX();
                touchPoints[1] = bounds.centerY();
                // Rotation and scaling both pivot on this screen-space centre, and a pivot stays
                // fixed under its own transform, so the value computed here remains valid for the
                // whole gesture.
                stickerData.canvasMatrix.mapPoints(touchPoints, touchPoints);

                //get the touch angle
                startAngle = -angleBetween(x, y, touchPoints[0], touchPoints[1]);

                //触摸时选中当前Sticker
                if (rotating || touchInside) {
                    // Only a touch that will rotate or drag reports the layer as selected.
                    textAndStickerSelectedListener.onTextAndStickerSelected(this);
                }

                activePointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_UP:

                // suppressTap returns to false 100 ms after each release.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        suppressTap = false;
                    }
                }, 100);

                snapped = false;
                if (movePoint != null) {
                    // Both points are in layer coordinates, so the listener gets the warp in image
                    // space no matter what the zoom or rotation is.
                    hairWarpListener.onHairWarped(downPoint, movePoint);
                }
                textAndStickerSelectedListener.onTextAndStickerTouchUp(stickerData);
                if (touchUpListener != null) {
                    touchUpListener.onTouchUp(stickerData);
                }
                pressed = false;
                touchInside = false;
                activePointerId = -1;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                pinchDistance = 0;
                int pointerIndex2 = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;

                final int pointerId = event.getPointerId(pointerIndex2);

                // When the tracked finger lifts, tracking moves to the other of the first two
                // pointers, and lastPoint is reset to it so the next drag step does not jump.
                if (pointerId == activePointerId) {
                    final int newPointerIndex = pointerIndex2 == 0 ? 1 : 0;
                    if (newPointerIndex >= 0 && newPointerIndex < event.getPointerCount()) {
                        lastPoint.set(event.getX(newPointerIndex), event.getY(newPointerIndex));
                        activePointerId = event.getPointerId(newPointerIndex);
                    }
                }

                break;
            case MotionEvent.ACTION_MOVE:

                if (rotating) {
                    //scaling
                    //rotating

                    float angle = -angleBetween(x, y, touchPoints[0], touchPoints[1]);

                    //current rotation of the sticker matrix, used to check snapping angles
                    float currentMatrixAngle = extractRotation(stickerData.canvasMatrix);
                    // extractRotation returns whole degrees, so exact comparisons work; when the
                    // layer sits on a right angle, finger movement under 4 degrees applies no
                    // rotation and leaves startAngle unchanged, so the finger must swing 4 degrees
                    // away before the layer unlocks.
                    if ((currentMatrixAngle == 0
                            || currentMatrixAngle == 90
                            || currentMatrixAngle == 180
                            || currentMatrixAngle == -180
                            || currentMatrixAngle == -90)
                            && Math.abs(startAngle - angle) < 4) {
                        //we are on the 0 or 90 deg edge, prohibit rotation to prevent accidental rotation/flipping.
                        snapped = true;
                    } else {
                        // currentMatrixAngle - startAngle + angle is the rotation that would
                        // result; within 4 degrees of a right angle, angle is adjusted so the
                        // result lands exactly on it. For example current 5, start 100, angle 98
                        // projects to 3, so angle becomes 95 and the layer rotates by 5 to reach
                        // 0.
                        if (Math.abs((currentMatrixAngle - startAngle + angle) - (0)) < 4) {
                            //check 0 snapping angle
                            angle = startAngle - currentMatrixAngle;
                            snapped = true;
                        } else if (Math.abs((currentMatrixAngle - startAngle + angle) - (90)) < 4) {
                            //check 90 snapping angle
                            angle = startAngle + 90 - currentMatrixAngle;
                            snapped = true;
                        } else if (Math.abs((currentMatrixAngle - startAngle + angle) - (180)) < 4) {
                            //check 180 snapping angle
                            angle = startAngle + 180 - currentMatrixAngle;
                            snapped = true;
                        } else if (Math.abs((currentMatrixAngle - startAngle + angle) - (-180)) < 4) {
                            //check -180 snapping angle
                            angle = startAngle + (-180) - currentMatrixAngle;
                            snapped = true;
                        } else if (Math.abs((currentMatrixAngle - startAngle + angle) - (-90)) < 4) {
                            //check -90 snapping angle
                            angle = startAngle + (-90) - currentMatrixAngle;
                            snapped = true;
                        } else {
                            snapped = false;
                        }
                        //rotate the matrix
                        stickerData.canvasMatrix.postRotate(startAngle - angle, touchPoints[0], touchPoints
                                [1]);

                        // The next move event measures its change from the angle actually applied.
                        startAngle = angle;
                    }

                    //get the current distance between end point of sticker and the center point of sticker bounds
                    float pinchDistance = (float) Math.sqrt((x - touchPoints[0]) * (x - touchPoints[0]) + (y - touchPoints[1]) * (y - touchPoints[1]));
                    float lastDistance = (float) Math.sqrt((lastScalePoint.x - touchPoints[0]) * (lastScalePoint.x - touchPoints[0]) + (lastScalePoint.y - touchPoints[1]) * (lastScalePoint.y - touchPoints[1]));

                    //get ratio
                    float deltaScaleFactor = pinchDistance / lastDistance;

                    //we are getting smaller, but reached our min size
                    currentScale = getScale();
                    // Shrinking stops once the scale is below minScale, but growing is still
                    // allowed.
                    if (currentScale >= minScale || currentScale < minScale && deltaScaleFactor > 1) {

                        stickerData.canvasMatrix.postScale(deltaScaleFactor, deltaScaleFactor, touchPoints[0], touchPoints[1]);
                        lastScalePoint.set(x, y);
                        currentScale = getScale();
                    }

                } else { //not rotating: move the sticker, or track the warp point
                    if (touchInside && selected) {
                        int pointerIndex = event.findPointerIndex(activePointerId);

                        if (pointerIndex >= 0 && pointerIndex < event.getPointerCount()) {
                            final float tx = event.getX(pointerIndex);
                            final float ty = event.getY(pointerIndex);


                            // Translation is applied in screen pixels after the existing
                            // transform, so the layer follows the finger whatever its rotation or
                            // zoom.
                            stickerData.canvasMatrix.postTranslate(tx - lastPoint.x, ty - lastPoint.y);

                            lastPoint.set(tx, ty);
                        }
                    } else {
                        int pointerIndex = event.findPointerIndex(activePointerId);

                        if (pointerIndex >= 0 && pointerIndex < event.getPointerCount()) {
                            final float tx = event.getX(pointerIndex);
                            final float ty = event.getY(pointerIndex);

                            stickerData.canvasMatrix.invert(inverseMatrix);
                            // This local array shadows the field, so the rotation pivot stored
                            // there is not overwritten.
                            float[] touchPoints = {tx, ty};
                            inverseMatrix.mapPoints(touchPoints);

                            if (movePoint == null) {
                                movePoint = new PointF();
                            }
                            movePoint.set(touchPoints[0], touchPoints[1]);
                        }
                    }
                }
                break;
        }


        postInvalidate();

        return true;
    }

    float getScale() {
        stickerData.canvasMatrix.getValues(scaleValues);
        float scaleX = scaleValues[Matrix.MSCALE_X];
        float skewY = scaleValues[Matrix.MSKEW_Y];
        // Length of the matrix's first column, which is the uniform scale whatever the rotation;
        // scale 2 rotated by 90 degrees gives MSCALE_X 0 and MSKEW_Y 2, which is 2.
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

    /**
     * Direction of point 1 seen from point 2 in whole degrees in [0, 360), clockwise from +x on
     * screen because y grows downward: a point straight right gives 0 and a point straight below
     * gives 90. Coincident points give 0, and the atan result is truncated toward zero by the int
     * cast.
     */
    public static int angleBetween(float x1, float y1, float x2, float y2) {
        int angle = 0;
        if (x1 >= x2 && y1 < y2)                                        // Quadrant I
            angle = 270 + (int) Math.toDegrees(Math.atan((double) (x1 - x2) / (y2 - y1)));
        else if (x1 > x2 && y1 >= y2)                                    // Quadrant II
            angle = 0 + (int) Math.toDegrees(Math.atan((double) (y1 - y2) / (x1 - x2)));
        else if (x1 <= x2 && y1 > y2)                                    // Quadrant III
            angle = 90 + (int) Math.toDegrees(Math.atan((double) (x2 - x1) / (y1 - y2)));
        else if (x1 < x2 && y1 <= y2)                                    // Quadrant IV
            angle = 180 + (int) Math.toDegrees(Math.atan((double) (y2 - y1) / (x2 - x1)));
        return angle;
    }

    float extractRotation(Matrix matrix) {
        matrix.getValues(matrixValues);
        double rad = Math.atan2(matrixValues[Matrix.MSKEW_X], matrixValues[Matrix.MSCALE_X]);
        // Rounding to whole degrees is what lets the snapping code compare against 0, 90 and 180
        // with ==.
        return Math.round(rad * (180 / Math.PI));
    }

}
