/*
 * Binds the mask-edit layout to its three state objects: thickness, mask-edit and paint. It does
 * this with a bitmask of dirty groups. Each setter stores its state, sets one bit under the object
 * lock and requests a rebind. executeBindings then takes and clears the mask, reads from the state
 * objects only the values whose group changed, and applies colours and visibilities to the views.
 * invalidateAll sets the constant-resource bit. Every group's test includes that bit, so
 * everything, including the resource-only progress tints and seek-bar thumb, is reapplied.
 */
package app.maskedit.binding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.elvalia.maskeditlib.ui.PaintViewState;
import com.elvalia.maskeditlib.ui.SelectedPatterns;
import com.elvalia.maskeditlib.ui.ThicknessViewState;
import com.elvalia.maskeditlib.ui.view.MaskEditView;
import com.telriro.ads.PhShimmerBannerAdView;

import app.sketch.resources.ColorResources;
import app.sketch.resources.DimenValues;
import app.sketch.resources.IdResources;
import app.sketch.resources.StringResources;
import rj.VisibilityBindingAdapters;

public class MaskEditBindingImpl extends BaseMaskEditBinding {

    /**
     * No included layouts are passed to mapBindings.
     */
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 16 to 24 of the bindings array, for views located by id. Slots 0 to
     * 15 hold the views whose tags the constructor clears after mapping.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.appBarLayout, 16);
        sViewsWithIds.put(IdResources.layoutAppBarActions, 17);
        sViewsWithIds.put(IdResources.imageViewBack, 18);
        sViewsWithIds.put(IdResources.cardBannerAd, 19);
        sViewsWithIds.put(IdResources.bannerAd, 20);
        sViewsWithIds.put(IdResources.maskEditView, 21);
        sViewsWithIds.put(IdResources.textViewThickness, 22);
        sViewsWithIds.put(IdResources.clearHolder, 23);
        sViewsWithIds.put(IdResources.paintHolder, 24);
    }

    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBarPrimary;
    public final ProgressBar progressBarSecondary;
    // Dirty bits: 1 thickness state, 2 mask edit state, 4 paint state, 8 constant resources
    public long dirtyFlags = -1;

    public MaskEditBindingImpl(DataBindingComponent bindingComponent , View root) {
        // Finds the views into a 25-slot array, one slot for each index used by the other
        // constructor.
        this(bindingComponent , root , mapBindings(bindingComponent , root , 25 , sIncludes , sViewsWithIds));
    }

    public MaskEditBindingImpl(DataBindingComponent bindingComponent , View root , Object[] bindings) {
        // Each cast index must match the slot that mapBindings filled. For example, slot 16 is the
        // app bar, registered by id in sViewsWithIds.
        super(bindingComponent , root , 0 , (AppBarLayout) bindings[16] , (PhShimmerBannerAdView) bindings[20] , (CardView) bindings[19] , (FrameLayout) bindings[23] , (AppCompatImageView) bindings[1] , (AppCompatImageView) bindings[18] , (AppCompatImageView) bindings[10] , (AppCompatImageView) bindings[12] , (AppCompatImageView) bindings[8] , (AppCompatImageView) bindings[5] , (RelativeLayout) bindings[17] , (LinearLayout) bindings[14] , (MaskEditView) bindings[21] , (FrameLayout) bindings[24] , (FrameLayout) bindings[7] , (AppCompatSeekBar) bindings[3] , (AppCompatTextView) bindings[22] , (android.widget.TextView) bindings[11] , (android.widget.TextView) bindings[13] , (android.widget.TextView) bindings[9] , (android.widget.TextView) bindings[6] , (FrameLayout) bindings[4]);
        // Clears the tags on the views in slots 0 to 15 once mapping has found them.
        this.imageViewShow.setTag(null);
        this.imageViewPrimary.setTag(null);
        this.imageViewSecondary.setTag(null);
        this.imageViewPaint.setTag(null);
        this.imageViewClearTint.setTag(null);
        this.layoutThickness.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBarPrimary = (ProgressBar) bindings[15];
        this.progressBarPrimary.setTag(null);
        this.progressBarSecondary = (ProgressBar) bindings[2];
        this.progressBarSecondary.setTag(null);
        this.frameClear.setTag(null);
        this.seekBarThickness.setTag(null);
        this.textViewPrimary.setTag(null);
        this.textViewSecondary.setTag(null);
        this.textViewPaintPrimary.setTag(null);
        this.textViewPaint.setTag(null);
        this.frameThickness.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 in dirtyFlags with 8, so the first rebind applies every group.
        invalidateAll();
    }

    /**
     * Rebinds the Variables.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the mask in one locked step. A setter running during the rebind sets
        // its bit on the cleared field, and that change is picked up by a later rebind instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each state is read once into a local. The defaults of 0 and false stay in effect when
        // that state is null, giving colour 0 and, for the paint group, hidden frames.
        ThicknessViewState thicknessGroup = this.thicknessState;
        int thicknessPrimary = 0;
        int thicknessSecondary = 0;
        int showViewVisibility = 0;

        SelectedPatterns maskEditGroup = this.maskEditState;
        int mtmessageMaskShowViewIsPrimaryVISIBLEPrimaryViewSecondaryView = 0;

        PaintViewState paintGroup = this.paintState;
        int mbooleanClearTintIsDisableClearTintDISABLECOLORClearTintE = 0;
        boolean mbooleanClearHolderIsVisibilityIsNotVisi = false;
        boolean mbooleanPaintHolderIsVisibilityVISIBLEIsNotBooleanMask = false;
        int mbooleanDisablePaintIsDisablePaintDISABLECOLORPaintNORM = 0;

        // The mask 9 is thickness (1) plus constants (8). After setThicknessState alone, the mask
        // is 1: this test passes, while 1 & 10 and 1 & 12 are both 0, so only this group
        // recomputes.
        if ((dirtyFlags & 9) != 0) {
            if (thicknessGroup != null) {
                thicknessPrimary = thicknessGroup.getPrimaryColor(getRoot().getContext());
                thicknessSecondary = thicknessGroup.getSecondaryColor(getRoot().getContext());
            }
        }
        // The mask 10 is mask-edit (2) plus constants (8).
        if ((dirtyFlags & 10) != 0) {
            boolean isMaskEdit = false;
            if (maskEditGroup != null)
                isMaskEdit = maskEditGroup.isMaskEdit();
            if ((dirtyFlags & 10) != 0) {
                if (isMaskEdit) {
                    dirtyFlags |= 32 | 128;
                } else {
                    dirtyFlags |= 16 | 64;
                }
            }

            // The two visibilities are opposites. When isMaskEdit is true, the show image is GONE
            // and the thickness layout and secondary progress bar are VISIBLE. When the state is
            // null or false, the reverse holds.
            showViewVisibility = isMaskEdit ? View.GONE : View.VISIBLE;
            mtmessageMaskShowViewIsPrimaryVISIBLEPrimaryViewSecondaryView = isMaskEdit ? View.VISIBLE : View.GONE;
        }
        // The mask 12 is paint (4) plus constants (8). All four paint values come from the same
        // state object, so they always change together.
        if ((dirtyFlags & 12) != 0) {
            if (paintGroup != null) {
                mbooleanClearTintIsDisableClearTintDISABLECOLORClearTintE = paintGroup.getClearTintColor(getRoot().getContext());
                mbooleanClearHolderIsVisibilityIsNotVisi = paintGroup.isClearHolderVisible();
                mbooleanPaintHolderIsVisibilityVISIBLEIsNotBooleanMask = paintGroup.isPaintHolderVisible();
                mbooleanDisablePaintIsDisablePaintDISABLECOLORPaintNORM = paintGroup.getPaintColor(getRoot().getContext());
            }
        }

        // Views are written only after all values are computed. Each block repeats its group's
        // test, so views in unchanged groups keep their current values.
        if ((dirtyFlags & 10) != 0) {
            this.imageViewShow.setVisibility(showViewVisibility);
            this.layoutThickness.setVisibility(mtmessageMaskShowViewIsPrimaryVISIBLEPrimaryViewSecondaryView);
            this.progressBarSecondary.setVisibility(mtmessageMaskShowViewIsPrimaryVISIBLEPrimaryViewSecondaryView);
        }
        if ((dirtyFlags & 9) != 0) {
            ha.ImageViewBindingAdapters.setTintColor(this.imageViewPrimary, thicknessPrimary);
            ha.ImageViewBindingAdapters.setTintColor(this.imageViewSecondary, thicknessSecondary);
            this.textViewPrimary.setTextColor(thicknessPrimary);
            this.textViewSecondary.setTextColor(thicknessSecondary);
        }
        if ((dirtyFlags & 12) != 0) {
            ha.ImageViewBindingAdapters.setTintColor(this.imageViewPaint, mbooleanDisablePaintIsDisablePaintDISABLECOLORPaintNORM);
            ha.ImageViewBindingAdapters.setTintColor(this.imageViewClearTint, mbooleanClearTintIsDisableClearTintDISABLECOLORClearTintE);
            VisibilityBindingAdapters.setVisible(this.frameClear, mbooleanClearHolderIsVisibilityIsNotVisi);
            // The paint colour also colours textViewPaintPrimary, and the clear-tint colour
            // colours textViewPaint, so each text follows the icon beside it rather than its own
            // name.
            this.textViewPaintPrimary.setTextColor(mbooleanDisablePaintIsDisablePaintDISABLECOLORPaintNORM);
            this.textViewPaint.setTextColor(mbooleanClearTintIsDisableClearTintDISABLECOLORClearTintE);
            VisibilityBindingAdapters.setVisible(this.frameThickness, mbooleanPaintHolderIsVisibilityVISIBLEIsNotBooleanMask);
        }
        // Applies the colours and drawable that do not depend on any state. Bit 8 is set only by
        // invalidateAll(), so this runs on the first rebind after it.
        if ((dirtyFlags & 8) != 0) {
            ha.ProgressBarBindingAdapters.setProgressTintColor(this.progressBarPrimary, getColorFromResource(this.progressBarPrimary , ColorResources.toolbarIconTint));
            ha.ProgressBarBindingAdapters.setProgressTintColor(this.progressBarSecondary, getColorFromResource(this.progressBarSecondary , ColorResources.toolbarIconTint));

            this.seekBarThickness.setThumb(h.a_2.b(this.seekBarThickness.getContext(), StringResources.ic_thumb_drawable));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including one set by a setter after the last rebind took the
            // mask, counts as pending.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 instead of OR-ing loses no work. Each group test (9, 10, 12) contains
            // bit 8, so every group is recomputed anyway.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public void setThicknessState(ThicknessViewState thicknessState) {
        // The field is written before the bit is set, so the rebind triggered by the bit reads the
        // new state.
        this.thicknessState = thicknessState;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Notifies property observers with this variable's id, separately from the rebind of the
        // views.
        notifyPropertyChanged(DimenValues.THIRD_SIZE);
        super.requestRebind();
    }
    @Override
    public void setMaskEditState(SelectedPatterns maskEditState) {
        // The same pattern applies with bit 2, which drives only the visibility of the show image,
        // thickness layout and secondary progress bar.
        this.maskEditState = maskEditState;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(DimenValues.FIRST_SIZE);
        super.requestRebind();
    }
    @Override
    public void setPaintState(PaintViewState paintState) {
        // The same pattern applies with bit 4, which drives the paint and clear tints and the two
        // frame visibilities.
        this.paintState = paintState;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(DimenValues.SECOND_SIZE);
        super.requestRebind();
    }

}
