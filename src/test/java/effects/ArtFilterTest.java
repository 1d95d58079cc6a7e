/*
 * Runs the art filter Activity on a 64x64 red PNG against a local NeuralServer, whose address
 * reaches the Activity through a system property. Each test starts the server on a free port,
 * opens the Activity on the photo's path, and clicks the first style. It then checks one of three
 * things: the styled result as drawn, saved and shared; the messages shown when the server cannot
 * be reached; or the message shown when the gallery folder cannot be written. await advances the
 * main looper in 100 ms steps, and stopServer clears the property after each test.
 */
package effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.elvalia.neurallib.NeuralActivity;
import com.elvalia.neurallib.NeuralHelper;
import com.elvalia.neurallib.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import neuralserver.NeuralServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The art filter (NeuralActivity) opened on a photo, styled through the styling server's stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArtFilterTest {
    private NeuralServer server;

    @After
    public void stopServer() {
        // server is null when the test has already stopped it, so it is not stopped twice.
        if (server != null) server.stop();
        // Clearing the property keeps one test's address out of the next test.
        System.clearProperty(NeuralActivity.SERVER_URL_PROPERTY);
    }

    /**
     * Writes the photo to the cache, then builds the Activity through setup. Setup creates, starts
     * and resumes it with the photo's path and MAX_SIZE 1024 in its intent.
     */
    private static NeuralActivity open() throws IOException {
        File photo = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "red.png");
        Bitmap red = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), NeuralActivity.class)
                .putExtra("selectedImagePath", photo.getPath()).putExtra("MAX_SIZE", 1024);
        return Robolectric.buildActivity(NeuralActivity.class, intent).setup().get();
    }

    private static void pickFirstStyle(NeuralActivity activity) {
        RecyclerView styles = activity.findViewById(R.id.recycler_view_neural);
        // Clicking the first style starts the request to the server.
        styles.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    private static void await(BooleanSupplier condition) {
        // At most 300 rounds of 100 ms of main-looper time, 30 s in all; the assertion after the
        // loop fails if the condition never held.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }

    private static boolean near(int expected, int actual) {
        // Each colour channel must be within 15; alpha is not compared.
        return Math.abs(Color.red(expected) - Color.red(actual)) < 16 && Math.abs(Color.green(expected) - Color.green(actual)) < 16
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 16;
    }

    @Test
    public void pickedStyleIsStyledByTheServerThenSavedAndShared() throws IOException {
        // Port 0 lets the server take any free port, and getUrl gives the address actually in use.
        server = new NeuralServer(0).start();
        System.setProperty(NeuralActivity.SERVER_URL_PROPERTY, server.getUrl());
        NeuralActivity activity = open();
        pickFirstStyle(activity);

        // The styled photo is kept in the cache under the photo's digest and the style id.
        File cache = new File(NeuralHelper.getDirectoryPath(activity, "/neural/"));
        // Waits until exactly one styled file is cached and the progress view is no longer
        // visible.
        await(() -> cache.list().length == 1 && activity.findViewById(R.id.progress_view_container).getVisibility() != View.VISIBLE);
        String name = cache.list()[0];
        // The cached name ends with "_style", the style number and a four-character extension. For
        // example, "x_style7.png" gives lastIndexOf 1, a start of 7 and an end of 12 - 4 = 8, so
        // the style is 7.
        int style = Integer.parseInt(name.substring(name.lastIndexOf("_style") + 6, name.length() - 4));
        // NeuralServer.styled gives the colour the server produces for pure red under that style;
        // it is compared on screen and in the shared file.
        int expected = NeuralServer.styled(0xff0000, style);

        // A frame of the screen draws the styled photo (and into the picture it saves).
        View picture = ((FrameLayout) activity.findViewById(R.id.relativeLayout)).getChildAt(0);
        // Drawing the view into a bitmap of its own size captures what the screen shows, and the
        // centre pixel is sampled.
        Bitmap frame = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        picture.draw(new Canvas(frame));
        assertTrue(near(expected, frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2)));

        activity.findViewById(R.id.share_save).performClick();
        // Saving reports through a toast, so the wait watches the latest toast text.
        await(() -> "Image saved in gallery!".equals(ShadowToast.getTextOfLatestToast()));

        activity.findViewById(R.id.share_others).performClick();
        // peek only looks at the recorded start; getNextStartedActivity then takes it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared stream is a file Uri, so its path can be decoded directly.
        Bitmap shared = BitmapFactory.decodeFile(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertNotNull(shared);
        assertTrue(near(expected, shared.getPixel(shared.getWidth() / 2, shared.getHeight() / 2)));
    }

    @Test
    public void unreachableServerLeavesThePhotoUnstyledAndSaysTheServersAreBusy() throws IOException {
        // Starting and then stopping a server yields an address where nothing listens, so the
        // request fails to connect.
        server = new NeuralServer(0).start();
        String url = server.getUrl();
        server.stop();
        // Set to null so that stopServer does not stop it again.
        server = null;
        System.setProperty(NeuralActivity.SERVER_URL_PROPERTY, url);
        NeuralActivity activity = open();
        pickFirstStyle(activity);

        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Servers are too busy, please try again after a few minutes.", ShadowToast.getTextOfLatestToast());
        // The tool menu stays visible after the failure.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.neural_tool_menu).getVisibility());
        activity.findViewById(R.id.share_save).performClick();
        // With no styled picture, save answers with this toast and writes nothing.
        assertEquals("Please select a filter first!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSaveThatCannotBeWrittenIsNotReportedSaved() throws IOException {
        server = new NeuralServer(0).start();
        System.setProperty(NeuralActivity.SERVER_URL_PROPERTY, server.getUrl());
        NeuralActivity activity = open();
        pickFirstStyle(activity);
        File cache = new File(NeuralHelper.getDirectoryPath(activity, "/neural/"));
        await(() -> cache.list().length == 1 && activity.findViewById(R.id.progress_view_container).getVisibility() != View.VISIBLE);

        // The gallery folder's place is taken by a file, so the picture cannot be written.
        File folder = new File(android.os.Environment.getExternalStorageDirectory(), "MirrorPhotoEditor");
        // The parent is created first, so that createNewFile can put a plain file where the folder
        // would go.
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        activity.findViewById(R.id.share_save).performClick();
        // Waits for a toast that starts with "Image", passing over other toasts, then expects the
        // failure text.
        await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("Image"));
        assertEquals("Image could not be saved!", ShadowToast.getTextOfLatestToast());
    }
}
