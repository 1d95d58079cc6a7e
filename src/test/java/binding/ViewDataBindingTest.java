/*
 * Checks how the data binding runtime schedules work on the generated glitch row binding. A
 * variable change notifies observers at once, but the views only update when the queued rebinding
 * runs on the main looper. With a lifecycle owner, that rebinding also waits until the owner is
 * started and the root is attached to a window. glitchRow builds by hand the tagged view tree that
 * the binding's constructor maps.
 */
package binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Observable;

import app.binding3.ImageGlitchBindingImpl;
import app.visibility2.VisibilityToggle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The runtime's rules as a generated binding (the filter screen's glitch row) relies on them. */
@RunWith(RobolectricTestRunner.class)
public class ViewDataBindingTest {
    /** The glitch row's view tree as its layout gives it: the root, the tagged container and the image by id. */
    private static LinearLayout glitchRow(Context context) {
        LinearLayout root = new LinearLayout(context);
        // The constructor finds the root by this layout tag and the container by "binding_1",
        // while the image is found by its id.
        root.setTag("layout/item_glitch_0");
        RelativeLayout container = new RelativeLayout(context);
        container.setTag("binding_1");
        AppCompatImageView image = new AppCompatImageView(context);
        image.setId(com.elvalia.imagefilterlib.ViewIds.imageViewGlitch);
        container.addView(image);
        root.addView(container);
        return root;
    }

    @Test
    public void settingAVariableNotifiesAndRebindsOnceOnTheMainThread() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        LinearLayout root = glitchRow(activity);
        activity.setContentView(root);
        ImageGlitchBindingImpl binding = new ImageGlitchBindingImpl(null, root);
        assertSame(root.getChildAt(0), binding.mboundView1);
        assertSame(binding.mboundView1.getChildAt(0), binding.imageView);
        // Idling runs the rebinding queued when the binding was created, so the test starts with
        // nothing pending.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());

        List<Integer> changed = new ArrayList<>();
        binding.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changed.add(propertyId);
            }
        });
        binding.setGlitch(new VisibilityToggle(false));
        // A second, equal toggle still notifies, so changed ends up with two entries, both
        // BR.viewState.
        binding.setGlitch(new VisibilityToggle(false));
        assertEquals(List.of(com.elvalia.imagefilterlib.BR.viewState, com.elvalia.imagefilterlib.BR.viewState), changed);
        // Nothing changes on the views until the posted re-binding runs.
        assertTrue(binding.hasPendingBindings());
        assertEquals(View.VISIBLE, binding.mboundView1.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // A toggle of false makes the container INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, binding.mboundView1.getVisibility());
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void rebindingWaitsForAStartedOwnerAndAnAttachedRoot() {
        // The activity is created but not started, so the owner stays below STARTED.
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).create();
        ComponentActivity activity = controller.get();
        LinearLayout root = glitchRow(activity);
        ImageGlitchBindingImpl binding = new ImageGlitchBindingImpl(null, root);
        // Once an owner is set, rebinding waits on the owner's lifecycle and not only on the
        // looper.
        binding.setLifecycleOwner(activity);
        binding.setGlitch(new VisibilityToggle(false));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(binding.hasPendingBindings()); // the owner is only created
        controller.start();
        // Starting the owner runs the pending rebinding without another idle.
        assertEquals(View.INVISIBLE, binding.mboundView1.getVisibility());

        // A started owner, but a root out of any window: the re-binding runs when the root is attached.
        binding.setGlitch(new VisibilityToggle(true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, binding.mboundView1.getVisibility());
        activity.setContentView(root);
        // Resuming the activity and making it visible attaches its window, and with it the root.
        controller.resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.mboundView1.getVisibility());
        assertFalse(binding.hasPendingBindings());
    }
}
