package com.elvalia.maquiagem;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.elvalia.maquiagem.model.Landmark;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawing steps MaqHelper's makeup passes share: landmark outlines as paths, their bounds on the picture, and the
 * layers (blush tint, eyeshadow, highlight) that are composed over the photo.
 */
public class MaqUtil {

    /** The landmarks' points, in order. */
    public static List<PointF> landmarkPoints(List<Landmark> list) {
        List<PointF> points = new ArrayList<>();
        for (Landmark landmark : list) {
            points.add(new PointF(landmark.getPoint().x, landmark.getPoint().y));
        }
        return points;
    }

    /** A closed outline through the points, each edge a quadratic curve through the midpoints so the shape is smooth. */
    public static Path pointsToPath(List<PointF> points) {
        Path path = new Path();
        int n = points.size();
        // An empty list gives an empty path. One or two points are joined by straight edges, since
        // the curve needs three.
        if (n == 0) return path;
        if (n < 3) {
            path.moveTo(points.get(0).x, points.get(0).y);
            for (PointF p : points) path.lineTo(p.x, p.y);
            path.close();
            return path;
        }
        PointF last = points.get(n - 1);
        PointF first = points.get(0);
        // Starts at the midpoint of the last and first points, so the closed curve has no corner
        // at the join. Each landmark is a control point, and the curve passes through the
        // midpoints. For (0,0),(10,0),(10,10) it starts at (5,5).
        path.moveTo((last.x + first.x) / 2f, (last.y + first.y) / 2f);
        for (int i = 0; i < n; i++) {
            PointF p = points.get(i);
            // The modulo wraps the last point back to the first.
            PointF next = points.get((i + 1) % n);
            path.quadTo(p.x, p.y, (p.x + next.x) / 2f, (p.y + next.y) / 2f);
        }
        path.close();
        return path;
    }

    /** The smooth outline of the landmarks (a blush or cheek region). */
    public static Path landmarksToPath(List<Landmark> list) {
        return pointsToPath(landmarkPoints(list));
    }

    /** The landmarks joined by straight edges into a closed polygon (an eye's outline). */
    public static Path landmarksToClosedPath(List<Landmark> list) {
        Path path = new Path();
        // An empty list yields only a close, so the path is empty.
        for (int i = 0; i < list.size(); i++) {
            PointF p = list.get(i).getPoint();
            if (i == 0) path.moveTo(p.x, p.y);
            else path.lineTo(p.x, p.y);
        }
        path.close();
        return path;
    }

