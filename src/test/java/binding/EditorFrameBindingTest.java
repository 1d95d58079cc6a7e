package binding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.BaseFrameBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The editor host's frame layout binds as the photo editor module's mapper binds it (its "layout/activity_photo_editor_0"
 * case): the binding finds its container, takes a lifecycle owner and executes its bindings.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorFrameBindingTest {
    @Test
    public void editorFrameLayoutBindsItsContainer() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // The layout is inflated plainly, without a parent, and the binding is built over it by
        // hand below, as the mapper builds it.
        View root = LayoutInflater.from(activity).inflate(com.elvalia.mirrorfree.R.layout.activity_photo_editor, null);

        BaseFrameBindingImpl binding = new BaseFrameBindingImpl(DataBindingUtil.getDefaultComponent(), root);

        // The root view is itself the container.
        assertSame(root, binding.container);
        assertSame(binding.container, root.findViewById(app.ids.ViewIds.container));
        assertNull(root.getTag()); // the binding tag is consumed once the views are mapped
        // A new binding has pending bindings until something executes them.
        assertTrue(binding.hasPendingBindings());
        binding.setLifecycleOwner(activity);
        assertSame(activity, binding.getLifecycleOwner());
        // executePendingBindings runs the pending bindings at once, with no looper turn needed.
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
    }
}
