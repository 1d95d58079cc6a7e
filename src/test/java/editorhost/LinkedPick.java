/*
 * Opens the main Activity on a link and supplies a photo through the gallery's external-app
 * picker, returning once the pick has been delivered. Each click is followed by an idle of the
 * main looper, so the fragment or dialog it adds exists before the next lookup.
 */
package editorhost;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import app.ui.ViewIdResources;

import com.elvalia.mirrorfree.MirrorFreeActivity;

import org.robolectric.Robolectric;

/**
 * The main Activity opened with a link whose screen opens on a photo: the gallery asks for the photo, which is picked
 * through another app ("Gallery" → "My device") as [photo].
 */
public final class LinkedPick {
    /**
     * Only static helpers; no instances are made.
     */
    private LinkedPick() {
    }

    public static MirrorFreeActivity open(String link, Uri photo) {
        Application app = ApplicationProvider.getApplicationContext();
        // Granting both the newer and the older image-read permission up front keeps the gallery
        // from needing a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        MirrorFreeActivity main = Robolectric.buildActivity(MirrorFreeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        idle();
        Fragment gallery = main.getSupportFragmentManager().findFragmentByTag("gallery_lib_fragment_tag");
        gallery.requireView().findViewById(ViewIdResources.layoutGallery).performClick();
        idle();
        // The picker is a child of the gallery fragment, so it is looked up in the gallery's child
        // manager, not the Activity's.
        DialogFragment picker = (DialogFragment) gallery.getChildFragmentManager().findFragmentByTag("FRAGMENT_TAG_NATIVE_APP_PICKER");
        picker.getDialog().findViewById(ViewIdResources.layoutMyDevice).performClick();
        idle();
        // The picker's intent, started for a result, is answered with RESULT_OK and the photo URI
        // as its data.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(photo));
        idle();
        return main;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
