/*
 * Hosts a face-tracking camera view whose surface and fragment lifecycle drive a shared engine
 * through static TrackerEngine calls. onCreate activates the engine with the key from the
 * arguments, and onResume starts the camera with a new FaceTracker. surfaceCreated then builds the
 * renderer and passes four shader sources to TrackerEngine.init, and surfaceChanged resizes.
 * Pause, surface destruction and detach stop, release and dispose the engine in that order. State
 * is shared through the static TrackerHolder fields and static view sizes, so the output, record
 * and recorder setters work through TrackerHolder.tracker and do nothing while it is null.
 */
package com.elvalia.facearlib.masktryon;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.elvalia.facearlib.FaceCameraEngine;
import com.elvalia.facearlib.core.ShaderLoader;
import com.elvalia.facearlib.core.TrackerHolder;
import com.elvalia.facearlib.engine.FaceRenderer;
import com.elvalia.facearlib.engine.FaceTracker;
import com.elvalia.facearlib.engine.TrackerEngine;
import com.elvalia.facearlib.utils.ResUtils;

import java.io.File;
import java.util.Arrays;

public class TrackerFragment extends Fragment implements SurfaceHolder.Callback {

    /**
     * Static, so every instance shares it. It is passed to activation and is also the loop bound
     * in hasFaceDetected.
     */
    public static int maxFaces = 3;
    /**
     * Set by newInstance and read in surfaceCreated to size the renderer. A later newInstance call
     * overwrites them for every instance.
     */
    static int viewWidth;
    static int viewHeight;

    public MaskTryOnListener listener;
    FaceRenderer renderer;
    FaceTracker tracker;
    Camera.PreviewCallback previewCallback;
    public String dataPath;
    public TouchSurfaceView touchSurface;

    /**
     * Created with the fragment. onCreate passes it TrackerHolder.engine, and hasFaceDetected
     * queries it.
     */
    com.uls.multifacetrackerlib.b_2 faceTracker = new com.uls.multifacetrackerlib.b_2();

    /**
     * Read by onResume and switchCamera. Calling setFrontCamera before resume chooses the starting
     * camera.
     */
    public boolean useFrontCamera = true;

    String outputFile = null;

    /**
     * The key travels in the arguments bundle under "Activation key", while width and height go
     * only into the static fields.
     */
    public static TrackerFragment newInstance(String activationKey, int width, int height) {
        viewWidth = width;
        viewHeight = height;

        Bundle args = new Bundle();
        args.putString("Activation key", activationKey);
        TrackerFragment sampleFragment = new TrackerFragment();
        sampleFragment.setArguments(args);
        return sampleFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i("compare", "onCreate");

        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        String key;
        // With no arguments the key is null. With arguments that lack the key it is an empty
        // string. Either value is still passed on to activation.
        if (bundle != null) {
            key = bundle.getString("Activation key", "");
        }
        else {
            key = null;
        }
        activate(getActivity(), key, maxFaces);
        // Runs after activate, which is where TrackerHolder.engine.initialise is called.
        faceTracker.a(TrackerHolder.engine);
    }

    /**
     * A false activation result only shows a toast, and initialise still runs. Any exception,
     * including a ClassCastException when the context is not an Activity, is logged.
     * FaceCameraEngine.prepare sits outside the try, so it runs in every case.
     */
    public static void activate(Context context, String key, int maxFaces) {
        try {
            boolean activated = TrackerEngine.activate((Activity)context, key, Build.DEVICE, maxFaces);
            if (!activated) {
                Toast.makeText(context, "Activation key failed.", Toast.LENGTH_LONG).show();
            }
            TrackerHolder.engine.initialise();
        }
        catch (Exception e) {
            Log.e("TrackerFragment", Arrays.toString(e.getStackTrace()));
        }

        FaceCameraEngine.prepare();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("compare", "onCreateView");

        // The surface is the fragment's whole view. Registering this fragment as its holder
        // callback ties renderer setup and teardown to the surface's creation and destruction.
        touchSurface = new TouchSurfaceView(getActivity(), null);
        touchSurface.getHolder().addCallback(this);

        // Each gesture is forwarded only when a listener is set. onSwipe has an empty body.
        touchSurface.setOnTouchListener(new GestureTouchListener(getActivity()) {
            @Override
            public void onDoubleTap() {

                if(listener != null) {
                    listener.onDoubleTap();
                }
            }

            @Override
            public void onSwipeRight() {

                if(listener != null) {
                    listener.onSwipeRight();
                }
            }

            @Override
            public void onSwipe(int i) {

            }

            @Override
            public void onClick() {

                if(listener != null) {
                    listener.onClick();
                }
            }
        });

        return touchSurface;
    }

