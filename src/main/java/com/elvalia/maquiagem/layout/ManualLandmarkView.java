/*
 * Shows an image with its landmarks as circles and lets the user drag a landmark or pan and
 * pinch-zoom the image. imageMatrix maps image coordinates to view coordinates; maquiagemView
 * draws the image through it, and the landmark circles, the hit tests and the loupe all go through
 * it too. A down touch selects the landmark under the finger, moves place it at the point the
 * loupe computes, and release reports it to LandmarkListener. A second finger cancels a drag and
 * restores the landmark's start position. After a pan or pinch ends, clampImageBounds eases the
 * image back so it covers or centres in the view.
 */
package com.elvalia.maquiagem.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.elvalia.maquiagem.model.Landmark;

import java.util.List;

public class ManualLandmarkView extends View {
    Bitmap image;
    Matrix imageMatrix;
    Paint landmarkPaint;
    /**
     * Scale at which the whole bitmap fits the view, computed in fitImageToView; pinch zoom cannot
     * go below it.
     */
    float minScale;

    /**
     * baseRadius is the circle radius in image units; landmarkRadius is the on-screen radius
     * recomputed each frame from the current zoom.
     */
    float baseRadius, landmarkRadius;

    Paint outlinePaint;
    float currentBrushSize;
    float brushSize;
    Matrix drawMatrix;

    float[] matrixValues;
    /**
     * Scale factor of the latest pinch event, clamped to 0.1..maxScale before use.
     */
    float scaleFactor;
    float maxScale;
    PointF centerPoint;
    float[] centerCoords;

    private float lastTouchX;
    private float lastTouchY;

    private int activePointerId;

    /**
     * Index into landmarks of the point being dragged, -1 when none; hasSelectedLandmark guards
     * every use.
     */
    int selectedIndex;
    LandmarkLoupe loupe;

    List<Landmark> landmarks;
    float[] touchPoint;
    int viewWidth;
    int viewHeight;
    /**
     * Landmark position at the start of a drag, put back if a second finger lands; -1 when no drag
     * is active.
     */
    float dragStartX;
    float dragStartY;
    boolean dragging;

    private ScaleGestureDetector scaleDetector;
    int imageWidth;
    int imageHeight;

    Matrix inverseMatrix;

    MaquiagemView maquiagemView;
    Runnable scrollRunnable;
    RectF imageBounds, viewBounds;
    /**
     * Animation runs scrollSteps frames scrollDelay ms apart, about 300 ms for the defaults.
     */
    int scrollStep;
    int scrollSteps = 20;
    int scrollDelay = 15;
    /**
     * Region of the image that fitImageToView scales to fill the view.
     */
    RectF imageRect;

    interface LandmarkListener {
        void onTouchDown(float x, float y);

        void onTouchUp(float x, float y);

        void onLandmarkUpdated(Landmark landmark);
    }

    LandmarkListener landmarkListener;

    void setLandmarkListener(LandmarkListener landmarkListener) {
        this.landmarkListener = landmarkListener;
    }

    public ManualLandmarkView(Context context, Bitmap image, List<Landmark> landmarkList, float brushSize, float baseRadius, RectF imageRect, MaquiagemView maquiagemView) {
        super(context);

        // Several defaults set here are overwritten below by the constructor arguments.
        imageMatrix = new Matrix();
        inverseMatrix = new Matrix();
        landmarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        minScale = 1.0f;

        this.baseRadius = 10;
        landmarkRadius = 10;

        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        currentBrushSize = 20;
        this.brushSize = 20;
        drawMatrix = new Matrix();

        matrixValues = new float[9];
        scaleFactor = 1.0f;
        maxScale = 12.0f;
        centerCoords = new float[2];

        activePointerId = -1;
        dragging = false;
        selectedIndex = -1;
        touchPoint = new float[2];

        imageBounds = new RectF();
        viewBounds = new RectF();

        this.image = image;

        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());

        imageWidth = this.image.getWidth();
        imageHeight = this.image.getHeight();

        this.maquiagemView = maquiagemView;
        this.imageRect = imageRect;
        this.landmarks = landmarkList;

        landmarkPaint.setColor(0xFFFF00FF);
        outlinePaint.setColor(0x88DE6003);
        this.brushSize = brushSize;
        currentBrushSize = brushSize;
        this.baseRadius = baseRadius;

