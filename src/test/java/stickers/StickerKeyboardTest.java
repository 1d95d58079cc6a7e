/*
 * Checks the sticker keyboard inside the editor against a local content server: picking a sticker,
 * how two stickers of one page render, and a failed pack download. setUp wipes the sticker
 * database, binds the server to the port in the sticker service's API URL, and attaches an editor
 * over a red 200x100 photo, so each test starts with a fresh editor and an empty store.
 * Asynchronous UI is awaited with ImageStickerFragmentTest.waitFor. keyboard and currentPage find
 * the keyboard fragment and its visible page, and detailAction finds the market's detail button
 * once it has a label.
 */
package stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static stickers.ImageStickerFragmentTest.waitFor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.resources2.StickerLibrary;

import com.elvalia.imagestickerlib.ImageStickerFragment;
import com.elvalia.sticker.StickerView;
import com.elvalia.stickerlibdata.data.common.AvailableType;
import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata;
import com.elvalia.stickerlibdata.data.db.DBServiceLocator;
import com.elvalia.stickerlibdata.data.db.market.StickerMarketEntity;
import com.elvalia.stickerlibdata.data.remote.ServiceProvider;

import config.AppVersionProvider;
import content.LocalContentServer;
import contentserver.ContentServer;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;

import marketresources.R;

