/*
 * Checks the portrait overlay view's result bitmap as its inputs change, on one 16 by 16 blue
 * photo. The photo alone comes back unchanged. A left-half person mask, a palette colour and a
 * remote overlay file are then set, and each load state and a crop rect change what the result
 * holds. Every check reads the result through the view's result observable, so each assertion sees
 * the state set by the calls before it.
 */
package drip;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import androidx.test.core.app.ApplicationProvider;

import com.elvalia.filebox.core.FileBoxResponse;
import com.elvalia.filebox.core.FileRecord;
import com.elvalia.portraitlib.PortraitOverlayView;
import com.elvalia.portraitlib.view.main.segmentation.SegmentationResult;
import com.elvalia.portraitlib.view.portrait.portraitloader.PortraitLoadResult;
import com.elvalia.portraitlib.view.portrait.selection.color.PortraitColorPalette;
import com.elvalia.portraitlib.view.portrait.zalvevex.PortraitItem;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The portrait picture's rules: the photo as it is until the person mask is in; then the person
 * kept, the overlay in the colour's inner gradient and the rest in its outer one; a portrait still
 * loading changes nothing; the crop rect cuts the result.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PortraitOverlayViewTest {
    /**
     * Width and height of the photo, mask and overlay; the person covers columns 0 to 7.
     */
    private static final int SIZE = 16;

    @Test
    public void drawsPersonOverlayAndBackgroundInTheColour() throws Exception {
        PortraitOverlayView view = new PortraitOverlayView(ApplicationProvider.getApplicationContext());
        Bitmap photo = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        view.setImageBitmap(photo);
        // Before any mask is set, a background pixel such as (13, 1) is still the photo's blue.
        assertEquals(Color.BLUE, result(view).getPixel(13, 1));

        // The person is the mask's left half; the frame overlay covers rows 4 to 11.
        Bitmap mask = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        mask.eraseColor(Color.TRANSPARENT);
        for (int x = 0; x < SIZE / 2; x++) for (int y = 0; y < SIZE; y++) mask.setPixel(x, y, Color.BLACK);
        view.setRawMaskBitmap(mask);
        view.setMaskColor(PortraitColorPalette.colors.get(3));
        // The overlay is written to a real PNG file because the FileRecord handed to the view
        // points at it by path.
        File overlay = File.createTempFile("frame", ".png");
        Bitmap frame = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < SIZE; x++) for (int y = 4; y < 12; y++) frame.setPixel(x, y, Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(overlay)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PortraitItem item = new PortraitItem("frame", null, "http://127.0.0.1/frame.png", false,
                com.elvalia.portraitlib.view.main.model.Origin.REMOTE);
        FileRecord record = new FileRecord("http://127.0.0.1/frame.png", overlay.getPath(), 0L, "");
        SegmentationResult.SegmentationSuccess success =
                new SegmentationResult.SegmentationSuccess(mask, new RectF(), "", photo);

        // Still downloading: no overlay yet.
        view.setPortraitLoadResult(new PortraitLoadResult.Remote(item, success, new FileBoxResponse.Started(record)));
        // (13, 8) lies in an overlay row but outside the person. With the load only started, it
        // shows the same outer colour as (13, 1) below, not the overlay.
        assertEquals(0xFFC84646, result(view).getPixel(13, 8));

        view.setPortraitLoadResult(new PortraitLoadResult.Remote(item, success, new FileBoxResponse.Completed(record, java.util.Collections.singletonList(record))));
        Bitmap result = result(view);
        // (2, 8) is in both the person and an overlay row, and it keeps the photo's blue, so the
        // person wins over the overlay.
        assertEquals(Color.BLUE, result.getPixel(2, 8));
        assertEquals(0xFFEC5252, result.getPixel(13, 8));
        assertEquals(0xFFC84646, result.getPixel(13, 1));

        // Cropping to (8, 0)–(16, 8) keeps an 8 by 8 corner. Result pixel (5, 6) maps to photo
        // (13, 6), an overlay row outside the person, so it holds the inner colour.
        view.setCropRect(new RectF(8, 0, 16, 8));
        result = result(view);
        assertEquals(8, result.getWidth());
        assertEquals(0xFFEC5252, result.getPixel(5, 6));
    }

    private static Bitmap result(PortraitOverlayView view) {
        // Blocks until the view's result observable yields and returns its bitmap, so a check
        // never reads a half-finished drawing.
        return view.getResultBitmapObservable().blockingGet().getData();
    }
}
