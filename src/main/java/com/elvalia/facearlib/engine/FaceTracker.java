package com.elvalia.facearlib.engine;

import android.graphics.Bitmap;
import android.util.Log;

import com.elvalia.facearlib.masktryon.TakePictureCallback;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes the rendered camera frames: while not paused, the frame after setOutputPath is written as a
 * PNG picture and the callback told. The recorder holds the video path and whether recording is on.
 */
public class FaceTracker {
    /**
     * Starts paused, so no picture is taken until a caller clears this.
     */
    public boolean paused = true;
    boolean frontCamera;

    private final Recorder recorder = new Recorder();
    private String outputPath;
    private TakePictureCallback pictureCallback;

    public static class Recorder {
        boolean enabled;
        String path;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    public Recorder getRecorder() {
        return recorder;
    }

    /** Drops a picture still waiting from an earlier surface. */
    public void prepare() {
        outputPath = null;
        pictureCallback = null;
    }

    public void setOutputPath(String path, TakePictureCallback callback) {
        outputPath = path;
        pictureCallback = callback;
    }

    void onFrame(Bitmap frame) {
        // The request is cleared before writing, so one setOutputPath yields at most one picture
        // however many frames follow.
        if (paused || outputPath == null) return;
        String path = outputPath;
        TakePictureCallback callback = pictureCallback;
        outputPath = null;
        pictureCallback = null;
        try (FileOutputStream out = new FileOutputStream(path)) {
            // The quality of 100 has no effect for PNG, which is lossless.
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("FaceTracker", "picture not written: " + path, e);
            // An IOException from opening or writing the file reports onFailure and skips
            // onSuccess.
            if (callback != null) callback.onFailure();
            return;
        }
        if (callback != null) callback.onSuccess();
    }

    /**
     * Pauses and drops any pending picture; its callback is never called.
     */
    public void dispose() {
        paused = true;
        prepare();
    }
}
