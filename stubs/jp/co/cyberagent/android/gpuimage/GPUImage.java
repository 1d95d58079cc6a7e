// Stand-in for GPUImage for Android (jp.co.cyberagent.android:gpuimage, which renders with OpenGL ES: the host here
// has none): the members the poster code calls. There is no GL renderer: the image set with setImage goes through the
// filter's own CPU pass (GPUImageFilter.filter) when getBitmapWithFilterApplied is asked.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {
    private Bitmap image;
    private GPUImageFilter filter = new GPUImageFilter();

    /**
     * The context is ignored here; the library's constructor checks for OpenGL ES 2.0 support and
     * throws without it.
     */
    public GPUImage(Context context) {
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public Bitmap getBitmapWithFilterApplied() {
        return image == null ? null : filter.filter(image.copy(Bitmap.Config.ARGB_8888, true));
    }
}
