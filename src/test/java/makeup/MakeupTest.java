/*
 * Drives the makeup screen end to end under Robolectric with native graphics, so the bitmaps the
 * screen draws hold real pixels the tests can count. Each test paints a synthetic photo, writes it
 * as a PNG into the cache directory and opens the screen on that file, either through startOn or
 * through the link helper. Face choice runs in a second activity, and the test hands its result
 * back to the host through the shadow. Picture changes are judged by counting clearly differing
 * pixels, sampled on every second row and column, rather than by exact values.
 */
package makeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.elvalia.imagesharelib.ImageShareActivity;
import com.elvalia.maquiagem.R;
import com.elvalia.maquiagem.layout.FaceSelectActivity;
import com.elvalia.maquiagem.layout.FaceSelectView;
import com.elvalia.maquiagem.layout.ManualLandmarkView;
import com.elvalia.maquiagem.layout.MaqLayoutActivity;
import com.elvalia.maquiagem.layout.MaquiagemView;
import com.elvalia.maquiagem.model.Face;
import com.elvalia.maquiagem.model.MaquiagemItem;
import com.elvalia.mirrorfree.MirrorFreeActivity;

import editorhost.LinkedPick;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakeupTest {

    /** The makeup screen on a photo of two faces (as a make_up link opens it): the right face is chosen, a cheek
     * landmark is dragged on the fine-tune screen, and blush is applied on the cheeks. */
    @Test
    public void chooseFaceAdjustLandmarkApplyBlush() throws Exception {
        Bitmap photo = twoFaces();
        MaqLayoutActivity host = startOn(photo);
        // Opening on a photo starts the face chooser for a result, and the test expects eight ints
        // in its rectFs extra for this two-face photo.
        ShadowActivity.IntentForResult select = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(FaceSelectActivity.class.getName(), select.intent.getComponent().getClassName());
        assertEquals(8, select.intent.getIntArrayExtra("rectFs").length);

        FaceSelectActivity chooser = Robolectric.buildActivity(FaceSelectActivity.class, select.intent).setup().get();
        ViewGroup selectLayout = chooser.findViewById(R.id.face_select_layout);
        // The chooser's face view is taken as the layout's last child, and the instanceof check
        // catches a layout whose children come in another order.
        View faceView = selectLayout.getChildAt(selectLayout.getChildCount() - 1);
        assertTrue(faceView instanceof FaceSelectView);
        // A tap three quarters across lands in the right half of the view, and the chooser is
        // expected to report index 1 for it.
        tap(faceView, faceView.getWidth() * 0.75f, faceView.getHeight() * 0.5f);
        chooser.findViewById(R.id.maq_accept_face_selection).performClick();
        assertEquals(1, shadowOf(chooser).getResultIntent().getIntExtra("result", -1));
        // Robolectric records the start but does not run the chooser for the host, so the
        // chooser's result code and intent are handed back here; only after this does the host
        // hold a face.
        shadowOf(host).receiveResult(select.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        Face face = host.getFace();
        // The right oval spans x 460 to 740 of the 800-pixel photo and the left one spans 60 to
        // 340, so a face rect starting at 400 or more means the right face was taken.
        assertTrue(face.getFaceRect().left >= 400);

        host.findViewById(R.id.maq_fine_tune).performClick();
        // Runs work posted to the main looper so the landmark view is in its container before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = host.findViewById(R.id.landmark_view_container);
        ManualLandmarkView landmarkView = (ManualLandmarkView) container.getChildAt(0);
        // The private imageMatrix maps photo coordinates to view coordinates. Reading it by
        // reflection lets the drag start exactly where the landmark is drawn, and it ties the test
        // to that field name.
        Field matrixField = ManualLandmarkView.class.getDeclaredField("imageMatrix");
        matrixField.setAccessible(true);
        Matrix imageMatrix = (Matrix) matrixField.get(landmarkView);
        // startX keeps the landmark's x before the drag, in photo coordinates.
        PointF cheek = face.getLeftNoseContour().get(0).getPoint();
        float startX = cheek.x;
        float[] onScreen = {cheek.x, cheek.y};
        imageMatrix.mapPoints(onScreen);
        // The drag moves 12 pixels in view space. The check below needs more than one photo pixel
        // of movement, which holds while the view shows the photo at less than 12 times its size.
        drag(landmarkView, onScreen[0], onScreen[1], onScreen[0] + 12, onScreen[1]);
        shadowOf(Looper.getMainLooper()).idle();
        // This reads the face object fetched before the drag, so it passes only if the drag
        // updates that same object.
        assertTrue(face.getLandmarks().get(13).getPoint().x > startX + 1);

        MaquiagemItem blush = new MaquiagemItem(MaquiagemItem.Modes.FACE_BLUSH, 6, 160);
        blush.setShape(3);
        // The image is read straight after applyItem with no looper idle, so the blush has to be
        // drawn within this call.
        host.applyItem(blush);
        Bitmap madeUp = ((MaquiagemView) host.findViewById(R.id.maq_view)).getImage();
        Rect faceRect = face.getFaceRect();
        int reddened = 0;
        // Only the face rect is scanned, on every second row and column. A sample counts when its
        // green channel fell by more than 10 from the original photo, so more than 50 samples
        // stand for roughly 200 pixels.
        for (int y = faceRect.top; y < faceRect.bottom; y += 2) {
            for (int x = faceRect.left; x < faceRect.right; x += 2) {
                if (Color.green(photo.getPixel(x, y)) - Color.green(madeUp.getPixel(x, y)) > 10) reddened++;
            }
        }
        assertTrue("blush pixels: " + reddened, reddened > 50);
    }

    /** The make_up link on a photo of one face: blush, then eye colour, each picked with its first colour, both
     * show; a lower strength changes the eye colour; save writes the made-up photo and opens the share screen. */
    @Test
    public void linkAppliesTwoItemsAtTheirStrengthAndSaves() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // One 280x420 oval centred in a 600x500 photo.
        Bitmap photo = Bitmap.createBitmap(600, 500, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(0xFF3050A0);
        Paint skin = new Paint();
        skin.setColor(0xFFE0AC90);
        canvas.drawOval(160, 40, 440, 460, skin);
        File file = new File(context.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The link helper opens the entry activity on the link and the file URI. That activity may
        // start others first, so the loop skips intents until the makeup screen's intent comes up.
        MirrorFreeActivity main = LinkedPick.open("https://elvalia.net/make_up", Uri.fromFile(file));
        Intent opened = shadowOf(main).getNextStartedActivity();
        while (!MaqLayoutActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(main).getNextStartedActivity();
        }
        MaqLayoutActivity host = Robolectric.buildActivity(MaqLayoutActivity.class, opened).setup().get();
        MaquiagemView view = host.findViewById(R.id.maq_view);
        Bitmap before = view.getResultBitmap();

        // Each click on the colour control applies the current mode's colour. The first click uses
        // the mode the screen opened in, blush, and the second click comes after switching to eye
        // colour.
        host.findViewById(R.id.maq_color).performClick();
        Bitmap blush = view.getResultBitmap();
        host.findViewById(R.id.maq_mode_eye_color).performClick();
        host.findViewById(R.id.maq_color).performClick();
        Bitmap both = view.getResultBitmap();
        // Counts are sampled pixels. Blush must change more than 100 and eye colour more than 20
        // on top of it. Both together must exceed blush alone, so the second item adds to the
        // first instead of replacing it.
        assertTrue(changed(before, blush) > 100);
        assertTrue(changed(blush, both) > 20);
        assertTrue(changed(before, both) > changed(before, blush));

        View strength = host.findViewById(R.id.maq_strength);
        // A tap low on the strength control, at 90% of its height, is how the test lowers
        // strength; it must move more than 20 samples.
        tap(strength, strength.getWidth() / 2f, strength.getHeight() * 0.9f);
        Bitmap weaker = view.getResultBitmap();
        assertTrue(changed(both, weaker) > 20);

        // Save starts the share screen with the file path as an extra. The decoded file must keep
        // the photo's 600-pixel width, and it must differ from before by more than blush alone
        // did.
        host.findViewById(R.id.maq_save).performClick();
        Intent share = shadowOf(host).getNextStartedActivity();
        assertEquals(ImageShareActivity.class.getName(), share.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(share.getStringExtra("KEY_FILE_PATH"));
        assertEquals(photo.getWidth(), saved.getWidth());
        assertTrue(changed(before, saved) > changed(before, blush));
    }

    /** How many of every other pixel's columns and rows differ clearly between the two pictures. */
    private static int changed(Bitmap a, Bitmap b) {
        // Only a quarter of the pixels are read, stepping by two on both axes. The bounds come
        // from a, so b must be at least as large. Alpha is ignored. Example: (224,172,144) against
        // (214,150,144) sums 10+22+0 = 32 and counts, while against (220,165,144) it sums 4+7+0 =
        // 11 and does not.
        int count = 0;
        for (int y = 0; y < a.getHeight(); y += 2) {
            for (int x = 0; x < a.getWidth(); x += 2) {
                int p = a.getPixel(x, y);
                int q = b.getPixel(x, y);
                int diff = Math.abs(Color.red(p) - Color.red(q)) + Math.abs(Color.green(p) - Color.green(q))
                        + Math.abs(Color.blue(p) - Color.blue(q));
                if (diff > 30) count++;
            }
        }
        return count;
    }

    /** Cancelling the face choice closes the makeup screen: no face is made up. */
    @Test
    public void cancelledFaceChoiceClosesTheScreen() throws Exception {
        // The cancel result goes back the same way, after which the host is expected to finish and
        // hold no face.
        MaqLayoutActivity host = startOn(twoFaces());
        ShadowActivity.IntentForResult select = shadowOf(host).getNextStartedActivityForResult();
        FaceSelectActivity chooser = Robolectric.buildActivity(FaceSelectActivity.class, select.intent).setup().get();
        chooser.findViewById(R.id.maq_cancel_face_selection).performClick();
        shadowOf(host).receiveResult(select.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertTrue(host.isFinishing());
        assertNull(host.getFace());
    }

    /** A photo of two skin-coloured faces side by side on a blue background. */
    private static Bitmap twoFaces() {
        // The ovals span x 60 to 340 and 460 to 740 on an 800-pixel width, so each lies wholly on
        // one side of x = 400, the split the first test relies on.
        Bitmap photo = Bitmap.createBitmap(800, 500, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(0xFF3050A0);
        Paint skin = new Paint();
        skin.setColor(0xFFE0AC90);
        canvas.drawOval(60, 60, 340, 440, skin);
        canvas.drawOval(460, 60, 740, 440, skin);
        return photo;
    }

    /** The makeup screen opened on the photo's file, as a make_up link opens it on a picked photo. */
    private static MaqLayoutActivity startOn(Bitmap photo) throws Exception {
        // PNG is lossless, so the screen reads back exactly the painted pixels; each call
        // overwrites the same file.
        Context context = ApplicationProvider.getApplicationContext();
        File file = new File(context.getCacheDir(), "faces.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // setup runs create, start and resume, and the face chooser has already been started by
        // the time this returns, which is what the callers read next.
        return Robolectric.buildActivity(MaqLayoutActivity.class, MaqLayoutActivity.newIntent(context, file.getPath()))
                .setup().get();
    }

    private static void tap(View view, float x, float y) {
        // Both events share one down time, with the up 50 ms after the down and at the same point.
        // Coordinates are in the view's own space.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void drag(View view, float x, float y, float toX, float toY) {
        // A single move event carries the finger straight to the end point before the up, so the
        // view sees one step rather than a path.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, toY, 0));
    }
}
