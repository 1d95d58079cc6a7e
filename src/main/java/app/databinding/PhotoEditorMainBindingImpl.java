/*
 * Binds the editor's main screen to three state objects. mapBindings collects 16 views: slots 0 to
 * 7 are tagged in the layout and slots 8 to 15 are found by ID. The constructor passes them to the
 * abstract base, clears the tags and marks everything dirty. Each setter stores its value, raises
 * one dirty bit and requests a rebind. executeBindings derives undo and redo activation, icon
 * tints, and the visibility of the action row and save controls, and writes only the views whose
 * inputs are flagged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.photoeditorlib.BR;
import com.elvalia.photoeditorlib.R;
import app.ids2.ViewIds;

import com.google.android.material.appbar.AppBarLayout;
import com.elvalia.photoeditorlib.main.HistoryLoadingViewState;
import com.elvalia.photoeditorlib.main.HistoryViewState;
import com.elvalia.photoeditorlib.main.ImageDisplayView;
import com.elvalia.photoeditorlib.main.ToolbarState;
import com.elvalia.photoeditorlib.main.view.MainBottomView;
import com.telriro.ads.PhShimmerBannerAdView;

import app.ui.binding4.ImageViewBindingAdapters;
import app.ui.binding4.ProgressBarBindingAdapters;

/**
 * Bits 1, 2 and 4 track historyViewState, imageEditState and toolbarState, and bit 8 is
 * invalidate-all. The higher bits record which branch of each boolean was taken during executeBindings().
 */