    /** The path's bounds grown by {@code padding} on each side and kept inside the bitmap. */
    public static Rect computePathBounds(Path path, Bitmap bitmap, int padding) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // floor/ceil make the rect cover fractional bounds before padding. Bounds 10.4..20.6 with
        // padding 5 give 5..26, before clamping. A path outside the bitmap can leave an empty
        // rect.
        Rect rect = new Rect((int) Math.floor(bounds.left) - padding, (int) Math.floor(bounds.top) - padding,
                (int) Math.ceil(bounds.right) + padding, (int) Math.ceil(bounds.bottom) + padding);
        rect.left = Math.max(0, rect.left);
        rect.top = Math.max(0, rect.top);
        rect.right = Math.min(bitmap.getWidth(), rect.right);
        rect.bottom = Math.min(bitmap.getHeight(), rect.bottom);
        return rect;
    }

    /**
     * Tints the photo with the mask: each mask pixel becomes the photo's pixel multiplied by the mask's colour, keeping
     * the mask's coverage as alpha, so skin texture shows through the colour. The result is written into maskPixels.
     */
    public static void blendPixels(int[] bitmapPixels, int[] maskPixels) {
        // maskPixels and bitmapPixels must share size and row layout; the loop runs over the
        // mask's length.
        for (int i = 0; i < maskPixels.length; i++) {
            int mask = maskPixels[i];
            int alpha = Color.alpha(mask);
            // Transparent mask pixels are left as they are.
            if (alpha == 0) continue;
            int src = bitmapPixels[i];
            // Multiply blend: photo 200 with mask 128 gives 200*128/255 = 100, truncated by
            // integer division.
            int r = Color.red(src) * Color.red(mask) / 255;
            int g = Color.green(src) * Color.green(mask) / 255;
            int b = Color.blue(src) * Color.blue(mask) / 255;
            maskPixels[i] = Color.argb(alpha, r, g, b);
        }
    }

    /**
     * The colour of the eyelid: the mean colour of the band above the eye (the upper half of its rectangle, the
     * outer two thirds for the side the eye is on), darkened by a third for the shadow.
     */
    public static int sampleEyelidColor(Bitmap bitmap, Rect eyeRect, boolean isLeft) {
        // The band runs from half the eye's height above its top to half below. Top 100, height 40
        // gives rows 80..120.
        int top = Math.max(0, eyeRect.top - eyeRect.height() / 2);
        // Kept at least one row tall.
        int bottom = Math.max(top + 1, Math.min(bitmap.getHeight(), eyeRect.top + eyeRect.height() / 2));
        int third = eyeRect.width() / 3;
        // The left eye drops its right third and the right eye its left third. Width 90 samples 60
        // columns.
        int left = isLeft ? eyeRect.left : eyeRect.left + third;
        int right = isLeft ? eyeRect.right - third : eyeRect.right;
        left = Math.max(0, Math.min(left, bitmap.getWidth() - 1));
        // Kept at least one column wide.
        right = Math.max(left + 1, Math.min(right, bitmap.getWidth()));
        long r = 0, g = 0, b = 0;
        int count = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                int c = bitmap.getPixel(x, y);
                r += Color.red(c);
                g += Color.green(c);
                b += Color.blue(c);
                count++;
            }
        }
        // DKGRAY when no pixel was sampled.
        if (count == 0) return Color.DKGRAY;
        // Multiplying before dividing keeps precision: a mean red of 150 gives 100.
        return Color.rgb((int) (r * 2 / 3 / count), (int) (g * 2 / 3 / count), (int) (b * 2 / 3 / count));
    }

    /**
     * Draws the path (in picture coordinates) blurred by {@code blur} into the shadow bitmap, which covers rect of
     * the picture; the canvas is set on that bitmap.
     */
    public static void drawBlurredPath(Canvas canvas, Path path, Rect rect, Bitmap shadowBitmap, Paint paint, int blur) {
        canvas.setBitmap(shadowBitmap);
        // A blur of 0 or less draws a hard edge.
        if (blur > 0) {
            paint.setMaskFilter(new BlurMaskFilter((float) blur, BlurMaskFilter.Blur.NORMAL));
        }
        paint.setAntiAlias(true);
        canvas.save();
        // Shifts picture coordinates into the rect-sized shadow bitmap: with rect.left 50, picture
        // x 60 lands at x 10.
        canvas.translate(-rect.left, -rect.top);
        canvas.drawPath(path, paint);
        canvas.restore();
        // The caller's paint is reused, so its mask filter is removed.
        paint.setMaskFilter(null);
    }

    /**
     * Colours the blurred shadow with the paint's colour (kept only where the shadow is, through clearPaint's
     * SRC_IN) and clears the eye itself (the path, in the bitmap's coordinates) so that only the lid around it is
     * shaded. Returns the shadow bitmap.
     */
    public static Bitmap compositeEyeshadow(Canvas canvas, Bitmap shadowBitmap, Path path, Paint paint, Paint clearPaint, int blurRadius) {
        canvas.setBitmap(shadowBitmap);
        clearPaint.setColor(paint.getColor());
        canvas.drawRect(0, 0, shadowBitmap.getWidth(), shadowBitmap.getHeight(), clearPaint);
        Paint eyePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR erases the eye to transparent. The blur softens the edge between the lid shade and
        // the eye.
        eyePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        if (blurRadius > 0) {
            eyePaint.setMaskFilter(new BlurMaskFilter((float) blurRadius, BlurMaskFilter.Blur.NORMAL));
        }
        // Unlike drawBlurredPath, no translate is applied, so the path must already be in the
        // bitmap's coordinates.
        canvas.drawPath(path, eyePaint);
        return shadowBitmap;
    }

    /**
     * Lightens the picture inside the path: a layer of the path's shape takes the picture's pixels there, brightened,
     * and is drawn over the picture at {@code alpha}.
     */
    public static void drawHighlightLayer(Canvas canvas, Bitmap bitmap, Path path, Rect rect, Paint shapePaint,
                                          Paint clearPaint, Paint canvasPaint, int alpha) {
        // A clamped rect can be empty, and createBitmap throws on a zero size.
        if (rect.width() <= 0 || rect.height() <= 0) return;
        Bitmap layer = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        Canvas layerCanvas = new Canvas(layer);
        // The layer's origin is rect's top-left and no translate is applied, so the path is
        // expected relative to rect.
        layerCanvas.drawPath(path, shapePaint);
        // Keeps each channel and adds 0x30 (48), capped at 255: 100 becomes 148, 220 becomes 255.
        clearPaint.setColorFilter(new LightingColorFilter(0xFFFFFFFF, 0x00303030));
        layerCanvas.drawBitmap(bitmap, new Rect(rect), new Rect(0, 0, rect.width(), rect.height()), clearPaint);
        // Alpha is clamped to 0..255.
        canvasPaint.setAlpha(Math.max(0, Math.min(255, alpha)));
        canvas.drawBitmap(layer, rect.left, rect.top, canvasPaint);
        // The layer is recycled as soon as it has been drawn; it is not kept.
        layer.recycle();
    }
}
