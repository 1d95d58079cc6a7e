/*
 * Keeps a color swatch item's views in step with its ColorSelectionItem. setColorItem stores the
 * item, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings
 * then takes and clears the bits under the instance lock. When either bit is set, it applies the
 * item's drawable as the swatch background and its visibility to the selection indicator.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalia.imagefitlib.DataBindingKeys;

public class ColorSelectionItemBindingImpl extends ColorSelectionItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = null;
    }

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * Bit 0x1 means a new colorItem and bit 0x2 a full invalidation; the constructor's
     * invalidateAll replaces this -1L start with 0x2.
     */
    public long dirtyFlags = -1L;

    public ColorSelectionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    public ColorSelectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes colorSwatch and slot 1 selectionIndicator, and slot 0 becomes rootLayout
        // below, matching the three slots requested from mapBindings.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tags mapBindings read to find each view; setRootTag then ties the root view
        // to this binding.
        this.rootLayout.setTag(null);
        this.colorSwatch.setTag(null);
        this.selectionIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setColorItem(@Nullable com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color.ColorSelectionItem ColorItem) {
        this.colorItem = ColorItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingKeys.viewState);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color.ColorSelectionItem colorItem = this.colorItem;

        int colorItemIsSelectedSelectionIndicatorAndroidVisibilityVisi = 0;
        android.graphics.drawable.ColorDrawable colorItemColorDrawable = null;

        // Either bit refreshes both views, because colorItem is the only variable.
        if ((dirtyFlags & 0x3L) != 0) {



                if (colorItem != null) {
                    // read colorItem.getSelectedVisibility()
                    colorItemIsSelectedSelectionIndicatorAndroidVisibilityVisi = colorItem.getSelectedVisibility();
                    // read colorItem.getColorDrawable()
                    colorItemColorDrawable = colorItem.getColorDrawable();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null colorItem the swatch background is handed a null drawable and the
            // indicator gets visibility 0, which is View.VISIBLE.
            bindingadapters.ImageBindingAdapter.setBackground(this.colorSwatch, colorItemColorDrawable);
            this.selectionIndicator.setVisibility(colorItemIsSelectedSelectionIndicatorAndroidVisibilityVisi);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags instead of ORing; a pending 0x1 is lost, but 0x2 alone passes the
            // 0x3 mask, so no refresh is skipped.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
