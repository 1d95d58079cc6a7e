/*
 * Keeps the face camera's mask as static, process-wide state: setters fill it and render reads it
 * on each camera frame. Stickers sit in a SparseArray keyed by slot, so a new frame in a used slot
 * replaces the old one, and setIndex trims the highest slots. Every method that touches the
 * sticker list holds the class lock, so render never sees a sticker that is only half set up.
 * Camera open and close reach the registered listener through cameraStateChanged.
 */
package com.elvalia.facearlib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.SparseArray;

import java.io.InputStream;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;

/**
 * The face camera's mask state: the folder of the mask being worn, its tone curve, eye bulge and
 * sticker frames by slot, and whether it runs. prepare() clears the folder before a tracker
 * starts, so a new tracker starts bare-faced. While it runs, render() puts the mask on each camera
 * frame: the tone curve, then the stickers placed at a point of the picture; stickers placed at a
 * face point and the eye bulge follow the tracked face (the tracker here finds none).
 */
public class FaceCameraEngine {
    static String dataPath;

    public interface CameraStateListener {
        void onCameraOpen();

        void onCameraClose();
    }

    public interface FaceDetectionListener {
        void onFaceDetected();

        void onFaceLost();
    }

    /**
     * One sticker: handle names the native mat that image() reads, width and height are its size
     * in pixels, and pointIndex -1 marks a sticker centred at pointX and pointY.
     */
    static class Sticker {
        long handle;
        int width;
        int height;
        int pointIndex;
        int pointX;
        int pointY;
        boolean rotationNeeded;
        /**
         * Multiplies the drawn size: a 200x100 sticker at scale 0.5 is drawn at 100x50.
         */
        float scale;
    }

    static GPUImageToneCurveFilter toneCurve;
    static float eyeBulge;
    static final SparseArray<Sticker> stickers = new SparseArray<>();
    static String outputPath;
    static boolean running;
    static CameraStateListener cameraStateListener;
    static FaceDetectionListener faceDetectionListener;

    public static void prepare() {
        dataPath = null;
    }

    public static void setDataPath(String path) {
        dataPath = path;
    }

    /** Reads the tone curve (a Photoshop .acv curve) the frames are mapped through. */
    public static synchronized void setToneCurve(InputStream curve) {
        GPUImageToneCurveFilter filter = new GPUImageToneCurveFilter();
        filter.setFromCurveFileInputStream(curve);
        toneCurve = filter;
    }

    public static void setEyeBulge(float bulge) {
        eyeBulge = bulge;
    }

    /** Puts a sticker frame (a mat loaded by FaceARLibJNI.initMat) into a slot, at a face point. */
    public static synchronized void addFrame(int slot, String path, long handle, int[] size, int pointIndex,
                                             boolean rotationNeeded, float scale) {
        // sticker() has already stored the object in its slot, so setting the point index here
        // changes the stored sticker.
        Sticker sticker = sticker(slot, handle, size, rotationNeeded, scale);
        sticker.pointIndex = pointIndex;
    }

    /** Puts a sticker frame into a slot, centred at a point of the picture. */
    public static synchronized void addFramePoint(int slot, String path, long handle, int[] size, int x, int y,
                                                  boolean rotationNeeded, float scale) {
        Sticker sticker = sticker(slot, handle, size, rotationNeeded, scale);
        // Only -1 makes render draw the sticker; any other index is skipped there.
        sticker.pointIndex = -1;
        sticker.pointX = x;
        sticker.pointY = y;
    }

    private static Sticker sticker(int slot, long handle, int[] size, boolean rotationNeeded, float scale) {
        Sticker sticker = new Sticker();
        sticker.handle = handle;
        // size must hold the width and then the height; a shorter array throws.
        sticker.width = size[0];
        sticker.height = size[1];
        sticker.rotationNeeded = rotationNeeded;
        sticker.scale = scale;
        stickers.put(slot, sticker);
        return sticker;
    }

    /** The number of slots in use: the stickers of later slots are taken off. */
    public static synchronized void setIndex(int count) {
        // Walks backwards so that removeAt does not shift entries still to be visited. Example:
        // slots 0, 1 and 3 with count 2 keep slots 0 and 1.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.keyAt(i) >= count) stickers.removeAt(i);
        }
    }

    public static void setOutputPath(String path) {
        outputPath = path;
    }

    /** Starts putting the mask on: the stickers of the mask before are taken off. */
    public static synchronized void start() {
        // Both start and stop empty the list, so frames must be added after start to be drawn.
        stickers.clear();
        running = true;
    }

    public static synchronized void stop() {
        running = false;
        stickers.clear();
    }

    public static void setCameraStateListener(CameraStateListener listener) {
        cameraStateListener = listener;
    }

    public static void setFaceDetectionListener(FaceDetectionListener listener) {
        faceDetectionListener = listener;
    }

    /** Tells the listener that the camera opened or closed. */
    public static void cameraStateChanged(boolean open) {
        // Copied to a local so that a listener cleared on another thread between the check and the
        // call cannot cause a null dereference.
        CameraStateListener listener = cameraStateListener;
        if (listener == null) return;
        if (open) listener.onCameraOpen();
        else listener.onCameraClose();
    }

    /** The frame with the mask put on while the engine runs; the frame itself otherwise. */
    public static synchronized Bitmap render(Bitmap frame) {
        if (!running) return frame;
        // A mutable ARGB_8888 copy lets the canvas draw on it and leaves the caller's frame
        // unchanged.
        Bitmap out = frame.copy(Bitmap.Config.ARGB_8888, true);
        if (toneCurve != null) toneCurve.filter(out);
        Canvas canvas = new Canvas(out);
        for (int i = 0; i < stickers.size(); i++) {
            Sticker sticker = stickers.valueAt(i);
            // A sticker with no width or height is skipped, since createBitmap would reject a zero
            // size.
            if (sticker.pointIndex != -1 || sticker.width <= 0 || sticker.height <= 0) continue;
            // The image is rebuilt from the mat on every frame.
            Bitmap image = image(sticker);
            // Half the scaled size on each side centres the sticker. Example: 100x60 at scale 2 on
            // point (300, 400) fills the rectangle from (200, 340) to (400, 460).
            float w = sticker.width * sticker.scale / 2f;
            float h = sticker.height * sticker.scale / 2f;
            canvas.drawBitmap(image, null, new RectF(sticker.pointX - w, sticker.pointY - h, sticker.pointX + w,
                    sticker.pointY + h), null);
        }
        return out;
    }

    private static Bitmap image(Sticker sticker) {
        // The mat's bytes are RGBA, not premultiplied; they become colours one by one, so the result does not
        // depend on the byte order of the bitmap's memory.
        byte[] rgba = new byte[sticker.width * sticker.height * 4];
        FaceARLibJNI.getMatBytes(sticker.handle, sticker.width, sticker.height, 0, rgba);
        int[] colors = new int[sticker.width * sticker.height];
        for (int i = 0; i < colors.length; i++) {
            // Packs each pixel into the ARGB int that createBitmap expects: bytes R=0x10, G=0x20,
            // B=0x30, A=0xFF give 0xFF102030. Masking with 0xff stops bytes above 127 from
            // sign-extending.
            colors[i] = (rgba[i * 4 + 3] & 0xff) << 24 | (rgba[i * 4] & 0xff) << 16 | (rgba[i * 4 + 1] & 0xff) << 8
                    | (rgba[i * 4 + 2] & 0xff);
        }
        return Bitmap.createBitmap(colors, sticker.width, sticker.height, Bitmap.Config.ARGB_8888);
    }
}
