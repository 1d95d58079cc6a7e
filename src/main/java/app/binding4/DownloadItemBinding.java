/*
 * Binds a download row layout to a DownloadItemViewState. The constructor resolves seven views and
 * schedules a full rebind. setVariable or setItem stores the state under the viewState variable
 * id. executeBindings then pushes the visibilities and texts onto the views, and also tints the
 * progress bar white, but only on full invalidation. mDirtyFlags, guarded by this object's lock,
 * carries the pending changes between those calls.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.magiclib.ui.download.DownloadItemViewState;

public class DownloadItemBinding extends DownloadItemBindingBase {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The native ad container has no binding expression, so it is located by id into slot 6.
    sViewsWithIds.put(res.Ids.native_ad_container, 6);
  }

  public final LinearLayout rootLayout;

  // 0x1: item changed, 0x2: all bindings invalidated
  public long mDirtyFlags = -1L;

  public DownloadItemBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: 0 root LinearLayout, 1 progress bar, 2 icon, 3 status, 4 subtitle, 5 title, 6
    // banner ad view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public DownloadItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.widget.ProgressBar) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (com.telriro.ads.PhShimmerBannerAdView) bindings[6]
        , (android.widget.TextView) bindings[3]
        );
    this.titleView.setTag(null);
    this.progressBar.setTag(null);
    this.subtitleView.setTag(null);
    this.iconView.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.statusView.setTag(null);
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
    boolean variableSet = true;
    // Only the viewState id is accepted; a value of another type under that id fails the cast with
    // a ClassCastException.
    if (res.BindingVariables.viewState == variableId) {
      setItem((DownloadItemViewState) variable);
    } else {
      // Returning false tells the caller this layout has no variable with that id, and nothing is
      // stored.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (zero local fields are passed up), so there is never a
    // field change to react to.
    return false;
  }

  @Override
  public void setItem(DownloadItemViewState Item) {
    this.item = Item;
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
    DownloadItemViewState Item = item;
    String itemSubtitleText = null;
    int itemProgressVisibility = 0;
    String itemStatusText = null;
    int itemIconVisibility = 0;
    int itemTitleVisibility = 0;
    // With a null item every visibility stays 0 (View.VISIBLE) and both texts stay null.
    if ((dirtyFlags & 0x3L) != 0 && Item != null) {
        itemSubtitleText = Item.getSubtitleText(getRoot().getContext());
        itemProgressVisibility = Item.getProgressVisibility();
        itemIconVisibility = Item.getIconVisibility();
        itemStatusText = Item.getStatusText(getRoot().getContext());
        itemTitleVisibility = Item.getTitleVisibility();
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The title view only gets a visibility here, and its text is not bound.
        this.titleView.setVisibility(itemTitleVisibility);
        this.progressBar.setVisibility(itemProgressVisibility);
        adapters.TextBindingAdapter.setText(this.subtitleView, itemSubtitleText);
        this.iconView.setVisibility(itemIconVisibility);
        adapters.TextBindingAdapter.setText(this.statusView, itemStatusText);
    }
    // The progress color is applied only on full invalidation. After the constructor the flags are
    // 0x2, so the tint is set; a later setItem alone gives 0x1, and 0x1 & 0x2 is 0, so the color
    // is not reapplied.
    if ((dirtyFlags & 0x2L) != 0) {
        progressbinding.ProgressBarBindingAdapters.setProgressColor(this.progressBar,
            ViewDataBinding.getColorFromResource(this.progressBar, res.Colors.magic_lib_color_white));
    }
  }
}
