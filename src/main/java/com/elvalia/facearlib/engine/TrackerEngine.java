/*
 * Connects the camera to the face renderer through static state held here and in TrackerHolder.
 * activate stores an instance. start opens and turns the camera, then records the camera, its
 * preview size and the tracker in TrackerHolder. init must come after start, since it reads that
 * camera to attach a preview texture and the renderer as the frame callback. stop releases the
 * camera and reports the close to FaceCameraEngine.
 */
package com.elvalia.facearlib.engine;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;

import com.elvalia.facearlib.FaceCameraEngine;
import com.elvalia.facearlib.core.TrackerHolder;

import java.io.IOException;

/**
 * Runs the face camera: activation of the tracker, the camera (opened on start, its frames handed
 * to the renderer once init has the surface), and the renderer's size.
 */
public class TrackerEngine {
    /**
     * Set by init and dropped by release; resize does nothing while it is null.
     */
    static FaceRenderer renderer;
    static SurfaceTexture previewTexture;

    final int maxFaces;
    boolean initialised;

    TrackerEngine(int maxFaces) {
        this.maxFaces = maxFaces;
    }

    /**
     * Creates the engine for up to maxFaces faces; the tracker's licence key cannot be verified
     * here (its licence service is not reachable), so activation answers false.
     */
    public static boolean activate(Activity activity, String key, String device, int maxFaces) {
        TrackerHolder.engine = new TrackerEngine(maxFaces);
        return false;
    }

    public void initialise() {
        initialised = true;
    }

    public void dispose() {
        initialised = false;
    }

    /** Opens the front or back camera for the tracker and sizes the preview for the display rotation. */
    public static void start(FaceTracker tracker, boolean frontCamera, int rotation) {
        int facing = frontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        // If no camera faces the wanted way, camera 0 is opened.
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                cameraId = i;
                break;
            }
        }
        Camera camera = Camera.open(cameraId);
        Camera.Size size = camera.getParameters().getPreviewSize();
        TrackerHolder.previewWidth = size.width;
        TrackerHolder.previewHeight = size.height;

        // Any rotation other than 90, 180 or 270 counts as 0 degrees.
        int degrees = rotation == Surface.ROTATION_90 ? 90 : rotation == Surface.ROTATION_180 ? 180
                : rotation == Surface.ROTATION_270 ? 270 : 0;
        // The front camera's image is mirrored, so its angle is turned the other way. Example: a
        // front camera mounted at 270 with the display at 90 gives (360 - 0) % 360 = 0. A back
        // camera mounted at 90 gives 0 with the display at 90, and 90 with the display at 0.
        int orientation = frontCamera ? (360 - (info.orientation + degrees) % 360) % 360
                : (info.orientation - degrees + 360) % 360;
        camera.setDisplayOrientation(orientation);

        tracker.frontCamera = frontCamera;
        TrackerHolder.camera = camera;
        TrackerHolder.tracker = tracker;
        // Listeners hear of the open only after the camera and tracker are stored in
        // TrackerHolder.
        FaceCameraEngine.cameraStateChanged(true);
    }

    /** Hands the camera's frames to the renderer, which draws them with the given shaders. */
    public static void init(FaceRenderer faceRenderer, String[] shaders) throws IOException {
        renderer = faceRenderer;
        faceRenderer.shaders = shaders;
        Camera camera = TrackerHolder.camera;
        previewTexture = new SurfaceTexture(0);
        camera.setPreviewTexture(previewTexture);
        // The renderer is the preview callback, so every preview frame reaches it.
        camera.setPreviewCallback(faceRenderer);
        camera.startPreview();
    }

    public static void resize(int width, int height) {
        if (renderer != null) {
            renderer.surfaceWidth = width;
            renderer.surfaceHeight = height;
        }
    }

    public static void stop() {
        Camera camera = TrackerHolder.camera;
        if (camera != null) {
            // The callback is cleared before stopping and releasing, so no frame is delivered for
            // a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // With the field cleared, a second stop does nothing and the close is reported only
            // once.
            TrackerHolder.camera = null;
            FaceCameraEngine.cameraStateChanged(false);
        }
    }

    public static void release() {
        renderer = null;
    }
}
