/*
 * Follows a deep link from the main activity to the face camera, applies a mask from the style
 * strip, takes a photo and saves it, then checks back navigation. The test finds the started
 * FaceCameraActivity intent and builds that activity from it. It waits for the background asset
 * copy by queueing a latch on the same serial executor, then starts the tracker's preview by
 * firing its surface callbacks. A grey NV21 frame is fed to produce the photo. The main looper is
 * paused, so every step that waits on posted or delayed work is followed by idle with an amount of
 * looper time.
 */
package facecamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.elvalia.facearlib.FaceCameraActivity;
import com.elvalia.facearlib.R;
import com.elvalia.facearlib.core.TrackerHolder;
import com.elvalia.facearlib.masktryon.TrackerFragment;
import com.elvalia.mirrorfree.MirrorFreeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceCameraTest {

    /**
     * idleFor advances the paused looper's clock by the given time and runs every task that falls
     * due in that span. With 0 it runs only what is already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The face-camera link opens the face camera from the main Activity; with the camera running, the blinking-stars
     * mask is tapped in the strip, the strip snaps to it and the mask goes on; the photo taken carries its stars,
     * opens on the save screen, and Save puts it in the gallery. */
    @Test
    public void maskChosenFromTheLinkPhotoTakenAndSaved() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Granted up front, so neither activity stops at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);

        // setup() drives the activity to resumed, and the deep link is handled from the intent
        // passed here.
        MirrorFreeActivity main = Robolectric.buildActivity(MirrorFreeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://elvalia.net/face_camera"))).setup().get();
        // Lets the link handling that the main activity posts run, so its activity start is
        // recorded.
        idle(0);
        Intent opened = shadowOf(main).getNextStartedActivity();
        // The main activity may start other activities first, so started intents are taken in
        // order until FaceCameraActivity's. If none matches, the loop ends with null and the next
        // assertion fails.
        while (opened != null && !FaceCameraActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(opened);
        // Built from the recorded intent itself, so it sees the same extras the real start would
        // pass.
        FaceCameraActivity camera = Robolectric.buildActivity(FaceCameraActivity.class, opened).setup().get();
        idle(100);

        // The mask folder is copied from the assets in the background (an AsyncTask on the serial executor: a task
        // queued after it runs once the copy is done); the tracker fragment is on the screen.
        CountDownLatch copied = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(copied::countDown);
        // await returns false when the 60 s pass without the count reaching zero, which fails the
        // assertion.
        assertTrue(copied.await(60, TimeUnit.SECONDS));
        idle(0);
        // A file from the blinking_stars folder under basePath proves the copy finished.
        assertTrue(new File(FaceCameraActivity.basePath + "/masks_v3/blinking_stars/stars2.png").exists());
        // Fetched from the activity's container, since the activity and not the test attached it.
        TrackerFragment tracker = (TrackerFragment) camera.getSupportFragmentManager().findFragmentById(R.id.container);
        for (SurfaceHolder.Callback callback : shadowOf(tracker.touchSurface)
                .getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(tracker.touchSurface.getHolder());
        }
        // TrackerHolder.camera is static, so the preview state is read there rather than through
        // the fragment.
        assertTrue(shadowOf(TrackerHolder.camera).isPreviewing());

        RecyclerView strip = camera.findViewById(R.id.recycler_styles);
        // Entry 8 of the strip: two padding entries, "none", then dog, polkadog, icecream, mermaid, angel, blinking_stars.
        strip.findViewHolderForAdapterPosition(8).itemView.performClick();
        // Three seconds of looper time let the strip's snap and the mask loading that follow the
        // tap finish before capture.
        idle(3000);

        // Capture is armed first; the picture is taken from the next frame delivered below.
        camera.findViewById(R.id.toggleCapture_button).performClick();
        int w = TrackerHolder.previewWidth;
        int h = TrackerHolder.previewHeight;
        byte[] frame = new byte[w * h * 3 / 2];
        Arrays.fill(frame, 0, w * h, (byte) 126);
        Arrays.fill(frame, w * h, frame.length, (byte) 128);
        shadowOf(TrackerHolder.camera).invokePreviewCallback(frame);
        // 100 ms of looper time lets the write and the save screen's commit run.
        idle(100);

        Bitmap photo = BitmapFactory.decodeFile(camera.outputPath);
        // A point near the bottom-left corner, away from the sticker, stays the plain grey of the
        // frame.
        assertEquals(0xff808080, photo.getPixel(20, h - 20));
        // The scene sticker: a star frame centred at (320, 80), yellow or white as it blinks.
        assertNotEquals(0xff808080, photo.getPixel(320, 80));
        // The shift binds tighter than the mask in Java, so this extracts the red channel. Yellow
        // and white both have full red, so the check holds at either blink phase.
        assertEquals(0xff, photo.getPixel(320, 80) >> 16 & 0xff);

        View save = camera.getSupportFragmentManager().findFragmentByTag("save").requireView();
        assertEquals(View.VISIBLE, save.findViewById(R.id.image_view).getVisibility());
        // The save button on the save fragment writes the photo to the gallery and shows a toast.
        save.findViewById(R.id.fragment_save_save).performClick();
        assertEquals("Image saved in gallery!", ShadowToast.getTextOfLatestToast());
        // The regex strips one trailing slash from basePath, so a base of "dir/" still prefixes a
        // parent path given as "dir".
        assertTrue(new File(camera.outputPath).getParent().startsWith(FaceCameraActivity.basePath.replaceAll("/$", "")));

        // Back closes the save screen first, then asks before leaving.
        camera.onBackPressed();
        // Removing the save fragment is posted, so the looper runs before checking it is gone.
        idle(0);
        // The first back only closes the save screen.
        assertEquals(null, camera.getSupportFragmentManager().findFragmentByTag("save"));
        // The exit layout is still hidden after the first back.
        assertEquals(View.INVISIBLE, camera.findViewById(R.id.layout_admob_native_exit).getVisibility());
        camera.onBackPressed();
        // The second back shows the exit layout at once, with no idle in between.
        assertEquals(View.VISIBLE, camera.findViewById(R.id.layout_admob_native_exit).getVisibility());
    }
}
