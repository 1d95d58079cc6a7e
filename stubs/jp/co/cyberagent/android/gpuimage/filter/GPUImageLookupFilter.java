// Stand-in for GPUImage's lookup filter (see GPUImage): the same colour lookup on the CPU. The lookup image is the
// usual 512x512 table of 8x8 tiles, 64x64 each: blue picks the tile (mixing the two nearest), red and green the place
// in it.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

public class GPUImageLookupFilter extends GPUImageFilter {
    private Bitmap lookup;
    private float intensity = 1f;

    public void setBitmap(Bitmap bitmap) {
        lookup = bitmap;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    @Override
    public Bitmap filter(Bitmap bitmap) {
        if (lookup == null) return bitmap;
        int[] table = new int[lookup.getWidth() * lookup.getHeight()];
        lookup.getPixels(table, 0, lookup.getWidth(), 0, 0, lookup.getWidth(), lookup.getHeight());
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            float r = ((p >> 16) & 0xff) / 255f, g = ((p >> 8) & 0xff) / 255f, b = (p & 0xff) / 255f;
            float blue = b * 63f;
            int quad1 = (int) Math.floor(blue);
            int quad2 = Math.min(63, (int) Math.ceil(blue));
            int c1 = sample(table, quad1, r, g);
            int c2 = sample(table, quad2, r, g);
            float t = blue - quad1;
            int out = 0xff000000 & p;
            for (int shift = 16; shift >= 0; shift -= 8) {
                float looked = ((c1 >> shift) & 0xff) * (1 - t) + ((c2 >> shift) & 0xff) * t;
                float mixed = ((p >> shift) & 0xff) * (1 - intensity) + looked * intensity;
                out |= (Math.round(mixed) & 0xff) << shift;
            }
            pixels[i] = out;
        }
        bitmap.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return bitmap;
    }

    private int sample(int[] table, int quad, float r, float g) {
        int width = lookup.getWidth();
        int tile = width / 8;
        // Each lookup takes the nearest texel of the 64x64 tile, unlike GPUImage, whose shader
        // samples half a texel in from the tile edges with linear texture filtering, so
        // neighbouring table entries blend there.
        int x = (quad % 8) * tile + Math.min(tile - 1, Math.round(r * (tile - 1)));
        int y = (quad / 8) * tile + Math.min(tile - 1, Math.round(g * (tile - 1)));
        return table[Math.min(lookup.getHeight() - 1, y) * width + Math.min(width - 1, x)];
    }
}
