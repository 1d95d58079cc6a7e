/*
 * Robolectric tests that drive the sticker market opened from the sticker editor's keyboard,
 * against a local content server. setUp wipes the sticker database, serves on the port of the
 * sticker service's API address and points AppVersionProvider at the same server, then builds an
 * activity holding the editor with a red photo and clicks the keyboard's market button. The fields
 * it fills (server, controller, editor, keyboard, market) are shared by the tests, and the restore
 * test reassigns editor and market. openDetail polls with FontMarketTest.waitFor until a pack row
 * is laid out, then opens it, so every test that reads a pack waits on the server's answer.
 */
package market;

import static market.FontMarketTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.StickerLibrary;

import com.elvalia.imagestickerlib.ImageStickerFragment;
import com.elvalia.stickerlibdata.data.db.DBServiceLocator;
import com.elvalia.stickerlibdata.data.remote.ServiceProvider;
import com.telriro.premiumhelper.b_2;

import config.AppVersionProvider;
import content.LocalContentServer;
import contentserver.ContentServer;

import java.net.URI;
import java.util.Collections;

import marketresources.R;

import net.elvalia.marketlibrary.ui.detail.sticker.StickerMarketDetailFragment;
import net.elvalia.marketlibrary.ui.main.MainMarketFragment;
import net.elvalia.stickerkeyboardlib.ui.keyboard.StickerKeyboardFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The sticker market from the sticker editor's keyboard: the content server's packs are listed; a
 * PRO pack shows the paywall to a free user and stays undownloaded. Done hides the keyboard, its
 * button in the editor shows it again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerMarketTest {
    /**
     * Owned by this test and stopped in tearDown, so the next setUp can take the same port again.
     */
    private ContentServer server;
    /**
     * Kept so the restore test can drive this activity through pause, stop, save and destroy.
     */
    private ActivityController<AppCompatActivity> controller;
    private ImageStickerFragment editor;
    private StickerKeyboardFragment keyboard;
    private MainMarketFragment market;

    @Before
    public void setUp() throws Exception {
        // An empty sticker database for each test, so the collection check in the PRO test counts
        // only what this test stored.
        RuntimeEnvironment.getApplication().deleteDatabase(DBServiceLocator.DB_NAME);
        // The sticker service keeps the address it was first made with; serve there.
        LocalContentServer.baseUrl();
        server = LocalContentServer.own(URI.create(ServiceProvider.INSTANCE.getAPI_URL()).getPort());
        AppVersionProvider.baseUrl = server.getBaseUrl();

        // setup() runs create, start and resume, so fragments can be committed at once.
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        editor = ImageStickerFragment.newInstance();
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        editor.setBitmap(photo);
        // commitNow runs the transaction before the next line, so the editor's view and child
        // fragments already exist when the keyboard is looked up.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, editor).commitNow();
        keyboard = (StickerKeyboardFragment) editor.getChildFragmentManager().findFragmentById(com.elvalia.imagestickerlib.R.id.stickerKeyboardContainer);
        // The market fragment must be in the editor's child manager, under MainMarketFragment.TAG,
        // once this click returns, or market is null.
        keyboard.requireView().findViewById(stickerresources.R.id.market).performClick();
        market = (MainMarketFragment) editor.getChildFragmentManager().findFragmentByTag(MainMarketFragment.TAG);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void aProPackShowsThePaywallToAFreeUserAndStaysUndownloaded() {
        // Cleared first so the assertion below sees only the entry this click adds.
        b_2.opened.clear();
        TextView action = openDetail("Crowns");
        assertEquals("PRO", action.getText().toString());
        action.performClick();
        assertEquals(Collections.singletonList("premium"), b_2.opened);
        // Starts at -1, so if the query thread fails before assigning, the assertion reports -1
        // rather than a false 0; the array lets the lambda hand its result out.
        int[] stored = {-1};
        Thread query = new Thread(() -> stored[0] = StickerLibrary.Companion.getInstance(RuntimeEnvironment.getApplication())
                .getDatabase().getStickerCollectionDao().isCollectionExist(1002));
        // The DAO query runs on a thread of its own and join waits for it, so the result is in
        // stored before it is checked.
        query.start();
        try {
            query.join();
        } catch (InterruptedException e) {
            // An interruption becomes a test failure rather than a silent pass.
            throw new AssertionError(e);
        }
        // Nothing was stored for collection 1002, and after the paywall the label still reads PRO.
        assertEquals(0, stored[0]);
        assertEquals("PRO", action.getText().toString());
    }

    @Test
    public void aDetailRestoredInANewProcessShowsItsPackAndItsButtonStillWorks() {
        // The detail is opened first so the saved state holds it.
        openDetail("Crowns");
        Bundle state = new Bundle();
        // Takes the activity down as the system does before a process dies, leaving only the
        // bundle.
        controller.pause().stop().saveInstanceState(state).destroy();

        // A new Activity from the saved state alone: its view models are new.
        AppCompatActivity restored = Robolectric.buildActivity(AppCompatActivity.class).setup(state).get();
        // The restored fragment managers recreated the editor, market and detail from the bundle,
        // so each is found again by the same id or tag.
        editor = (ImageStickerFragment) restored.getSupportFragmentManager().findFragmentById(android.R.id.content);
        market = (MainMarketFragment) editor.getChildFragmentManager().findFragmentByTag(MainMarketFragment.TAG);
        View detail = market.getChildFragmentManager().findFragmentById(R.id.mainMarketContainer).requireView();
        assertEquals("Crowns", ((TextView) detail.findViewById(R.id.textViewDetailName)).getText().toString());
        b_2.opened.clear();
        // The restored detail's button must still reach the paywall, recording one "premium"
        // entry.
        detail.findViewById(R.id.textViewDetailAction).performClick();
        assertEquals(Collections.singletonList("premium"), b_2.opened);
    }

    @Test
    public void doneHidesTheKeyboardAndItsButtonShowsItAgain() {
        // The market is closed first, then the keyboard's Done button is clicked.
        market.requireView().findViewById(R.id.imageViewMarketClose).performClick();
        keyboard.requireView().findViewById(stickerresources.R.id.layoutDone).performClick();
        assertTrue(keyboard.isHidden());
        editor.requireView().findViewById(com.elvalia.imagestickerlib.R.id.imageViewStickerKeyboard).performClick();
        // The editor's keyboard button shows the same keyboard fragment that Done hid.
        assertTrue(keyboard.isVisible());
    }

    /** The market's sticker list shows the server's packs; a row opens its pack's detail. */
    private TextView openDetail(String name) {
        // One-element array so the polling lambda can hand the found row back out.
        View[] row = {null};
        waitFor(() -> {
            // The list is looked up on each poll; findViewById gives null until it exists, which
            // the loop condition allows for.
            RecyclerView packs = market.requireView().findViewById(R.id.stickerList);
            // Only rows laid out as children are searched, so a pack scrolled out of view is never
            // found; if several rows match, the last one wins.
            for (int i = 0; packs != null && i < packs.getChildCount(); i++) {
                TextView rowName = packs.getChildAt(i).findViewById(R.id.textViewMarketName);
                if (name.contentEquals(rowName.getText())) row[0] = packs.getChildAt(i);
            }
            return row[0] != null;
        });
        row[0].performClick();
        // Runs the transaction the row click queued, so the detail fragment is in the container
        // before it is looked up.
        market.getChildFragmentManager().executePendingTransactions();
        Fragment detail = market.getChildFragmentManager().findFragmentById(R.id.mainMarketContainer);
        assertTrue(detail instanceof StickerMarketDetailFragment);
        TextView action = detail.requireView().findViewById(R.id.textViewDetailAction);
        // The label stays empty until the pack's data arrives; callers then read it, for example
        // "PRO" for a free user.
        waitFor(() -> action.length() > 0);
        return action;
    }
}
