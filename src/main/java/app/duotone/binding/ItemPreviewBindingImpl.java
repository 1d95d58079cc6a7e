/*
 * Binds one preview item. It finds the layout's views, and when the item state changes it copies
 * the state's three visibility values onto the overlay, the inner container, the preview image and
 * the progress bar. setItemState records the state, sets bit 0 of the dirty mask under the
 * instance lock and requests a rebind. Bit 1 marks the initial pass, which also tints the progress
 * bar.
 */
package app.duotone.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import duotoneres.DuoToneBindingProperties;
import duotoneres.DuoToneColors;
import duotoneres.DuoToneViewIds;
import itemstate.ItemPreviewState;
import progressbinding.ProgressBarBindingAdapters;

public class ItemPreviewBindingImpl extends ItemPreviewBindingBase {
    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Slots 5 to 7 come from these ids. Slots 1 to 4 are read by position, and slot 0 is the
        // root.
        viewsWithIds.put(DuoToneViewIds.cardViewRoot, 5);
        viewsWithIds.put(DuoToneViewIds.containerItem, 6);
        viewsWithIds.put(DuoToneViewIds.imageViewPreview, 7);
    }
    public final RelativeLayout rootLayout;
    /**
     * Filled from slot 1, separate from the base class's containerFrame in slot 6; this inner
     * frame is the one given a visibility value.
     */
    public final FrameLayout containerFrame2;
    public final AppCompatImageView previewImage2;
    public final ProgressBar loadingProgress;
    public long dirtyFlags;

    public ItemPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 8, includes, viewsWithIds));
    }

    public ItemPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView)bindings[5], (FrameLayout)bindings[6], (View)bindings[4], (AppCompatImageView)bindings[7]);
        // Every bit stays set until invalidateAll narrows the mask to bit 1.
        this.dirtyFlags = -1L;
        this.overlayView.setTag((Object)null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.containerFrame2 = (FrameLayout)bindings[1];
        this.containerFrame2.setTag((Object)null);
        this.previewImage2 = (AppCompatImageView)bindings[2];
        this.previewImage2.setTag((Object)null);
        this.loadingProgress = (ProgressBar)bindings[3];
        this.loadingProgress.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setItemState(ItemPreviewState itemState) {
        this.itemState = itemState;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(DuoToneBindingProperties.itemState);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ItemPreviewState itemState = this.itemState;
        int containerVisibility = 0;
        int previewVisibility = 0;
        int progressVisibility = 0;
        // Mask 3 means a state change or the initial pass. With a null state all three values stay
        // 0, View.VISIBLE.
        if ((flags & 3L) != 0L && itemState != null) {
            progressVisibility = itemState.progressVisibility();
            previewVisibility = itemState.previewVisibility();
            containerVisibility = itemState.containerVisibility();
        }

        if ((flags & 3L) != 0L) {
            // The overlay and the inner container share the container visibility.
            this.overlayView.setVisibility(containerVisibility);
            this.containerFrame2.setVisibility(containerVisibility);
            this.previewImage2.setVisibility(previewVisibility);
            this.loadingProgress.setVisibility(progressVisibility);
        }

        if ((flags & 2L) != 0L) {
            // The tint depends on no state, so it is applied only on the initial pass.
            ProgressBarBindingAdapters.setProgressColor(this.loadingProgress, ViewDataBinding.getColorFromResource( this.loadingProgress, DuoToneColors.colorWhite));
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 alone also passes the mask-3 check, so the first pass applies both the
            // visibilities and the tint.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
