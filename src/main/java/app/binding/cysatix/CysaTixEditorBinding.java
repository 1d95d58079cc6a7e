/*
 * Binds the editor layout to a filter and an effect. Both layoutEffects and layoutFilters are
 * shown while either object reports isLoading() and hidden otherwise, and the two progress bars
 * get a white tint on a full rebind. The setters and invalidateAll raise bits in dirtyFlags under
 * the object lock and call requestRebind. executeBindings later takes and clears those bits in one
 * locked step and updates only the views whose inputs changed. Bit 0x1 marks filter, 0x2 marks
 * effect and 0x4 marks a full rebind.
 */
package app.binding.cysatix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.elvalia.popartlib.ui.CysaTixEffect;
import com.elvalia.popartlib.ui.CysaTixFilter;
import com.elvalia.popartlib.ui.selection.FilterSelectionView;
import com.elvalia.popartlib.ui.view.CysaTixView;
import com.telriro.ads.PhShimmerBannerAdView;

import bindingadapters.ProgressBarBindingAdapters;
import popartresources.CysaTixBr;
import popartresources.CysaTixColors;
import app.ui.ids.CysaTixIds;

public class CysaTixEditorBinding extends CysaTixEditorBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout view ids to slots in the bindings array. Slots 5 to 15 are found by id; slots 0
     * to 4 are absent here and come from the layout's binding tags.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public final FrameLayout progressContainer;
    public final ProgressBar progressBar;
    public final ProgressBar progressBarSecondary;

    /**
     * Bit set of pending work; the -1 start value is replaced by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(CysaTixIds.appBarLayout, 5);
        viewsWithIds.put(CysaTixIds.layoutAppBarActions, 6);
        viewsWithIds.put(CysaTixIds.imageViewBack, 7);
        viewsWithIds.put(CysaTixIds.toolbarTitle, 8);
        viewsWithIds.put(CysaTixIds.layoutApply, 9);
        viewsWithIds.put(CysaTixIds.cardBannerAd, 10);
        viewsWithIds.put(CysaTixIds.bannerAd, 11);
        viewsWithIds.put(CysaTixIds.cysaTixView, 12);
        viewsWithIds.put(CysaTixIds.seekbar, 13);
        viewsWithIds.put(CysaTixIds.imageViewEdit, 14);
        viewsWithIds.put(CysaTixIds.filterSelectionView, 15);
    }

    public CysaTixEditorBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots cover indices 0 to 15, as read by the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    /**
     * Casts each slot to its view type, so a layout whose views have other types makes a cast
     * throw ClassCastException. Slot 3 becomes layoutEffects and slot 1 becomes layoutFilters.
     */
    public CysaTixEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (AppBarLayout) bindings[5],
                (PhShimmerBannerAdView) bindings[11],
                (CardView) bindings[10],
                (FilterSelectionView) bindings[15],

                (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[14],
                (RelativeLayout) bindings[6],
                (LinearLayout) bindings[9],

                (LinearLayout) bindings[3],
                (LinearLayout) bindings[1],
                (CysaTixView) bindings[12],

                (AppCompatSeekBar) bindings[13],
                (AppCompatTextView) bindings[8]
        );

        // Clears the binding tag that mapBindings used to find each tagged view.
        this.layoutEffects.setTag(null);
        this.layoutFilters.setTag(null);

        this.progressContainer = (FrameLayout) bindings[0];
        this.progressContainer.setTag(null);

        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);

        this.progressBarSecondary = (ProgressBar) bindings[4];
        this.progressBarSecondary.setTag(null);

        // invalidateAll runs last, after every field is set, because the first rebind it requests
        // reads these fields.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setEffect(CysaTixEffect effect) {
        this.effect = effect;
        // The flag update is locked because executeBindings swaps the flags out under the same
        // lock; the field write and the notification stay outside it.
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(CysaTixBr.effect);
        // Only schedules the work; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void setFilter(CysaTixFilter filter) {
        this.filter = filter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CysaTixBr.filter);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        boolean mediaSelected = false;
        boolean filterBitmapSelectedVisibleGone = false;
        int presenterIsMediaSelectedEffectGalleryNavigationModelIsEffectGroupNewBoOveraybitmapModelKeyBitmapSelectedStatusCysaTixServiceOverlaySelectedKey = 0;
        long dirtyFlags = 0L;
        boolean presenterIsFilterLoading = false;

        // Takes and resets the flags in one step, so a setter called during this pass marks work
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CysaTixFilter presenter = this.filter;
        CysaTixEffect hsvHue = this.effect;

        // The 0x7 mask covers filter, effect and full rebind, so any of the three recomputes
        // visibility. A null filter counts as not loading.
        if ((dirtyFlags & 0x7L) != 0L) {

            if (presenter != null) {
                mediaSelected = presenter.isLoading();
            }

            if ((dirtyFlags & 0x7L) != 0L) {
                if (mediaSelected) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }


        // 0x20 is raised only when the filter is not loading, so the effect is queried only when
        // its answer can change the result. Example: a null filter and a loading effect give
        // mediaSelected false, then 0x20 set, then presenterIsFilterLoading true, so both layouts
        // become VISIBLE.
        if ((dirtyFlags & 0x20L) != 0L) {
            if (hsvHue != null) {
                presenterIsFilterLoading = hsvHue.isLoading();
            }
        }


        if ((dirtyFlags & 0x7L) != 0L) {
            filterBitmapSelectedVisibleGone = mediaSelected ? true : presenterIsFilterLoading;

            if ((dirtyFlags & 0x7L) != 0L) {
                if (filterBitmapSelectedVisibleGone) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // VISIBLE when either object is loading, GONE otherwise; GONE also gives up the
            // layouts' space.
            presenterIsMediaSelectedEffectGalleryNavigationModelIsEffectGroupNewBoOveraybitmapModelKeyBitmapSelectedStatusCysaTixServiceOverlaySelectedKey = filterBitmapSelectedVisibleGone ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x7L) != 0L) {
            this.layoutEffects.setVisibility(presenterIsMediaSelectedEffectGalleryNavigationModelIsEffectGroupNewBoOveraybitmapModelKeyBitmapSelectedStatusCysaTixServiceOverlaySelectedKey);
            this.layoutFilters.setVisibility(presenterIsMediaSelectedEffectGalleryNavigationModelIsEffectGroupNewBoOveraybitmapModelKeyBitmapSelectedStatusCysaTixServiceOverlaySelectedKey);
        }

        // The tint depends only on a color resource, so it is applied only on a full rebind (bit
        // 0x4), which invalidateAll raises from the constructor.
        if ((dirtyFlags & 0x4L) != 0L) {
            ProgressBarBindingAdapters.setProgressTint(this.progressBar, ViewDataBinding.getColorFromResource(this.progressBar, CysaTixColors.colorWhite));
            ProgressBarBindingAdapters.setProgressTint(this.progressBarSecondary, ViewDataBinding.getColorFromResource(this.progressBarSecondary, CysaTixColors.colorWhite));
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for the filter and effect ids. A variable of the wrong type makes the
        // cast throw ClassCastException.
        if (CysaTixBr.filter == variableId) {
            setFilter((CysaTixFilter) variable);
        } else if (CysaTixBr.effect == variableId) {
            setEffect((CysaTixEffect) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and after every setter or invalidateAll
            // call until the next pass.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 instead of OR-ing it in. Pending 0x1 and 0x2 bits are dropped without
            // loss, because the 0x7 checks in executeBindings also fire on 0x4 and reread both
            // variables.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

}
