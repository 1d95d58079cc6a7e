package com.elvalia.facearlib.masktryon;

/** Told once the picture asked for with TrackerFragment.setOutputPath is written, or could not be. */
public interface TakePictureCallback {
    /**
     * Called after the PNG file is closed, on the thread that delivered the camera frame.
     */
    void onSuccess();

    void onFailure();
}
