/*
 * Base binding for one overlay item with a single image view and an OverlayItemModel. setModel is
 * left to the subclass, which writes the model field that getModel returns.
 */
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import overlay.OverlayItemModel;

public abstract class AbstractImageOverlayBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;
    public OverlayItemModel model;

    public AbstractImageOverlayBinding(Object component, View root, int localFieldCount, AppCompatImageView imageView) {
        super(component, root, localFieldCount);

        this.imageView = imageView;

    }

    public abstract void setModel(OverlayItemModel model);

    public OverlayItemModel getModel() {
        return model;
    }
}
