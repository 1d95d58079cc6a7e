/*
 * Checks that a text link opened over a plain black photo ends up as styled text in the returned
 * image. The test points AppVersionProvider.baseUrl at a freshly started ContentServer and then
 * opens a HostedEditor with a link whose query names the text, font, colour, shadow and alignment.
 * It waits until the editor has selected a text, reads that text's style from the fragment's
 * TextStyleViewModel, and clicks the control around imgRewarded. Finally it counts pure red and
 * pure green pixels in host.result().
 */
package text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.resources3.ViewIds;

import com.elvalia.texteditorlib.sticker.StyleableTextView;
import com.elvalia.texteditorlib.ui.data.model.TextStyleData;
import com.elvalia.texteditorlib.ui.fragment.TextEditorMainFragment;
import com.elvalia.texteditorlib.ui.fragment.TextStyleViewModel;
import com.elvalia.texteditorlib.ui.view.alignment.AlignmentType;

import config.AppVersionProvider;
import contentserver.ContentServer;
import editorhost.HostedEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A text link as the program opens it (the editor host on a photo with the link): its text is added in the link's
 * font (from the content server), colours, shadow and alignment, and drawn so into the host's photo.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextLinkStyleTest {
    @Test
    public void theLinksStyleIsAppliedToItsText() throws Exception {
        // The base URL has to be set before HostedEditor.open, because the link's font is looked
        // up through AppVersionProvider.baseUrl while the editor opens.
        ContentServer server = new ContentServer(ContentServer.defaultRoot(), 0).start();
        AppVersionProvider.baseUrl = server.getBaseUrl();
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        // A black background means any exactly red or exactly green pixel in the result must come
        // from the drawn text or its shadow.
        photo.eraseColor(Color.BLACK);
        HostedEditor host = HostedEditor.open("https://elvalia.net/text?text=Hi&fontId=lobster&colorId=ff0000"
                + "&shadowColorId=00ff00&shadowX=2&shadowY=2&alignment=left", photo);
        TextEditorMainFragment editor = (TextEditorMainFragment) host.editor();
        StyleableTextView textView = editor.requireView().findViewById(ViewIds.styleableTextView);
        // The selection is made asynchronously after opening. Asking the view model for a style
        // before this would pass a null id.
        host.await(() -> textView.getController().getSelectedId() != null);
        TextStyleData style = new ViewModelProvider(editor).get(TextStyleViewModel.class)
                .getTextStyle(textView.getController().getSelectedId());
        assertNotNull(style.getFontData().getFontItem().getTypeFace());
        assertEquals(AlignmentType.LEFT, style.getAlignmentData().getAlignmentType());

        ((View) editor.requireView().findViewById(ViewIds.imgRewarded).getParent().getParent()).performClick();
        Bitmap result = host.result();
        // Red letters over their green shadow, 2 tenths of the text size down and right.
        assertTrue(count(result, Color.RED) > 100);
        // Both counts use a floor of 100 rather than an exact figure. Antialiased glyph edges
        // blend into other colours and are not counted.
        assertTrue(count(result, Color.GREEN) > 100);
        server.stop();
    }

    /**
     * Compares whole ARGB ints, so only fully opaque pure colours count: Color.RED is 0xFFFF0000,
     * and a half-covered edge pixel never matches. Every pixel is visited, for example 400 × 300 =
     * 120000 for the test photo.
     */
    private static int count(Bitmap bitmap, int color) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) count++;
            }
        }
        return count;
    }
}