public class PhotoEditorMainBindingImpl extends PhotoEditorMainBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final RelativeLayout mboundView0;
    public final ProgressBar mboundView4;
    public final ProgressBar mboundView6;
    public final AppCompatTextView mboundView7;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // IDs map to slots 8 to 15, after the eight slots reserved for tagged views, and the
        // constructor reads those same indexes.
        sparseIntArray.put(ViewIds.appBarLayout, 8);
        sViewsWithIds.put(ViewIds.imageViewBack, 9);
        sViewsWithIds.put(ViewIds.layoutHistoryControl, 10);
        sViewsWithIds.put(ViewIds.layoutSave, 11);
        sViewsWithIds.put(ViewIds.cardBannerAd, 12);
        sViewsWithIds.put(ViewIds.bannerAd, 13);
        sViewsWithIds.put(ViewIds.imageViewPhoto, 14);
        sViewsWithIds.put(ViewIds.mainBottomView, 15);
    }

    public PhotoEditorMainBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    public PhotoEditorMainBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots 2 and 1 become undo and redo, and slots 10, 5, 11 and 3 become history control,
        // actions, save and save button, following the base constructor's parameter order.
        super(bindingComponent, view, 0, (AppBarLayout) objArr[8], (PhShimmerBannerAdView) objArr[13], (CardView) objArr[12], (AppCompatImageView) objArr[9], (ImageDisplayView) objArr[14], (AppCompatImageView) objArr[2], (AppCompatImageView) objArr[1], (LinearLayout) objArr[10], (LinearLayout) objArr[5], (LinearLayout) objArr[11], (LinearLayout) objArr[3], (MainBottomView) objArr[15]);
        this.mDirtyFlags = -1;
        this.imageViewUndo.setTag(null);
        this.imageViewRedo.setTag(null);
        this.layoutActions.setTag(null);
        this.layoutSaveButton.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        ProgressBar progressBar = (ProgressBar) objArr[4];
        this.mboundView4 = progressBar;
        progressBar.setTag(null);
        ProgressBar progressBar2 = (ProgressBar) objArr[6];
        this.mboundView6 = progressBar2;
        progressBar2.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[7];
        this.mboundView7 = appCompatTextView;
        appCompatTextView.setTag(null);
        setRootTag(view);
        // invalidateAll replaces the all-ones start value with bit 8 alone, so the first pass
        // takes the invalidate-all path.
        invalidateAll();
    }

    @Override
    public void setImageEditState(HistoryLoadingViewState historyLoadingViewState) {
        this.imageEditState = historyLoadingViewState;
        synchronized (this) {
            // The field is written before the flag is raised, so an executeBindings() that sees the bit also
            // sees the new value.
            this.mDirtyFlags |= 2;
        }
        // notifyPropertyChanged() notifies property listeners and requestRebind() schedules a rebind; nothing on the views changes
        // until executeBindings() runs.
        notifyPropertyChanged(BR.imageEditState);
        super.requestRebind();
    }

    @Override
    public void setHistoryViewState(HistoryViewState historyViewState) {
        this.historyViewState = historyViewState;
        synchronized (this) {
            // Bit 1 makes the next pass recompute undo and redo availability, activation and
            // tints, but not the action row or save visibility (masks 14 and 12).
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.historyViewState);
        super.requestRebind();
    }

    @Override
    public void setToolbarState(ToolbarState toolbarState) {
        this.toolbarState = toolbarState;
        synchronized (this) {
            // Bit 4 reaches save visibility (mask 12), action-row visibility (mask 14) and
            // undo/redo activation (mask 15), but not the tints (mask 9).
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.toolbarState);
        super.requestRebind();
    }

    // Recomputes the bound values for the dirty flag bits and applies them to the views.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        int undoTint;
        int redoTint;
        boolean canRedo;
        boolean canUndo;
        boolean undoIdle;
        boolean redoIdle;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during this pass raises
            // its bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HistoryViewState historyViewState2 = this.historyViewState;
        HistoryLoadingViewState historyLoadingViewState = this.imageEditState;
        ToolbarState toolbarState2 = this.toolbarState;
        long historyFlags = dirtyFlags & 15;
        boolean redoReady = false;
        if (historyFlags != 0) {
            // A null history state counts as neither undo nor redo available, which leaves both
            // buttons inactive.
            if (historyViewState2 != null) {
                canRedo = historyViewState2.isRedoAvailable();
                canUndo = historyViewState2.isUndoAvailable();
            } else {
                canUndo = false;
                canRedo = false;
            }
            if (historyFlags != 0) {
                // Branch bits 512 or 256 record canRedo true or false, and 32 or 16 record
                // canUndo. Only 512 and 32 are read later, to reload isIdle.
                dirtyFlags |= canRedo ? 512 : 256;
            }
            if ((dirtyFlags & 15) != 0) {
                dirtyFlags |= canUndo ? 32 : 16;
            }
            // Tints depend only on the history state (mask 9) and need a Context, which is taken
            // from the root view. With a null state both tints stay 0.
            if ((dirtyFlags & 9) != 0 && historyViewState2 != null) {
                redoTint = historyViewState2.getRedoTint(getRoot().getContext());
                undoTint = historyViewState2.getUndoTint(getRoot().getContext());
            } else {
                undoTint = 0;
                redoTint = 0;
            }
        } else {
            undoTint = 0;
            canUndo = false;
            canRedo = false;
            redoTint = 0;
        }
        long idleFlags = dirtyFlags & 14;
        // isIdle is false when imageEditState is null or when bits 2, 4 and 8 are all clear.
        boolean isIdle = idleFlags != 0 ? historyLoadingViewState != null ? historyLoadingViewState.isIdle() : false : false;
        if (idleFlags != 0) {
            dirtyFlags |= isIdle ? 32768 : 16384;
        }
        // A null toolbar state yields 0, which is View.VISIBLE, for the save controls.
        int saveVisibility = (dirtyFlags & 12) != 0 ? toolbarState2 != null ? toolbarState2.getSaveVisibility() : 0 : 0;
        // Mask 544 is 512 plus 32, so isIdle is reloaded whenever undo or redo is available, even
        // if mask 14 was clear. Example: only bit 1 set with canUndo true and canRedo false gives
        // 1|32|256 = 289. Because 289 & 14 is 0, the first read gave false, but 289 & 544 = 32
        // forces the reload.
        long idleRecheckFlags = dirtyFlags & 544;
        if (idleRecheckFlags != 0) {
            isIdle = historyLoadingViewState != null ? historyLoadingViewState.isIdle() : false;
            if ((dirtyFlags & 14) != 0) {
                dirtyFlags |= isIdle ? 32768 : 16384;
            }
        }
        // undoIdle is canUndo and isIdle, and redoIdle is canRedo and isIdle. Both stay false when
        // no bit in mask 15 is set.
        if ((dirtyFlags & 15) != 0) {
            if (canUndo) {
                undoIdle = isIdle;
            } else {
                undoIdle = false;
            }
            if (canRedo) {
                redoIdle = isIdle;
            } else {
                redoIdle = false;
            }
            if ((dirtyFlags & 15) != 0) {
                dirtyFlags |= undoIdle ? 8192 : 4096;
            }
            if ((dirtyFlags & 15) != 0) {
                dirtyFlags |= redoIdle ? 2048 : 1024;
            }
            redoReady = redoIdle;
        } else {
            undoIdle = false;
        }
        // 43008 is 32768 + 8192 + 2048, the bits for isIdle, undoIdle and redoIdle being true.
        // isEditing is read only then, because each later use ANDs it with one of those values.
        long editingFlags = dirtyFlags & 43008;
        boolean isEditing = editingFlags != 0 ? toolbarState2 != null ? toolbarState2.isEditing() : false : false;
        // A button is activated only if its action is available, the image state is idle and the
        // toolbar is editing.
        boolean redoActivated = (dirtyFlags & 15) != 0 ? redoReady && isEditing : false;
        boolean undoActivated = (dirtyFlags & 15) != 0 ? undoIdle && isEditing : false;
        int actionsVisibility;
        if ((dirtyFlags & 14) != 0) {
            // isEditing is reused to hold isIdle AND editing. If isIdle is true here, bit 32768
            // was raised above, so isEditing already holds the toolbar's value.
            isEditing = isIdle && isEditing;
            if ((dirtyFlags & 14) != 0) {
                dirtyFlags |= isEditing ? 128 : 64;
            }
            // 8 is View.GONE. The action row hides while the image state is idle and editing, and
            // shows otherwise, including when either state is null.
            actionsVisibility = isEditing ? 8 : 0;
        } else {
            actionsVisibility = 0;
        }
        if ((dirtyFlags & 15) != 0) {
            this.imageViewUndo.setActivated(undoActivated);
            this.imageViewRedo.setActivated(redoActivated);
        }
        if ((dirtyFlags & 9) != 0) {
            // Tints apply only under mask 9, so a change to imageEditState or toolbarState alone
            // leaves the icon tints untouched.
            ImageViewBindingAdapters.setTintColor(this.imageViewUndo, undoTint);
            ImageViewBindingAdapters.setTintColor(this.imageViewRedo, redoTint);
        }
        if ((dirtyFlags & 14) != 0) {
            this.layoutActions.setVisibility(actionsVisibility);
        }
        if ((dirtyFlags & 12) != 0) {
            this.layoutSaveButton.setVisibility(saveVisibility);
            this.mboundView7.setVisibility(saveVisibility);
        }
        if ((dirtyFlags & 8) != 0) {
            // Both progress bar tints come from color resources rather than variables, so only
            // invalidate-all (bit 8) applies them.
            ProgressBarBindingAdapters.setIndeterminateTint(this.mboundView4, ViewDataBinding.getColorFromResource(this.mboundView4, R.color.photo_editor_lib_save_progress_color));
            ProgressBarBindingAdapters.setIndeterminateTint(this.mboundView6, ViewDataBinding.getColorFromResource(this.mboundView6, R.color.color_white));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone means invalidate-all, because every mask checked in executeBindings() includes 8.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }
}
