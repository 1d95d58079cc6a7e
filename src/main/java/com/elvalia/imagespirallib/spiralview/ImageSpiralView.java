/*
 * Shows a base bitmap fitted and centred in the view, a shape bitmap masked by that bitmap's
 * pixels, and loaded layer bitmaps drawn under the shape (negative order) or over it (positive
 * order), all clipped to the fitted image area. The user moves the layers with pan, pinch and
 * rotate gestures. setBitmap and onSizeChanged rebuild imageMatrix and viewRect.
 * setShapeLoadResult loads layer data off the main thread, and onLayerLoaded stores it and fits
 * layerMatrix inside viewRect. The gesture listeners all edit that one layerMatrix. onDraw and
 * getResultBitmap composite the same stack, the latter at the base bitmap's own pixel size.
 */
package com.elvalia.imagespirallib.spiralview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import app.common.gesture.rotation.RotationGestureDetector;
import app.data.result.Resource;
import app.common.spiral.bitmap.BitmapResult;
import app.common.spiral.layer.loader.FileLayerLoader;
import app.common.spiral.layer.loader.LayerData;
import app.common.spiral.layer.loader.LayerItem;
import app.common.spiral.layer.loader.ResourceLayerLoader;
import app.common.spiral.layer.loader.UrlLayerLoader;
import app.common.spiral.shape.ShapeLoadResult;
import app.common.spiral.util.MatrixUtils;

