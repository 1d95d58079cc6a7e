/*
 * Turns an ImageBackgroundItemViewState into properties of a centre background cell's eight views.
 * setSelection stores the state, sets dirty bit 0x1 and requests a rebind, and invalidateAll
 * replaces the flags with 0x2. executeBindings takes and clears the flags under the object lock.
 * When either bit is set, it reads every value from the state and writes all views in one pass.
 */
package app.drip.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds an ImageBackgroundItemViewState onto a centre background cell (square border): overlay drawable and visibility,
 * thumbnail stroke, lock icon, progress badge, label text and selected icon.
 */
public class CenterItemBindingImpl extends CenterItemBinding  {

  /**
   * Null, so mapBindings looks for no included layouts.
   */
  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView lockIcon;
  @NonNull
  public final android.widget.RelativeLayout badgeContainer;
  @NonNull
  public final android.widget.ProgressBar loadingIndicator;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelText;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView selectedIcon;

  /**
   * Collects eight slots, indexes 0 to 7, from the root's tagged views.
   */
  public CenterItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public CenterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 6 is the overlay and slot 1 the thumbnail; zero local fields means no observable is
    // watched.
    super(bindingComponent, root, 0
        , (View) bindings[6]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        );
    this.overlay.setTag(null);
    this.thumbnail.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.lockIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
    this.lockIcon.setTag(null);
    this.badgeContainer = (android.widget.RelativeLayout) bindings[3];
    this.badgeContainer.setTag(null);
    this.loadingIndicator = (android.widget.ProgressBar) bindings[4];
    this.loadingIndicator.setTag(null);
    this.labelText = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
    this.labelText.setTag(null);
    this.selectedIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
    this.selectedIcon.setTag(null);
    // Stores this binding on the root so it can be found from the view.
    setRootTag(root);
    // Marks a full rebind, so the views are bound on the first pass even if no selection is ever
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites instead of ORing; a pending 0x1 is dropped, which changes nothing since 0x2
        // triggers the same full pass.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit left means a setter or invalidateAll has not yet been followed by executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setSelection(@Nullable com.elvalia.imagedriplib.view.background.selection.ImageBackgroundItemViewState Selection) {
    // Written before the bit, so the pass triggered by that bit reads this state.
    this.mSelection = Selection;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners hear of the change first; the rebind is scheduled, so several calls before the
    // next frame bind once.
    notifyPropertyChanged(com.elvalia.imagedriplib.BR.itemViewState);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Read and clear happen in one locked step, so a bit set meanwhile waits for the next pass
    // instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults reach the views when selection is null: visibility 0 (View.VISIBLE), zero
    // width and colours, and a null drawable and text.
    int loadedVisibilityUtil3Mint = 0;
    android.graphics.drawable.Drawable backgroundViewStateSelectedGetStartRoundedDrawableW0Context = null;
    int progressVisibility = 0;
    float strokeWidth = 0;
    boolean backgroundViewStateSelectedIsLeftToRightW0Context = false;
    java.lang.String progressText = null;
    int backgroundViewStateSelectedGetTintColor = 0;
        int overlayVisibility = 0;
        int strokeColor = 0;
        int premiumVisibility = 0;

    com.elvalia.imagedriplib.view.background.selection.ImageBackgroundItemViewState selection = mSelection;

    // 0x3 joins bit 0x1 (new selection) and bit 0x2 (invalidateAll).
    if ((dirtyFlags & 0x3L) != 0) {



        if (selection != null) {
          strokeWidth = selection.getStrokeWidth(this.getRoot().getContext());
          progressText = selection.getProgressText();
          loadedVisibilityUtil3Mint = selection.getLoadedVisibility();
          // The centre cell uses the plain stroke drawable; the end cell asks for an end-rounded
          // one.
          backgroundViewStateSelectedGetStartRoundedDrawableW0Context = selection.createStrokeDrawable();
          strokeColor = selection.getStrokeColor();
          premiumVisibility = selection.getPremiumVisibility();
          backgroundViewStateSelectedIsLeftToRightW0Context = selection.isLeftToRight(this.getRoot().getContext());
          progressVisibility = selection.getProgressVisibility();
          backgroundViewStateSelectedGetTintColor = selection.getStrokeColor();
          overlayVisibility = selection.getOverlayVisibility();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      adapters.ImageBindingAdapter.setBackground(this.overlay, backgroundViewStateSelectedGetStartRoundedDrawableW0Context);
      this.overlay.setVisibility(overlayVisibility);
      // Width only; the end cell also passes a direction flag.
      bindingadapters.ShapeBindingAdapter.setStroke(this.thumbnail, strokeWidth);
        this.lockIcon.setVisibility(loadedVisibilityUtil3Mint);
        widgetadapters.ImageViewBindingAdapters.setTint(this.lockIcon, backgroundViewStateSelectedGetTintColor);
        widgetadapters.ImageViewBindingAdapters.setStrokeColor(this.lockIcon, strokeColor);
        this.badgeContainer.setVisibility(progressVisibility);
        widgetadapters.ProgressBarBindingAdapters.setProgressTint(this.loadingIndicator, backgroundViewStateSelectedGetTintColor);
        adapters.TextBindingAdapter.setText(this.labelText, progressText);
        this.selectedIcon.setVisibility(premiumVisibility);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): selection
    flag mapping end*/
}
