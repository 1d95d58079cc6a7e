/*
 * Static wrappers over native image routines in the people_det library: region inpainting, three
 * pixel-filter variants that return int arrays, skin statistics and seamless cloning between
 * bitmaps. The static initializer loads the library once, when the class is first used. If loading
 * fails it only logs and leaves nativeLoaded false, and any wrapper called afterwards would raise
 * UnsatisfiedLinkError. Each wrapper passes its arguments straight to the matching native method
 * and returns that method's result unchanged.
 */
package com.elvalia.maquiagem;

import android.graphics.Bitmap;
import android.util.Log;

public class MaquiagemJNI {
    /**
     * True only once System.loadLibrary has returned without error; callers can test it before
     * using the wrappers.
     */
    protected static boolean nativeLoaded = false;

    private static  native void jniInpaintRegion(Bitmap maskBitmap, int size, int scale);
    private static native int[] jniFilterPixelsNN(int x0, int y0, Bitmap colorImage, int xc, int yc, int w, int h, int channel,
                                                  int patchSize, int[] targetImage, int[] maskImage, float[] medianR, int targetSize, float[] df, float[] df3);
    private static native int[] jniFilterPixelsNN2(int x0, int y0, Bitmap colorImage, int xc, int yc, int w, int h, int channel,
                                        int kD, int patchSize, int[] noiseImage, float[] medianR, int medianR_H, float[] df, float[] df3);
    private static native int[] jniFilterPixelsNN3(Bitmap colorImage, int n, int w, float[] df, float[] df3);
    private static native void jniGetSkinStats(Bitmap frame, Bitmap alphaMask,int []stats);
    private static native  void jniSeamlessClone(Bitmap src, Bitmap tg, Bitmap mask, int x, int y);

    static {
        // Only UnsatisfiedLinkError is caught, so a missing library doesn't stop the class from
        // initializing.
        try{
            System.loadLibrary("people_det");
            nativeLoaded = true;
            Log.d("PeopleDet","jniNativeClassInit success");
        }catch (UnsatisfiedLinkError e){
            Log.d("PeopleDet","library not found!");
        }
    }

    public static int [] filterPixels(int x0, int y0, Bitmap colorImage, int xc, int yc, int w, int h, int channel,
                                               int patchSize, int[] targetImage, int[] maskImage,
                                               float[] medianR, int targetSize, float[] df, float[] df3)
    {
        return jniFilterPixelsNN(x0, y0, colorImage, xc, yc, w, h, channel, patchSize, targetImage, maskImage,
                medianR, targetSize, df, df3);
    }
    public static int [] filterPixels2(int x0, int y0, Bitmap colorImage, int xc, int yc, int w, int h, int channel, int kD, int patchSize, int[] noiseImage, float[] medianR, int medianR_H, float[] df, float[] df3)
    {
        return jniFilterPixelsNN2(x0, y0, colorImage, xc, yc, w, h, channel, kD, patchSize, noiseImage, medianR, medianR_H, df, df3);

    }

    public static int [] filterPixels3(Bitmap colorImage, int n, int w, float[] df, float[] df3)
    {
        return jniFilterPixelsNN3(colorImage, n, w, df, df3);
    }

    public  static  void inpaintRegion(Bitmap maskBitmap, int size, int scale ){
        jniInpaintRegion(maskBitmap, size, scale);
    }

    /**
     * Output comes back through the caller-allocated stats array rather than a return value.
     */
    public static  void getSkinStats(Bitmap frame, Bitmap alphaMask, int []stats){
        jniGetSkinStats(frame,alphaMask, stats);
    }

    public static void seamlessClone(Bitmap src, Bitmap tg, Bitmap mask,int x, int y ){
        jniSeamlessClone(src,tg, mask, x, y);
    }
}
