/*
 * Opens the legacy preferences screen and fires its rate, share and version entries by calling
 * their click listeners directly. The started intents and the dialog are then read from
 * Robolectric's records. The screen's fragment sits in the content frame of the framework
 * FragmentManager, which is why it is looked up there and not in a support manager. A second test
 * recreates the screen and checks that it still has its support toolbar.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.elvalia.photoactivity.PhotoPreferenceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import resources.photo.ids.ViewIds;

/** The legacy preferences screen: rate opens the store listing, share the chooser, version the change log. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPreferenceTest {

    @Test
    public void rateShareAndVersionEntriesAct() {
        // setup() brings the Activity to resumed, and idling runs the fragment transaction that
        // adds the preferences.
        PhotoPreferenceActivity activity = Robolectric.buildActivity(PhotoPreferenceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragment fragment = (PreferenceFragment) activity.getFragmentManager().findFragmentById(ViewIds.content_frame);

        click(fragment.findPreference("rateKey"));
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens the store listing URI built from the app's own package name.
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());

        click(fragment.findPreference("shareKey"));
        // Share wraps an ACTION_SEND in a chooser. The text must contain the same listing path.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + activity.getPackageName()));

        Preference version = fragment.findPreference("version");
        // The title is passed as the failure message, so a mismatch shows the actual text.
        assertTrue(String.valueOf(version.getTitle()), String.valueOf(version.getTitle()).startsWith("Version "));
        click(version);
        // The change log is the most recent AlertDialog, and it must already be showing after the
        // click.
        AlertDialog changeLog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(changeLog);
        assertTrue(changeLog.isShowing());
    }

    /**
     * Calls the preference's listener itself rather than tapping the list. Each tested preference
     * must therefore have a click listener set.
     */
    private static void click(Preference preference) {
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
    }

    @Test
    public void recreatedScreenKeepsItsToolbar() {
        // recreate() destroys and rebuilds the Activity. The rebuilt instance must set its support
        // action bar again.
        PhotoPreferenceActivity activity = Robolectric.buildActivity(PhotoPreferenceActivity.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportActionBar());
    }
}
