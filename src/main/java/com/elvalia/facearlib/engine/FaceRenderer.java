/*
 * Acts as the camera preview callback. Each NV21 frame, when a running tracker exists, is
 * converted to ARGB, mirrored for the front camera, passed through FaceCameraEngine.render, drawn
 * scaled to the whole surface, and then given to the tracker. The frame size comes from
 * TrackerHolder, not from the camera argument.
 */
package com.elvalia.facearlib.engine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.elvalia.facearlib.FaceCameraEngine;
import com.elvalia.facearlib.core.TrackerHolder;

/**
 * Turns each NV21 camera frame into a picture (mirrored for the front camera, the mask put on by
 * FaceCameraEngine), draws it on the surface and hands it to the running tracker.
 */
public class FaceRenderer implements Camera.PreviewCallback {
    final SurfaceHolder holder;
    final Activity activity;
    final int viewWidth;
    final int viewHeight;
    String[] shaders;
    int surfaceWidth;
    int surfaceHeight;

    public FaceRenderer(SurfaceHolder holder, Activity activity, int viewWidth, int viewHeight) {
        this.holder = holder;
        this.activity = activity;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        FaceTracker tracker = TrackerHolder.tracker;
        // A tracker starts paused, so frames are dropped until it is unpaused.
        if (tracker == null || tracker.paused || data == null) return;
        int width = TrackerHolder.previewWidth;
        int height = TrackerHolder.previewHeight;
        // An NV21 frame needs width*height bytes of luma plus half that again for chroma. At
        // 640x480 that is 460800 bytes, and shorter buffers are skipped.
        if (data.length < width * height * 3 / 2) return;

        Bitmap frame = Bitmap.createBitmap(toArgb(data, width, height), width, height, Bitmap.Config.ARGB_8888);
        if (tracker.frontCamera) {
            Matrix mirror = new Matrix();
            // Scaling x by -1 flips the frame left to right. createBitmap with the matrix returns
            // the flipped bitmap at the same size.
            mirror.setScale(-1, 1);
            frame = Bitmap.createBitmap(frame, 0, 0, width, height, mirror, false);
        }
        // The tracker later gets the same rendered frame that is drawn, so a saved picture matches
        // the screen.
        frame = FaceCameraEngine.render(frame);

        Canvas canvas = holder.lockCanvas();
        // lockCanvas returns null when the surface is not ready. Drawing is then skipped, but the
        // tracker still gets the frame.
        if (canvas != null) {
            canvas.drawBitmap(frame, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
            holder.unlockCanvasAndPost(canvas);
        }
        tracker.onFrame(frame);
    }

    /** NV21 (a full-size luma plane, then interleaved V/U at half size) to ARGB pixels. */
    static int[] toArgb(byte[] nv21, int width, int height) {
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Each chroma row serves two luma rows, hence y >> 1. For example, rows 4 and 5 both
            // read chroma row 2.
            int uvRow = width * height + (y >> 1) * width;
            for (int x = 0; x < width; x++) {
                int luma = Math.max((nv21[y * width + x] & 0xff) - 16, 0);
                // Clearing bit 0 pairs columns 2k and 2k+1 on one V byte and the U byte after it.
                int uv = uvRow + (x & ~1);
                int v = (nv21[uv] & 0xff) - 128;
                int u = (nv21[uv + 1] & 0xff) - 128;
                // The coefficients are fixed point in units of 1/1024, since clamp shifts right by
                // 10. For example, luma byte 235 with neutral chroma gives 1192*219 = 261048, and
                // 261048 >> 10 = 254 for r, g and b.
                int y1192 = 1192 * luma;
                int r = clamp(y1192 + 1634 * v);
                int g = clamp(y1192 - 833 * v - 400 * u);
                int b = clamp(y1192 + 2066 * u);
                pixels[y * width + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return pixels;
    }

    private static int clamp(int value) {
        return Math.min(Math.max(value >> 10, 0), 255);
    }
}
