// Plain stand-in for the makeup screens' face-landmark detector (a native face model that cannot be had; the tree
// holds no detector): faces are found as regions of skin colour, and each face's 117 landmarks are the makeup screens'
// own reference face (MaqHelper.faceMeshPoints, the landmark guides; its four points left out there are put between
// their neighbours) fitted into the face's rectangle.
package facelandmarks;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;

import com.elvalia.maquiagem.MaqHelper;

import java.util.ArrayList;
import java.util.List;

public final class FaceLandmarkDetector {
    /** The side the picture is scanned at. */
    private static final int SCAN_SIZE = 160;

    private FaceLandmarkDetector() {
    }

    /**
     * The faces in the picture, left to right: four ints (left, top, right, bottom) a face, in the picture's pixels.
     * A face is a connected region of skin colour covering at least 1% of the picture.
     */
    public static int[] detectFaces(Bitmap bitmap) {
        float scale = Math.min(1f, SCAN_SIZE / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        boolean[] skin = new boolean[w * h];
        for (int i = 0; i < pixels.length; i++) skin[i] = isSkin(pixels[i]);

        List<Rect> faces = new ArrayList<>();
        int[] queue = new int[w * h];
        boolean[] seen = new boolean[w * h];
        for (int start = 0; start < skin.length; start++) {
            if (!skin[start] || seen[start]) continue;
            int head = 0, tail = 0, area = 0;
            queue[tail++] = start;
            seen[start] = true;
            Rect box = new Rect(start % w, start / w, start % w, start / w);
            while (head < tail) {
                int p = queue[head++];
                int x = p % w, y = p / w;
                area++;
                box.union(x, y);
                int[] next = {x > 0 ? p - 1 : -1, x < w - 1 ? p + 1 : -1, y > 0 ? p - w : -1, y < h - 1 ? p + w : -1};
                for (int q : next) {
                    if (q >= 0 && skin[q] && !seen[q]) {
                        seen[q] = true;
                        queue[tail++] = q;
                    }
                }
            }
            if (area * 100 >= w * h) faces.add(box);
        }
        faces.sort((a, b) -> a.left - b.left);
        int[] rects = new int[faces.size() * 4];
        for (int i = 0; i < faces.size(); i++) {
            Rect box = faces.get(i);
            rects[i * 4] = (int) (box.left / scale);
            rects[i * 4 + 1] = (int) (box.top / scale);
            rects[i * 4 + 2] = Math.min(bitmap.getWidth(), (int) ((box.right + 1) / scale));
            rects[i * 4 + 3] = Math.min(bitmap.getHeight(), (int) ((box.bottom + 1) / scale));
        }
        return rects;
    }

    /** The face's 117 landmarks as (x, y) pairs: the reference face scaled onto the face's rectangle. */
    public static float[] detectLandmarks(Bitmap bitmap, Rect face) {
        PointF[] mesh = MaqHelper.faceMeshPoints;
        PointF[] template = new PointF[117];
        int k = 0;
        for (int i = 0; i < 117; i++) {
            if (i == 67 || i == 68 || i == 104 || i == 105) continue;
            template[i] = mesh[k++];
        }
        template[67] = middle(template[66], template[37]);
        template[68] = middle(template[69], template[38]);
        template[104] = template[74];
        template[105] = template[77];

        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (PointF p : template) {
            minX = Math.min(minX, p.x);
            minY = Math.min(minY, p.y);
            maxX = Math.max(maxX, p.x);
            maxY = Math.max(maxY, p.y);
        }
        float sx = face.width() / (maxX - minX);
        float sy = face.height() / (maxY - minY);
        float[] landmarks = new float[234];
        for (int i = 0; i < 117; i++) {
            landmarks[i * 2] = face.left + (template[i].x - minX) * sx;
            landmarks[i * 2 + 1] = face.top + (template[i].y - minY) * sy;
        }
        return landmarks;
    }

    private static PointF middle(PointF a, PointF b) {
        return new PointF((a.x + b.x) / 2f, (a.y + b.y) / 2f);
    }

    /** Skin colour in YCbCr: bright enough, Cr 135..180, Cb 85..135. */
    private static boolean isSkin(int color) {
        int r = Color.red(color), g = Color.green(color), b = Color.blue(color);
        double y = 0.299 * r + 0.587 * g + 0.114 * b;
        double cr = 128 + 0.5 * r - 0.4187 * g - 0.0813 * b;
        double cb = 128 - 0.1687 * r - 0.3313 * g + 0.5 * b;
        return y > 60 && cr >= 135 && cr <= 180 && cb >= 85 && cb <= 135;
    }
}
