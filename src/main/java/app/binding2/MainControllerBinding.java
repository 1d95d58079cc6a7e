/*
 * Binds the main bottom-controller layout to a MainControllerViewState, whose visibility and color
 * getters decide which panels show and how the background and aspect-ratio tabs are tinted.
 * setViewModel() stores the state, sets dirty bit 1 and requests a rebind, while invalidateAll()
 * sets bit 2. executeBindings() takes and clears the flags under the lock, reads every value from
 * the state, then pushes the values to the views. Views found by binding tag have their tags
 * cleared in the constructor, and the two tab layouts are found by id.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.ImageViewBindingAdapters;

import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView;
import com.elvalia.imagefitlib.BR;
import app.ids.ViewIds;
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselection.BackgroundTextureSelectionView;
import com.elvalia.imagefitlib.bottomcontroller.border.BorderScaleView;
import com.elvalia.imagefitlib.bottomcontroller.main.MainControllerViewState;

public class MainControllerBinding extends MainControllerBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only slots 8 and 9 are found by id. Slots 0 to 7 hold views that carry binding tags, which
     * is why those views get setTag(null) below.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(ViewIds.layoutAspectRatio, 8);
        viewsWithIds.put(ViewIds.layoutBackground, 9);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final AppCompatImageView backgroundIcon;
    @NonNull
    public final AppCompatTextView backgroundLabel;
    @NonNull
    public final AppCompatImageView aspectRatioIcon;
    @NonNull
    public final AppCompatTextView aspectRatioLabel;
    public long dirtyFlags;

    public MainControllerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: tagged views at 0 to 7 plus the two id-mapped layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    public MainControllerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Each base argument comes from a fixed slot; for example, slot 5 is the aspect-ratio list
        // and slots 8 and 9 are the two tab layouts.
        super(bindingComponent, root, 0, (BackgroundTextureSelectionView) bindings[6], (BorderScaleView) bindings[7], (LinearLayout) bindings[8], (LinearLayout) bindings[9], (AspectRatioRecyclerView) bindings[5]);
        dirtyFlags = -1L;
        // Clears the binding tags mapBindings read, one for each tagged view in slots 0 to 7.
        backgroundTextureSelectionView.setTag(null);
        borderScaleView.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        // Slots 1 to 4 pair an icon with a label for each tab, and each pair later receives the
        // same color.
        backgroundIcon = (AppCompatImageView) bindings[1];
        backgroundIcon.setTag(null);
        backgroundLabel = (AppCompatTextView) bindings[2];
        backgroundLabel.setTag(null);
        aspectRatioIcon = (AppCompatImageView) bindings[3];
        aspectRatioIcon.setTag(null);
        aspectRatioLabel = (AppCompatTextView) bindings[4];
        aspectRatioLabel.setTag(null);
        aspectRatioRecyclerView.setTag(null);
        setRootTag(root);
        // Replaces the -1 above with 2, so the first executeBindings() applies all values.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while either bit is set; for example, the flag is 1 after setViewModel().
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means invalidate everything; together with the view-model bit 1 it forms the
            // mask 3 used in executeBindings().
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override

    public void setViewModel(@Nullable MainControllerViewState viewModel) {
        // Assigned before the flag is set, so the pass started by the rebind reads the new state.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the view-state property changed.
        notifyPropertyChanged(BR.viewState);
        // The rebind is requested outside the lock, after the flag is set.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and resetting happen together under the lock. A setViewModel() that arrives
            // during the pass therefore sets bit 1 again and triggers another pass instead of
            // being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so every value in this pass comes from the same state.
        MainControllerViewState viewModel = this.viewModel;
        // These defaults of 0 are used when no state is set: visibility 0 is View.VISIBLE and
        // color 0 is fully transparent.
        int viewModelIsAspectRatioRecyclerViewVisibilityIsSelectedBooleanVISIBLEViewGONE = 0;
        int viewModelIsBorderScaleViewVisibilityIsSelectedBooleanVISIBLEViewGONE = 0;
        int viewModelGetAspectRatioTextColIsSelectedW = 0;
        int viewModelBackgroundTextureSelectionViewVisibilityIsSelectedBooleanVISIBLEViewGONE = 0;
        int viewModelGetBackgroundTextColIsSelectedW = 0;

        // Mask 3 covers both bits, so either setViewModel() (flag 1) or invalidateAll() (flag 2)
        // leads to a full read.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                viewModelIsAspectRatioRecyclerViewVisibilityIsSelectedBooleanVISIBLEViewGONE = viewModel.getAspectRatioRecyclerViewVisibility();
                viewModelIsBorderScaleViewVisibilityIsSelectedBooleanVISIBLEViewGONE = viewModel.getBorderScaleViewVisibility();
                viewModelGetAspectRatioTextColIsSelectedW = viewModel.getAspectRatioTextColor(getRoot().getContext());
                viewModelBackgroundTextureSelectionViewVisibilityIsSelectedBooleanVISIBLEViewGONE = viewModel.getBackgroundTextureSelectionViewVisibility();
                viewModelGetBackgroundTextColIsSelectedW = viewModel.getBackgroundTextColor(getRoot().getContext());
            }
        }
        // Views are written only after every value has been read, in a second block that uses the
        // same mask.
        if ((dirtyFlags & 0x3L) != 0) {

            this.backgroundTextureSelectionView.setVisibility(viewModelBackgroundTextureSelectionViewVisibilityIsSelectedBooleanVISIBLEViewGONE);
            this.borderScaleView.setVisibility(viewModelIsBorderScaleViewVisibilityIsSelectedBooleanVISIBLEViewGONE);
            // Each tab's icon and label take the same value, so their colors match.
            // ImageViewBindingAdapters.setTint applies the color to the icon.
            ImageViewBindingAdapters.setTint(this.backgroundIcon, viewModelGetBackgroundTextColIsSelectedW);
            this.backgroundLabel.setTextColor(viewModelGetBackgroundTextColIsSelectedW);
            ImageViewBindingAdapters.setTint(this.aspectRatioIcon, viewModelGetAspectRatioTextColIsSelectedW);
            this.aspectRatioLabel.setTextColor(viewModelGetAspectRatioTextColIsSelectedW);
            // The aspect-ratio list's visibility comes from its own getter, separate from the
            // other panels.
            this.aspectRatioRecyclerView.setVisibility(viewModelIsAspectRatioRecyclerViewVisibilityIsSelectedBooleanVISIBLEViewGONE);
        }
    }
}
