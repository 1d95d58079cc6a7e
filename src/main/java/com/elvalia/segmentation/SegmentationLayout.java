/*
 * A RelativeLayout that shows a horizontal shape picker and a hue seek bar, loads the chosen
 * shape's mask and overlay bitmaps, and builds a matrix that places the shape over an image. A
 * selection in the adapter either goes to setShape, for shapes loaded from assets, or is passed to
 * the item listener as ImageItems, for paths starting with "http". setShape decodes the bitmaps,
 * records the shape size, creates huePaint and shapeMatrix, then notifies the segment listener,
 * which setHue also notifies. Callers must set that listener and call setParams, which creates
 * imageRect, before any shape or hue change, since both are used without null checks.
 */
package com.elvalia.segmentation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.image.model.ImageItem;
import app.editor.segmentation.R;
import app.editor.segmentation.ShapeAdapter;
import app.editor.segmentation.model.ShapeItem;
import app.editor.segmentation.model.ShapeList;
import app.editor.segmentation.model.ShapeModel;
import app.editor.segmentation.tracking.ShapeTracker;
import net.elvalia.analyticslib.eventbox.EventBox;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class SegmentationLayout extends RelativeLayout {

    /**
     * Replaced on every shape change; the previous bitmaps are recycled first, so a reference held
     * elsewhere becomes unusable.
     */
    public Bitmap overlayBitmap;
    public Bitmap maskBitmap;

    public Paint huePaint;
    /**
     * Uses SRC_IN, which keeps source pixels only where the destination already has alpha.
     */
    public Paint maskPaint;
    public Paint bitmapPaint;

    /**
     * Maps shape bitmap coordinates into image bitmap coordinates; rebuilt by both setParams and
     * setShape, whichever ran last.
     */
    public Matrix shapeMatrix = new Matrix();
    public ShapeModel shape;

    public RectF imageRect;

    PointF midPoint = new PointF();
    PointF startPoint = new PointF();
    Matrix mActionMatrix = new Matrix();

    public LinearLayout hueContainer;
    public ShapeAdapter shapeAdapter;
    public OnSegmentChangeListener segmentChangeListener;

    /**
     * Stay at 1000 until a shape is decoded, then take that shape's mask or overlay size.
     */
    public int shapeWidth = 1000;
    public int shapeHeight = 1000;

    /**
     * Kept as the inverse of viewMatrix by setViewMatrix.
     */
    public Matrix inverseViewMatrix = new Matrix();
    public Matrix viewMatrix = new Matrix();
    public int selectedItemColor;

    public Context context;

    public int backgroundColor;

    public OnItemClickListener itemClickListener;

    /**
     * Called by every constructor. The layout must be inflated before any findViewById call, and
     * the styled attributes fall back to black and blue when unset.
     */
    @SuppressLint("CheckResult")
    public final void initView(final Context context, AttributeSet attrs) {
        this.context = context;
        inflate(context, R.layout.segmentation_layout, this);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SegmentationLayout);
        backgroundColor = a.getColor(R.styleable.SegmentationLayout_bgColor, Color.BLACK);

        findViewById(R.id.layout_container_segment).setBackgroundColor(backgroundColor);
        selectedItemColor = a.getColor(
                R.styleable.SegmentationLayout_selectedItemColor, Color.BLUE);
        a.recycle();

        SeekBar hueSeekBar = findViewById(R.id.hue_seekbar);
        hueSeekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar,
                                                  int progress,
                                                  boolean fromUser) {
                        // Called on every progress change, including ones made in code, not only
                        // on user drags.
                        setHue(progress);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });

        hueContainer = findViewById(R.id.hue_seekbar_container);

        RecyclerView shapeRecyclerView = findViewById(R.id.shape_recycler_view);
        shapeRecyclerView.setLayoutManager(
                new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        // The selection callback stores the shape before branching, so getShapeName reflects the
        // latest pick even when it is a remote one.
        shapeAdapter = new ShapeAdapter(
                context,
                shapeItem -> {
                    shape = shapeItem;

                    // A null selection clears the bitmaps and hides the hue controls.
                    if (shapeItem == null) {
                        setShape(null, false);
                        hueContainer.setVisibility(GONE);
                        return;
                    }

                    EventBox.INSTANCE.sendEventRequest(ShapeTracker.shapeSelectedEvent(shapeItem.getName()));

                    // Remote shapes are handed to the listener instead of being applied here
                    if (shapeItem.getPath().startsWith("http")) {

                        // Each sub-item's asset path is wrapped in an ImageItem so the listener
                        // can fetch it.
                        List<ImageItem> items = new ArrayList<>();
                        for (ShapeItem item : shapeItem.getItems()) {
                            items.add(new ImageItem(item.getAssetPath()));
                        }

                        if (itemClickListener != null) {
                            itemClickListener.onItemsLoaded(items);
                        }
                    } else {
                        // Local shapes are always decoded from assets here, never from file paths.
                        setShape(shapeItem, false);
                        if (shapeItem.hasColor()) {
                            hueContainer.setVisibility(VISIBLE);
                        } else {
                            hueContainer.setVisibility(GONE);
                        }
                    }
                },
                0,
                selectedItemColor
        );
        shapeRecyclerView.setAdapter(shapeAdapter);

        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setFilterBitmap(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);
    }

    /**
     * Returns "NONE" when no shape is selected.
     */
    public String getShapeName() {
        if (shape == null) {
            return "NONE";
        }

        return shape.getName();
    }

    public SegmentationLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public SegmentationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SegmentationLayout(Context context) {
        super(context);
        initView(context, null);
    }

    /**
     * Rotates the hue relative to the shape's base color, not the current paint, so moves do not
     * accumulate. The array holds hue, saturation and lightness from ColorUtils; for example, a
     * base hue of 300 with progress 100 gives 400 % 360 = 40.
     */
    public void setHue(int progress) {
        if (shape == null) {
            return;
        }

        float[] hsv = new float[3];
        ColorUtils.colorToHSL(shape.getColor(), hsv);
        hsv[0] = (hsv[0] + progress) % 360f;
        huePaint.setColor(ColorUtils.HSLToColor(hsv));
        segmentChangeListener.onSegmentChanged();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnSegmentResponseListener(OnSegmentChangeListener segmentChangeListener) {
        this.segmentChangeListener = segmentChangeListener;
    }

    /**
     * Creates imageRect from the bitmap and fits the shape inside the crop size, scaled into
     * bitmap pixels and centred on the bitmap; only the crop's size is used, not its position.
     * Example: bitmap 2000x1000, crop 1000x1000, shape 1000x1000 gives min(2, 1) = 1, then min(1,
     * 1) = 1, so the scale is 1 and the translation is (500, 0).
     */
    public void setParams(RectF cropRect, Bitmap bitmap) {
        imageRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        float scaleFactor = 1f;

        float scaleX = imageRect.width() / cropRect.width();
        float scaleY = imageRect.height() / cropRect.height();

        float scale = Math.min(scaleX, scaleY);
        scaleFactor *= scale;

        scaleX = cropRect.width() / shapeWidth;
        scaleY = cropRect.height() / shapeHeight;
        scale = Math.min(scaleX, scaleY);

        scaleFactor *= scale;

        float xTranslate = (imageRect.width() - shapeWidth * scaleFactor) / 2;
        float yTranslate = (imageRect.height() - shapeHeight * scaleFactor) / 2;

        shapeMatrix.reset();
        shapeMatrix.postScale(scaleFactor, scaleFactor);
        shapeMatrix.postTranslate(xTranslate, yTranslate);
    }

    public void setSegmentBitmap(Bitmap bitmap) {
        segmentChangeListener.onSegmentChanged();
    }

    /**
     * Passing null recycles and drops both bitmaps. Otherwise it decodes from file paths when
     * isFromStorage is true, or else from assets.
     */
    public void setShape(ShapeModel shape, boolean isFromStorage) {
        this.shape = shape;

        if (shape == null) {

            if (maskBitmap != null) {
                maskBitmap.recycle();
            }

            if (overlayBitmap != null) {
                overlayBitmap.recycle();
            }

            maskBitmap = null;
            overlayBitmap = null;

            segmentChangeListener.onSegmentChanged();

        } else {
            try {

                // Old bitmaps are recycled before the new ones are decoded. If a decode then
                // fails, the shape is cleared through setShape(null).
                if (maskBitmap != null) {
                    maskBitmap.recycle();
                }

                if (overlayBitmap != null) {
                    overlayBitmap.recycle();
                }

                // A negative layer means the shape has two parts: mask first, overlay second
                if (shape.getItems().get(0).getLayer() < 0) {
                    if (isFromStorage) {
                        maskBitmap = BitmapFactory.decodeFile(shape.getItems().get(0).getFilePath());
                    } else {
                        maskBitmap = BitmapFactory.decodeStream(context.getAssets().open(shape.getItems().get(0).getAssetPath()));
                    }
                    // In the two-part case the mask defines the shape size; in the single-part
                    // case the overlay does.
                    shapeWidth = maskBitmap.getWidth();
                    shapeHeight = maskBitmap.getHeight();

                    if (isFromStorage) {
                        overlayBitmap = BitmapFactory.decodeFile(shape.getItems().get(1).getFilePath());
                    } else {
                        overlayBitmap = BitmapFactory.decodeStream(context.getAssets().open(shape.getItems().get(1).getAssetPath()));
                    }
                } else {
                    if (isFromStorage) {
                        overlayBitmap = BitmapFactory.decodeFile(shape.getItems().get(0).getFilePath());
                    } else {
                        overlayBitmap = BitmapFactory.decodeStream(context.getAssets().open(shape.getItems().get(0).getAssetPath()));
                    }
                    shapeWidth = overlayBitmap.getWidth();
                    shapeHeight = overlayBitmap.getHeight();
                }

            } catch (Exception e) {
                Log.w("SegmentationLayout", "Shape could not be loaded", e);
                setShape(null, false);
                return;
            }

            // A fresh paint for each shape; without a shape color it keeps Paint's default black.
            huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            if (shape.hasColor()) {
                huePaint.setColor(shape.getColor());
            }

            // Unlike setParams, this uses the larger ratio, so the shape covers the whole image
            // and is cropped while centred. Example: image 2000x1000 and shape 500x500 give max(4,
            // 2) = 4, a 2000x2000 shape, and a y offset of (1000 - 2000) / 2 = -500.
            float scaleFactor = 1f;

            float scaleX = imageRect.width() / shapeWidth;
            float scaleY = imageRect.height() / shapeHeight;
            float scale = Math.max(scaleX, scaleY);
            scaleFactor *= scale;

            RectF tempRect = new RectF();
            viewMatrix.mapRect(tempRect, imageRect);

            float xTranslate = (imageRect.width() - shapeWidth * scaleFactor) / 2;
            float yTranslate = (imageRect.height() - shapeHeight * scaleFactor) / 2;
            shapeMatrix.reset();
            shapeMatrix.postScale(scaleFactor, scaleFactor);
            shapeMatrix.postTranslate(xTranslate, yTranslate);

            segmentChangeListener.onSegmentChanged();
        }
    }

    /**
     * Ignored if the adapter has not been created.
     */
    public void setShapeModel(ShapeList shapeList) {
        if (shapeAdapter != null) {
            shapeAdapter.setShapeList(shapeList);
        }
    }

    /**
     * Stores the caller's matrix by reference, so later edits by the caller change viewMatrix but
     * not the inverse. When the matrix cannot be inverted, Matrix.invert leaves inverseViewMatrix
     * unchanged.
     */
    public void setViewMatrix(Matrix viewMatrix) {
        this.viewMatrix = viewMatrix;
        viewMatrix.invert(inverseViewMatrix);
    }

    /**
     * Notified after a shape is set or cleared, after each hue change, and from setSegmentBitmap.
     */
    public interface OnSegmentChangeListener {
        void onSegmentChanged();
    }

    /**
     * Receives the sub-items of a remote shape instead of having them decoded by this layout.
     */
    public interface OnItemClickListener {
        void onItemsLoaded(List<ImageItem> imageItemList);
    }
}
