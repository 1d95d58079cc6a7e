/*
 * Exercises the text editor's font and preset panels, and the font market, against a content
 * server started before each test and stopped after it. open attaches a TextEditorMainFragment
 * over a black 400x300 photo and waits until the styled text has rendered. apply clicks the apply
 * control and returns the bitmap the result listener received, so tests compare whole renderings,
 * either by a direct pixel diff or with count. Panel entries are found by name because saved packs
 * can shift their positions, and one test drives FontManager directly to check a failed download.
 */
package text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.font.download.FontDownloadResult;
import app.fonts.FontManager;
import app.resources3.ViewIds;

import com.elvalia.deeplinklib.model.DeepLinkResult;
import com.elvalia.fontslib.downloader.FontDownloadResponse;
import com.elvalia.fontslib.model.AvailableType;
import com.elvalia.fontslib.model.DisplayListType;
import com.elvalia.fontslib.model.FontItem;
import com.elvalia.texteditorlib.sticker.StyleableTextView;
import com.elvalia.texteditorlib.ui.fragment.TextEditorMainFragment;
import com.elvalia.texteditorlib.ui.fragment.TextEditorResultData;
import com.elvalia.texteditorlib.ui.view.TextControllerType;
import com.elvalia.texteditorlib.ui.view.TextControllerView;
import com.elvalia.texteditorlib.ui.view.fonts.FontSelectionView;

