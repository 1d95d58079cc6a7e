/*
 * Hosts the text editor fragment in a bare activity over a black 400 by 300 photo, drives its
 * panels and touches, and checks the photo it returns. open installs the photo and a listener that
 * stores into result, then waits for the text view's bitmap. apply presses the frame around the
 * rewarded badge and returns the listener's bitmap. The pixel helpers find drawn text by light
 * pixels or exact colours, so the checks compare boxes and counts against the black background.
 */
package text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.resources3.ViewIds;

import com.elvalia.deeplinklib.model.DeepLinkResult;
import com.elvalia.texteditorlib.sticker.StyleableTextView;
import com.elvalia.texteditorlib.sticker.shader.ShaderData;
import com.elvalia.texteditorlib.ui.fragment.TextEditorMainFragment;
import com.elvalia.texteditorlib.ui.fragment.TextEditorResultData;
import com.elvalia.texteditorlib.ui.view.TextControllerType;
import com.elvalia.texteditorlib.ui.view.TextControllerView;
import com.elvalia.texteditorlib.ui.view.color.ColorControllerView;
import com.elvalia.texteditorlib.ui.view.color.ColorPalettes;
import com.elvalia.texteditorlib.ui.view.shadow.ShadowControllerView;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The text editor hosted as the editor host hosts it (newInstance with the deep link's data, setBitmap, the
 * result listener): add a text, edit it, move it, apply; the text is drawn into the returned photo.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextEditorFragmentTest {
    /**
     * Size of the black photo; the returned bitmap must keep it, and drags are converted from view
     * to photo pixels with it.
     */
    private static final int WIDTH = 400;
    private static final int HEIGHT = 300;

    /**
     * Written by the result listener; apply clears it first so that an earlier result cannot pass
     * its check.
     */
    private TextEditorResultData result;

    @Test
    public void addEditMoveApplyDrawsTheTextIntoThePhoto() {
        TextEditorMainFragment fragment = open(new DeepLinkResult.TextDeepLinkData("", null, null, null, null, null, null, null, null, null));
        View root = fragment.requireView();
        StyleableTextView textView = root.findViewById(ViewIds.styleableTextView);

        ((TextControllerView) root.findViewById(ViewIds.textControllerView)).menuItem(TextControllerType.ADD_TEXT).performClick();
        type(root, "Hi");
        Bitmap added = apply(root);
        assertEquals(WIDTH, added.getWidth());
        assertEquals(HEIGHT, added.getHeight());
        // With no light pixel the box stays {400, 300, -1, -1}, so right greater than left needs
        // text that spans at least two columns.
        int[] box = whiteBox(added);
        assertTrue("text drawn", box[2] > box[0]);
        // The corner keeps the photo's black, so the text did not cover the whole photo.
        assertEquals(Color.BLACK, added.getPixel(2, 2));

        // A tap on the selected text opens its edit; a longer text is wider.
        float centerX = textView.getWidth() / 2f;
        float centerY = textView.getHeight() / 2f;
        // A down and an up at one point, with no move between them, form the tap.
        touch(textView, MotionEvent.ACTION_DOWN, centerX, centerY);
        touch(textView, MotionEvent.ACTION_UP, centerX, centerY);
        assertEquals("Hi", ((EditText) root.findViewById(ViewIds.editTextNewText)).getText().toString());
        type(root, "Hi there");
        int[] edited = whiteBox(apply(root));
        assertTrue("edited text is wider", edited[2] - edited[0] > box[2] - box[0]);

        // A drag moves the text by the finger's way, in photo pixels.
        float scale = Math.min(textView.getWidth() / (float) WIDTH, textView.getHeight() / (float) HEIGHT);
        // scale is view pixels per photo pixel when the photo fits inside the view, and the moves
        // end 40 by 30 photo pixels away: a view of 800 by 450 gives min(2, 1.5) = 1.5, so the
        // finger ends 60 by 45 view pixels off.
        touch(textView, MotionEvent.ACTION_DOWN, centerX, centerY);
        touch(textView, MotionEvent.ACTION_MOVE, centerX + 20 * scale, centerY + 10 * scale);
        touch(textView, MotionEvent.ACTION_MOVE, centerX + 40 * scale, centerY + 30 * scale);
        touch(textView, MotionEvent.ACTION_UP, centerX + 40 * scale, centerY + 30 * scale);
        int[] moved = whiteBox(apply(root));
        assertEquals(edited[0] + 40, moved[0], 2);
        assertEquals(edited[1] + 30, moved[1], 2);
    }

    /**
     * Opened from a deep link's text; each panel applies to the selected text: alignment, font colour,
     * pattern, stroke, background, shadow.
     */
    @Test
    public void eachPanelChangesWhatItNames() {
        TextEditorMainFragment fragment = open(new DeepLinkResult.TextDeepLinkData("Hi\nthere", null, null, null, null, null, null, null, null, null));
        View root = fragment.requireView();
        TextControllerView panels = root.findViewById(ViewIds.textControllerView);

        panels.menuItem(TextControllerType.ALIGNMENT).performClick();
        assertEquals(View.VISIBLE, panels.getAlignmentControllerView().getVisibility());
        panels.getAlignmentControllerView().getTabLayoutAlignment().getTabAt(0).select();
        int[][] left = lineBoxes(apply(root));
        panels.getAlignmentControllerView().getTabLayoutAlignment().getTabAt(2).select();
        int[][] right = lineBoxes(apply(root));
        // The short line ("Hi") goes from the long line's left edge to its right edge.
        assertTrue(right[0][0] - right[1][0] > left[0][0] - left[1][0] + 40);
        assertTrue(left[1][2] - left[0][2] > right[1][2] - right[0][2] + 40);

        panels.menuItem(TextControllerType.COLOR).performClick();
        ColorControllerView colors = panels.getColorControllerView();
        // Font swatches are addressed at the palette index itself, while the stroke and background
        // lists below are addressed one further on.
        colors.getColorFont().getSwatches().item(colorIndex("#ff5f3a")).performClick();
        assertTrue(count(apply(root), Color.parseColor("#ff5f3a")) > 100);

        colors.getColorFont().getPatternsTab().performClick();
        colors.getColorFont().getSwatches().item(0).performClick();
        Bitmap patterned = apply(root);
        assertTrue(count(patterned, Color.rgb(255, 0, 255)) > 100);
        // No solid orange is left, so the pattern replaces the solid colour rather than adding to
        // it.
        assertEquals(0, count(patterned, Color.parseColor("#ff5f3a")));

        colors.getTabLayout().getTabAt(1).select();
        assertEquals(View.VISIBLE, colors.getColorStroke().getVisibility());
        colors.getColorStroke().getSwatches().item(1 + colorIndex("#ff7f00")).performClick();
        // Until the seek bar moves, the chosen stroke colour draws no pixel; progress 12 makes it
        // show.
        assertEquals(0, count(apply(root), Color.parseColor("#ff7f00")));
        colors.getColorStroke().getSeekBar().setProgress(12);
        assertTrue(count(apply(root), Color.parseColor("#ff7f00")) > 100);

        colors.getTabLayout().getTabAt(2).select();
        colors.getColorBackground().getSwatches().item(1 + colorIndex("#1d1d1b")).performClick();
        Bitmap boxed = apply(root);
        int[] box = colorBox(boxed, Color.parseColor("#1d1d1b"));
        // At least a third of the box's area must be the colour: a 120 by 60 box needs over 2400
        // pixels. box stays the reference for the shadow check.
        assertTrue(count(boxed, Color.parseColor("#1d1d1b")) > (box[2] - box[0]) * (box[3] - box[1]) / 3);

        panels.menuItem(TextControllerType.SHADOW).performClick();
        ShadowControllerView shadow = panels.getShadowControllerView();
        shadow.getTabLayout().getTabAt(2).select();
        shadow.getShadowColor().getSwatches().item(colorIndex("#a5a5a5")).performClick();
        shadow.getTabLayout().getTabAt(1).select();
        shadow.getShadowPosition().getSeekBarHorizontal().setProgress(6);
        Bitmap shadowed = apply(root);
        int[] shadowBox = colorBox(shadowed, Color.parseColor("#a5a5a5"));
        // Tab 2 picked the shadow colour and tab 1 its position; shadowBox[2] > 0 also rules out
        // an empty box, whose right edge is -1.
        assertTrue("shadow left of the box: " + java.util.Arrays.toString(shadowBox) + " " + java.util.Arrays.toString(box),
                shadowBox[2] > 0 && shadowBox[0] < box[0]);
    }

    private TextEditorMainFragment open(DeepLinkResult.TextDeepLinkData data) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The photo and the listener are set before the fragment is added; commitNow creates its
        // view at once, so requireView works right after.
        TextEditorMainFragment fragment = TextEditorMainFragment.newInstance(data);
        Bitmap photo = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLACK);
        fragment.setBitmap(photo);
        fragment.setResultListener(resultData -> {
            result = resultData;
            return Unit.INSTANCE;
        });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        StyleableTextView textView = fragment.requireView().findViewById(ViewIds.styleableTextView);
        // Up to 500 rounds of idling, each with a 10 ms sleep, for the text view's bitmap; the
        // loop ends without failing when the rounds run out.
        for (int i = 0; i < 500 && textView.getBitmap() == null; i++) {
            idle();
            sleep();
        }
        idle();
        return fragment;
    }

    private static void type(View root, String text) {
        ((EditText) root.findViewById(ViewIds.editTextNewText)).setText(text);
        // This is the text edit's own apply button, not the frame that apply() presses.
        root.findViewById(ViewIds.applyButton).performClick();
        idle();
    }

    private Bitmap apply(View root) {
        result = null;
        // The apply button is the frame around the rewarded badge's row.
        View applyButton = (View) root.findViewById(ViewIds.imgRewarded).getParent().getParent();
        applyButton.performClick();
        // No idling happens after the click, so the listener must be called during performClick
        // itself.
        assertNotNull(result);
        return result.getBitmap();
    }

    private static int colorIndex(String color) {
        java.util.List<ShaderData> colors = ColorPalettes.INSTANCE.getColors();
        for (int i = 0; i < colors.size(); i++) {
            // Only solid colour entries count, matched on their first colour string without regard
            // to case; a colour that is not found fails with that colour as the message.
            if (colors.get(i) instanceof ShaderData.Color && ((ShaderData.Color) colors.get(i)).getColors().get(0).equalsIgnoreCase(color)) {
                return i;
            }
        }
        throw new AssertionError(color);
    }

    private static int count(Bitmap bitmap, int color) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) {
                    count++;
                }
            }
        }
        return count;
    }

    /** Left, top, right, bottom of the pixels of the colour. */
    private static int[] colorBox(Bitmap bitmap, int color) {
        // Starts inverted so that any match shrinks it; with no match it stays at width, height,
        // -1, -1.
        int[] box = {bitmap.getWidth(), bitmap.getHeight(), -1, -1};
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) {
                    box[0] = Math.min(box[0], x);
                    box[1] = Math.min(box[1], y);
                    box[2] = Math.max(box[2], x);
                    box[3] = Math.max(box[3], y);
                }
            }
        }
        return box;
    }

    /** The light boxes of the upper and the lower half of the text: its two lines. */
    private static int[][] lineBoxes(Bitmap bitmap) {
        int[] all = whiteBox(bitmap);
        // Splits at the vertical middle of all light pixels: top 100 and bottom 200 split at row
        // 150. The lower box's y values are then relative to that row, and its x values are
        // unchanged.
        int middle = (all[1] + all[3]) / 2;
        Bitmap upper = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), middle);
        Bitmap lower = Bitmap.createBitmap(bitmap, 0, middle, bitmap.getWidth(), bitmap.getHeight() - middle);
        return new int[][] {whiteBox(upper), whiteBox(lower)};
    }

    /** Left, top, right, bottom of the light pixels. */
    private static int[] whiteBox(Bitmap bitmap) {
        int[] box = {bitmap.getWidth(), bitmap.getHeight(), -1, -1};
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Only the red channel is tested, so saturated red or orange counts as light, as
                // white does.
                if (Color.red(bitmap.getPixel(x, y)) > 128) {
                    box[0] = Math.min(box[0], x);
                    box[1] = Math.min(box[1], y);
                    box[2] = Math.max(box[2], x);
                    box[3] = Math.max(box[3], y);
                }
            }
        }
        return box;
    }

    private static void touch(View view, int action, float x, float y) {
        long time = SystemClock.uptimeMillis();
        // Each event gets the current uptime as both its down time and its event time, with no
        // meta state; it is recycled after dispatch, and then queued work runs.
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