import com.elvalia.imagespirallib.Status;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ImageSpiralView extends View {
    public final FileLayerLoader fileLoader;
    public final UrlLayerLoader urlLoader;
    public final ResourceLayerLoader resourceLoader;
    /**
     * Maps base-bitmap pixels to view coordinates with a uniform scale and a centring offset; the
     * shape is drawn with this matrix too, so it follows the image and not the gestures.
     */
    public final Matrix imageMatrix;
    /**
     * Size of the current base bitmap at origin; 0x0 when no bitmap is set, which makes
     * getResultBitmap return null.
     */
    public final RectF bitmapRect;
    /**
     * The base bitmap's rectangle in view coordinates; onDraw clips to it and updateLayerMatrix
     * fits the layers inside it.
     */
    public final RectF viewRect;
    public float viewWidth;
    public float viewHeight;
    public RectF viewBounds;
    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;
    public final RotationGestureDetector rotateDetector;
    public final ScrollListener scrollListener;
    public final ScaleListener scaleListener;
    public final RotateListener rotateListener;
    /**
     * Maps layer-bitmap pixels to view coordinates; set by updateLayerMatrix and then changed in
     * place by every gesture.
     */
    public final Matrix layerMatrix;
    /**
     * Size of the first layer's bitmap, used as the rotation pivot source; empty until layers
     * load.
     */
    public final RectF bitmapBounds;
    /**
     * Scratch objects reused on each scale event so the gesture path allocates nothing.
     */
    public final Matrix inverseMatrix;
    public final float[] touchPoint;
    public LayerData layers;
    public final Paint bitmapPaint;
    /**
     * Draws with SRC_IN, keeping the source only where the destination already has alpha; used to
     * cut the base bitmap to the shape.
     */
    public final Paint maskPaint;
    /**
     * Its colour is the tint applied to coloured layers; only setShapeColorFilter changes it.
     */
    public final Paint colorPaint;
    /**
     * The pending layer load, kept so that a newer shape can cancel it.
     */
    public Disposable disposable;
    public Bitmap bitmap;
    public ShapeLoadResult shapeResult;

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Records the new measured size and refits the base bitmap. layerMatrix is not refitted
        // here, so layers keep the placement computed when they loaded.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        viewBounds.set(0f, 0f, viewWidth, viewHeight);
        updateBitmapMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;

        if (event != null) {
            // Each detector is called into a separate variable so all three see every event;
            // joining the calls with || would skip later detectors once an earlier one returned
            // true.
            boolean scaleDetectorEvent = scaleDetector.onTouchEvent(event);
            boolean gestureDetectorEvent = gestureDetector.onTouchEvent(event);
            boolean rotateDetectorEvent = rotateDetector.onTouchEvent(event);
            result = scaleDetectorEvent || gestureDetectorEvent || rotateDetectorEvent;
        }

        return result;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // A null bitmap leaves an empty rectangle, so nothing is exported and the shape is skipped
        // in onDraw.
        bitmapRect.set(0f, 0f, bitmap != null ? bitmap.getWidth() : 0f, bitmap != null ? bitmap.getHeight() : 0f);
        updateBitmapMatrix();
        invalidate();
    }

    /**
     * Turns the shape's base colour around the hue wheel by colorAngle degrees and uses the result
     * as the tint for coloured layers.
     */
    public final void setShapeColorFilter(int colorAngle) {
        ShapeLoadResult localShapeResult = shapeResult;

        // With no shape or no colour the call does nothing and colorPaint keeps its previous
        // colour.
        if (localShapeResult != null && localShapeResult.getColorInfo().hasColor()) {
            float[] hsvArray = new float[3];
            String colorStr = localShapeResult.getColorInfo().getColor();
            // A missing colour string is parsed as black.
            int color = Color.parseColor(colorStr != null ? colorStr : "#000000");
            // ColorUtils fills the array with hue (0 to 360), saturation and lightness; only the
            // hue is changed.
            ColorUtils.colorToHSL(color, hsvArray);
            // Example: hue 300 with colorAngle 90 gives 390 % 360 = 30.
            hsvArray[0] = (hsvArray[0] + colorAngle) % 360;
            colorPaint.setColor(ColorUtils.HSLToColor(hsvArray));
            invalidate();
        }

    }

    public final void setShapeLoadResult(ShapeLoadResult shapeResult) {
        // Disposes an unfinished load first, so its result cannot replace the layers of the shape
        // set now.
        Disposable localDisposable = disposable;

        if (localDisposable != null && !localDisposable.isDisposed()) {
            localDisposable.dispose();
        }

        this.shapeResult = shapeResult;
        // An angle of 0 resets the tint to the new shape's own colour.
        setShapeColorFilter(0);

        if (shapeResult != null) {
            Observable<Resource<LayerData>> observable;

            if (shapeResult instanceof ShapeLoadResult.FileShape) {
                observable = fileLoader.load((ShapeLoadResult.FileShape) shapeResult);
            } else if (shapeResult instanceof ShapeLoadResult.UrlShape) {
                observable = urlLoader.load((ShapeLoadResult.UrlShape) shapeResult);
            } else if (shapeResult instanceof ShapeLoadResult.ResourceShape) {
                observable = resourceLoader.load((ShapeLoadResult.ResourceShape) shapeResult);
            } else {
                // Any shape type other than the three handled above throws.
                throw new NoWhenBranchMatchedException();
            }

            // Loading runs on the io scheduler and only successful results pass. They are
            // delivered on the main thread, because onLayerLoaded changes view state and
            // invalidates.
            disposable = observable
                .filter(SuccessFilter.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Resource<LayerData>>() {
                    @Override
                    public final void accept(Resource<LayerData> it) {
                        ImageSpiralView.this.onLayerLoaded(it);
                    }
                });
        }
    }

    public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (detector != null) {
                inverseMatrix.reset();
                // preScale takes its pivot in the layer's own coordinates, so the screen focus is
                // mapped back through the inverse. Example: with scale 2 and x offset 100, focus x
                // 300 becomes (300-100)/2 = 100.
                layerMatrix.invert(inverseMatrix);
                touchPoint[0] = detector.getFocusX();
                touchPoint[1] = detector.getFocusY();
                inverseMatrix.mapPoints(touchPoint);
                layerMatrix.preScale(detector.getScaleFactor(), detector.getScaleFactor(),
                    touchPoint[0], touchPoint[1]);
                invalidate();
            }

            // Returning true lets the detector restart its factor, so each getScaleFactor is the
            // change since the last event.
            return true;
        }
    }

    public final class ScrollListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent event) {
            // Claims the down event so the detector goes on to report the scrolls that follow.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                             float distanceX, float distanceY) {
            // The distances are the old position minus the new one, so they are negated.
            // postTranslate moves the layers in screen space.
            layerMatrix.postTranslate(-distanceX, -distanceY);
            invalidate();
            return true;
        }
    }

    private final class RotateListener extends RotationGestureDetector.SimpleOnRotationGestureListener {

        @Override
        public boolean onRotate(final RotationGestureDetector detector) {
            // Pivot is the first layer's centre mapped to screen coordinates, so layers turn about
            // where they now appear; postRotate expects a screen-space pivot.
            final float[] rotatePivot = new float[]{bitmapBounds.centerX(), bitmapBounds.centerY()};
            layerMatrix.mapPoints(rotatePivot);
            layerMatrix.postRotate(-detector.getRotationDelta(), rotatePivot[0], rotatePivot[1]);
            invalidate();
            return true;
        }
    }

    /**
     * Renders the same stack as onDraw into a new ARGB_8888 bitmap of the base bitmap's size;
     * returns null when that size is zero in either direction.
     */
    public final Bitmap getResultBitmap() {
        Bitmap resultBitmap = null;
        Canvas resultCanvas = null;

        if (bitmapRect.width() != 0f && bitmapRect.height() != 0f) {
            resultCanvas = new Canvas();
            resultBitmap = Bitmap.createBitmap((int) bitmapRect.width(), (int) bitmapRect.height(), Bitmap.Config.ARGB_8888);
            resultCanvas.setBitmap(resultBitmap);
            // layerMatrix maps layers to view coordinates, and the inverse of imageMatrix maps
            // view to bitmap pixels. Example: with imageMatrix scale 0.5 and offset (0,100), view
            // point (50,150) becomes bitmap point (100,100).
            Matrix newLayerMatrix = MatrixUtils.copy(layerMatrix);
            Matrix inverseMatrix = new Matrix();
            imageMatrix.invert(inverseMatrix);
            newLayerMatrix.postConcat(inverseMatrix);

            if (bitmap != null && !bitmap.isRecycled()) {
                // The canvas is the bitmap's own size, so the base bitmap is drawn at the origin
                // without a matrix.
                resultCanvas.drawBitmap(bitmap, 0f, 0f, bitmapPaint);
            }

            if (layers != null && layers.getLayerList() != null) {
                for (LayerItem layer : CollectionsKt.filter(layers.getLayerList(), new Function1<LayerItem, Boolean>()
                { public Boolean invoke(LayerItem layer) {
                    // Negative orders are drawn beneath the shape; order 0 matches neither filter
                    // and is not drawn.
                    return layer.getOrder() < 0 ;
                } } )) {
                    if (layer.getBitmap() != null && !layer.getBitmap().isRecycled()) {
                        // Each layer gets its own offscreen buffer so the SRC_ATOP tint recolours
                        // only that layer's pixels, not what lies beneath it.
                        int saveLayer = resultCanvas.saveLayer(null,
                            bitmapPaint, Canvas.ALL_SAVE_FLAG);

                        if (layer.isColored()) {
                            resultCanvas.drawBitmap(layer.getBitmap(), newLayerMatrix, bitmapPaint);
                            // SRC_ATOP keeps the layer's alpha and fills its opaque pixels with
                            // the tint colour.
                            resultCanvas.drawColor(colorPaint.getColor(), PorterDuff.Mode.SRC_ATOP);
                        } else {
                            resultCanvas.drawBitmap(layer.getBitmap(), newLayerMatrix, bitmapPaint);
                        }

                        resultCanvas.restoreToCount(saveLayer);
                    }
                }
            }

            // The shape and its mask are composed in a separate buffer. The shape is drawn first,
            // then the base bitmap through maskPaint keeps the image only inside the shape, and
            // the restore blends the result down.
            int saveLayer = resultCanvas.saveLayer(null,
                bitmapPaint, Canvas.ALL_SAVE_FLAG);

            if (shapeResult != null) {
                BitmapResult bitmapResult = shapeResult.getBitmapResult();

                if (bitmapResult instanceof BitmapResult.Success) {
                    BitmapResult.Success successResult = (BitmapResult.Success) bitmapResult;

                    if (successResult.getBitmap() != null && !successResult.getBitmap().isRecycled()) {
                        resultCanvas.drawBitmap(successResult.getBitmap(), 0f, 0f, bitmapPaint);
                        resultCanvas.drawBitmap(bitmap, 0f, 0f, maskPaint);
                    }
                }
            }

            resultCanvas.restoreToCount(saveLayer);

            if (layers != null && layers.getLayerList() != null) {
                for (LayerItem layer : CollectionsKt.filter(layers.getLayerList(), new Function1<LayerItem, Boolean>()
                { public Boolean invoke(LayerItem layer) {
                    // Positive orders are drawn over the shape.
                    return layer.getOrder() > 0 ;
                } } )) {
                    if (layer.getBitmap() != null && !layer.getBitmap().isRecycled()) {
                        int saveLayer1 = resultCanvas
                            .saveLayer(null, bitmapPaint, Canvas.ALL_SAVE_FLAG);

                        if (layer.isColored()) {
                            resultCanvas.drawBitmap(layer.getBitmap(), newLayerMatrix, bitmapPaint);
                            resultCanvas.drawColor(colorPaint.getColor(), PorterDuff.Mode.SRC_ATOP);
                        } else {
                            resultCanvas.drawBitmap(layer.getBitmap(), newLayerMatrix, bitmapPaint);
                        }

                        resultCanvas.restoreToCount(saveLayer1);
                    }
                }
            }
        }

        return resultBitmap;
    }

    /**
     * Fits the base bitmap inside the view without distortion and centres it. Example: view
     * 1000x800 and bitmap 2000x1000 give scale min(0.5, 0.8) = 0.5, dx 0, dy (800-500)/2 = 150,
     * and viewRect (0,150,1000,650).
     */
    public final void updateBitmapMatrix() {
        final float scale = Math.min(viewBounds.width() / bitmapRect.width(),
            viewBounds.height() / bitmapRect.height());
        final float dx = (viewBounds.width() - (bitmapRect.width() * scale)) / 2f;
        final float dy = (viewBounds.height() - (bitmapRect.height() * scale)) / 2f;
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate(dx, dy);
        imageMatrix.mapRect(viewRect, bitmapRect);
        invalidate();
    }

    /**
     * Fits the first layer's bitmap size inside viewRect and centres it. Every layer is drawn with
     * this single matrix.
     */
    public final void updateLayerMatrix() {
        if (shapeResult != null && layers != null) {

            if (layers.getLayerList() != null && !layers.getLayerList().isEmpty()) {

                int bitmapWidth = CollectionsKt.first(layers.getLayerList()).getBitmap() != null ?
                    CollectionsKt.first(layers.getLayerList()).getBitmap().getWidth() : 0;
                int bitmapHeight = CollectionsKt.first(layers.getLayerList()).getBitmap() != null ?
                    CollectionsKt.first(layers.getLayerList()).getBitmap().getHeight() : 0;

                // Saved for the rotation pivot.
                bitmapBounds.set(0f, 0f, (float) bitmapWidth, (float) bitmapHeight);

                float scale = Math.min(viewRect.width() / (float) bitmapWidth,
                    viewRect.height() / (float) bitmapHeight);

                // Offsets start at viewRect's corner because the layers are placed inside the
                // image, not the whole view. Example: viewRect (0,150,1000,650) and a 500x500
                // layer give scale 1, dx 250, dy 150.
                float dx = viewRect.left + (viewRect.width() - (bitmapWidth * scale)) / 2f;
                float dy = viewRect.top + (viewRect.height() - (bitmapHeight * scale)) / 2f;
                // Clears any earlier gesture changes, so newly loaded layers start at the fitted
                // placement.
                layerMatrix.reset();
                layerMatrix.setScale(scale, scale);
                layerMatrix.postTranslate(dx, dy);
            }

        }
    }

    public final void onLayerLoaded(Resource<LayerData> result) {

        // Only a SUCCESS status replaces the layers and refits them; any other status leaves the
        // current state as it is.
        switch(result.getStatus()) {
            case SUCCESS:
                layers = result.getData();
                updateLayerMatrix();
                invalidate();
                break;
            default:
                break;
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (canvas != null) {
            // Clipping to the fitted image area hides any part of a layer that is moved outside
            // the picture.
            canvas.clipRect(viewRect);
        }

        if (bitmap != null && !bitmap.isRecycled() && canvas != null) {
            canvas.drawBitmap(bitmap, imageMatrix, bitmapPaint);
        }

        // Layers with a negative order go below the shape, positive ones above it.
        if (layers != null && layers.getLayerList() != null) {
            for (LayerItem layer : CollectionsKt.filter(layers.getLayerList(), new Function1<LayerItem, Boolean>()
            { public Boolean invoke(LayerItem layer) {
                return layer.getOrder() < 0 ;
            } } )) {
                if (layer.getBitmap() != null && !layer.getBitmap().isRecycled()) {
                    int saveLayerCount = 0;

                    if (canvas != null) {
                        // Each layer is drawn in its own offscreen buffer, so the tint stays
                        // inside that layer's pixels.
                        saveLayerCount = canvas.saveLayer(null,
                            bitmapPaint, Canvas.ALL_SAVE_FLAG);
                    }
                    if (layer.isColored()) {
                        if (canvas != null) {
                            canvas.drawBitmap(layer.getBitmap(), layerMatrix, bitmapPaint);
                        }
                        if (canvas != null) {
                            canvas.drawColor(colorPaint.getColor(), PorterDuff.Mode.SRC_ATOP);
                        }
                    } else {
                        if (canvas != null) {
                            canvas.drawBitmap(layer.getBitmap(), layerMatrix, bitmapPaint);
                        }
                    }

                    if (saveLayerCount != 0) {
                        canvas.restoreToCount(saveLayerCount);
                    } else {
                        if (canvas != null) {
                            canvas.restore();
                        }
                    }
                }
            }
        }

        int saveLayerCount1 = 0;

        if (canvas != null) {
            // Isolates the shape-and-mask pair so the SRC_IN draw only sees the shape, not the
            // layers already drawn.
            saveLayerCount1 = canvas.saveLayer(null, bitmapPaint, Canvas.ALL_SAVE_FLAG);
        }

        if (shapeResult != null) {
            BitmapResult bitmapResult = shapeResult.getBitmapResult();

            if (bitmapResult instanceof BitmapResult.Success) {
                BitmapResult.Success successResult = (BitmapResult.Success) bitmapResult;

                // The shape needs a usable base bitmap too, because that bitmap supplies the
                // pixels kept inside the shape.
                if (successResult.getBitmap() != null && !successResult.getBitmap().isRecycled() && bitmap != null &&
                    !bitmap.isRecycled()) {
                    if (canvas != null) {
                        canvas.drawBitmap(successResult.getBitmap(), imageMatrix, bitmapPaint);
                    }
                    if (canvas != null) {
                        // Drawn with SRC_IN through the same imageMatrix, so the image appears
                        // only where the shape is opaque.
                        canvas.drawBitmap(bitmap, imageMatrix, maskPaint);
                    }
                }
            }
        }

        if (saveLayerCount1 != 0) {
            canvas.restoreToCount(saveLayerCount1);
        } else {
            if (canvas != null) {
                canvas.restore();
            }
        }

        if (layers != null && layers.getLayerList() != null) {
            for (LayerItem layer : CollectionsKt.filter(layers.getLayerList(), new Function1<LayerItem, Boolean>()
            { public Boolean invoke(LayerItem layer) {
                // Layers with a positive order are drawn over the masked shape.
                return layer.getOrder() > 0 ;
            } } )) {
                if (layer.getBitmap() != null && !layer.getBitmap().isRecycled()) {
                    int saveLayerCount2 = 0;

                    if (canvas != null) {
                        saveLayerCount2 = canvas.saveLayer(null,
                            bitmapPaint, Canvas.ALL_SAVE_FLAG);
                    }

                    if (layer.isColored()) {

                        if (canvas != null) {
                            canvas.drawBitmap(layer.getBitmap(), layerMatrix, bitmapPaint);
                        }

                        if (canvas != null) {
                            canvas.drawColor(colorPaint.getColor(), PorterDuff.Mode.SRC_ATOP);
                        }
                    } else {

                        if (canvas != null) {
                            canvas.drawBitmap(layer.getBitmap(), layerMatrix, bitmapPaint);
                        }
                    }

                    if (saveLayerCount2 != 0) {
                        canvas.restoreToCount(saveLayerCount2);
                    } else {

                        if (canvas != null) {
                            canvas.restore();
                        }
                    }
                }
            }
        }
    }

    public ImageSpiralView(Context context) {
        this(context, null, 0);
    }

    public ImageSpiralView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageSpiralView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.imageMatrix = new Matrix();
        this.bitmapRect = new RectF();
        this.viewRect = new RectF();
        this.viewWidth = 0f;
        this.viewHeight = 0f;
        this.viewBounds = new RectF();
        this.layerMatrix = new Matrix();
        this.bitmapBounds = new RectF();
        this.inverseMatrix = new Matrix();
        this.touchPoint = new float[2];
        this.scrollListener = new ScrollListener();
        this.scaleListener = new ScaleListener();
        this.rotateListener = new RotateListener();
        // Bitmap filtering on all three paints smooths scaled drawing.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        this.bitmapPaint = paint;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        this.maskPaint = paint;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        this.colorPaint = paint;
        this.fileLoader = new FileLayerLoader(context);
        this.urlLoader = new UrlLayerLoader();
        this.resourceLoader = new ResourceLayerLoader(context);
        // The listeners are created above because each detector needs one at construction.
        this.gestureDetector = new GestureDetector(context, this.scrollListener);
        this.scaleDetector = new ScaleGestureDetector(context, this.scaleListener);
        this.rotateDetector = new RotationGestureDetector(context, this.rotateListener);
    }
}
