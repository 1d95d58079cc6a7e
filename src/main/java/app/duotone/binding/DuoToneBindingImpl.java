/*
 * Binds the duotone editor screen. It finds the layout's views, tracks in a bit mask which of its
 * two states changed, and on each rebind shows or hides two loading layouts; on the first pass it
 * also colors two progress bars. Both setters store a state, set a dirty bit under the instance
 * lock and request a rebind. executeBindings reads and clears the mask in one locked step and
 * derives a single loading visibility from both states. Bits 3 to 6 are scratch marks, set during
 * a pass to record which branch was taken.
 */
package app.duotone.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.elvalia.duotonelib.ui.DuoToneState;
import com.elvalia.duotonelib.ui.SelectionViewState;
import com.elvalia.duotonelib.ui.selection.ItemSelectionView;
import com.elvalia.duotonelib.ui.view.DuoToneView;
import com.telriro.ads.PhShimmerBannerAdView;

import duotoneres.DuoToneBindingProperties;
import duotoneres.DuoToneColors;
import duotoneres.DuoToneViewIds;
import progressbinding.ProgressBarBindingAdapters;

public class DuoToneBindingImpl extends DuoToneBindingBase {
    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Slots 5 to 14 come from these ids. Slots 1 to 4 are read by position, and slot 0 is the
        // root frame.
        viewsWithIds.put(DuoToneViewIds.appBarLayout, 5);
        viewsWithIds.put(DuoToneViewIds.layoutAppBarActions, 6);
        viewsWithIds.put(DuoToneViewIds.imageViewBack, 7);
        viewsWithIds.put(DuoToneViewIds.toolbarTitle, 8);
        viewsWithIds.put(DuoToneViewIds.layoutApply, 9);
        viewsWithIds.put(DuoToneViewIds.cardBannerAd, 10);
        viewsWithIds.put(DuoToneViewIds.bannerAd, 11);
        viewsWithIds.put(DuoToneViewIds.duoToneView, 12);
        viewsWithIds.put(DuoToneViewIds.imageViewEdit, 13);
        viewsWithIds.put(DuoToneViewIds.itemSelectionView, 14);
    }
    public final FrameLayout rootFrame;
    public final ProgressBar progressBarTop;
    public final ProgressBar progressBarBottom;
    // bit 0: selection state, bit 1: duotone state, bit 2: initial binding
    public long dirtyFlags;

    public DuoToneBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 15, includes, viewsWithIds));
    }

    public DuoToneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout)bindings[5], (PhShimmerBannerAdView)bindings[11], (CardView)bindings[10], (DuoToneView)bindings[12], (AppCompatImageView)bindings[7], (AppCompatImageView)bindings[13], (ItemSelectionView)bindings[14], (RelativeLayout)bindings[6], (LinearLayout)bindings[9], (LinearLayout)bindings[3], (LinearLayout)bindings[1], (AppCompatTextView)bindings[8]);
        // Every bit stays set until invalidateAll, at the end of this constructor, narrows the
        // mask to the initial-binding bit.
        this.dirtyFlags = -1L;
        // Clears the tag that mapBindings used to locate each bound view.
        this.containerLayout.setTag((Object)null);
        this.editorLayout.setTag((Object)null);
        this.rootFrame = (FrameLayout)bindings[0];
        this.rootFrame.setTag((Object)null);
        this.progressBarTop = (ProgressBar)bindings[2];
        this.progressBarTop.setTag((Object)null);
        this.progressBarBottom = (ProgressBar)bindings[4];
        this.progressBarBottom.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setDuoToneState(DuoToneState duoToneState) {
        this.duoToneState = duoToneState;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the mask, so a
            // change made during a pass survives to the next one.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(DuoToneBindingProperties.duoToneState);
        super.requestRebind();
    }

    @Override
    public void setSelectionState(SelectionViewState selectionState) {
        this.selectionState = selectionState;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(DuoToneBindingProperties.selectionState);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SelectionViewState selectionState = this.selectionState;
        DuoToneState duoToneState = this.duoToneState;
        int loadingVisibility = 0;
        boolean selectionLoading = false;
        boolean loading = false;
        // Mask 7 covers a change to either state or the initial pass, and every visibility
        // decision sits under it.
        if ((flags & 7L) != 0L) {
            if (selectionState != null) {
                selectionLoading = selectionState.isLoading();
            }

            if ((flags & 7L) != 0L) {
                if (selectionLoading) {
                    // Bit 6 marks that the selection is loading. Bit 5 marks that the editor state
                    // must be asked instead.
                    flags |= 64L;
                } else {
                    flags |= 32L;
                }
            }
        }

        // This is reached only when the selection is not loading, so the editor's own flag
        // decides. With a null editor state, loading stays false.
        if ((flags & 32L) != 0L && duoToneState != null) {
            loading = duoToneState.isLoading();
        }

        if ((flags & 7L) != 0L) {
            if (selectionLoading) {
                // Selection loading takes priority. For example, a loading selection with an idle
                // editor still gives loading true and visibility 0, View.VISIBLE, while two idle
                // states give 8, View.GONE.
                loading = true;
            }

            if ((flags & 7L) != 0L) {
                if (loading) {
                    flags |= 16L;
                } else {
                    flags |= 8L;
                }
            }

            if (!loading) {
                // View.GONE
                loadingVisibility = 8;
            }
        }

        if ((flags & 7L) != 0L) {
            // Both layouts always receive the same value.
            this.containerLayout.setVisibility(loadingVisibility);
            this.editorLayout.setVisibility(loadingVisibility);
        }

        if ((flags & 4L) != 0L) {
            // Both bars get the same white, and only on the initial pass.
            ProgressBarBindingAdapters.setProgressColor(this.progressBarTop, ViewDataBinding.getColorFromResource( this.progressBarTop, DuoToneColors.colorWhite));
            ProgressBarBindingAdapters.setProgressColor(this.progressBarBottom, ViewDataBinding.getColorFromResource( this.progressBarBottom, DuoToneColors.colorWhite));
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
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }
}
