/*
 * Shows two bitmaps side by side in the two square halves of a view, letting the user pan with one
 * finger and pinch-zoom both together. leftMatrix places the left image in the left half, and
 * rightMatrix is kept equal to it shifted one half width right, since every fit, pan, zoom and
 * correction is applied to both. onSizeChanged sets the halves and calls fitToView, onTouchEvent
 * pans, and ScaleListener zooms about each half's centre without going below the fit scale. When a
 * finger lifts, constrainToRect moves the left image so it covers its half or is centred in it.
 */
package com.elvalia.maquiagem.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class DetailsActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        ImageZoomView zoomView = new ImageZoomView(this, null, null);

        setContentView(zoomView);
    }

    class ImageZoomView extends View
    {
        int viewWidth;
        int halfWidth;
        Bitmap leftBitmap;
        Bitmap rightBitmap;
        /**
         * Taken from the left bitmap only and used for both images.
         */
        float bitmapWidth;
        float bitmapHeight;
        RectF leftRect = new RectF();
        RectF rightRect = new RectF();
        RectF imageRect = new RectF();
        Matrix leftMatrix = new Matrix();
        Matrix rightMatrix = new Matrix();
        private float lastX;
        private float lastY;

        /**
         * Pointer driving the pan, or -1 between gestures; kept by id because pointer indices
         * shift when other fingers lift.
         */
        private int pointerId = -1;

        Paint borderPaint = new Paint();
        /**
         * Scale at which the image just covers one half; zooming is never allowed below it.
         */
        float fitScale = 1.0f;
        float[] matrixValues = new float[9];

        public ImageZoomView(Context context, Bitmap lBitmap, Bitmap rBitmap)
        {
            super(context);
            scaleDetector = new ScaleGestureDetector(context, new ScaleListener());

            leftBitmap = lBitmap;
            rightBitmap = rBitmap;

            bitmapWidth = leftBitmap.getWidth();
            bitmapHeight = leftBitmap.getHeight();

            borderPaint.setColor(0xFFCCCCCC);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(6.0f);
        }

        @Override
        public void onDraw(Canvas canvas)
        {
            canvas.drawColor(0xFF777777);

            canvas.drawBitmap(rightBitmap, rightMatrix, null);
            // The left image is drawn last, so where the zoomed left image spills into the right
            // half it covers the right image.
            canvas.drawBitmap(leftBitmap, leftMatrix, null);

            canvas.drawRect(leftRect, borderPaint);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh)
        {
            // the view's height is taken as half its width
            viewWidth = w;
            halfWidth = w / 2;
            super.onSizeChanged(viewWidth, halfWidth, oldw, oldh);

            imageRect.set(0, 0, bitmapWidth, bitmapHeight);

            // A 1000 px wide view gives two 500 x 500 halves, spanning x 0 to 500 and 500 to 1000.
            leftRect.set(0, 0, viewWidth/2, halfWidth);
            rightRect.set(viewWidth / 2, 0, viewWidth, halfWidth);

            fitToView(leftRect.width(), leftRect.height());
        }

        private void fitToView(float w, float h)
        {
            if (w <= 0 || h <= 0)
                return;

            // max makes the image cover the half and crop the other side: a 400 x 800 bitmap in a
            // 500 x 500 half gives max(1.25, 0.625) = 1.25, a 500 x 1000 image shifted to y =
            // -250.
            fitScale = Math.max(w / bitmapWidth, h / bitmapHeight);

            leftMatrix.reset();
            leftMatrix.postScale(fitScale, fitScale);
            leftMatrix.postTranslate((w - bitmapWidth * fitScale) / 2.0f, (h - bitmapHeight * fitScale) / 2.0f);
            rightMatrix.reset();
            rightMatrix.postScale(fitScale, fitScale);
            // The same transform moved right by w, the half width, which places the right image in
            // the right half.
            rightMatrix.postTranslate(w + (w - bitmapWidth * fitScale) / 2.0f, (h - bitmapHeight * fitScale) / 2.0f);
            invalidate();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event)
        {
            int pointerIndex;

            // Every event goes to the scale detector first; its result is ignored and the pan
            // below still runs.
            boolean handled = scaleDetector.onTouchEvent(event);

            int action = event.getAction();
            int actionCode = action & MotionEvent.ACTION_MASK;

            switch (actionCode)
            {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    pointerId = event.getPointerId(0);
                    break;

                case MotionEvent.ACTION_MOVE:
                    pointerIndex = event.findPointerIndex(pointerId);
                    float x = event.getX(pointerIndex);
                    float y = event.getY(pointerIndex);
                    // The same delta goes to both matrices so the images stay in step.
                    float dx = x - lastX;
                    float dy = y - lastY;
                    leftMatrix.postTranslate(dx, dy);
                    rightMatrix.postTranslate(dx, dy);
                    lastX = x;
                    lastY = y;

                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    // When one of several fingers lifts, the image is snapped back before the
                    // tracked pointer is re-picked.
                    constrainToRect(leftRect);
                    pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    int upPointerId = event.getPointerId(pointerIndex);
                    if (upPointerId == pointerId)
                    {
                        // If the tracked finger lifted, follow the other of the first two pointers
                        // and restart lastX and lastY from it, so the next move doesn't jump.
                        int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                        pointerId = event.getPointerId(newPointerIndex);
                        lastX = event.getX(newPointerIndex);
                        lastY = event.getY(newPointerIndex);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    // Falls through to clear the pointer id; a cancel alone skips the snap-back.
                    constrainToRect(leftRect);
                case MotionEvent.ACTION_CANCEL:
                    pointerId = -1;
                    break;
            }

            postInvalidate();
            return true;
        }

        private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
        {
            private float scaleFactor = 1.f;
            @Override
            public boolean onScale(ScaleGestureDetector detector)
            {
                // This factor is the change since the previous scale event, so postScale compounds
                // it onto the current zoom.
                scaleFactor = detector.getScaleFactor();

                // Don't let the object get too small or too large.
                scaleFactor = Math.max(0.1f, Math.min(scaleFactor, 5.0f));

                // Each image scales about its own half's centre; because those centres are one
                // half width apart, the right matrix stays the left one shifted right.
                leftMatrix.postScale(scaleFactor, scaleFactor, leftRect.centerX(), leftRect.centerY());
                rightMatrix.postScale(scaleFactor, scaleFactor, rightRect.centerX(), rightRect.centerY());

                leftMatrix.getValues(matrixValues);
                float matrixScale = matrixValues[Matrix.MSCALE_X];
                // Below cover size, scale back up by the ratio: a matrix scale of 1.0 with
                // fitScale 1.25 gets another 1.25x.
                if (matrixScale < fitScale)
                {
                    leftMatrix.postScale(fitScale/matrixScale, fitScale/matrixScale, leftRect.centerX(), leftRect.centerY());
                    rightMatrix.postScale(fitScale/matrixScale, fitScale/matrixScale, rightRect.centerX(), rightRect.centerY());
                }

                invalidate();
                return true;
            }
        }

        private ScaleGestureDetector scaleDetector;

        // Keep the image covering the given rect, or centred in it where it is smaller.
        RectF mappedRect = new RectF();
        private void constrainToRect(RectF rect)
        {
            float dx = 0f;
            float dy = 0f;

            mappedRect.set(0, 0, bitmapWidth, bitmapHeight);

            leftMatrix.mapRect(mappedRect);

            // Wider than the rect: close a gap at either edge, e.g. an image left edge at 20 with
            // rect left 0 gives dx = -20.
            if (rect.width() < mappedRect.width())
            {
                if (mappedRect.left > rect.left)
                    dx = rect.left - mappedRect.left;
                if (mappedRect.right < rect.right)
                    dx = rect.right - mappedRect.right;
            }
            else
            {
                // Narrower: centre it, measured from x 0, which is leftRect's left edge.
                dx = (rect.width() - mappedRect.width()) / 2 - mappedRect.left;
            }

            if (rect.height() < mappedRect.height())
            {
                if (mappedRect.top > rect.top)
                    dy = rect.top - mappedRect.top;

                if (mappedRect.bottom < rect.bottom)
                    dy = rect.bottom - mappedRect.bottom;
            }
            else
            {
                dy = (rect.height() - mappedRect.height()) / 2 - mappedRect.top;
            }

            leftMatrix.getValues(matrixValues);
            leftMatrix.postTranslate(dx, dy);
            // The right image gets the same correction so the pair stays aligned.
            rightMatrix.postTranslate(dx, dy);
            invalidate();
        }
    }
}
