/*
 * Runs the market-to-keyboard flow end to end against a local content server, with the sticker
 * database deleted first so the Cats pack starts out not downloaded. The server takes the port
 * already held in the sticker service's API URL, and the app-version base URL is pointed at it
 * too. Each step clicks real views. Every asynchronous result (list rows, button labels, keyboard
 * pages, added stickers) is polled with this file's own waitFor, which pumps the main looper.
 * tearDown stops the server the test started.
 */
package stickers;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.imagestickerlib.ImageStickerFragment;
import com.elvalia.sticker.StickerView;
import com.elvalia.stickerlibdata.data.db.DBServiceLocator;
import com.elvalia.stickerlibdata.data.remote.ServiceProvider;

import config.AppVersionProvider;
import content.LocalContentServer;
import contentserver.ContentServer;

import java.net.URI;
import java.util.function.BooleanSupplier;

import marketresources.R;

import net.elvalia.marketlibrary.ui.main.MainMarketFragment;
import net.elvalia.stickerkeyboardlib.ui.keyboard.StickerKeyboardFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The sticker market (from the sticker editor's keyboard) lists the packs, opens the
 * free pack and downloads it; "use" returns to the keyboard on the pack's category, which shows the
 * pack's stickers as downloaded (no download row), and a sticker from it lands in the editor.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarketPackInKeyboardTest {
    private ContentServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aDownloadedFreePackShowsDownloadedInTheKeyboardAndItsStickerIsPicked() {
        // Removes any pack stored by a previous test, so the detail button starts at Download.
        RuntimeEnvironment.getApplication().deleteDatabase(DBServiceLocator.DB_NAME);
        LocalContentServer.baseUrl();
        // Uses the port from the sticker service's API URL, so the sticker library's requests
        // reach this server.
        server = LocalContentServer.own(URI.create(ServiceProvider.INSTANCE.getAPI_URL()).getPort());
        AppVersionProvider.baseUrl = server.getBaseUrl();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ImageStickerFragment editor = ImageStickerFragment.newInstance();
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        editor.setBitmap(photo);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, editor).commitNow();
        // The editor has already put the keyboard into its own child fragment manager, in
        // stickerKeyboardContainer, by the time commitNow returns.
        StickerKeyboardFragment keyboard = (StickerKeyboardFragment) editor.getChildFragmentManager()
                .findFragmentById(com.elvalia.imagestickerlib.R.id.stickerKeyboardContainer);
        keyboard.requireView().findViewById(stickerresources.R.id.market).performClick();
        // The market is looked up in the editor's child manager under its TAG, not in the
        // keyboard's manager.
        MainMarketFragment market = (MainMarketFragment) editor.getChildFragmentManager().findFragmentByTag(MainMarketFragment.TAG);

        // An array cell lets the polling lambda hand back the matching row.
        View[] row = {null};
        waitFor(() -> {
            RecyclerView packs = market.requireView().findViewById(R.id.stickerList);
            // packs is null until the list is inflated, and rows are matched by their name text,
            // so Cats is found only once its row is bound and laid out.
            for (int i = 0; packs != null && i < packs.getChildCount(); i++) {
                TextView name = packs.getChildAt(i).findViewById(R.id.textViewMarketName);
                if ("Cats".contentEquals(name.getText())) row[0] = packs.getChildAt(i);
            }
            return row[0] != null;
        });
        row[0].performClick();
        // The row click opens the pack's detail in the market's own child manager; running pending
        // transactions makes the detail present before the lookup.
        market.getChildFragmentManager().executePendingTransactions();
        Fragment detail = market.getChildFragmentManager().findFragmentById(R.id.mainMarketContainer);
        TextView action = detail.requireView().findViewById(R.id.textViewDetailAction);
        // The same TextView changes its label from Download to Use, so one reference serves both
        // clicks.
        waitFor(() -> "Download".contentEquals(action.getText()));
        action.performClick();
        waitFor(() -> "Use".contentEquals(action.getText()));
        action.performClick();
        // Clicking Use must remove the market from the editor.
        assertNull(editor.getChildFragmentManager().findFragmentByTag(MainMarketFragment.TAG));

        // The pack's category page shows its two stickers, not the collection's download row.
        RecyclerView[] page = {null};
        // Only the first resumed child with a view is checked, and the lambda returns at once, so
        // the wait keeps polling until that page holds exactly two items.
        waitFor(() -> {
            for (Fragment child : keyboard.getChildFragmentManager().getFragments()) {
                if (child.isResumed() && child.getView() != null) {
                    page[0] = child.requireView().findViewById(stickerresources.R.id.recyclerViewStickerCollection);
                    return page[0].getChildCount() == 2;
                }
            }
            return false;
        });
        // Position 1 is the pack's second sticker; clicking it must add one StickerView to the
        // editor's container.
        page[0].findViewHolderForAdapterPosition(1).itemView.performClick();
        ViewGroup stickers = editor.requireView().findViewById(com.elvalia.imagestickerlib.R.id.sticker_view_container);
        waitFor(() -> stickers.getChildCount() == 1);
        assertTrue(stickers.getChildAt(0) instanceof StickerView);
    }

    /**
     * Bounded by 3000 rounds of at least 10 ms (about 30 s) instead of a wall-clock deadline.
     */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restoring the interrupt flag makes every later sleep throw at once, so the loop
                // then runs through its remaining rounds without pausing.
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("waited 30 s", condition.getAsBoolean());
    }
}
