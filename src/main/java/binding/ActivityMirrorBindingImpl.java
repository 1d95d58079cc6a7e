/*
 * Fills the mirror activity binding from a 16-slot view array. Slots 0–5 are views reached by
 * layout tags, whose tags are cleared, and slots 6–15 come from the ids in sViewsWithIds. Each
 * setter ORs its bit into dirtyFlags under the instance lock and requests a rebind.
 * executeBindings takes and clears the flags atomically, reads both states, and then applies
 * preview visibilities under mask 0x5 and list state under mask 0x6.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources6.ViewIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.elvalia.imagemirrorlib.BR;
import com.elvalia.imagemirrorlib.ui.ImageMirrorFragmentViewState;
import com.elvalia.imagemirrorlib.ui.MirrorConfigViewState;
import com.elvalia.imagemirrorlib.ui.mirrorlist.MirrorListBindingAdapter;
import com.elvalia.imagemirrorlib.ui.mirrorlist.MirrorListView;
import com.elvalia.imagemirrorlib.ui.view.MirrorView;
import com.elvalia.imagemirrorlib.util.view.NonSwipeViewPager;
import com.telriro.ads.PhShimmerBannerAdView;

public class ActivityMirrorBindingImpl extends ActivityMirrorBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each value is the view's slot in the bindings array that the second constructor casts from.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.appBarLayout, 6);
    sViewsWithIds.put(ViewIds.layoutAppBarActions, 7);
    sViewsWithIds.put(ViewIds.imageViewBack, 8);
    sViewsWithIds.put(ViewIds.toolbarTitle, 9);
    sViewsWithIds.put(ViewIds.layoutApply, 10);
    sViewsWithIds.put(ViewIds.cardBannerAd, 11);
    sViewsWithIds.put(ViewIds.bannerAd, 12);
    sViewsWithIds.put(ViewIds.layoutImages, 13);
    sViewsWithIds.put(ViewIds.layoutBottom, 14);
    sViewsWithIds.put(ViewIds.viewPager, 15);
  }

  public final RelativeLayout rootLayout;

  /**
   * All bits stay set until invalidateAll() narrows the flags to 0x4. The bits are 0x1 for previewViewModel,
   * 0x2 for listViewModel and 0x4 for a full refresh.
   */
  public long dirtyFlags = -1L;

  public ActivityMirrorBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 16 is the array size, enough for slots 0 to 15.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16,
        sIncludes, sViewsWithIds));
  }

  public ActivityMirrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, which matches onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[6]
        , (PhShimmerBannerAdView) bindings[12]
        , (CardView) bindings[11]
        , (AppCompatImageView) bindings[8]
        , (AppCompatImageView) bindings[1]
        , (RelativeLayout) bindings[7]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[14]
        , (RelativeLayout) bindings[13]
        , (MirrorListView) bindings[4]
        , (MirrorListView) bindings[5]
        , (MirrorView) bindings[2]
        , (TabLayout) bindings[3]
        , (AppCompatTextView) bindings[9]
        , (NonSwipeViewPager) bindings[15]
        );
    // Tags are reset only on the expression-bound views in slots 0–5; the id-only views keep
    // theirs.
    this.imageViewPreview.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.mirrorListPrimary.setTag(null);
    this.mirrorListSecondary.setTag(null);
    this.mirrorView.setTag(null);
    this.tabLayout.setTag(null);
    setRootTag(root);
    // Sets the full-refresh bit 0x4, which falls in both masks, so the first pass binds
    // everything.
    invalidateAll();
  }

  @Override
  public void setListViewModel(MirrorConfigViewState listViewModel) {
    this.listViewModel = listViewModel;
    // The lock pairs with executeBindings, so a bit set during a pass is never lost by its clear.
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    // The list state is announced under BR.listViewModel, while the preview state uses
    // BR.viewState, the same ids that setVariable matches.
    notifyPropertyChanged(BR.listViewModel);
    super.requestRebind();
  }

  @Override
  public void setPreviewViewModel(
      ImageMirrorFragmentViewState previewViewModel) {
    this.previewViewModel = previewViewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewState);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed together; any setter that runs afterwards sets a fresh bit
    // for the next pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ImageMirrorFragmentViewState previewViewModel = this.previewViewModel;
    MirrorConfigViewState listViewModel = this.listViewModel;
    int previewViewModelActiveVisibility = 0;
    int previewViewModelInactiveVisibility = 0;
    int listViewModelColor = 0;

    // 0x5 is preview 0x1 or full 0x4. For example, flags 0x2 after setListViewModel give 0x2 & 0x5
    // = 0, so the preview views are left untouched.
    if ((dirtyFlags & 0x5L) != 0) {


        // With a null preview state both visibilities stay 0, which is View.VISIBLE, so both views
        // are shown.
        if (previewViewModel != null) {
          // read previewViewModel.activeVisibility
          previewViewModelActiveVisibility = previewViewModel.getActiveVisibility();
          // read previewViewModel.inactiveVisibility
          previewViewModelInactiveVisibility = previewViewModel.getInactiveVisibility();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // With a null list state the color stays 0 and setViewState receives null.
        if (listViewModel != null) {
          // read listViewModel.indicatorColor
          listViewModelColor = listViewModel.getAccentColor(getRoot().getContext());
        }
    }
    // All reads are finished before any view changes; the inactive visibility goes to the preview
    // image and the active one to mirrorView.
    if ((dirtyFlags & 0x5L) != 0) {
      this.imageViewPreview.setVisibility(previewViewModelInactiveVisibility);
      this.mirrorView.setVisibility(previewViewModelActiveVisibility);
    }
    // Both lists get the same state object, and the tab indicator takes its accent color.
    if ((dirtyFlags & 0x6L) != 0) {
      MirrorListBindingAdapter.setViewState(this.mirrorListPrimary, listViewModel);
      MirrorListBindingAdapter.setViewState(this.mirrorListSecondary, listViewModel);
      this.tabLayout.setSelectedTabIndicatorColor(listViewModelColor);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // An unknown id returns false so the caller knows it was not handled; a wrongly typed variable
    // fails at the cast.
    if (BR.listViewModel == variableId) {
      setListViewModel((MirrorConfigViewState) variable);
    } else if (BR.viewState == variableId) {
      setPreviewViewModel((ImageMirrorFragmentViewState) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never trigger a rebind.
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True for any set bit, including the initial -1 before invalidateAll runs.
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

}
