package binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.BaseFrameBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The editor host's frame layout inflates through DataBindingUtil and the app's mappers into the binding class the
 * photo editor module's mapper names for it, which finds its container, answers for its variables and executes its bindings, at once under a started owner.
 */
@RunWith(RobolectricTestRunner.class)
public class RootMapperTest {
    @Test
    public void editorHostLayoutInflatesThroughTheMappersIntoItsBinding() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();

        // DataBindingUtil chooses the binding class from the layout's root tag through the app's
        // mappers.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                com.elvalia.mirrorfree.R.layout.activity_photo_editor, null, false);

        // The exact class is checked, so a subclass or some other mapper's binding fails this
        // test.
        assertEquals(BaseFrameBindingImpl.class, binding.getClass());
        BaseFrameBindingImpl frame = (BaseFrameBindingImpl) binding;
        assertSame(binding.getRoot(), frame.container);
        assertSame(frame.container, binding.getRoot().findViewById(app.ids.ViewIds.container));
        assertNull(binding.getRoot().getTag());
        // setVariable answers false for an id this layout does not declare, and leaves the binding
        // unchanged.
        assertFalse(binding.setVariable(1, "no such variable in this layout"));
        assertTrue(binding.hasPendingBindings());
        binding.setLifecycleOwner(activity); // a started owner lets the pending bindings run at once
        assertSame(activity, binding.getLifecycleOwner());
        // No executePendingBindings call was made: the started owner already ran the bindings.
        assertFalse(binding.hasPendingBindings());
        // invalidateAll marks every binding dirty again, so they stay pending until executed.
        binding.invalidateAll();
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
    }
}
