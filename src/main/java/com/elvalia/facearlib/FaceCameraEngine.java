package com.elvalia.facearlib;

/**
 * The face camera's mask state: the folder of the mask being worn. prepare() clears it before a
 * tracker starts, so a new tracker starts bare-faced.
 */
public class FaceCameraEngine {
    static String dataPath;

    public static void prepare() {
        dataPath = null;
    }

    public static void setDataPath(String path) {
        dataPath = path;
    }
}
