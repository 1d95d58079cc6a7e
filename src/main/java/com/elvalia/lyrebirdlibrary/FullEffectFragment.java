/*
 * Shows the photo with a sketch drawn over it. The host passes the photo and a mask. The view's
 * SketchLayout gets the photo, its pixel size and the sketch server setting. Every result is a
 * fresh copy of the photo that the layout draws its sketch into. The result is rebuilt when the
 * view is created, when the layout reports a ready sketch, and when a new photo arrives after the
 * layout exists. Sketch errors appear as a short toast.
 */
package com.elvalia.lyrebirdlibrary;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * The full-screen sketch effect of FullTestActivity: the photo with the server sketch of the
 * SketchLayout below it drawn over it.
 */
public class FullEffectFragment extends Fragment {

    /**
     * The sketch server's address, a setting: the system property sketch.server.url, a server on
     * this machine unless it names another.
     */
    public static String serverUrl() {
        return System.getProperty("sketch.server.url", "http://127.0.0.1:8091/sketch");
    }

    /**
     * setBitmap must run before the view is created, since onViewCreated reads the photo's width
     * and height.
     */
    public Bitmap bitmap;
    public Bitmap maskBitmap;
    public Bitmap resultBitmap;
    public ImageView resultView;
    public SketchLayout sketchLayout;

    public void setBitmap(Bitmap bitmap, Bitmap maskBitmap) {
        this.bitmap = bitmap;
        this.maskBitmap = maskBitmap;
        // Before the view exists, only the fields are set, and onViewCreated picks them up.
        if (sketchLayout != null) {
            sketchLayout.setBitmap(bitmap);
            showResult();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.full_effect_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        resultView = view.findViewById(R.id.full_effect_image);
        sketchLayout = view.findViewById(R.id.full_effect_sketch_layout);
        sketchLayout.setServerUrl(serverUrl());
        sketchLayout.setBitmap(bitmap);
        // Passes the photo's own pixel size with factor 1, the same space that showResult's
        // identity matrix draws into.
        sketchLayout.setViewParams(bitmap.getWidth(), bitmap.getHeight(), 1f);
        sketchLayout.setOnSketchResponseListener(new SketchLayout.SketchResponseListener() {
            @Override
            public void onSketchReady() {
                showResult();
            }

            @Override
            public void onSketchError(final String errorMessage) {
                // Posting through the result view shows the toast on the main thread, whichever
                // thread the layout calls back on.
                resultView.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty message shows nothing.
                        if (errorMessage != null && !errorMessage.isEmpty()) {
                            Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        showResult();
    }

    /** Draws the photo and, over it, the sketch in the layout's current mode. */
    public void showResult() {
        // Makes a new mutable copy each time, so the photo itself is never drawn on and the
        // previous result is replaced.
        resultBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // With an identity matrix, the sketch lands in photo pixel coordinates unchanged.
        sketchLayout.drawSketch(new Canvas(resultBitmap), new Matrix());
        resultView.setImageBitmap(resultBitmap);
    }

    /**
     * Takes a View so it fits a layout onClick attribute; the view argument itself is not used.
     */
    public void myClickHandler(View view) {
        sketchLayout.hideDetails();
    }
}