import config.AppVersionProvider;
import com.elvalia.fontslib.model.MarketItem;
import net.elvalia.marketlibrary.ui.detail.fonts.FontMarketDetailFragment;
import net.elvalia.marketlibrary.ui.list.fonts.FontsMarketAdapter;
import net.elvalia.marketlibrary.ui.list.fonts.FontsMarketFragment;
import net.elvalia.marketlibrary.ui.model.MarketDetailModel;
import contentserver.ContentServer;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The text editor's font and preset panels, with the fonts from the content server (run on this machine).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextFontsTest {
    private ContentServer server;
    /**
     * Written by the listener set in open; apply clears it first so a result from an earlier apply
     * cannot satisfy the check.
     */
    private TextEditorResultData result;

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
    public void aDownloadedFontDrawsTheText() {
        View root = open("Hi");
        TextControllerView panels = root.findViewById(ViewIds.textControllerView);
        // The rendering before any font is chosen, kept for the diff below.
        Bitmap plain = apply(root);

        panels.menuItem(TextControllerType.FONT).performClick();
        FontSelectionView fonts = panels.getFontSelectionView();
        // Waits until the lobster entry is listed and its typeface has loaded, so the click
        // selects a usable font.
        waitFor(() -> lobster(fonts) != null && lobster(fonts).getTypeface() != null);
        lobster(fonts).performClick();
        Bitmap withFont = apply(root);
        // The test expects the selected entry to be drawn in yellow.
        assertEquals(Color.YELLOW, lobster(fonts).getCurrentTextColor());

        // Both renderings come from the same editor and text, so only the font changes pixels, and
        // more than 200 must differ.
        int differing = 0;
        for (int y = 0; y < plain.getHeight(); y++) {
            for (int x = 0; x < plain.getWidth(); x++) {
                if (plain.getPixel(x, y) != withFont.getPixel(x, y)) {
                    differing++;
                }
            }
        }
        assertTrue("pixels changed by the font: " + differing, differing > 200);
    }

    /** A font's entry in the font panel, found by name (a pack saved by another test may stand before it). */
    private static android.widget.TextView named(FontSelectionView fonts, String name) {
        // Returns the first entry whose text equals the name exactly, or null while the panel has
        // not listed it yet.
        for (int i = 0; i < fonts.itemCount(); i++) {
            if (name.contentEquals(fonts.item(i).getText())) return fonts.item(i);
        }
        return null;
    }

    private static android.widget.TextView lobster(FontSelectionView fonts) {
        return named(fonts, "lobster");
    }

    @Test
    public void aPresetStylesTheText() {
        View root = open("Hi");
        TextControllerView panels = root.findViewById(ViewIds.textControllerView);
        panels.menuItem(TextControllerType.PRESET).performClick();
        // Waits until the preset list's first child holds 15 entries, so the indices clicked below
        // exist.
        waitFor(() -> panels.getPresetSelectionView().getChildAt(0) != null
                && ((android.view.ViewGroup) panels.getPresetSelectionView().getChildAt(0)).getChildCount() == 15);
        // The eleventh preset: red letters with a dark shadow below.
        panels.getPresetSelectionView().item(11).performClick();
        Bitmap styled = apply(root);
        // Preset 11 must give over 100 pixels of exactly #ff2d3b and no pure white; after preset 0
        // the reverse must hold.
        assertTrue(count(styled, Color.parseColor("#ff2d3b")) > 100);
        assertEquals(0, count(styled, Color.WHITE));

        // Selecting preset 0 afterwards must undo the red style completely.
        panels.getPresetSelectionView().item(0).performClick();
        Bitmap plain = apply(root);
        assertEquals(0, count(plain, Color.parseColor("#ff2d3b")));
        assertTrue(count(plain, Color.WHITE) > 100);
    }

    /** The fourteenth preset's letters are translucent (alpha 191): the paint updates after it keep that, no letter is opaque. */
    @Test
    public void aTranslucentPresetKeepsItsLettersTranslucent() {
        View root = open("Hi");
        TextControllerView panels = root.findViewById(ViewIds.textControllerView);
        panels.menuItem(TextControllerType.PRESET).performClick();
        waitFor(() -> panels.getPresetSelectionView().getChildAt(0) != null
                && ((android.view.ViewGroup) panels.getPresetSelectionView().getChildAt(0)).getChildCount() == 15);
        // Letters at alpha 191 over the black photo blend darker; the green channel 255, for
        // example, comes out near 191. So no pixel may carry the full #01ffce.
        panels.getPresetSelectionView().item(14).performClick();
        Bitmap styled = apply(root);
        assertEquals(0, count(styled, Color.parseColor("#01ffce")));
    }

    @Test
    public void aFontMissingOnTheServerEndsInFailure() {
        Application app = ApplicationProvider.getApplicationContext();
        FontItem missing = new FontItem("missing", server.getBaseUrl() + "/fonts/missing.ttf",
                AvailableType.FREE, DisplayListType.MARKET, null, false);
        // Calls FontManager directly, with no UI; blockingLast waits for the last result the
        // download stream emits for a URL the server does not serve.
        FontDownloadResult last = FontManager.Companion.getOrCreate(app)
                .downloadFonts(Collections.singletonList(missing)).blockingLast();
        // The last result must be a Failure, its single response an Error, and its throwable's
        // message must name the missing font.
        assertTrue(last instanceof FontDownloadResult.Failure);
        assertTrue(last.getResponses().get(0) instanceof FontDownloadResponse.Error);
        assertTrue(((FontDownloadResult.Failure) last).getThrowable().getMessage().contains("missing"));
    }

    /** The market lists the pack; its detail downloads the pack's font, which the font panel then offers. */
    @Test
    public void theMarketListsAPackAndItsDetailDownloadsItForTheFontPanel() {
        // A fresh activity that hosts only the fonts market; the served list must hold exactly one
        // pack, Retro, labelled FREE.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, FontsMarketFragment.Companion.newInstance()).commitNow();
        RecyclerView packs = activity.findViewById(ViewIds.recyclerViewFonts);
        waitFor(() -> packs.getChildCount() == 1);
        View row = packs.getChildAt(0);
        assertEquals("Retro", ((TextView) row.findViewById(net.elvalia.marketlibrary.R.id.textViewName)).getText().toString());
        TextView button = row.findViewById(net.elvalia.marketlibrary.R.id.actionButton);
        assertEquals("FREE", button.getText().toString());

        // The pack's detail downloads it.
        MarketItem pack = ((FontsMarketAdapter) packs.getAdapter()).getItems().get(0).getMarketItem();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                FontMarketDetailFragment.Companion.newInstance(new MarketDetailModel.Font(pack, false))).commitNow();
        TextView detailButton = activity.findViewById(net.elvalia.marketlibrary.R.id.actionButton);
        assertEquals("Retro", ((TextView) activity.findViewById(net.elvalia.marketlibrary.R.id.textViewName)).getText().toString());
        assertEquals("Free download", detailButton.getText().toString());
        detailButton.performClick();
        // The label changes from Free download to Use once the download finishes.
        waitFor(() -> "Use".equals(detailButton.getText().toString()));

        View root = open("Hi");
        TextControllerView panels = root.findViewById(ViewIds.textControllerView);
        FontSelectionView fonts = panels.getFontSelectionView();
        // An editor opened after the download must list monoton with a loaded typeface.
        waitFor(() -> named(fonts, "monoton") != null && named(fonts, "monoton").getTypeface() != null);
    }

    private View open(String text) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TextEditorMainFragment fragment = TextEditorMainFragment.newInstance(
                new DeepLinkResult.TextDeepLinkData(text, null, null, null, null, null, null, null, null, null));
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLACK);
        fragment.setBitmap(photo);
        fragment.setResultListener(resultData -> {
            result = resultData;
            return Unit.INSTANCE;
        });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        StyleableTextView textView = fragment.requireView().findViewById(ViewIds.styleableTextView);
        // Waits until the styleable text view has drawn its bitmap, so apply has something to
        // render.
        waitFor(() -> textView.getBitmap() != null);
        return fragment.requireView();
    }

    private Bitmap apply(View root) {
        result = null;
        ((View) root.findViewById(ViewIds.imgRewarded).getParent().getParent()).performClick();
        assertNotNull(result);
        return result.getBitmap();
    }

    /**
     * Matches the colour exactly, alpha included, so blended edge pixels are not counted.
     */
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

    /**
     * Polls up to 3000 rounds of at least 10 ms, idling the main looper each round, then idles
     * once more and asserts the condition.
     */
    private static void waitFor(BooleanSupplier condition) {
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
