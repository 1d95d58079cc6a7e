/*
 * Shows a GradientSelectionItem in four mapped views. setGradientItem stores the item under dirty
 * bit 0x1, invalidateAll uses bit 0x2, and both request a rebind. executeBindings snapshots and
 * clears the bits under the lock and reads overlay visibility, label alpha, gradient drawable and
 * label text from the item. It then writes them to the overlay, the preview background and the
 * label.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalia.imagefitlib.DataBindingKeys;

public class GradientSelectionItemBindingImpl extends GradientSelectionItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = null;
    }

    // views
    @Nullable
    public final android.view.View overlayView;
    @Nullable
    public final androidx.appcompat.widget.AppCompatTextView labelText;

    /**
     * 0x1 flags a new gradientItem and 0x2 a full invalidation; invalidateAll in the constructor
     * replaces this -1L start with 0x2.
     */
    public long dirtyFlags = -1L;

    public GradientSelectionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is rootLayout, 1 gradientPreview, 2 overlayView and 3 labelText, all
        // located by binding tag since viewIdMap is null.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    public GradientSelectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.view.View) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.overlayView = (android.view.View) bindings[2];
        this.overlayView.setTag(null);
        this.labelText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.labelText.setTag(null);
        this.gradientPreview.setTag(null);
        setRootTag(root);
        // Runs last so the first pass fills every view even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void setGradientItem(@Nullable com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient.GradientSelectionItem GradientItem) {
        this.gradientItem = GradientItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingKeys.viewState);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen in one locked step, so a setter racing this pass sets new bits and
        // schedules another pass instead of being swallowed.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient.GradientSelectionItem gradientItem = this.gradientItem;

        int gradientItemOverlayVisibilityOverlayViewAndroidVisibility = 0;
        float gradientItemLabelTextAlpha = 0f;
        android.graphics.drawable.GradientDrawable gradientItemGradientDrawable = null;
        java.lang.String gradientItemLabelText = null;

        // Either bit refreshes all four values, since gradientItem is the only variable.
        if ((dirtyFlags & 0x3L) != 0) {



                if (gradientItem != null) {
                    // read gradientItem.getOverlayVisibility()
                    gradientItemOverlayVisibilityOverlayViewAndroidVisibility = gradientItem.getOverlayVisibility();
                    // read gradientItem.getLabelAlpha()
                    gradientItemLabelTextAlpha = gradientItem.getLabelAlpha();
                    // read gradientItem.getGradientDrawable()
                    gradientItemGradientDrawable = gradientItem.getGradientDrawable();
                    // read gradientItem.getLabelText()
                    gradientItemLabelText = gradientItem.getLabelText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves the defaults: overlay visibility 0 (View.VISIBLE), a null
            // gradient for the preview background, null label text and label alpha 0f, which makes
            // the label fully transparent.
            this.overlayView.setVisibility(gradientItemOverlayVisibilityOverlayViewAndroidVisibility);
            bindingadapters.ImageBindingAdapter.setBackground(this.gradientPreview, gradientItemGradientDrawable);
            bindingadapters.TextBindingAdapter.setText(this.labelText, gradientItemLabelText);
            // setAlpha needs API 11; older builds keep the label alpha from the layout.
            if(getBuildSdkInt() >= 11) {
                this.labelText.setAlpha(gradientItemLabelTextAlpha);
            }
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
            // Assigns 0x2 outright; a pending 0x1 is dropped, and 0x2 passes the same 0x3 mask, so
            // the next pass still refreshes everything.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
