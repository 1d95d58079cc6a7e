/*
 * Robolectric tests of the portrait editor on a 16 by 16 photo whose red block covers x 2 to 7 and
 * y 4 to 11 on grey. open builds the activity and fragment, then pickOverlayAndColour picks the
 * second catalogue item and a palette colour and waits until the overlay is drawn. The looper is
 * paused, so nothing posted to the main thread runs until idle or waitFor advances it; waitFor
 * polls through idle until its condition holds or 60 s pass. save clicks the top bar and waits for
 * the result listener to fill result. restore replaces activity and fragment with ones rebuilt
 * from saved state, and later lookups read the new fields.
 */
package maskedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.maskeditlib.ui.MaskEditFragment;
import com.elvalia.maskeditlib.ui.view.MaskEditView;
import com.elvalia.portraitlib.ImagePortraitFragment;
import com.elvalia.portraitlib.PortraitOverlayView;
import com.elvalia.portraitlib.PortraitSegmentationTabConfig;
import com.elvalia.portraitlib.PortraitSegmentationType;
import com.elvalia.portraitlib.R;
import com.elvalia.portraitlib.view.main.model.Origin;
import com.elvalia.portraitlib.view.portrait.PortraitSelectionState;
import com.elvalia.portraitlib.view.portrait.model.PortraitDataModel;
import com.elvalia.portraitlib.view.portrait.selection.portrait.ImagePortraitSelectionView;
import com.elvalia.portraitlib.view.portrait.zalvevex.PortraitItem;
import com.squareup.picasso.Picasso;
import com.sun.net.httpserver.HttpServer;

import content.LocalContentServer;
import contentserver.ContentServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import kotlin.Unit;

