/*
 * Base binding for a layout whose only exposed view is a FrameLayout, kept in rootFrame, with no
 * model variable to bind.
 */
package app.segmentation.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractFrameBinding extends ViewDataBinding {

    public final FrameLayout rootFrame;

    public AbstractFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout rootFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
    }
}
