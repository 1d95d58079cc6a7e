// Stand-in for GPUImage's tone curve filter (see GPUImage): reads a Photoshop curve file (.acv: version, curve count,
// then per curve its points as output/input pairs of 16-bit numbers; the first curve is for all channels, then red,
// green, blue), makes each curve a 256-entry table through a natural cubic spline as GPUImage does, and maps the
// pixels on the CPU.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;
import android.graphics.PointF;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class GPUImageToneCurveFilter extends GPUImageFilter {
    private int[] rgb = identity(), red = identity(), green = identity(), blue = identity();

    public void setFromCurveFileInputStream(InputStream input) {
        try (DataInputStream in = new DataInputStream(input)) {
            in.readShort();
            int count = in.readShort();
            List<int[]> curves = new ArrayList<>();
            for (int c = 0; c < count; c++) {
                int points = in.readShort();
                List<PointF> list = new ArrayList<>();
                for (int i = 0; i < points; i++) {
                    float y = in.readShort();
                    float x = in.readShort();
                    list.add(new PointF(x, y));
                }
                curves.add(table(list));
            }
            if (curves.size() > 0) rgb = curves.get(0);
            if (curves.size() > 1) red = curves.get(1);
            if (curves.size() > 2) green = curves.get(2);
            if (curves.size() > 3) blue = curves.get(3);
        } catch (IOException e) {
            // A read failure is rethrown here, whereas GPUImage catches the IOException, prints
            // its stack trace and carries on.
            throw new IllegalArgumentException("Unable to read the tone curve.", e);
        }
    }

    @Override
    public Bitmap filter(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = rgb[red[(p >> 16) & 0xff]];
            int g = rgb[green[(p >> 8) & 0xff]];
            int b = rgb[blue[p & 0xff]];
            pixels[i] = (p & 0xff000000) | (r << 16) | (g << 8) | b;
        }
        bitmap.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return bitmap;
    }

    private static int[] identity() {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) table[i] = i;
        return table;
    }

    /** The curve through the points (0..255 both ways) as a table, by a natural cubic spline. */
    private static int[] table(List<PointF> points) {
        int n = points.size();
        if (n < 2) return identity();
        double[] x = new double[n], y = new double[n], d2 = new double[n];
        for (int i = 0; i < n; i++) {
            x[i] = points.get(i).x;
            y[i] = points.get(i).y;
        }
        double[] u = new double[n];
        for (int i = 1; i < n - 1; i++) {
            double sig = (x[i] - x[i - 1]) / (x[i + 1] - x[i - 1]);
            double p = sig * d2[i - 1] + 2;
            d2[i] = (sig - 1) / p;
            u[i] = (y[i + 1] - y[i]) / (x[i + 1] - x[i]) - (y[i] - y[i - 1]) / (x[i] - x[i - 1]);
            u[i] = (6 * u[i] / (x[i + 1] - x[i - 1]) - sig * u[i - 1]) / p;
        }
        d2[n - 1] = 0;
        for (int k = n - 2; k >= 0; k--) d2[k] = d2[k] * d2[k + 1] + u[k];
        int[] table = new int[256];
        for (int v = 0; v < 256; v++) {
            double value;
            // Inputs below the first point take the first point's output, and inputs above the
            // last point take the last point's output, unlike GPUImage, which pads the curve with
            // 0 before the first point and 255 after the last.
            if (v <= x[0]) {
                value = y[0];
            } else if (v >= x[n - 1]) {
                value = y[n - 1];
            } else {
                int k = 0;
                while (k < n - 2 && v > x[k + 1]) k++;
                double h = x[k + 1] - x[k];
                double a = (x[k + 1] - v) / h, b = (v - x[k]) / h;
                value = a * y[k] + b * y[k + 1] + ((a * a * a - a) * d2[k] + (b * b * b - b) * d2[k + 1]) * h * h / 6;
            }
            table[v] = (int) Math.max(0, Math.min(255, Math.round(value)));
        }
        return table;
    }
}