    @Override
    public void onResume() {
        Log.i("compare", "onResume");

        super.onResume();

        try {
            // A new FaceTracker is made on every resume. If the fragment has no activity, the
            // rotation passed to start stays 0.
            tracker = new FaceTracker();

            int rotation = 0;
            if (getActivity() != null) {
                rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();
            }

            TrackerEngine.start(tracker, useFrontCamera, rotation);
        }
        catch (Exception e) {
            Log.e("TrackerFragment", Arrays.toString(e.getStackTrace()));
        }

        // Showing the SurfaceView here and setting it GONE in onPause makes its surface be created
        // and destroyed again, which drives surfaceCreated and surfaceDestroyed.
        touchSurface.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        Log.i("compare", "onPause");

        super.onPause();

        try {
            TrackerEngine.stop();
        }
        catch (Exception e) {
            Log.e("TrackerFragment", Arrays.toString(e.getStackTrace()));
        }

        touchSurface.setVisibility(View.GONE);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if(TrackerHolder.engine != null){
            // TrackerHolder.engine is static, so it is checked for null before being disposed.
            TrackerHolder.engine.dispose();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.i("compare", "surfaceCreated");

        try {
            // Uses the static sizes from newInstance. tracker must already exist from onResume; if
            // it does not, the exception is caught and logged.
            renderer = new FaceRenderer(touchSurface.getHolder(), getActivity(), viewWidth, viewHeight);

            tracker.prepare();
            // The renderer also serves as the camera preview callback.
            previewCallback = renderer;

            // Two vertex and fragment pairs, the base pair followed by the blend pair. Without an
            // activity each loader returns an empty string.
            String[] shaders = {
                    loadVertexShader("per_pixel_vertex_shader"),
                    loadFragmentShader("per_pixel_fragment_shader"),
                    loadVertexShader("blend_per_pixel_vertex_shader"),
                    loadFragmentShader("blend_per_pixel_fragment_shader")
            };

            TrackerEngine.init(renderer, shaders);

            // Clears the flag that pauseRendering sets. A switchCamera call therefore leaves
            // rendering paused until the surface is created again.
            TrackerHolder.tracker.paused = false;
        }
        catch (Exception e) {
            Log.e("TrackerFragment", Arrays.toString(e.getStackTrace()));
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.i("compare", "surfaceChanged");

        try {
            TrackerEngine.resize(width, height);
        }
        catch (Exception e) {
            Log.e("TrackerFragment", Arrays.toString(e.getStackTrace()));
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.i("compare", "surfaceDestroyed");

        try {
            // Disables the recorder before release, so any recording is stopped and finalized.
            TrackerHolder.tracker.getRecorder().setEnabled(false);
            TrackerEngine.release();
        }
        catch (Exception e) {
            Log.e("TrackerFragment", Arrays.toString(e.getStackTrace()));
        }
    }

    /**
     * Does nothing when no tracker is held. Only surfaceCreated sets the flag back to false.
     */
    public void pauseRendering() {
        if (TrackerHolder.tracker != null) {
            TrackerHolder.tracker.paused = true;
        }
    }

    /**
     * Creates the parent directories of a file path, so for "/x/y/z.mp4" it makes "/x/y". A path
     * without a separator gives lastIndexOf -1, and substring then throws
     * StringIndexOutOfBoundsException.
     */
    public void ensureDirectory(String paramString) {
        String dirPath = paramString.substring(0, paramString.lastIndexOf(File.separator));
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
        FaceCameraEngine.setDataPath(dataPath);
    }

    /**
     * The directory is created even when no tracker exists yet, but the path and callback reach
     * the tracker only if it exists.
     */
    public void setOutputPath(String paramString, TakePictureCallback TakePictureCallback) {
        ensureDirectory(paramString);
        if (TrackerHolder.tracker != null) {
            TrackerHolder.tracker.setOutputPath(paramString, TakePictureCallback);
        }
    }

    /**
     * The path is kept in outputFile even when no tracker exists to receive it.
     */
    public void setRecordPath(String paramString) {
        outputFile = paramString;
        ensureDirectory(paramString);
        if (TrackerHolder.tracker != null) {
            TrackerHolder.tracker.getRecorder().setPath(paramString);
        }
    }

    /**
     * Turns the recorder on or off. surfaceDestroyed also turns it off before release.
     */
    public void setEnabled(boolean paramBoolean) {
        if (TrackerHolder.tracker != null) {
            TrackerHolder.tracker.getRecorder().setEnabled(paramBoolean);
        }
    }

    public void setListener(MaskTryOnListener listener) {
        this.listener = listener;
    }

    public void setFrontCamera(boolean front) {
        useFrontCamera = front;
    }

    /**
     * The flag is flipped before the restart, so it holds the new camera even if start throws. In
     * that case the catch still replaces tracker with a fresh FaceTracker.
     */
    public void switchCamera() {
        useFrontCamera = !useFrontCamera;

        try {
            pauseRendering();
            TrackerEngine.stop();

            tracker = new FaceTracker();

            int rotation = 0;
            if (getActivity() != null) {
                rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();
            }

            TrackerEngine.start(tracker, useFrontCamera, rotation);
        }
        catch (Exception e) {
            Log.e("TrackerFragment", Arrays.toString(e.getStackTrace()));
            tracker = new FaceTracker();
        }
    }

    /**
     * Calls faceTracker.a with a first argument of 0 and indices 0 up to maxFaces - 1, and returns
     * true at the first true result. With maxFaces 3 it checks indices 0, 1 and 2 at most.
     */
    public boolean hasFaceDetected() {
        boolean hasFaceDetected = false;
        for (int i = 0; i < maxFaces; i++) {
            if (faceTracker.a(0, i)) {
                hasFaceDetected = true;
                break;
            }
        }

        return hasFaceDetected;
    }

    /**
     * Looks up a raw resource id by file name and reads its text. loadFragmentShader below does
     * the same steps.
     */
    private String loadVertexShader(String fileName) {
        if (getActivity() == null)
            return "";

        int vertexShaderId = ResUtils.getResourceId(getActivity(), ResUtils.ResType.raw, fileName);
        return ShaderLoader.readRawResource(getActivity(), vertexShaderId);
    }

    private String loadFragmentShader(String fileName) {
        if (getActivity() == null)
            return "";

        int fragmentShaderId = ResUtils.getResourceId(getActivity(), ResUtils.ResType.raw, fileName);
        return ShaderLoader.readRawResource(getActivity(), fragmentShaderId);
    }
}
