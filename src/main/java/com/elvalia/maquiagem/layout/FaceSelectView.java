/*
 * Shows an image fitted inside the view and centred, outlines each face rect over it and lets a
 * tap choose one. The constructor copies the given rects into originalFaceRects, which stay in
 * image coordinates. The passed RectF objects in faceRects are rewritten by fitToView in view
 * coordinates on each size change, and drawing and hit testing both use faceRects. The selected
 * rect is outlined green and the rest grey, each over a slightly wider black stroke, and
 * getSelectedFaceIndex returns the current choice.
 */
package com.elvalia.maquiagem.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class FaceSelectView extends View
{
    Bitmap bitmap;
    RectF [] faceRects;
    RectF [] originalFaceRects;
    int viewWidth;
    int viewHeight;
    Paint bitmapPaint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
    Paint unselectedPaint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
    Paint selectedPaint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
    Paint shadowPaint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
    int selectedIndex;
    /**
     * The shadow stroke is one pixel wider than the outlines, leaving a thin dark edge around
     * them.
     */
    int thinStroke = 6;
    int thickStroke = 7;
    Matrix imageMatrix = new Matrix();
    float scale = 1f;

    private int activePointerId = -1;

    public FaceSelectView(Context context, Bitmap bitmap, RectF [] faceRects, int selectedIndex)
    {
        super(context);
        this.bitmap = bitmap;
        this.faceRects = faceRects;
        originalFaceRects = new RectF[this.faceRects.length];
        for (int i = 0; i < this.faceRects.length; i ++)
        {
            originalFaceRects[i] = new RectF(this.faceRects[i]);
        }
        this.selectedIndex = selectedIndex;

        unselectedPaint.setColor(0xFFCCCCCC);
        unselectedPaint.setStrokeWidth(thinStroke);
        unselectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setColor(0xFF00FF00);
        selectedPaint.setStrokeWidth(thinStroke);
        selectedPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setColor(0xFF000000);
        shadowPaint.setStrokeWidth(thickStroke);
        shadowPaint.setStyle(Paint.Style.STROKE);
    }

    public FaceSelectView(Context context, AttributeSet attr)
    {
        super(context, attr);
    }

    public FaceSelectView(Context context, AttributeSet attr, int style)
    {
        super(context, attr, style);
    }


    @Override
    public void onDraw(Canvas canvas)
    {
        // draw image
        canvas.drawBitmap(bitmap, imageMatrix, bitmapPaint);
        // draw roi and selection rects
        for (int i = 0; i < faceRects.length; i ++)
        {
            // Shadow first so the coloured outline sits on top of it.
            canvas.drawRect(faceRects[i], shadowPaint);
            if (i != selectedIndex)
            {
                canvas.drawRect(faceRects[i], unselectedPaint);
            }
            else
            {
                canvas.drawRect(faceRects[i], selectedPaint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;

        fitToView(w, h);
    }

    public int getSelectedFaceIndex()
    {
        return selectedIndex;
    }

    private void fitToView(int w, int h)
    {
        if (w <= 0 || h <= 0)
        {
            return;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // min fits the whole image: 1200 x 800 in a 600 x 600 view gives min(0.5, 0.75) = 0.5, so
        // 600 x 400 centred at y = 100.
        scale = Math.min(w / width, h / height);

        imageMatrix.reset();
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate((w - width * scale) / 2.0f, (h - height * scale) / 2.0f);

        // also map each rect to the image
        for (int i = 0; i < faceRects.length; i ++)
        {
            // Always mapped from the unchanged originals, so repeated size changes don't compound.
            imageMatrix.mapRect(faceRects[i], originalFaceRects[i]);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        int pointerIndex;
        int action = event.getAction();
        int actionCode = action & MotionEvent.ACTION_MASK;
        switch (actionCode)
        {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int pointerId = event.getPointerId(pointerIndex);
                // If the tracked finger lifted, follow the other of the first two pointers, so the
                // tap position comes from a finger still down.
                if (pointerId == activePointerId)
                {
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newPointerIndex);
                }
                break;

            case MotionEvent.ACTION_UP:
                // Selection happens on release; every rect is tested, so where rects overlap the
                // point the last matching index wins.
                pointerIndex = event.findPointerIndex(activePointerId);
                float x = event.getX(pointerIndex);
                float y = event.getY(pointerIndex);
                for (int i = 0; i < faceRects.length; i ++)
                {
                    if (faceRects[i].contains(x, y))
                    {
                        selectedIndex = i;
                        invalidate();
                    }
                }
            // ACTION_UP falls through to here to clear the tracked pointer.
            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                break;
        }

        postInvalidate();
        // Returning true claims the gesture so the later ACTION_UP reaches this view.
        return true;
    }
}
