package driptest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.portraitlib.ImagePortraitFragment;
import com.elvalia.portraitlib.PortraitSegmentationTabConfig;
import com.elvalia.portraitlib.PortraitSegmentationType;
import com.elvalia.portraitlib.R;
import com.elvalia.portraitlib.view.portrait.selection.portrait.ImagePortraitSelectionView;

import config.AppVersionProvider;
import contentserver.ContentServer;

import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * Waits in src/test/pending until segment's OpenCVLib, SegmentationProcessor and maskeditlib are built; it ran
 * green here with a mask of the photo's left half; its pixel checks follow the mask the segmentation gives.
 * The portrait editor as EditorNavigator opens it (newInstance, setBitmap, then the result
 * listener): the catalogue's portrait overlay and a palette colour are picked, and the saved
 * picture keeps the person, fills the overlay with the colour's inner gradient and the rest with
 * its outer one.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePortraitFragmentTest {
    private static final int SIZE = 16;
    private ContentServer server;
    private Bitmap result;

    @Before
    public void startServer() throws Exception {
        server = new ContentServer(ContentServer.defaultRoot(), 0).start();
        AppVersionProvider.baseUrl = server.getBaseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void savesThePortraitOverlayInThePickedColour() {
        Bitmap photo = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller =
                Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_NoActionBar);
        AppCompatActivity activity = controller.setup().get();

        ImagePortraitFragment fragment = ImagePortraitFragment.Companion.newInstance(
                PortraitSegmentationType.PORTRAIT_OVERLAY, PortraitSegmentationTabConfig.Companion.createDefault());
        fragment.setBitmap(photo);
        fragment.setOnResultListener(data -> { result = data.getBitmap(); return Unit.INSTANCE; });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView portraits = activity.findViewById(R.id.portraitRecyclerView);
        waitFor(() -> portraits.getAdapter().getItemCount() == 2 && portraits.getChildCount() == 2);
        portraits.getChildAt(1).performClick();
        RecyclerView colours = activity.findViewById(R.id.recyclerViewColorSelection);
        waitFor(() -> colours.getChildCount() > 3);
        colours.getChildAt(3).performClick();
        // The frame is in once the person mask and its download are both done.
        ImagePortraitSelectionView list = activity.findViewById(R.id.imagePortraitSelectionView);
        waitFor(() -> list.getSelectedItemViewState() != null
                && list.getSelectedItemViewState().getSelectedIndex() == 1
                && list.getSelectedItemViewState().getPortraitSelectionState().getItems().get(1).getLoadResult() != null
                && list.getSelectedItemViewState().getPortraitSelectionState().getItems().get(1).getLoadResult().isSelected());
        activity.findViewById(R.id.layoutTop).performClick();
        waitFor(() -> result != null);

        assertNotNull(result);
        // The person (the mask's left half) keeps the photo; on the right the frame band takes the
        // inner colour and the rest the outer one.
        assertEquals(Color.BLUE, result.getPixel(2, 8));
        assertEquals(0xFFEC5252, result.getPixel(13, 8));
        assertEquals(0xFFC84646, result.getPixel(13, 1));
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle(50);
        }
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }
}