        loupe = new LandmarkLoupe();
    }

    boolean hasSelectedLandmark() {
        return selectedIndex >= 0 && selectedIndex < landmarks.size();
    }

    @Override
    public void onDraw(Canvas canvas) {

        maquiagemView.drawImage(canvas, imageMatrix, landmarkPaint);

        canvas.setMatrix(drawMatrix);
        imageMatrix.getValues(matrixValues);
        // Circle radius follows the x-scale of imageMatrix, so a baseRadius of 10 at zoom 2.5
        // draws 25-pixel circles.
        landmarkRadius = matrixValues[Matrix.MSCALE_X] * baseRadius;

        for (int i = 0; i < landmarks.size(); i++) {
            touchPoint[0] = landmarks.get(i).getPoint().x;
            touchPoint[1] = landmarks.get(i).getPoint().y;
            imageMatrix.mapPoints(touchPoint);
            canvas.drawCircle(touchPoint[0], touchPoint[1], landmarkRadius, landmarkPaint);
        }

        // The magnifier appears only while a landmark is actually being dragged.
        if (dragging && hasSelectedLandmark()) {
            loupe.draw(canvas, image
                    , landmarkPaint
                    , viewWidth
                    , viewHeight
                    , false
                    , 3);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;

        loupe.setViewWidth(w);

        // Refitting on every size change also replaces any pan or zoom the user applied.
        fitImageToView(w, h);
    }

    private void fitImageToView(int viewW, int viewH) {
        if (viewW <= 0 || viewH <= 0) return;

        int bmpW = image.getWidth();
        int bmpH = image.getHeight();

        // minScale fits the whole bitmap, while the initial zoom fits only imageRect; for a
        // 1080x1920 view and a 540x600 rect the zoom is min(2, 3.2) = 2.
        float scaleX = viewW / (float) bmpW;
        float scaleY = viewH / (float) bmpH;

        minScale = Math.min(scaleX, scaleY);


        float scaleX2 = viewW / (imageRect.width());
        float scaleY2 = viewH / (imageRect.height());

        float scale = Math.min(scaleX2, scaleY2);

        imageMatrix = new Matrix();

        imageMatrix.reset();
        imageMatrix.preScale(scale, scale);
        // mapRect writes the scaled rectangle into a separate rectangle, so imageRect keeps its
        // original size for later calls.
        RectF scaledRect = new RectF();
        imageMatrix.mapRect(scaledRect, imageRect);

        // Moves the rect's top-left corner to the view origin, then shifts it down by a fifth of
        // the view height (384 px for 1920).
        float dx = -scaledRect.left;
        float dy = -scaledRect.top;


        imageMatrix.postTranslate(dx, dy + viewH / 5 );

        invalidate();
    }

    /**
     * Screen position of the bitmap centre, used as the pinch pivot; it reuses one PointF, so
     * callers must not keep the result.
     */
    PointF getCenterOfImage() {
        if (centerPoint == null) centerPoint = new PointF();
        if (centerCoords == null) centerCoords = new float[2];

        float centerX = imageWidth / 2f;
        float centerY = imageHeight / 2f;
        centerCoords[0] = centerX;
        centerCoords[1] = centerY;

        //get the screen coords of the center of the image
        imageMatrix.mapPoints(centerCoords);
        centerPoint.set(centerCoords[0], centerCoords[1]);

        return centerPoint;
    }

    void selectLandmarkAt(float x, float y) {
        touchPoint[0] = x;
        touchPoint[1] = y;
        //get inverse matrix to map the touch into image coordinates
        imageMatrix.invert(inverseMatrix);
        //touchpoints in image coordinates
        inverseMatrix.mapPoints(touchPoint);
        float xTouch = touchPoint[0];
        float yTouch = touchPoint[1];
        // The screen radius is converted to image units; the test then accepts touches within
        // twice that radius (r² * 4), so 25 px at zoom 2.5 gives 10 units and a 20-unit hit range.
        float radius = inverseMatrix.mapRadius(landmarkRadius);

        for (int i = 0; i < landmarks.size(); i++) {
            if (i == 9) {
                System.out.println("zxzx xTouch:" + xTouch + " yTouch:" + yTouch + " posX:" + landmarks.get(i).getPoint().x + " posY:" + landmarks.get(i).getPoint().y + " r:" + radius);
            }
            if ((xTouch - landmarks.get(i).getPoint().x) * (xTouch - landmarks.get(i).getPoint().x) + (yTouch - landmarks.get(i).getPoint().y) * (yTouch - landmarks.get(i).getPoint().y) < (radius * radius) * 4) {
                selectedIndex = i;
                // The loop keeps going, so where circles overlap the last matching index wins;
                // with no match selectedIndex keeps its previous value, which ACTION_UP and
                // ACTION_CANCEL reset to -1.
                continue;
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        scaleDetector.onTouchEvent(event);

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                final float x = event.getX();
                final float y = event.getY();

                lastTouchX = x;
                lastTouchY = y;
                selectLandmarkAt(x, y);

                activePointerId = event.getPointerId(0);

                // dragging is set even with nothing selected, but onDraw also requires a selection
                // before drawing the loupe.
                dragging = true;
                if (hasSelectedLandmark()) {
                    dragStartX = landmarks.get(selectedIndex).getPoint().x;
                    dragStartY = landmarks.get(selectedIndex).getPoint().y;
                    landmarkListener.onTouchDown(x, y);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {

                final int pointerIndex = event.findPointerIndex(activePointerId);
                final float x = event.getX(pointerIndex);
                final float y = event.getY(pointerIndex);

                if (hasSelectedLandmark()) {
                    // The loupe converts the screen touch into the image point stored in the
                    // landmark.
                    loupe.setTouchPoint(imageMatrix, x, y);
                    landmarks.get(selectedIndex).setPoint(loupe.getPointX(), loupe.getPointY());
                    lastTouchX = x;
                    lastTouchY = y;
                } else {
                    // Translate image
                    final float dx = x - lastTouchX;
                    final float dy = y - lastTouchY;

                    // Without a selected landmark, one finger pans the image by the change in
                    // screen pixels.
                    imageMatrix.postTranslate(dx, dy);
                    lastTouchX = x;
                    lastTouchY = y;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // a second finger cancels the drag and puts the landmark back
                if (landmarkListener != null && hasSelectedLandmark()) {
                    landmarkListener.onTouchUp(loupe.getPointX(), loupe.getPointY());
                    landmarks.get(selectedIndex).setPoint(dragStartX, dragStartY);
                }

                dragStartX = -1;
                dragStartY = -1;
                selectedIndex = -1;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                dragStartX = -1;
                dragStartY = -1;
                selectedIndex = -1;
                // Ending a multi-touch gesture clears the selection and eases the image back into
                // place.
                clampImageBounds(imageWidth, imageHeight);
                // Extract the index of the pointer that left the touch sensor
                final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // When the tracked finger lifts, tracking switches to the other of the first
                    // two pointers so panning continues without a jump.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newPointerIndex);
                    lastTouchX = event.getX(newPointerIndex);
                    lastTouchY = event.getY(newPointerIndex);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {

                if (landmarkListener != null && hasSelectedLandmark()) {
                    landmarkListener.onTouchUp(loupe.getPointX(), loupe.getPointY());
                    // Listeners get the final loupe point and the updated landmark only on a
                    // normal release.
                    landmarkListener.onLandmarkUpdated(landmarks.get(selectedIndex));
                }
                dragStartX = -1;
                dragStartY = -1;
                selectedIndex = -1;
                clampImageBounds(imageWidth, imageHeight);

                dragging = false;
                activePointerId = -1;
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                dragStartX = -1;
                dragStartY = -1;
                selectedIndex = -1;
                activePointerId = -1;
                break;
            }
        }

        // The loupe is refreshed after every event with the latest matrix and view size.
        this.loupe.update(imageMatrix, viewWidth, viewHeight);

        postInvalidate();

        return true;
    }

    private void clampImageBounds(float imgW, float imgH) {
        // The full bitmap rectangle is mapped to screen space to compare with the view.
        imageBounds.set(0, 0, imgW, imgH);
        viewBounds.set(0, 0, viewWidth, viewHeight);
        imageMatrix.mapRect(imageBounds);

        float dx = 0;
        float dy = 0;

        // Horizontal clamp
        if (viewWidth < imageBounds.width()) {
            if (imageBounds.left > viewBounds.left) {
                dx = viewBounds.left - imageBounds.left;
            }
            if (imageBounds.right < viewBounds.right) {
                dx = viewBounds.right - imageBounds.right;
            }
        } else {
            dx = (viewWidth - imageBounds.width()) / 2f - imageBounds.left;
        }

        // Vertical clamp
        if (viewHeight < imageBounds.height()) {
            if (imageBounds.top > viewBounds.top) {
                dy = viewBounds.top - imageBounds.top;
            }
            if (imageBounds.bottom < viewBounds.bottom) {
                dy = viewBounds.bottom - imageBounds.bottom;
            }
        } else {
            dy = (viewHeight - imageBounds.height()) / 2f - imageBounds.top;
        }

        smoothTranslate(dx, dy);
    }

    public void smoothTranslate(float dx, float dy) {
        scrollStep = 0;
        // Any running animation is cancelled before a new one starts, so clamps from separate
        // gestures do not add together.
        if (scrollRunnable != null) {
            removeCallbacks(scrollRunnable);
        }
        scrollRunnable = new Runnable() {
            @Override
            public void run() {
                scrollStep++;
                // Apply a fraction of dx/dy each frame
                imageMatrix.postTranslate(dx / scrollSteps, dy / scrollSteps);
                boolean stillAnimating = scrollStep < scrollSteps;
                if (stillAnimating) {
                    postDelayed(this, scrollDelay);
                }
                postInvalidate();
            }
        };
        post(scrollRunnable);
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            scaleFactor = detector.getScaleFactor();

            boolean inProgress = detector.isInProgress();

            //restrict scale
            scaleFactor = Math.max(0.1f, Math.min(scaleFactor, maxScale));

            //scale the image about it's center
            PointF centerPoint = getCenterOfImage();
            imageMatrix.postScale(scaleFactor, scaleFactor, centerPoint.x, centerPoint.y);

            //check image size after scaling
            imageMatrix.getValues(matrixValues);
            float xScale = matrixValues[Matrix.MSCALE_X];
            //don't let image shrink below min
            if (xScale < minScale) {
                // The correction is based on the x-scale after this event's scaling; at 0.5 with
                // minScale 0.8 the extra factor 1.6 brings it back to 0.8. The same ratio pulls it
                // down to maxScale when it goes above.
                imageMatrix.postScale(minScale / xScale, minScale / xScale, centerPoint.x, centerPoint.y);
            }

            if (xScale > maxScale) {
                imageMatrix.postScale(maxScale / xScale, maxScale / xScale, centerPoint.x, centerPoint.y);
            }

            invalidate();
            return true;
        }
    }
}
