// Stand-in for the face library's native part (libfilter, which cannot be had): under Robolectric, the program's host,
// these take the place of FaceARLibJNI's native methods (src/test/resources/robolectric.properties names the class
// and this shadow). A mat is a picture kept under its handle: initMat decodes the PNG at the path into it and writes
// its width and height; getMatBytes copies its pixels out as RGBA (premultiplied when asked); deleteMat drops it.
package com.elvalia.facearlib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FaceARLibJNI.class)
public class ShadowFaceARLibJNI {
    private static final Map<Long, Bitmap[]> mats = new ConcurrentHashMap<>();
    private static final AtomicLong nextHandle = new AtomicLong(1);

    @Implementation
    protected static long jniCreateMat() {
        long handle = nextHandle.getAndIncrement();
        mats.put(handle, new Bitmap[1]);
        return handle;
    }

    @Implementation
    protected static void jniDeleteMat(long matLong) {
        mats.remove(matLong);
    }

    @Implementation
    protected static boolean jniInitMat(String uri, long matPtr, int[] faceTrackerRes) {
        Bitmap[] mat = mats.get(matPtr);
        Bitmap picture = BitmapFactory.decodeFile(uri);
        if (mat == null || picture == null) return false;
        mat[0] = picture;
        faceTrackerRes[0] = picture.getWidth();
        faceTrackerRes[1] = picture.getHeight();
        return true;
    }

    @Implementation
    protected static int jniGetMatBytes(long matPtr, int width, int height, int bytesIsPremultipliedAlpha, byte[] buffer) {
        Bitmap[] mat = mats.get(matPtr);
        if (mat == null || mat[0] == null) return 0;
        Bitmap picture = Bitmap.createScaledBitmap(mat[0], width, height, true);
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        int count = Math.min(pixels.length, buffer.length / 4);
        for (int i = 0; i < count; i++) {
            int p = pixels[i];
            int a = p >>> 24;
            int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
            if (bytesIsPremultipliedAlpha != 0) {
                r = r * a / 255;
                g = g * a / 255;
                b = b * a / 255;
            }
            buffer[i * 4] = (byte) r;
            buffer[i * 4 + 1] = (byte) g;
            buffer[i * 4 + 2] = (byte) b;
            buffer[i * 4 + 3] = (byte) a;
        }
        return count * 4;
    }
}
