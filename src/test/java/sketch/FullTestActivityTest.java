/*
 * Runs FullTestActivity against a SketchServer started per test on a free port, with its URL
 * published as the sketch.server.url system property. One test taps the single-sketch item, polls
 * until the sketch layout holds both its svg and its bitmap, counts white pixels, then reopens the
 * item and picks the row's second colour. The other test stops the server before the activity
 * exists and expects a toast with the photo unchanged. Both read the fragment's resultBitmap
 * through the exact-match pixel counter at the end.
 */
package sketch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.lyrebirdlibrary.FullEffectFragment;
import com.elvalia.lyrebirdlibrary.FullTestActivity;
import com.elvalia.lyrebirdlibrary.R;
import com.elvalia.lyrebirdlibrary.SketchLayout;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import sketchserver.SketchServer;

/**
 * FullTestActivity from the manifest: its photo (texture_09, a light square on a dark ground) goes
 * to the sketch server's stand-in on this machine, whose edge lines come back as SVG and are drawn
 * over the photo, first white, then in the colour tapped.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FullTestActivityTest {
    private final SketchServer server;

    /**
     * Port 0 lets the system choose a free port. The property is set here, before any activity is
     * built, so whatever reads sketch.server.url sees this server.
     */
    public FullTestActivityTest() throws Exception {
        server = new SketchServer(0).start();
        System.setProperty("sketch.server.url", server.getUrl());
    }

    @After
    public void stop() {
        server.stop();
        // Clearing the property keeps later test classes from reaching a stopped server.
        System.clearProperty("sketch.server.url");
    }

    @Test
    public void uploadsThePhotoAndDrawsTheSketchInTheChosenColour() throws Exception {
        FullTestActivity activity = Robolectric.buildActivity(FullTestActivity.class).setup().get();
        FullEffectFragment fragment = activity.effectFragment;
        shadowOf(Looper.getMainLooper()).idle();
        // Before any tap the result has no pure-white pixel, so every white counted later comes
        // from the drawn sketch.
        assertEquals(0, count(fragment.resultBitmap, Color.WHITE));

        activity.findViewById(R.id.fl_item_single_sketch).performClick();
        SketchLayout sketchLayout = fragment.sketchLayout;
        // This polls at most 200 times at 50 ms, about 10 s. It sleeps on the test thread so the
        // background upload can finish, then idles the main looper to deliver it. If time runs
        // out, the assertions below fail.
        for (int i = 0; i < 200 && (sketchLayout.svg == null || sketchLayout.sketchBitmap == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The square's outline, shifted left by the single mode's split, in white.
        int white = count(fragment.resultBitmap, Color.WHITE);
        // The message carries the actual count when fewer than 61 white pixels are found.
        assertTrue("white " + white, white > 60);
        assertEquals(Color.WHITE, fragment.resultBitmap.getPixel(32 - 19, 32));

        // A second tap on the same item, plus 500 ms of looper time, comes before the colour row
        // is read. Row child 1 is the colour the comment below names.
        activity.findViewById(R.id.fl_item_single_sketch).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView colors = activity.findViewById(R.id.colorRecyclerView_sketch);
        colors.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second colour of the row, #ff3b30 (give or take the rounding of the drawing).
        int red = fragment.resultBitmap.getPixel(32 - 19, 32);
        // The red channel must be exact, while green may be off by up to 2. The hex string is the
        // failure message.
        assertTrue(Integer.toHexString(red), Color.red(red) == 255 && Math.abs(Color.green(red) - 0x3b) < 3);
        // No pure white remains, so the lines were redrawn in the new colour rather than drawn
        // over the white ones.
        assertEquals(0, count(fragment.resultBitmap, Color.WHITE));
    }

    @Test
    public void keepsThePhotoAndTellsTheErrorWhenTheServerIsGone() throws Exception {
        // The property still names the stopped server's URL, so the upload started by the tap must
        // fail.
        server.stop();
        FullTestActivity activity = Robolectric.buildActivity(FullTestActivity.class).setup().get();
        activity.findViewById(R.id.fl_item_single_sketch).performClick();
        // This uses the same 10 s poll, ending as soon as any toast exists.
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // Zero white pixels shows no sketch was drawn over the kept photo.
        assertEquals(0, count(activity.effectFragment.resultBitmap, Color.WHITE));
    }

    /**
     * Compares full ARGB values including alpha, so anti-aliased edge pixels do not count.
     */
    private static int count(Bitmap bitmap, int colour) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == colour) n++;
            }
        }
        return n;
    }
}
