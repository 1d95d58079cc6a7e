/*
 * Binds the crop screen. It finds the layout's views, keeps a bit mask of which inputs have
 * changed, and on each rebind pushes label text, visibility values and progress colors into the
 * views. Each setter records a state object, sets its dirty bit under the instance lock and
 * requests a rebind. executeBindings then reads and clears the mask in one locked step and updates
 * only the views whose inputs are marked. invalidateAll sets only the initial-binding bit, and
 * every check in executeBindings includes that bit, so the first pass applies everything.
 */
package app.crop.binding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView;
import com.elvalia.croprectlib.CropBindingProperties;
import com.elvalia.croprectlib.CropColors;
import com.elvalia.croprectlib.CropViewIds;
import com.elvalia.croprectlib.cropview.CropView;
import com.telriro.ads.PhShimmerBannerAdView;

import crop.viewstate.CropFragmentViewState;
import crop.viewstate.CroppedBitmapSaveViewState;
import progressbinding.ProgressBarBindingAdapters;
import textbinding.TextBindingAdapter;

public class CropBindingImpl extends CropBindingBase {
    public static final IncludedLayouts includes = null;
    /**
     * Maps each listed view id to its slot, 8 to 14, in the array that mapBindings fills. The
     * constructor also reads slots 0 to 7 by position.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(CropViewIds.appBarLayout, 8);
        viewsWithIds.put(CropViewIds.imageViewCancel, 9);
        viewsWithIds.put(CropViewIds.layoutBitmapSizeDisplayer, 10);
        viewsWithIds.put(CropViewIds.cardBannerAd, 11);
        viewsWithIds.put(CropViewIds.bannerAd, 12);
        viewsWithIds.put(CropViewIds.cropView, 13);
        viewsWithIds.put(CropViewIds.recyclerViewAspectRatios, 14);
    }
    public final CoordinatorLayout rootLayout;
    // bit 0: labels, bit 1: visibility state, bit 2: initial binding
    public long dirtyFlags;

    public CropBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 15 slots hold the root at 0, the positional views 1 to 7 and the id-mapped views 8
        // to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 15, includes, viewsWithIds));
    }

    public CropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout)bindings[8], (FrameLayout)bindings[4], (ProgressBar)bindings[5], (PhShimmerBannerAdView)bindings[12], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[1], (CardView)bindings[11], (CropView)bindings[13], (AppCompatImageView)bindings[3], (AppCompatImageView)bindings[9], (LinearLayout)bindings[10], (ProgressBar)bindings[7], (AspectRatioRecyclerView)bindings[14], (FrameLayout)bindings[6]);
        // Every bit stays set until invalidateAll, at the end of this constructor, narrows the
        // mask to the initial-binding bit.
        this.dirtyFlags = -1L;
        // Clears the tag that mapBindings used to locate each bound view.
        this.containerLayout.setTag((Object)null);
        this.progressBar.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.descriptionText.setTag((Object)null);
        this.overlayImage.setTag((Object)null);
        this.rootLayout = (CoordinatorLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.secondaryProgressBar.setTag((Object)null);
        this.previewLayout.setTag((Object)null);
        this.setRootTag(root);
        // Queues the first full pass, so the colors and default visibilities are applied before
        // any state is set.
        this.invalidateAll();
    }

    @Override
    public void setVisibilityState(CroppedBitmapSaveViewState visibilityState) {
        this.visibilityState = visibilityState;
        // This lock pairs with executeBindings, which reads and clears the mask under the same
        // monitor, so a bit set during a pass is kept for the next pass.
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(CropBindingProperties.visibilityState);
        super.requestRebind();
    }

    @Override
    public void setLabels(CropFragmentViewState labels) {
        this.labels = labels;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(CropBindingProperties.labels);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        // The mask is read and reset together. For example, after setLabels and setVisibilityState
        // with no frame in between, flags is 3: both groups run, and bit 2 stays clear, so the
        // progress colors are not reapplied.
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CropFragmentViewState labels = this.labels;
        CroppedBitmapSaveViewState visibilityState = this.visibilityState;
        Spannable heightSpannable = null;
        Spannable widthSpannable = null;
        // Zero is View.VISIBLE, so a null visibility state leaves all three views shown.
        int doneVisibility = 0;
        int processingVisibility = 0;
        // Mask 5 means the labels changed or this is the initial pass. With null labels both
        // spannables stay null, and the text views receive null.
        if ((flags & 5L) != 0L) {
            if (labels != null) {
                widthSpannable = labels.buildWidthSpannable(this.getRoot().getContext());
                heightSpannable = labels.buildHeightSpannable(this.getRoot().getContext());
            }
        }

        if ((flags & 6L) != 0L) {
            if (visibilityState != null) {
                processingVisibility = visibilityState.processingVisibility();
                doneVisibility = visibilityState.doneVisibility();
            }
        }

        if ((flags & 6L) != 0L) {
            this.containerLayout.setVisibility(processingVisibility);
            this.overlayImage.setVisibility(doneVisibility);
            this.previewLayout.setVisibility(processingVisibility);
        }

        if ((flags & 4L) != 0L) {
            // The progress colors depend on no state, so they are set only on the initial pass,
            // mask 4.
            ProgressBarBindingAdapters.setProgressColor(this.progressBar, ViewDataBinding.getColorFromResource( this.progressBar, CropColors.white));
            ProgressBarBindingAdapters.setProgressColor(this.secondaryProgressBar, ViewDataBinding.getColorFromResource( this.secondaryProgressBar, CropColors.progressBarColor));
        }

        if ((flags & 5L) != 0L) {
            // The height text goes to titleText and the width text goes to descriptionText.
            TextBindingAdapter.setText(this.titleText, heightSpannable);
            TextBindingAdapter.setText(this.descriptionText, widthSpannable);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any other id, so a caller can tell that this layout has no such
        // variable.
        boolean variableSet = true;
        if (CropBindingProperties.visibilityState == variableId) {
            this.setVisibilityState((CroppedBitmapSaveViewState)variable);
        } else if (CropBindingProperties.labels == variableId) {
            this.setLabels((CropFragmentViewState)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since localFieldCount is 0, so a field change never
        // triggers a rebind here.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }
}
