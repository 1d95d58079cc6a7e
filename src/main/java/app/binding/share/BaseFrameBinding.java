/*
 * Base binding for a layout whose only exposed view is a FrameLayout container, set once by the
 * constructor.
 */
package app.binding.share;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFrameBinding extends ViewDataBinding {

    public BaseFrameBinding(Object obj, View view, int i, FrameLayout container) {
        super(obj, view, i);
        this.container = container;
    }

    public final FrameLayout container;
}
