/*
 * Binds an OverlayItemModel to an overlay list item, where only the inner RelativeLayout's
 * visibility follows the model's getVisibility. The image view is found by id into slot 2 and
 * passed to AbstractImageOverlayBinding, while the outer LinearLayout and the RelativeLayout fill
 * slots 0 and 1. setModel and invalidateAll set bits in dirtyFlags and request a rebind, and
 * executeBindings consumes those bits.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefilterlib.BR;
import overlay.OverlayItemModel;

public class OverlayItemBinding extends AbstractImageOverlayBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray INCLUDED_IDS;
    public final LinearLayout overlayContainer;
    public final RelativeLayout overlayLayout;
    /**
     * Bit 0x1 marks a new model and 0x2 a full invalidation. No step here depends on 0x2 alone,
     * because there is no fixed tint to apply.
     */
    public long dirtyFlags;

    static {
        INCLUDES = null;
        INCLUDED_IDS = new SparseIntArray();
        INCLUDED_IDS.put(com.elvalia.imagefilterlib.ViewIds.imageViewOverlay, 2);
    }

    public OverlayItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, INCLUDED_IDS));
    }

    public OverlayItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]);
        // The -1 is replaced by invalidateAll's 0x2 at the end of the constructor.
        this.dirtyFlags = -1;
        this.overlayContainer = (LinearLayout) bindings[0];
        this.overlayContainer.setTag(null);
        this.overlayLayout = (RelativeLayout) bindings[1];
        this.overlayLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    public void setModel(OverlayItemModel model) {
        // The model field lives in the base class, where getModel reads it back.
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int overlayLayoutVisibility = 0;
        OverlayItemModel model = this.model;
        if ((dirtyFlags & 0x3) != 0) {
            // With a null model the layout's visibility is set to 0, which is View.VISIBLE, rather
            // than hidden.
            if (model != null) {
                // read model.getVisibility()
                overlayLayoutVisibility = model.getVisibility();
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            this.overlayLayout.setVisibility(overlayLayoutVisibility);
        }
    }
}
