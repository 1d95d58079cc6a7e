/*
 * Runs the drip flow end to end across three activities. The main Activity opens on a drip link
 * with a picked photo and starts the drip screen for a result, which the test then builds itself
 * from the started intent. Once the drip is drawn, applying it saves and opens the
 * continue-editing dialog. Choosing the mirror editor finishes the drip screen, and its result,
 * handed back to the main Activity, starts the editor host on the saved file with a mirror link.
 */
package editorhost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.elvalia.deeplinklib.model.DeepLinkResult;
import com.elvalia.dialogslib.continueediting.ContinueEditingDialogFragment;
import com.elvalia.dialogslib.continueediting.EditAction;
import com.elvalia.imagedriplib.R;
import com.elvalia.imagedriplib.ZenlaNiaActivity;
import com.elvalia.imagedriplib.ZenlaNiaFragment;
import com.elvalia.mirrorfree.MirrorFreeActivity;
import com.elvalia.photoeditorlib.main.PhotoEditorActivity;

import config.AppVersionProvider;
import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/**
 * A drip link from the main Activity: the drip screen, started for a result, offers the editors to go on with after
 * it saved; the one chosen opens the saved photo in the editor host.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContinueEditingTest {
    @Test
    public void theEditorChosenAfterTheDripIsSavedOpensTheSavedPhotoInTheEditorHost() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Content requests go to a local ContentServer started from its default root; its base URL
        // replaces the provider's before any screen starts.
        AppVersionProvider.baseUrl = new ContentServer(ContentServer.defaultRoot(), 0).start().getBaseUrl();
        File photo = new File(app.getCacheDir(), "drip_photo.png");
        // A green person on dark grey, as the drip editor's tests draw it.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 40; y++) {
            // Pixels with x and y both in 12 to 27 form the green 16 by 16 person; everything else
            // is dark grey.
            for (int x = 0; x < 40; x++) bitmap.setPixel(x, y, x >= 12 && x < 28 && y >= 12 && y < 28 ? Color.rgb(30, 200, 60) : Color.rgb(40, 40, 40));
        }
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MirrorFreeActivity main = LinkedPick.open("https://elvalia.net/drip", Uri.fromFile(photo));
        // The link makes the main Activity start the drip screen for a result, which the test
        // reads off the shadow instead of letting it run.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ZenlaNiaActivity.class.getName(), started.intent.getComponent().getClassName());

        // Robolectric does not launch the recorded intent by itself, so the drip screen is built
        // from it and driven through setup.
        ZenlaNiaActivity drip = Robolectric.buildActivity(ZenlaNiaActivity.class, started.intent).setup().get();
        Fragment editor = drip.getSupportFragmentManager().findFragmentById(R.id.dripFragmentContainer);
        // The drip edit screen is the first child fragment of ZenlaNiaFragment, and its views are
        // looked up from there.
        View edit = ((ZenlaNiaFragment) editor).getChildFragmentManager().getFragments().get(0).requireView();
        // The asset "red" drip is drawn over the lower half once the person is cut out.
        await(() -> {
            Bitmap drawn = ((com.elvalia.imagedriplib.DripOverlayView) edit.findViewById(R.id.overlayView)).getResultBitmap();
            return drawn != null && drawn.getPixel(2, 36) == Color.rgb(230, 50, 50);
        });
        // Apply saves the drip. The dialog counts as shown only once its view exists, which the
        // await below polls for.
        edit.findViewById(R.id.imageViewApply).performClick();
        await(() -> dialog(drip) != null);
        dialog(drip).requireView().findViewWithTag(EditAction.MIRROR).performClick();
        assertTrue(drip.isFinishing());

        // The result is delivered by hand, using the drip screen's own result code and intent,
        // since nothing else in the test passes it between the two activities.
        shadowOf(main).receiveResult(started.intent, shadowOf(drip).getResultCode(), shadowOf(drip).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        Intent host = shadowOf(main).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), host.getComponent().getClassName());
        // The host must open the file named by the drip result's savePath extra, given as a file
        // URI.
        assertEquals(Uri.fromFile(new File(shadowOf(drip).getResultIntent().getStringExtra("savePath"))),
                host.getParcelableExtra(PhotoEditorActivity.KEY_IMAGE_URI));
        assertEquals(new DeepLinkResult.MirrorDeepLinkData(null), host.getParcelableExtra(PhotoEditorActivity.KEY_DEEP_LINK_RESULT));
    }

    /**
     * Returns the continue-editing dialog once its view has been created, else null, so a dialog
     * that is added but not yet laid out is skipped.
     */
    private static ContinueEditingDialogFragment dialog(ZenlaNiaActivity drip) {
        for (Fragment fragment : drip.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ContinueEditingDialogFragment && fragment.getView() != null) return (ContinueEditingDialogFragment) fragment;
        }
        return null;
    }

    /**
     * Idles the main looper and retests up to 3000 times with 20 ms sleeps, about a minute in all,
     * so work finishing on other threads can post back. Throws AssertionError if the condition
     * never holds.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("condition not reached");
    }
}
