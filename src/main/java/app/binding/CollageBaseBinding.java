/*
 * Abstract binding that exposes two frame containers as public final fields; a subclass finds the
 * views and passes them up, rootContainer first, then patternFragmentContainer.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CollageBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout patternFragmentContainer;
    @NonNull
    public final FrameLayout rootContainer;

    public CollageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootContainer, FrameLayout patternFragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
        this.patternFragmentContainer = patternFragmentContainer;
    }
}
