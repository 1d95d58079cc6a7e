/*
 * Drives the sticker editor fragment through a whole edit inside a Robolectric activity with
 * native graphics, then checks the bitmap handed to its result listener pixel by pixel. Sticker
 * positions are read from each StickerView's canvas matrix by corners, gestures are DOWN/MOVE/UP
 * sequences built by drag, and every asynchronous step is awaited with waitFor, which pumps the
 * main looper. The result field is written only by the listener set in the first test, and it is
 * read right after the apply click. The second test only checks that a recycled input bitmap makes
 * the fragment call its back listener.
 */
package stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.elvalia.imagestickerlib.ImageStickerFragment;
import com.elvalia.imagestickerlib.R;
import com.elvalia.sticker.StickerView;
import com.elvalia.stickerlibdata.data.asset.model.AssetSticker;

import java.util.function.BooleanSupplier;

import kotlin.Unit;

import net.elvalia.stickerkeyboardlib.util.StickerViewCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The sticker editor opened as the editor host opens it (newInstance, setBitmap); a sticker
 * added as the keyboard adds it, moved, scaled, a second one deleted, then apply returns the photo
 * with the sticker drawn where it was left.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageStickerFragmentTest {
    /**
     * Colour the applied image must hold at the sticker's final centre, so the sticker_scale_text
     * drawable is assumed to have this colour in its middle.
     */
    private static final int STICKER_COLOUR = Color.rgb(30, 136, 229);
    /**
     * Set by the result listener; stays null until apply is clicked.
     */
    private Bitmap result;

    @Test
    public void addsMovesScalesDeletesAndAppliesAStickerIntoThePhoto() {
        // A solid red 200x100 photo, so any non-red pixel in the result comes from a sticker and
        // the corner pixel (2,2) must stay red.
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImageStickerFragment fragment = ImageStickerFragment.newInstance();
        fragment.setBitmap(photo);
        fragment.setResultListener(bitmap -> {
            result = bitmap;
            return Unit.INSTANCE;
        });
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.requireView();
        ViewGroup container = root.findViewById(R.id.sticker_view_container);
        // The same RectF is polled here and read again at the end, so the test relies on the view
        // filling this object in place after layout; until then its width is 0.
        RectF clip = ((com.elvalia.imagestickerlib.ImageDisplayView) root.findViewById(R.id.imageDisplayView)).getClipRect();
        waitFor(() -> clip.width() > 0);

        StickerViewCreator creator = new StickerViewCreator(activity);
        // Added as the keyboard adds it; the add completes asynchronously, hence the wait for the
        // container's child.
        creator.addSticker(new AssetSticker("", R.drawable.sticker_scale_text), container);
        waitFor(() -> container.getChildCount() == 1);
        StickerView sticker = (StickerView) container.getChildAt(0);
        // start holds left, top, right, bottom, so width is right minus left.
        float[] start = corners(sticker);
        float width = start[2] - start[0];
        assertTrue(width > 0);

        // Move: drag from the middle 30px right.
        float cx = (start[0] + start[2]) / 2, cy = (start[1] + start[3]) / 2;
        // Dragging the middle 30px right must move the left edge by 30 within 0.5px, which means a
        // pure translation and no resize.
        drag(sticker, cx, cy, cx + 30, cy);
        float[] moved = corners(sticker);
        assertEquals(start[0] + 30, moved[0], 0.5f);

        // Scale: the bottom-right handle dragged away from the centre doubles the size.
        cx += 30;
        // The corner sits at (cx+w/2, cy+h/2), and the target is twice as far from the centre, at
        // (cx+w, cy+h). So the sticker must scale by 2 about its centre, which the width check
        // below expects within 1px.
        drag(sticker, moved[2], moved[3], cx + (moved[2] - cx) * 2, cy + (moved[3] - cy) * 2);
        float[] scaled = corners(sticker);
        assertEquals(width * 2, scaled[2] - scaled[0], 1f);

        // Delete: a second sticker, selected by a tap, goes with its top-left handle.
        creator.addSticker(new AssetSticker("", R.drawable.sticker_remove_text), container);
        waitFor(() -> container.getChildCount() == 2);
        StickerView second = (StickerView) container.getChildAt(1);
        float[] s = corners(second);
        // A DOWN and UP at the same point, 2px inside the corner, is a tap that selects the second
        // sticker, so the next tap reaches its handles.
        drag(second, s[0] + 2, s[1] + 2, s[0] + 2, s[1] + 2);
        assertTrue(second.isDecorateViewSelected());
        // A tap exactly on the top-left corner hits the delete handle and removes the second
        // sticker, which leaves only the first.
        drag(second, s[0], s[1], s[0], s[1]);
        assertEquals(1, container.getChildCount());

        // The listener has run by the time performClick returns, as the assertNotNull right after
        // shows.
        root.findViewById(R.id.layoutApply).performClick();
        assertNotNull(result);
        assertEquals(200, result.getWidth());
        // scale turns view pixels into photo pixels. For example, with the photo shown 400px wide,
        // scale is 0.5, and a centre at view x 250 with clip.left 50 lands on photo x 100.
        float scale = photo.getWidth() / clip.width();
        assertEquals(STICKER_COLOUR, result.getPixel((int) ((cx - clip.left) * scale), (int) ((cy - clip.top) * scale)));
        assertEquals(Color.RED, result.getPixel(2, 2));
    }

    @Test
    public void aRecycledPhotoWithNoSavedFileGoesBack() {
        // Recycled before it is handed over, so the fragment cannot draw it; the test passes only
        // if the back listener runs within waitFor's 10 s.
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        photo.recycle();
        // A one-element array lets the lambda set a flag the test can read.
        boolean[] back = {false};
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImageStickerFragment fragment = ImageStickerFragment.newInstance();
        fragment.setBitmap(photo);
        fragment.setBackListener(() -> {
            back[0] = true;
            return Unit.INSTANCE;
        });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor(() -> back[0]);
    }

    /** Left, top, right, bottom of the sticker's bitmap in view coordinates (unrotated). */
    private static float[] corners(StickerView view) {
        // Only (0,0) and (width,height) are mapped, so they form the box's corners only while the
        // sticker is not rotated.
        float[] points = {0, 0, view.getBitmap().getWidth(), view.getBitmap().getHeight()};
        view.getData().getCanvasMatrix().mapPoints(points);
        return points;
    }

    private static void drag(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        // All three events share downTime t and are 10 ms apart, so the view sees one gesture; the
        // MOVE jumps straight to the end point, where UP is sent.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /**
     * Polls every 10 ms for up to 10 s of wall time, idling the Robolectric main looper each round
     * so posted work runs. A final idle and assert turn a timeout into a test failure.
     * StickerKeyboardTest imports this helper.
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }
}
