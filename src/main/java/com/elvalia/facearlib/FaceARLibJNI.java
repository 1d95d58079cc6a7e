/*
 * Wraps a native library with public static methods that forward to private native ones. A native
 * matrix is referred to by the long handle that createMat returns. initMat, getMatBytes and
 * deleteMat take that handle, and getMatBytes writes into a caller-supplied byte buffer.
 */
package com.elvalia.facearlib;

import android.util.Log;

public class FaceARLibJNI {

    static {
        // A load failure is only logged, so the class still initialises, but any later call to a
        // native method then throws UnsatisfiedLinkError.
        try {
            System.loadLibrary("filter");
            Log.d("filter", "jniNativeClassInit success");
        } catch (UnsatisfiedLinkError e) {
            Log.d("filter", "library not found!");
        }
    }

    private native static boolean jniInitMat(String uri, long matPtr, int[] faceTrackerRes);

    public static boolean initMat(String uri, long matPtr, int[] faceTrackerRes) {
        return jniInitMat(uri, matPtr, faceTrackerRes);
    }

    private native static long jniCreateMat();

    private native static void jniDeleteMat(long matLong);

    private native static int jniGetMatBytes(long matPtr, int width, int height,
                                            int bytesIsPremultipliedAlpha, byte[] buffer);

    public static long createMat() {
        return jniCreateMat();
    }

    public static void deleteMat(long matLong) {
        jniDeleteMat(matLong);
    }

    public static int getMatBytes(long matPtr, int width, int height,
                                  int bytesIsPremultipliedAlpha, byte[] buffer) {
        return jniGetMatBytes(matPtr, width, height, bytesIsPremultipliedAlpha, buffer);
    }
}
