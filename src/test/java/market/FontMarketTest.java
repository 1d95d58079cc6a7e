/*
 * Runs the font market against a local content server that each test starts and stops, with the
 * app's base URL pointed at it. The test adds the text editor fragment to a bare activity, opens
 * the font panel and goes through the store into the market. There it downloads a pack and comes
 * back to the panel. Asynchronous steps are awaited by waitFor, which idles the main looper
 * between short sleeps and is also used by TextReAddTest.
 */
package market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ViewIds;

import com.elvalia.deeplinklib.model.DeepLinkResult;
import com.elvalia.texteditorlib.ui.fragment.TextEditorMainFragment;
import com.elvalia.texteditorlib.ui.view.TextControllerType;
import com.elvalia.texteditorlib.ui.view.TextControllerView;
import com.elvalia.texteditorlib.ui.view.fonts.FontSelectionView;

import config.AppVersionProvider;
import contentserver.ContentServer;

import java.util.function.BooleanSupplier;

import net.elvalia.marketlibrary.ui.detail.fonts.FontMarketDetailFragment;
import net.elvalia.marketlibrary.ui.main.MainMarketFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The font market from the text editor's font panel: the store button opens the market on its font
 * packs; a pack's detail downloads it, "Use" closes the market on the font panel, which offers the
 * pack's font.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontMarketTest {
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port. The base URL is a static, so it has to be set
        // before the editor makes requests, and it stays set after the test.
        server = new ContentServer(ContentServer.defaultRoot(), 0).start();
        AppVersionProvider.baseUrl = server.getBaseUrl();
    }

    @After
    public void stopServer() throws Exception {
        // JUnit runs this after failing tests too, so no server outlives its test.
        server.stop();
    }

    @Test
    public void theStoreButtonOpensTheMarketWhosePackTheFontPanelThenOffers() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TextEditorMainFragment editor = TextEditorMainFragment.newInstance(
                new DeepLinkResult.TextDeepLinkData("Hi", null, null, null, null, null, null, null, null, null));
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLACK);
        editor.setBitmap(photo);
        // commitNow attaches the fragment synchronously, so its view exists for the lookups that
        // follow.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, editor).commitNow();
        TextControllerView panels = editor.requireView().findViewById(ViewIds.textControllerView);
        panels.menuItem(TextControllerType.FONT).performClick();
        FontSelectionView fonts = panels.getFontSelectionView();
        // The font must be absent at first, so its later presence comes from the pack.
        assertNull(named(fonts, "monoton"));

        fonts.findViewById(ViewIds.imageViewStoreFont).performClick();
        Fragment market = editor.getChildFragmentManager().findFragmentByTag(MainMarketFragment.TAG);
        assertNotNull(market);
        // A one-slot array lets the lambda keep the list it found, since Java lambdas capture only
        // effectively final locals. The wait also needs exactly one row, the one checked next.
        RecyclerView[] list = {null};
        waitFor(() -> (list[0] = market.requireView().findViewById(ViewIds.recyclerViewFonts)) != null && list[0].getChildCount() == 1);
        RecyclerView packs = list[0];
        assertEquals("Retro", ((TextView) packs.getChildAt(0).findViewById(net.elvalia.marketlibrary.R.id.textViewName)).getText().toString());

        // The row opens the pack's detail over the list; its button downloads the pack, then uses it.
        packs.getChildAt(0).performClick();
        // Runs the click's fragment transaction at once, so the detail is in the market's
        // container when it is looked up.
        market.getChildFragmentManager().executePendingTransactions();
        Fragment detail = market.getChildFragmentManager().findFragmentById(net.elvalia.marketlibrary.R.id.mainMarketContainer);
        assertTrue(detail instanceof FontMarketDetailFragment);
        TextView action = detail.requireView().findViewById(net.elvalia.marketlibrary.R.id.actionButton);
        action.performClick();
        // The first click starts the download, the label turning to "Use" marks its end, and the
        // second click uses the pack.
        waitFor(() -> "Use".contentEquals(action.getText()));
        action.performClick();

        assertNull(editor.getChildFragmentManager().findFragmentByTag(MainMarketFragment.TAG));
        assertEquals(View.VISIBLE, fonts.getVisibility());
        // The item's typeface may arrive after the item itself, so both are waited for.
        waitFor(() -> named(fonts, "monoton") != null && named(fonts, "monoton").getTypeface() != null);
    }

    private static TextView named(FontSelectionView fonts, String name) {
        // Linear search of the panel's items by text; returns null when none matches.
        for (int i = 0; i < fonts.itemCount(); i++) {
            if (name.contentEquals(fonts.item(i).getText())) return fonts.item(i);
        }
        return null;
    }

    static void waitFor(BooleanSupplier condition) {
        // Allows up to 3000 rounds of idling and a 10 ms sleep, about 30 s, and stops as soon as
        // the condition holds. An interrupt sets the flag again and the loop carries on. A last
        // idle and check decide the result, so a condition met in the final round still passes.
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("waited 30 s", condition.getAsBoolean());
    }
}
