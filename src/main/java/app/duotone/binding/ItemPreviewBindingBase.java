/*
 * Holds typed references to the four views of an item preview layout and to the item state bound
 * to them. The subclass stores the state and schedules the view update, and getItemState returns
 * the state last stored, which may be null.
 */
package app.duotone.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import itemstate.ItemPreviewState;

public abstract class ItemPreviewBindingBase extends ViewDataBinding {
    public final CardView cardView;
    public final FrameLayout containerFrame;
    public final View overlayView;
    public final AppCompatImageView previewImage;
    public ItemPreviewState itemState;

    /**
     * Only the views are stored; the remaining arguments go to ViewDataBinding.
     */
    public ItemPreviewBindingBase(Object bindingComponent, View root, int localFieldCount, CardView cardView, FrameLayout containerFrame, View overlayView, AppCompatImageView previewImage) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.containerFrame = containerFrame;
        this.overlayView = overlayView;
        this.previewImage = previewImage;
    }

    public abstract void setItemState(ItemPreviewState itemState);

    public ItemPreviewState getItemState() {
        return this.itemState;
    }
}
