/*
 * Drives the rate prompt through Robolectric activity launches and checks when its dialog appears.
 * rateDialog searches an activity's fragment manager for the dialog on each call. Every step waits
 * through Wait.until, which idles the main looper before and between checks. One test rates five
 * stars, follows the store intent, then restarts and relaunches. The other launches with no active
 * network, then again with the network restored.
 */
package monetization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elvalia.dialogslib.R;
import com.elvalia.dialogslib.rate.noreward.RateDialogFragment;
import com.elvalia.ratelib.AppiraterBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {

    /**
     * Returns the first RateDialogFragment the activity's fragment manager holds, or null when
     * none is attached; it re-reads the list on each call so the waits see the dialog come and go.
     */
    private static RateDialogFragment rateDialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RateDialogFragment) return (RateDialogFragment) f;
        }
        return null;
    }

    /** The prompt checks at each launch and restart and shows once for good; five stars open the store page. */
    @Test
    public void promptShowsOnceAcrossLaunchesAndTopRatingOpensStore() {
        ActivityController<AppiraterBase> launch = Robolectric.buildActivity(AppiraterBase.class).setup();
        AppiraterBase activity = launch.get();
        // Waits for the view as well as the fragment, since the clicks below go through
        // requireView.
        Wait.until(() -> rateDialog(activity) != null && rateDialog(activity).getView() != null);
        RateDialogFragment dialog = rateDialog(activity);

        dialog.requireView().findViewById(R.id.star5).performClick();
        // The test expects a click on the fifth star to select the first star too.
        assertEquals(true, dialog.requireView().findViewById(R.id.star1).isSelected());
        dialog.requireView().findViewById(R.id.buttonSubmit).performClick();
        Wait.until(() -> rateDialog(activity) == null);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market", store.getData().getScheme());

        // Runs the same activity through onRestart; the prompt must not come back after a restart.
        launch.pause().stop().restart().start().resume();
        // Wait.until idles the looper once before it tests the condition, so a condition of true
        // only drains pending main-thread work.
        Wait.until(() -> true);
        assertNull(rateDialog(activity));
        AppiraterBase next = Robolectric.buildActivity(AppiraterBase.class).setup().get();
        Wait.until(() -> true);
        assertNull(rateDialog(next));
    }

    /** With no network a launch does not count as shown: the prompt waits for the next launch with network. */
    @Test
    public void offlineLaunchLeavesThePromptForLater() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // The current network is saved first so it can be put back; a null active network makes
        // the next launch offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        AppiraterBase offline = Robolectric.buildActivity(AppiraterBase.class).setup().get();
        Wait.until(() -> true);
        assertNull(rateDialog(offline));

        shadowOf(cm).setActiveNetworkInfo(online);
        AppiraterBase later = Robolectric.buildActivity(AppiraterBase.class).setup().get();
        Wait.until(() -> rateDialog(later) != null);
        assertNotNull(rateDialog(later));
    }
}