import viewstate.DataPortraitItemViewState;
import viewstate.PortraitItemViewState;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * The portrait editor as EditorNavigator opens it (newInstance, setBitmap, then the result
 * listener), on a photo of a red person on grey: the catalogue's portrait overlay and a palette
 * colour are picked, and the saved picture keeps the person, fills the overlay with the colour's
 * inner gradient and the rest with its outer one. Then the mask editor it opens erases the person.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePortraitFragmentTest {
    /**
     * With the red block at x 2 to 7 and y 4 to 11, (4, 8) lies in the person, while (13, 8) and
     * (13, 1) lie to the right of it on grey.
     */
    private static final int SIZE = 16;
    private static final int RED = Color.rgb(220, 30, 30);
    private static final int GREY = Color.rgb(40, 40, 40);
    /**
     * Filled by the result listener; save clears it before each click so an older picture is never
     * returned.
     */
    private Bitmap result;
    private AppCompatActivity activity;
    private ImagePortraitFragment fragment;

    @BeforeClass
    public static void startServer() {
        // Called for its effect on the content server only; the returned value is dropped.
        LocalContentServer.baseUrl();
    }

    @Before
    public void open() {
        Bitmap photo = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        photo.eraseColor(GREY);
        for (int y = 4; y < 12; y++) for (int x = 2; x < 8; x++) photo.setPixel(x, y, RED);
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller =
                Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup creates the views, because Material components refuse to
        // inflate without a MaterialComponents theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_NoActionBar);
        activity = controller.setup().get();
        fragment = ImagePortraitFragment.Companion.newInstance(
                PortraitSegmentationType.PORTRAIT_OVERLAY, PortraitSegmentationTabConfig.Companion.createDefault());
        fragment.setBitmap(photo);
        // The listener is a Kotlin function type, so from Java it must return Unit.INSTANCE.
        fragment.setOnResultListener(data -> { result = data.getBitmap(); return Unit.INSTANCE; });
        // commitNow so the editor's views exist before pickOverlayAndColour looks them up.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        pickOverlayAndColour();
    }

    @Test
    public void savesThePortraitOverlayInThePickedColour() {
        Bitmap saved = save();
        // The person keeps the photo; on the right the frame band takes the inner colour and the
        // rest the outer one.
        assertEquals(RED, saved.getPixel(4, 8));
        // (13, 8) is level with the person's middle row, (13, 1) near the top edge.
        assertEquals(0xFFEC5252, saved.getPixel(13, 8));
        assertEquals(0xFFC84646, saved.getPixel(13, 1));
    }

    @Test
    public void maskEditorErasesThePersonFromThePortrait() {
        // The mask icon beside the crop icon opens the mask editor over the edit fragment.
        ViewGroup actions = activity.findViewById(R.id.layoutAppBarActions);
        ((ViewGroup) actions.getChildAt(3)).getChildAt(1).performClick();
        // With the paused looper, the transaction that adds the mask editor runs only when the
        // main looper is idled.
        idle(50);
        MaskEditFragment maskEdit = null;
        // Any number of children is scanned; maskEdit stays null if none is a mask editor, which
        // the next assertion reports.
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof MaskEditFragment) maskEdit = (MaskEditFragment) child;
        }
        assertNotNull(maskEdit);
        MaskEditView maskEditView = maskEdit.requireView().findViewById(com.elvalia.segmentationuilib.R.id.maskEditView);
        maskEditView.setBrushSize(40f);
        // Paints at (5, 8), inside the red block.
        maskEditView.paintAt(5f, 8f);
        maskEdit.requireView().findViewById(com.elvalia.segmentationuilib.R.id.imageViewMaskApply).performClick();
        idle(50);
        // Applying removes the mask editor, leaving the one child fragment there was before.
        assertEquals(1, fragment.getChildFragmentManager().getFragments().size());
        Bitmap saved = save();
        // The person's pixel no longer keeps the photo's red, while the corner keeps the outer
        // colour, so only the person changed.
        assertNotEquals(RED, saved.getPixel(4, 8));
        assertEquals(0xFFC84646, saved.getPixel(13, 1));
    }

    @Test
    public void frameCellShowsTheServedIcon() {
        // The frame's cell loads the catalogue's icon (a blue square) from the content server.
        RecyclerView portraits = activity.findViewById(R.id.portraitRecyclerView);
        // Child 1 is the frame's cell; the drawable is read again on each call because it is
        // replaced once the icon arrives.
        Supplier<Bitmap> icon = () -> ((BitmapDrawable) ((ImageView) portraits.getChildAt(1)
                .findViewById(R.id.imageViewPreview)).getDrawable()).getBitmap();
        waitFor(() -> icon.get() != null);
        assertEquals(0xFF2F80ED, icon.get().getPixel(4, 4));
    }

    @Test
    public void recycledCellDropsTheIconItStartedLoading() throws Exception {
        // A server that sends the icon only once the cell that asked for it shows "none" instead.
        CountDownLatch rebound = new CountDownLatch(1);
        // Port 0 takes any free port and a backlog of 0 uses the system default.
        HttpServer slow = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every request, whatever its path, blocks on the latch and then gets the frame icon from
        // the default content root.
        slow.createContext("/", exchange -> {
            try {
                rebound.await();
            } catch (InterruptedException e) {
                // HttpHandler.handle may only throw IOException, so the interruption is wrapped in
                // one.
                throw new java.io.IOException(e);
            }
            byte[] png = Files.readAllBytes(new File(ContentServer.defaultRoot(), "portrait_v1/portrait_frame_icon.png").toPath());
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        slow.start();
        // The URL is built from the port the server actually bound.
        String url = "http://127.0.0.1:" + slow.getAddress().getPort() + "/icon.png";
        ImagePortraitSelectionView list = activity.findViewById(R.id.imagePortraitSelectionView);
        RecyclerView portraits = activity.findViewById(R.id.portraitRecyclerView);
        // Item 0 of the current list is reused both for its selection style and as the item the
        // cell is rebound to.
        PortraitItemViewState none = list.getSelectedItemViewState().getPortraitSelectionState().getItems().get(0);
        // A list of one item whose icon is on the slow server, with no item selected (-1).
        list.setPortraitSelectionState(new PortraitSelectionState(-1, List.of(new DataPortraitItemViewState(new PortraitDataModel(
                new PortraitItem("slow", url, null, false, Origin.REMOTE), Origin.REMOTE), null, false, none.getSelectionStyle())), false));
        // Once the single cell is bound, its icon request is held at the latch.
        waitFor(() -> portraits.getChildCount() == 1);
        ImageView cell = portraits.getChildAt(0).findViewById(R.id.imageViewPreview);
        // The cell is rebound to the first item while its icon request is still held.
        list.setPortraitSelectionState(new PortraitSelectionState(-1, List.of(none), false));
        idle(50);
        // A second load of the icon joins a pending one, so it comes in with (or after) any for the cell.
        ImageView probe = new ImageView(activity);
        Picasso.get().load(url).into(probe);
        // Releases every held request at once.
        rebound.countDown();
        waitFor(() -> probe.getDrawable() != null);
        // stop(0) closes the server without waiting for open exchanges.
        slow.stop(0);
        // The same ImageView was reused for the rebound item, so the check below reads the
        // recycled cell.
        assertSame(cell, portraits.getChildAt(0).findViewById(R.id.imageViewPreview));
        // The icon that arrived late was not left on the recycled cell: its drawable holds no
        // bitmap.
        assertNull(((BitmapDrawable) cell.getDrawable()).getBitmap());
    }

    private void pickOverlayAndColour() {
        RecyclerView portraits = activity.findViewById(R.id.portraitRecyclerView);
        // The adapter must hold both items and both must be laid out, since getChildAt counts only
        // bound views.
        waitFor(() -> portraits.getAdapter().getItemCount() == 2 && portraits.getChildCount() == 2);
        portraits.getChildAt(1).performClick();
        RecyclerView colours = activity.findViewById(R.id.recyclerViewColorSelection);
        // More than three cells, so index 3 exists before it is clicked.
        waitFor(() -> colours.getChildCount() > 3);
        colours.getChildAt(3).performClick();
        // The frame is in once the person mask and its download are both done.
        ImagePortraitSelectionView list = activity.findViewById(R.id.imagePortraitSelectionView);
        waitFor(() -> list.getSelectedItemViewState() != null
                && list.getSelectedItemViewState().getSelectedIndex() == 1
                && list.getSelectedItemViewState().getPortraitSelectionState().getItems().get(1).getLoadResult() != null
                && list.getSelectedItemViewState().getPortraitSelectionState().getItems().get(1).getLoadResult().isSelected());
        PortraitOverlayView overlay = activity.findViewById(R.id.overlayView);
        // The overlay's source bitmap at (13, 1) starts as the photo's grey; once it differs, the
        // colour has been drawn in. blockingGet waits for the value on this thread.
        waitFor(() -> overlay.getSourceBitmap().blockingGet().getData().getPixel(13, 1) != GREY);
    }

    private Bitmap save() {
        result = null;
        // Clicking the top bar saves, and the result listener then sets result.
        activity.findViewById(R.id.layoutTop).performClick();
        waitFor(() -> result != null);
        return result;
    }

    private static void waitFor(BooleanSupplier condition) {
        // Up to 60 s: the first open on a shared, busy machine has taken over 20 s.
        long end = System.currentTimeMillis() + 60000;
        // A condition that throws ends the wait with that exception; otherwise each miss costs one
        // idle(50).
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle(50);
        }
    }

    private static void idle(long millis) {
        // Runs the tasks already queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            // Real time passes so background work such as server replies and image loads can
            // progress.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        // Moves the paused looper's clock forward by the same span, so posts delayed up to that
        // long run as well.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    @Test
    public void restoredMaskEditorStillCloses() {
        ViewGroup actions = activity.findViewById(R.id.layoutAppBarActions);
        ((ViewGroup) actions.getChildAt(3)).getChildAt(1).performClick();
        idle(50);
        // The mask editor is open when the state is saved, so the rebuilt editor should restore
        // it.
        restore();
        // Reads the fragment field on each call, so it searches the rebuilt editor.
        Supplier<Fragment> maskEdit = () -> fragment.getChildFragmentManager().getFragments().stream()
                .filter(child -> child instanceof MaskEditFragment).findFirst().orElse(null);
        // Waits until the restored mask editor exists and has created its view.
        waitFor(() -> maskEdit.get() != null && maskEdit.get().getView() != null);
        maskEdit.get().requireView().findViewById(com.elvalia.segmentationuilib.R.id.imageViewMaskCancel).performClick();
        idle(50);
        // Cancelling removes the restored mask editor, leaving one child.
        assertEquals(1, fragment.getChildFragmentManager().getFragments().size());
    }

    /** Builds the editor again, in a new Activity, from the state the open one saves. */
    private void restore() {
        // The fragment must be added to this manager, or saveFragmentInstanceState throws; the
        // state includes its child fragments.
        Fragment.SavedState state = activity.getSupportFragmentManager().saveFragmentInstanceState(fragment);
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller =
                Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_NoActionBar);
        activity = controller.setup().get();
        fragment = ImagePortraitFragment.Companion.newInstance(
                PortraitSegmentationType.PORTRAIT_OVERLAY, PortraitSegmentationTabConfig.Companion.createDefault());
        // setInitialSavedState must come before the fragment is added, since it throws once the
        // fragment is in a manager.
        fragment.setInitialSavedState(state);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }
}
