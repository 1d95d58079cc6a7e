/*
 * Checks that PhotoEditorActivity opens the right editor fragment for each entry point.
 * startEditor writes a red 60 by 40 JPEG, optionally resolves a link into the start intent, and
 * polls until some fragment besides the main one shows; top finds that fragment. One test selects
 * each action tab and then the crop, rotate and flip buttons in turn, closing each editor before
 * the next. The other test starts on a mirror link.
 */
package editorhost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.elvalia.croppylib.ImageCropFragment;
import com.elvalia.deeplinklib.LyrebirdDeepLink;
import com.elvalia.imagedriplib.ZenlaNiaFragment;
import com.elvalia.imagefilterlib.ImageFilterFragment;
import com.elvalia.imagefitlib.ImageFitFragment;
import com.elvalia.imagefxlib.ImageFxFragment;
import com.elvalia.imagemirrorlib.ui.ImageMirrorFragment;
import com.elvalia.imagesketchlib.SketchEditFragment;
import com.elvalia.imagestickerlib.ImageStickerFragment;
import com.elvalia.imagetransformlib.ui.ImageTransformFragment;
import com.elvalia.mirrorfree.R;
import com.elvalia.photoeditorlib.main.PhotoEditorActivity;
import com.elvalia.photoeditorlib.main.action.Action;
import com.elvalia.portraitlib.ImagePortraitFragment;
import com.elvalia.segmentationuilib.SegmentationMainFragment;
import com.elvalia.texteditorlib.ui.fragment.TextEditorMainFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The editor host's routes (PhotoEditorEditorRoutes → EditorNavigator): each bottom-bar action and the crop panel
 * open their editor over the photo, and an editor link the host is started with opens its editor at once.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorRoutesTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    private PhotoEditorActivity startEditor(String link) throws Exception {
        // The light FX list loads its icons with Picasso, which the app's manifest provider starts.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        File file = new File(app.getCacheDir(), "photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // With a null link no deep-link result goes into the intent, so the host opens on the
        // photo alone.
        PhotoEditorActivity activity = Robolectric.buildActivity(PhotoEditorActivity.class, PhotoEditorActivity.newIntent(
                app, Uri.fromFile(file), link == null ? null : LyrebirdDeepLink.Companion.getInstance().resolveDeepLink(link)))
                .setup().get();
        // Polls for up to 300 rounds of idle and a 10 ms sleep. When no editor appears, as with no
        // link, the loop simply ends after about three seconds and the Activity is returned
        // anyway.
        for (int i = 0; i < 300 && top(activity) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return activity;
    }

    /** The fragment shown over the main editor, if any. */
    private static Fragment top(PhotoEditorActivity activity) {
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Keeps the last match in manager order, so with several visible fragments the later
            // one wins; the main fragment is left out by its tag.
            if (!fragment.isHidden() && !"PhotoEditorFragment".equals(fragment.getTag())) shown = fragment;
        }
        return shown;
    }

    @Test
    public void eachActionOpensItsEditorAndClosingReturnsToTheMainEditor() throws Exception {
        PhotoEditorActivity activity = startEditor(null);
        // LinkedHashMap keeps insertion order, so tabs are tried as listed. FILTER and ADJUST
        // share ImageFilterFragment, and BACKGROUND and SPIRAL share SegmentationMainFragment.
        Map<Action, Class<?>> editors = new LinkedHashMap<>();
        editors.put(Action.FILTER, ImageFilterFragment.class);
        editors.put(Action.BACKGROUND, SegmentationMainFragment.class);
        editors.put(Action.ADJUST, ImageFilterFragment.class);
        editors.put(Action.SPIRAL, SegmentationMainFragment.class);
        editors.put(Action.DRIP, ZenlaNiaFragment.class);
        editors.put(Action.PORTRAIT, ImagePortraitFragment.class);
        editors.put(Action.SKETCH, SketchEditFragment.class);
        editors.put(Action.FIT, ImageFitFragment.class);
        editors.put(Action.LIGHT_FX, ImageFxFragment.class);
        editors.put(Action.STICKER, ImageStickerFragment.class);
        editors.put(Action.TEXT, TextEditorMainFragment.class);
        editors.put(Action.MIRROR, ImageMirrorFragment.class);
        TabLayout tabs = (TabLayout) ((ViewGroup) activity.findViewById(R.id.editorTabLayoutAnchor)).getChildAt(0);
        for (Map.Entry<Action, Class<?>> editor : editors.entrySet()) {
            for (int i = 0; i < tabs.getTabCount(); i++) {
                // Tabs are matched by their Action tag, compared by identity. An action with no
                // tab selects nothing, and the check below then fails.
                if (tabs.getTabAt(i).getTag() == editor.getKey()) tabs.getTabAt(i).select();
            }
            shadowOf(Looper.getMainLooper()).idle();
            // The message names the action and what was on top, or null, to show which route went
            // wrong.
            assertTrue(editor.getKey() + " opens " + top(activity), editor.getValue().isInstance(top(activity)));
            activity.closeFragment();
            shadowOf(Looper.getMainLooper()).idle();
            // Each editor must be gone before the next tab is tried, so a leftover fragment cannot
            // pass the next check.
            assertEquals(null, top(activity));
        }
        // Crop, rotate and flip are separate buttons rather than tabs.
        activity.findViewById(R.id.layoutActionCrop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top(activity) instanceof ImageCropFragment);
        activity.closeFragment();
        activity.findViewById(R.id.layoutActionRotate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top(activity) instanceof ImageTransformFragment);
        // Flip opens the crop editor, which has the flip.
        activity.closeFragment();
        activity.findViewById(R.id.layoutActionFlip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top(activity) instanceof ImageCropFragment);
    }

    @Test
    public void anEditorLinkOpensItsEditorOnThePhoto() throws Exception {
        // The link is resolved into a deep-link result before start, and startEditor's poll waits
        // for the editor it opens.
        PhotoEditorActivity activity = startEditor("https://elvalia.net/mirror?mirrorId=14");
        assertNotNull(top(activity));
        assertTrue(top(activity) instanceof ImageMirrorFragment);
    }
}
