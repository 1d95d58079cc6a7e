/*
 * Checks the face camera's capture-to-save path without its activity. A front camera is registered
 * with Robolectric, the tracker fragment is attached, and its surface callbacks are fired by hand
 * to start the preview. An output path is set with a callback that, on success, attaches the save
 * fragment with a photo's arguments. One synthetic grey NV21 frame is fed through the preview
 * callback and the main looper is idled. The test then checks the written file, the save screen's
 * image, the rate counter in shared preferences and the rate dialog.
 */
package facecamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elvalia.dialogslib.rate.noreward.RateDialogFragment;
import com.elvalia.facearlib.FaceCameraSaveFragment;
import com.elvalia.facearlib.R;
import com.elvalia.facearlib.core.TrackerHolder;
import com.elvalia.facearlib.masktryon.TakePictureCallback;
import com.elvalia.facearlib.masktryon.TrackerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.util.Arrays;

/**
 * The native graphics mode lets bitmaps be encoded, decoded and read per pixel as real images.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceCameraSaveTest {

    /** The tracker fragment takes a picture from the camera's next frame; as FaceCameraActivity does on success,
     * the save screen opens on it, shows it, counts a launch for the rate prompt and shows the rate dialog. */
    @Test
    public void pictureFromCameraOpensOnSaveScreenWithRatePrompt() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registered as camera 0 with front facing, so the tracker has a camera to open.
        ShadowCamera.addCameraInfo(0, front);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TrackerFragment tracker = TrackerFragment.newInstance("", 0, 0);
        // commitNow makes touchSurface available on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tracker).commitNow();
        SurfaceHolder holder = tracker.touchSurface.getHolder();
        // The fake surface holder only stores callbacks. Calling surfaceCreated on each by hand is
        // what starts the camera preview checked next.
        for (SurfaceHolder.Callback callback : shadowOf(tracker.touchSurface)
                .getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        assertTrue(shadowOf(TrackerHolder.camera).isPreviewing());

        // The picture path lies in a FaceCamera subfolder of the cache, not at the cache's top
        // level.
        File picture = new File(activity.getCacheDir(), "FaceCamera/face.png");
        // A one-element array, because the anonymous callback can only capture effectively final
        // locals yet must record that it ran.
        boolean[] taken = new boolean[1];
        tracker.setOutputPath(picture.getPath(), new TakePictureCallback() {
            @Override
            public void onSuccess() {
                taken[0] = true;
                // Built by hand with "path", "isPhoto" and "adCount" arguments, as the test's
                // description says the activity does on success.
                FaceCameraSaveFragment save = new FaceCameraSaveFragment();
                Bundle arguments = new Bundle();
                arguments.putString("path", picture.getPath());
                arguments.putBoolean("isPhoto", true);
                arguments.putInt("adCount", 0);
                // "isPhoto" true is why the image view shows and the video view stays invisible
                // below.
                save.setArguments(arguments);
                activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, save, "save")
                        .commitAllowingStateLoss();
            }

            @Override
            public void onFailure() {
            }
        });
        // One grey NV21 frame: luma 126 everywhere, neutral chroma.
        int w = TrackerHolder.previewWidth;
        int h = TrackerHolder.previewHeight;
        // NV21 holds a full-size luma plane followed by interleaved chroma at a quarter of the
        // pixels per channel. For a 4×2 frame that is 8 luma bytes plus 4 chroma bytes, 12 in all,
        // which is w·h·3/2.
        byte[] frame = new byte[w * h * 3 / 2];
        Arrays.fill(frame, 0, w * h, (byte) 126);
        Arrays.fill(frame, w * h, frame.length, (byte) 128);
        // Delivers the frame to the tracker's preview callback, which with an output path set
        // takes the picture from it.
        shadowOf(TrackerHolder.camera).invokePreviewCallback(frame);
        // The picture callback and the save fragment's commit are posted, so nothing below holds
        // before this idle.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(taken[0]);
        Bitmap written = BitmapFactory.decodeFile(picture.getPath());
        // The written picture keeps the preview's width.
        assertEquals(w, written.getWidth());
        // The grey frame must come out as the same grey in the centre of the written file.
        assertEquals(0xff808080, written.getPixel(w / 2, h / 2));

        FaceCameraSaveFragment save = (FaceCameraSaveFragment) activity.getSupportFragmentManager().findFragmentByTag("save");
        ImageView image = save.requireView().findViewById(R.id.image_view);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(View.INVISIBLE, save.requireView().findViewById(R.id.video_view).getVisibility());
        // The save screen shows the written picture, read back as the same grey.
        assertEquals(0xff808080, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(1, 1));

        // Exactly one launch counted under "count" in the "discreet_app_rate" preferences.
        assertEquals(1, activity.getSharedPreferences("discreet_app_rate", Context.MODE_PRIVATE).getInt("count", 0));
        RateDialogFragment rate = null;
        // Scans every attached fragment, since the dialog is looked up by type, not by tag.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RateDialogFragment) rate = (RateDialogFragment) f;
        }
        assertNotNull(rate);
    }
}
