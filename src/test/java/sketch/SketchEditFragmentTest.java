/*
 * Robolectric tests of SketchEditFragment given a 24×8 photo whose left half is grey 100 and right
 * half grey 160, so its only edge lies between x = 11 and x = 12. open() adds the fragment with
 * its bitmap and a result listener. apply() clicks done and returns the bitmap the listener
 * received, and each check samples it at the seam (11, 4) and at a flat spot (2, 4). Modes and
 * colours are chosen by clicking children of their layouts by position.
 */
package sketch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.sketch.colors.ColorPalettes;

import com.elvalia.imagesketchlib.R;
import com.elvalia.imagesketchlib.SketchEditFragment;
import com.elvalia.imagesketchlib.SketchMode;
import com.elvalia.imagesketchlib.slider.StartPointSlider;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import editorhost.HostedEditor;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The sketch editor hosted as the editor host hosts it: newInstance, setBitmap, then the result
 * listener on done. The photo is two grey halves, so its only edge is the middle seam.
 */
@RunWith(RobolectricTestRunner.class)
public class SketchEditFragmentTest {
    private static final int WIDTH = 24;
    private static final int HEIGHT = 8;
    /**
     * 24 / 2 - 1 = 11, the last pixel of the darker half, next to the change at x = 12; Y = 4 is
     * the middle row.
     */
    private static final int SEAM_X = WIDTH / 2 - 1;
    private static final int FLAT_X = 2;
    private static final int Y = HEIGHT / 2;

    private final Bitmap photo = photo();
    private Bitmap result;

    @Test
    public void sketchesThePhotoInEachModeWithTheSliderAndColour() {
        SketchEditFragment fragment = open();
        // Before any mode is clicked, the seam pixel must come back exactly as it is in the photo.
        assertEquals(photo.getPixel(SEAM_X, Y), apply(fragment).getPixel(SEAM_X, Y));

        for (SketchMode mode : SketchMode.values()) {
            // SKETCH_NONE is skipped, since the unsketched output is checked above.
            if (mode == SketchMode.SKETCH_NONE) continue;
            clickMode(fragment, mode);
            Bitmap sketch = apply(fragment);
            assertEquals(WIDTH, sketch.getWidth());
            assertEquals(HEIGHT, sketch.getHeight());
            if (mode == SketchMode.SKETCH_BG) {
                // Pencil: white paper away from the seam, a grey stroke on its dark side.
                assertEquals(Color.WHITE, sketch.getPixel(FLAT_X, Y));
                assertTrue(mode.name(), Color.red(sketch.getPixel(SEAM_X, Y)) < 230);
            } else {
                // Lines of the mode's first colour on the seam, over the darkened photo (or black).
                assertTrue(mode.name(), Color.red(sketch.getPixel(FLAT_X, Y)) < 40);
                assertNotEquals(mode.name(), sketch.getPixel(FLAT_X, Y), sketch.getPixel(SEAM_X, Y));
            }
        }

        clickMode(fragment, SketchMode.SKETCH_SINGLE_BG);
        StartPointSlider slider = fragment.requireView().findViewById(R.id.progressStartPointSlider);
        // The listener is invoked directly, without touch: at 0 the seam turns black, and at 100
        // it turns white.
        slider.getOnProgressChangeListener().invoke(0f);
        assertEquals(Color.BLACK, apply(fragment).getPixel(SEAM_X, Y));
        slider.getOnProgressChangeListener().invoke(100f);
        assertEquals(Color.WHITE, apply(fragment).getPixel(SEAM_X, Y));

        ViewGroup colors = fragment.requireView().findViewById(R.id.sketchColorView);
        // This clicks the seventh swatch; its expected colour is the first colour of entry 6 in
        // mainColors, parsed from its string.
        colors.getChildAt(6).performClick();
        int colour = Color.parseColor(ColorPalettes.mainColors.get(6).getFirstColor());
        assertEquals(colour, apply(fragment).getPixel(SEAM_X, Y));
        // result still holds the bitmap from the apply above: the flat spot stays black while the
        // seam takes the colour.
        assertEquals(Color.BLACK, result.getPixel(FLAT_X, Y));
    }

    /** The sketch link opens the editor in the editor host, and its pencil sketch becomes the host's photo. */
    @Test
    public void theSketchLinkOpensTheEditorAndItsSketchBecomesThePhoto() throws Exception {
        HostedEditor host = HostedEditor.open("https://elvalia.net/sketch", photo);
        // The editor comes from the host, so this cast fails if the link opened a different
        // fragment.
        SketchEditFragment fragment = (SketchEditFragment) host.editor();
        clickMode(fragment, SketchMode.SKETCH_BG);
        fragment.requireView().findViewById(R.id.imgDone).performClick();
        Bitmap sketch = host.result();
        assertEquals(Color.WHITE, sketch.getPixel(FLAT_X, Y));
        assertTrue(Color.red(sketch.getPixel(SEAM_X, Y)) < 230);
    }

    private SketchEditFragment open() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SketchEditFragment fragment = SketchEditFragment.newInstance();
        // The bitmap and listener are set before the fragment is added, and the idle() below runs
        // the work it posted while starting.
        fragment.setBitmap(photo);
        fragment.setResultListener(bitmap -> {
            result = bitmap;
            return Unit.INSTANCE;
        });
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static void clickMode(SketchEditFragment fragment, SketchMode mode) {
        ViewGroup modes = fragment.requireView().findViewById(R.id.sketchModeLayout);
        // Children are picked by ordinal, so the layout's child order must follow the declaration
        // order of SketchMode.
        modes.getChildAt(mode.ordinal()).performClick();
    }

    private Bitmap apply(SketchEditFragment fragment) {
        // Nulling result first means assertNotNull proves this click delivered a bitmap, with no
        // looper idle in between.
        result = null;
        fragment.requireView().findViewById(R.id.imgDone).performClick();
        assertNotNull(result);
        return result;
    }

    private static Bitmap photo() {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                bitmap.setPixel(x, y, x < WIDTH / 2 ? Color.rgb(100, 100, 100) : Color.rgb(160, 160, 160));
            }
        }
        return bitmap;
    }

    /** Once laid out, the slider's thumb stands at the editor's starting strength, the middle of its track. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSliderShowsTheStartingStrengthOnceLaidOut() {
        StartPointSlider slider = open().requireView().findViewById(R.id.progressStartPointSlider);
        // Relies on open() having laid the slider out; a width or height of zero would make
        // createBitmap throw.
        Bitmap drawn = Bitmap.createBitmap(slider.getWidth(), slider.getHeight(), Bitmap.Config.ARGB_8888);
        slider.draw(new Canvas(drawn));
        // With native graphics, draw() produces real pixels, so the centre of the track must be
        // the white thumb.
        assertEquals(Color.WHITE, drawn.getPixel(slider.getWidth() / 2, slider.getHeight() / 2));
    }
}
