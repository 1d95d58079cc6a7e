/*
 * Binds the magic fragment's layout to a MagicFragmentViewState. Of the twelve views it resolves,
 * only the overlay and the seek bar are driven by the state; the rest are only exposed as fields.
 * setVariable or setModel stores the state and marks it dirty, and executeBindings copies both
 * visibilities. mDirtyFlags, guarded by this object's lock, connects those steps.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.magiclib.ui.magic.MagicFragmentViewState;

public class MagicFragmentBinding extends MagicFragmentBindingBase {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Nine views with no binding expressions are found by id into slots 3 to 11.
    sViewsWithIds.put(res.Ids.cardBannerAd, 3);
    sViewsWithIds.put(res.Ids.bannerAd, 4);
    sViewsWithIds.put(res.Ids.magicView, 5);
    sViewsWithIds.put(res.Ids.toggle_switch_mode, 6);
    sViewsWithIds.put(res.Ids.rewardedAndPlusView, 7);
    sViewsWithIds.put(res.Ids.cancelApplyHolder, 8);
    sViewsWithIds.put(res.Ids.imageViewCancel, 9);
    sViewsWithIds.put(res.Ids.imageViewApply, 10);
    sViewsWithIds.put(res.Ids.recyclerViewMagics, 11);
  }

  public final RelativeLayout rootLayout;

  public final FrameLayout overlayLayout;

  // 0x1: model changed, 0x2: all bindings invalidated
  public long mDirtyFlags = -1L;

  public MagicFragmentBinding(DataBindingComponent bindingComponent, View root) {
    // Twelve slots: 0 root, 1 overlay FrameLayout, 2 seek bar, then the nine id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public MagicFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order; for example apply (slot 10)
    // comes before cancel (slot 9).
    super(bindingComponent, root, 0
        , (com.telriro.ads.PhShimmerBannerAdView) bindings[4]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.FrameLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (com.elvalia.magiclib.ui.magic.MagicView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusView) bindings[7]
        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[2]
        , (com.elvalia.magiclib.util.toggleswitch.ToggleSwitch) bindings[6]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.overlayLayout = (android.widget.FrameLayout) bindings[1];
    this.overlayLayout.setTag(null);
    // Only the root, the overlay and the seek bar had lookup tags, since the other views were
    // found by id.
    this.seekBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The state arrives under the viewState id; a different object type under that id throws
    // ClassCastException at the cast.
    if (res.BindingVariables.viewState == variableId) {
      setModel((MagicFragmentViewState) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never trigger a rebind.
    return false;
  }

  @Override
  public void setModel(MagicFragmentViewState Model) {
    this.model = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(res.BindingVariables.viewState);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MagicFragmentViewState Model = model;
    int modelOverlayVisibility = 0;
    int modelSeekBarVisibility = 0;
    // With a null model both visibilities stay 0, so the overlay and the seek bar are shown.
    if ((dirtyFlags & 0x3L) != 0 && Model != null) {
        modelOverlayVisibility = Model.getOverlayVisibility();
        modelSeekBarVisibility = Model.getSeekBarVisibility();
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.overlayLayout.setVisibility(modelOverlayVisibility);
        this.seekBar.setVisibility(modelSeekBarVisibility);
    }
  }
}