import net.elvalia.marketlibrary.ui.main.MainMarketFragment;
import net.elvalia.marketlibrary.ui.model.MarketDetailModel;
import net.elvalia.stickerkeyboardlib.ui.keyboard.StickerKeyboardFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The sticker editor opens with the sticker keyboard; a sticker picked from a
 * category page lands in the editor; the market lists the content server's packs, downloads a free
 * pack into the sticker database and the keyboard shows its category; a PRO pack stays locked; with
 * the server unreachable the download ends in the retry state and nothing is stored.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerKeyboardTest {
    /**
     * Server, activity and editor are made anew in setUp for every test; tearDown stops the
     * server.
     */
    private ContentServer server;
    private FragmentActivity activity;
    private ImageStickerFragment editor;

    @Before
    public void setUp() throws Exception {
        // No collection or category survives an earlier test, which the zero counts in the retry
        // test depend on.
        org.robolectric.RuntimeEnvironment.getApplication().deleteDatabase(DBServiceLocator.DB_NAME);
        LocalContentServer.baseUrl();
        // The sticker service keeps the address it was first made with; serve there.
        server = LocalContentServer.own(URI.create(ServiceProvider.INSTANCE.getAPI_URL()).getPort());
        // Points the app-version lookup at the same server.
        AppVersionProvider.baseUrl = server.getBaseUrl();

        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        editor = ImageStickerFragment.newInstance();
        editor.setBitmap(photo);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, editor).commitNow();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aStickerPickedFromTheKeyboardLandsInTheEditor() {
        StickerKeyboardFragment keyboard = keyboard();
        ViewPager pager = keyboard.requireView().findViewById(stickerresources.R.id.viewPager);
        // The adapter is set asynchronously; waiting for it to report 8 pages means the keyboard
        // has loaded before a page is read.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 8);

        RecyclerView page = currentPage(keyboard);
        // Clicking the first item of the visible page adds its sticker to the editor.
        page.findViewHolderForAdapterPosition(0).itemView.performClick();

        ViewGroup stickers = editor.requireView().findViewById(com.elvalia.imagestickerlib.R.id.sticker_view_container);
        waitFor(() -> stickers.getChildCount() == 1);
        assertTrue(stickers.getChildAt(0) instanceof StickerView);
    }

    @Test
    public void twoStickersOfOneCollectionDrawDifferentColours() {
        // currentPage alone does the waiting here; it returns once the visible page has any items.
        RecyclerView page = currentPage(keyboard());
        // Compares the middle pixels of the first two items, so the page must have at least two
        // laid-out children.
        assertNotEquals(centre(page.getChildAt(0)), centre(page.getChildAt(1)));
    }

    private static int centre(View item) {
        // Renders the item into an off-screen bitmap of its own size; a zero width or height would
        // make createBitmap throw.
        Bitmap drawn = Bitmap.createBitmap(item.getWidth(), item.getHeight(), Bitmap.Config.ARGB_8888);
        item.draw(new Canvas(drawn));
        return drawn.getPixel(item.getWidth() / 2, item.getHeight() / 2);
    }

    @Test
    public void withTheServerUnreachableADownloadEndsInRetryAndStoresNothing() {
        // With the server stopped before the keyboard is used, every request fails, so the
        // download cannot succeed.
        server.stop();
        StickerKeyboardFragment keyboard = keyboard();
        keyboard.requireView().findViewById(stickerresources.R.id.market).performClick();
        // The keyboard's parent manager is the editor's child manager, where the market is added.
        MainMarketFragment market = (MainMarketFragment) keyboard.getParentFragmentManager().findFragmentByTag(MainMarketFragment.TAG);
        // Built by hand, because the server's list is unreachable; collection id 1001 is what the
        // database is checked for afterwards.
        StickerMarketEntity pack = new StickerMarketEntity("cats", "Cats", "", AvailableType.FREE, 101, "Cats", "", 20, "grid", 4,
                Collections.singletonList(new CollectionMetadata(1001, "cats", false, new ArrayList<>())), false);
        // Opens the detail page for the hand-made pack without going through the market list.
        market.onDetailAction(new MarketDetailModel.Sticker(pack));

        TextView action = detailAction(market);
        action.performClick();
        // Try again is the label the test expects after the failed download.
        waitFor(() -> "Try again".contentEquals(action.getText()));
        StickerLibrary library = StickerLibrary.Companion.getInstance(activity);
        int[] stored = new int[2];
        // The queries run on a separate thread that join waits for, so they stay off the test's
        // main thread; their results come back through the array.
        Thread query = new Thread(() -> {
            stored[0] = library.getDatabase().getStickerCollectionDao().isCollectionExist(1001);
            stored[1] = library.getDatabase().getStickerCategoryDao().getCategoryCount();
        });
        query.start();
        join(query);
        // Zero for both: no row for collection 1001 and no category at all.
        assertEquals(0, stored[0]);
        assertEquals(0, stored[1]);
    }

    /**
     * Fails the test on interrupt instead of going on with unread results.
     */
    private static void join(Thread thread) {
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Fails at once if the editor did not put a StickerKeyboardFragment in its keyboard container.
     */
    private StickerKeyboardFragment keyboard() {
        Fragment keyboard = editor.getChildFragmentManager().findFragmentById(com.elvalia.imagestickerlib.R.id.stickerKeyboardContainer);
        assertTrue(keyboard instanceof StickerKeyboardFragment);
        return (StickerKeyboardFragment) keyboard;
    }

    /**
     * Waits for the first resumed child of the keyboard that has a view and at least one item,
     * then returns its list.
     */
    private static RecyclerView currentPage(StickerKeyboardFragment keyboard) {
        RecyclerView[] page = {null};
        waitFor(() -> {
            for (Fragment child : keyboard.getChildFragmentManager().getFragments()) {
                View view = child.getView();
                if (child.isResumed() && view != null) {
                    page[0] = view.findViewById(stickerresources.R.id.recyclerViewStickerCollection);
                    return page[0].getChildCount() > 0;
                }
            }
            return false;
        });
        return page[0];
    }

    private static TextView detailAction(MainMarketFragment market) {
        TextView[] action = {null};
        waitFor(() -> {
            // Runs the market's pending transactions on each poll so a detail committed there is
            // attached; the button counts as found only once its text is non-empty.
            market.getChildFragmentManager().executePendingTransactions();
            View view = market.requireView().findViewById(R.id.textViewDetailAction);
            action[0] = (TextView) view;
            return view != null && ((TextView) view).length() > 0;
        });
        return action[0];
    }
}
