package com.elvalia.facearlib.core;

import android.hardware.Camera;

import com.elvalia.facearlib.engine.FaceTracker;
import com.elvalia.facearlib.engine.TrackerEngine;

/**
 * The face camera's shared state: the activated engine, the running tracker, the open camera and
 * the size of its preview frames.
 */
public class TrackerHolder {
    public static TrackerEngine engine;
    public static FaceTracker tracker;
    public static Camera camera;
    /**
     * These 640 by 480 defaults hold only until TrackerEngine.start writes the opened camera's
     * preview size here.
     */
    public static int previewWidth = 640;
    public static int previewHeight = 480;
}
