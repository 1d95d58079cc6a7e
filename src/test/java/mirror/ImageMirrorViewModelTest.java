package mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.elvalia.imagemirrorlib.ui.ImageMirrorFragmentViewModel;
import com.elvalia.imagemirrorlib.ui.ImageMirrorState;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The photo the mirror editor works on: a given bitmap is kept and saved to a file (the path a re-created
 * editor decodes again); without a bitmap the path is decoded, and without either the state is Empty.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageMirrorViewModelTest {

    @Test
    public void theGivenPhotoIsSavedAndAMissingOneIsDecodedFromItsPath() throws Exception {
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        ImageMirrorFragmentViewModel viewModel = new ImageMirrorFragmentViewModel(RuntimeEnvironment.getApplication());
        viewModel.setBitmap(photo, null);
        ImageMirrorState saved = await(viewModel, true);
        // The given bitmap object itself is kept, not a copy.
        assertSame(photo, saved.getBitmap());
        assertRed(decoded(saved.getPicturePath()).getPixel(1, 1));

        ImageMirrorFragmentViewModel recreated = new ImageMirrorFragmentViewModel(RuntimeEnvironment.getApplication());
        // Only a path: the bitmap must come from decoding the saved file.
        recreated.setBitmap(null, saved.getPicturePath());
        ImageMirrorState restored = await(recreated, false);
        assertEquals(saved.getPicturePath(), restored.getPicturePath());
        assertRed(restored.getBitmap().getPixel(1, 1));

        ImageMirrorFragmentViewModel empty = new ImageMirrorFragmentViewModel(RuntimeEnvironment.getApplication());
        // This file is never written, so decoding fails and the state becomes Empty.
        empty.setBitmap(null, new File(RuntimeEnvironment.getApplication().getFilesDir(), "gone.jpg").getPath());
        assertSame(ImageMirrorState.Empty.INSTANCE, await(empty, false));
    }

    /** Red as a JPEG keeps it. */
    private static void assertRed(int pixel) {
        // Bounds instead of equality, since lossy compression can move each channel a little.
        assertTrue(Color.red(pixel) > 240 && Color.green(pixel) < 16 && Color.blue(pixel) < 16);
    }

    private static Bitmap decoded(String path) {
        assertNotNull(path);
        return android.graphics.BitmapFactory.decodeFile(path);
    }

    /** Waits for a state other than Idle (with a saved file's path when withPath is set). */
    private static ImageMirrorState await(ImageMirrorFragmentViewModel viewModel, boolean withPath) throws Exception {
        // Gives up after about 5 s (500 × 10 ms) by throwing, and runs main-looper work on every
        // round.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ImageMirrorState state = viewModel.getPublicState().getValue();
            // A state can appear before its file is saved; with withPath set, the wait continues
            // until a path is there.
            if (state != ImageMirrorState.Idle.INSTANCE && (!withPath || state.getPicturePath() != null)) {
                return state;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no state");
    }
}
