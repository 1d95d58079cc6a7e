/*
 * Covers two UI flows. In the first, the continue-editing dialog is shown from a bare activity,
 * and its listener must receive exactly the one action clicked. In the second, a remote config
 * default makes the main activity start the update screen for a result. That screen's update
 * button opens the store page for the app's package. Backing out finishes the screen with a result
 * code, and delivering that code to the main activity finishes it too.
 */
package monetization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.elvalia.dialogslib.R;
import com.elvalia.dialogslib.continueediting.ContinueEditingDialogFragment;
import com.elvalia.dialogslib.continueediting.EditAction;
import com.elvalia.dialogslib.continueediting.OnEditActionSelectedListener;
import com.elvalia.dialogslib.forceupdate.DialogslibForceUpdateActivity;
import com.elvalia.mirrorfree.MirrorFreeActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.elvalia.remoteconfiglib.RemoteConfigFacade;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ContinueEditingAndForceUpdateTest {

    /** The dialog an editor shows after saving: it offers the editors it was given; a choice is handed on once. */
    @Test
    public void continueEditingHandsOnTheChosenEditor() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Two actions give two rows. Each row is tagged with its EditAction, which is how the
        // MIRROR row is found below.
        ArrayList<EditAction> actions = new ArrayList<>(List.of(EditAction.CROP, EditAction.MIRROR));
        ContinueEditingDialogFragment dialog = ContinueEditingDialogFragment.Companion.newInstance(actions);
        List<String> chosen = new ArrayList<>();
        dialog.setOnEditActionSelectedListener(new OnEditActionSelectedListener() {
            @Override public void onEditActionSelected(EditAction editAction) { chosen.add(editAction.name()); }
            @Override public void onSave() { chosen.add("save"); }
            @Override public void onShare() { chosen.add("share"); }
        });
        // Added without a container and with an empty tag, as a dialog fragment.
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "").commitAllowingStateLoss();
        Wait.until(() -> dialog.getView() != null);

        ViewGroup rows = dialog.requireView().findViewById(R.id.continueEditingActions);
        assertEquals(2, rows.getChildCount());
        rows.findViewWithTag(EditAction.MIRROR).performClick();
        Wait.until(() -> !dialog.isAdded());
        // The list holds a single entry: the click was handed on once, and neither onSave nor
        // onShare ran.
        assertEquals(List.of("MIRROR"), chosen);
    }

    /** Below the remote minimum version the main screen opens the update screen; leaving it closes the app. */
    @Test
    public void anOutdatedBuildOpensTheUpdateScreen() throws InterruptedException {
        // The remote value, set once the Application's own config source has put its defaults in (on a background
        // thread): kept when it still stands a second later.
        FirebaseRemoteConfig remote = FirebaseRemoteConfig.getInstance();
        // since is reset whenever a read differs from 99, so the loop exits only after 1000 ms in
        // which every read returned 99. A default written later by another thread restarts the
        // wait.
        long since = System.currentTimeMillis();
        while (System.currentTimeMillis() - since < 1000) {
            if (RemoteConfigFacade.INSTANCE.getLong("force_update_min_version") != 99L) {
                remote.setDefaultsAsync(Map.of("force_update_min_version", 99L));
                since = System.currentTimeMillis();
            }
            Thread.sleep(20);
        }
        // setup() runs the main activity to resume. The update screen must be the next activity it
        // started for a result.
        ActivityController<MirrorFreeActivity> main = Robolectric.buildActivity(MirrorFreeActivity.class).setup();
        Intent update = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        assertEquals(DialogslibForceUpdateActivity.class.getName(), update.getComponent().getClassName());

        // Built from the very intent the main screen sent.
        DialogslibForceUpdateActivity screen = Robolectric.buildActivity(DialogslibForceUpdateActivity.class, update)
                .setup().get();
        screen.findViewById(R.id.btnUpdateNow).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals("market://details?id=" + screen.getPackageName(), store.getDataString());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // Backing out finishes the screen with this result code.
        assertEquals(110012, shadowOf(screen).getResultCode());

        assertFalse(main.get().isFinishing());
        // Delivering that same code to the still-running main activity is what finishes it.
        shadowOf(main.get()).receiveResult(update, 110012, null);
        assertTrue(main.get().isFinishing());
    }
}
