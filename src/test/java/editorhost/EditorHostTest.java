/*
 * Drives PhotoEditorActivity through its history, back handling and save-and-share paths, each
 * test starting on a 40 by 30 red JPEG. The helpers find the main fragment by tag, the share
 * screen once its view exists, and the colour at the centre of the displayed bitmap. await polls
 * between actions, since results land on later main-looper turns. Undo and redo availability is
 * read from the activated state of the history control's first and second children.
 */
package editorhost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.elvalia.imagesharelib.ImageShareFragment;
import com.elvalia.mirrorfree.R;
import com.elvalia.photoeditorlib.main.ImageDisplayView;
import com.elvalia.photoeditorlib.main.PhotoEditorActivity;
import com.elvalia.photoeditorlib.main.PhotoEditorFragment;
import com.elvalia.photoeditorlib.main.action.Action;
import com.elvalia.photoeditorlib.main.view.MainBottomView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The editor host started on a photo the way the main Activity starts it (PhotoEditorActivity.newIntent): the
 * photo shows, an editor shows over the main fragment and its result becomes a history step that undo and redo
 * walk; save writes a JPEG entered in MediaStore.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorHostTest {
    /**
     * The application context: its cache dir holds the photo, and its content resolver records the
     * save's MediaStore inserts.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Writes a solid red 40 by 30 JPEG to the cache dir and starts the host on it as a file URI.
     * setup takes the Activity through its lifecycle to resumed.
     */
    private PhotoEditorActivity startEditor() throws IOException {
        File file = new File(app.getCacheDir(), "photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return Robolectric.buildActivity(PhotoEditorActivity.class,
                PhotoEditorActivity.newIntent(app, Uri.fromFile(file))).setup().get();
    }

    /** Runs the main looper until the condition holds (loading and history run on background threads). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of idle plus a 10 ms sleep give the condition about five seconds, plus idle
        // time.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("condition not reached");
    }

    private static PhotoEditorFragment mainFragment(PhotoEditorActivity activity) {
        // The main fragment is found under the tag "PhotoEditorFragment"; the result is null if
        // nothing carries that tag.
        return (PhotoEditorFragment) activity.getSupportFragmentManager().findFragmentByTag("PhotoEditorFragment");
    }

    private static ImageShareFragment shareScreen(PhotoEditorActivity activity) {
        // Returns the share screen only once its view exists, so await can poll it safely before
        // requireView is used.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ImageShareFragment && fragment.getView() != null) return (ImageShareFragment) fragment;
        }
        return null;
    }

    private static int shownColor(PhotoEditorActivity activity) {
        // Samples the centre pixel of the displayed bitmap, (20, 15) for the 40 by 30 photo. With
        // no bitmap yet it returns 0, whose alpha of 0 fails both colour checks.
        Bitmap bitmap = ((ImageDisplayView) activity.findViewById(R.id.imageViewPhoto)).getBitmap();
        return bitmap == null ? 0 : bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static boolean isRed(int color) {
        // The photo is stored as JPEG, whose lossy compression can move the stored red slightly,
        // so the checks use thresholds instead of Color.RED.
        return Color.alpha(color) > 0 && Color.red(color) > 200 && Color.blue(color) < 60;
    }

    private static boolean isBlue(int color) {
        return Color.alpha(color) > 0 && Color.blue(color) > 200 && Color.red(color) < 60;
    }

    @Test
    public void editorResultIsAHistoryStepThatUndoAndRedoWalk() throws Exception {
        PhotoEditorActivity activity = startEditor();
        PhotoEditorFragment main = mainFragment(activity);
        // The first child of the history control is undo and the second is redo. The tests read
        // each one's activated state as whether that step is available.
        ViewGroup history = activity.findViewById(R.id.layoutHistoryControl);
        View undo = history.getChildAt(0);
        View redo = history.getChildAt(1);
        await(() -> isRed(shownColor(activity)) && main.getCurrentBitmap() != null);
        // A freshly loaded photo has no step to undo.
        assertFalse(undo.isActivated());

        // An editor shows over the main fragment; its result closes it and becomes the photo.
        activity.showFragment(new Fragment());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isHidden());
        Bitmap edited = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        edited.eraseColor(Color.BLUE);
        // A blue 40 by 30 bitmap as the editor's result should close the shown fragment, become
        // the photo and add one history step.
        main.onEditorResult(edited);
        await(() -> !main.isHidden() && isBlue(shownColor(activity)) && undo.isActivated());
        assertFalse(redo.isActivated());

        // One undo returns to red. With no earlier step, undo goes inactive and redo becomes
        // active.
        undo.performClick();
        await(() -> isRed(shownColor(activity)) && redo.isActivated());
        assertFalse(undo.isActivated());

        // Redo restores blue and flips both controls back.
        redo.performClick();
        await(() -> isBlue(shownColor(activity)) && undo.isActivated());
        assertFalse(redo.isActivated());
    }

    @Test
    public void backClosesAnOpenPanelAfterAnEditorWasClosedWithBack() throws Exception {
        PhotoEditorActivity activity = startEditor();
        await(() -> mainFragment(activity).getCurrentBitmap() != null);
        // Back with a fragment shown over the main fragment closes it and shows the main fragment
        // again.
        activity.showFragment(new Fragment());
        shadowOf(Looper.getMainLooper()).idle();
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(mainFragment(activity).isHidden());

        // The crop panel opens; back closes it and the editor stays.
        MainBottomView bottom = activity.findViewById(R.id.mainBottomView);
        // The action tabs are the first child of the anchor. The crop tab is matched by its tag,
        // the Action constant compared by identity.
        TabLayout tabs = (TabLayout) ((ViewGroup) activity.findViewById(R.id.editorTabLayoutAnchor)).getChildAt(0);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tabs.getTabAt(i).getTag() == Action.SHOW_CROP_CONTROLLER) tabs.getTabAt(i).select();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // After an editor was closed with back, back must still close the open panel first and
        // leave the Activity running.
        assertTrue(bottom.isAnyControllerOpened());
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(bottom.isAnyControllerOpened());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void saveWritesAJpegEnteredInMediaStoreThenTheShareScreenSendsIt() throws Exception {
        PhotoEditorActivity activity = startEditor();
        await(() -> mainFragment(activity).getCurrentBitmap() != null);
        ((ViewGroup) activity.findViewById(R.id.layoutSave)).getChildAt(0).performClick();
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        // The shadow resolver records inserts instead of performing them, and the test waits for
        // the first one.
        await(() -> !resolver.getInsertStatements().isEmpty());
        List<ShadowContentResolver.InsertStatement> inserts = resolver.getInsertStatements();
        // One save gives exactly one insert into external images, with the JPEG MIME type and the
        // app's Pictures subfolder as relative path.
        assertEquals(1, inserts.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
        ContentValues values = inserts.get(0).getContentValues();
        assertEquals("image/jpeg", values.getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertEquals("Pictures/MirrorFree", values.getAsString(MediaStore.Images.Media.RELATIVE_PATH));

        // The share screen opens over the editor and shares the saved file through ACTION_SEND.
        await(() -> shareScreen(activity) != null);
        assertTrue(mainFragment(activity).isHidden());
        shareScreen(activity).requireView().findViewById(R.id.lyShareContainer).performClick();
        // The share click starts the send intent from this Activity, so it is the next started
        // intent.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/*", sent.getType());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.elvalia.mirrorfree.provider", stream.getAuthority());
        // The shared URI's path ends in the display name entered in MediaStore, which ties the
        // shared file to the saved one.
        assertTrue(stream.getPath().endsWith(values.getAsString(MediaStore.Images.Media.DISPLAY_NAME)));
        // The bytes are read from the app's external Pictures dir, under the same subfolder and
        // display name.
        File saved = new File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "MirrorFree/" + values.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        try (FileInputStream in = new FileInputStream(saved)) {
            // 0xFF 0xD8 is the JPEG start-of-image marker, so the written file really is JPEG.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }
}
