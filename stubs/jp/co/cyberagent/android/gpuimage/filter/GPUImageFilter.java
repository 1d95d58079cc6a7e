// Stand-in for GPUImage's base filter (see GPUImage): the plain filter leaves the image as it is; subclasses do their
// work on the CPU in filter(Bitmap), on a mutable ARGB_8888 copy they may change in place.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

public class GPUImageFilter {
    /**
     * GPUImage has no such method; its filters are OpenGL shaders.
     */
    public Bitmap filter(Bitmap bitmap) {
        return bitmap;
    }
}
