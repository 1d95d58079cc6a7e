/*
 * Concrete binding that finds the screen's views by slot, tints three icons and colors three
 * labels from a GalleryPermissionStateProducer. A bit set in mDirtyFlags records what changed:
 * setModel and invalidateAll set bits and request a rebind, and executeBindings takes and clears
 * those bits under the object lock before reading colors from the model. The model has no
 * observable fields, so its colors are read again only when setModel or invalidateAll is called.
 */
package app.imagetransform.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagetransformlib.ui.GalleryPermissionStateProducer;

import app.drawable.BindingVariables;
import app.drawable.ViewIds;
import app.ui.binding4.ImageViewBindingAdapters;

public class ImageTransformBindingImpl extends ImageTransformBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps layout view ids to slots 7 to 21 of the bindings array; slots 0 to 6 are filled from the
   * views' binding tags instead.
   */
  public static final SparseIntArray sViewsWithIds;

  public final RelativeLayout rootLayout;

  public final AppCompatTextView textViewFirst;

  public final AppCompatTextView textViewSecond;

  public final AppCompatTextView textViewThird;

  /**
   * Bit 0x1 means the model changed and bit 0x2 means a full invalidation; starting at -1 sets
   * every bit so the first pass always binds.
   */
  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.appBarLayout, 7);
    sViewsWithIds.put(ViewIds.imageViewBack, 8);
    sViewsWithIds.put(ViewIds.toolbarTitle, 9);
    sViewsWithIds.put(ViewIds.layoutApply, 10);
    sViewsWithIds.put(ViewIds.cardBannerAd, 11);
    sViewsWithIds.put(ViewIds.bannerAd, 12);
    sViewsWithIds.put(ViewIds.transformView, 13);
    sViewsWithIds.put(ViewIds.layoutBottom, 14);
    sViewsWithIds.put(ViewIds.angleTextView, 15);
    sViewsWithIds.put(ViewIds.layoutAngleView, 16);
    sViewsWithIds.put(ViewIds.angleView, 17);
    sViewsWithIds.put(ViewIds.layoutTransformControl, 18);
    sViewsWithIds.put(ViewIds.layoutTransformHorizontal, 19);
    sViewsWithIds.put(ViewIds.layoutTransformRotation, 20);
    sViewsWithIds.put(ViewIds.layoutTransformVertical, 21);
  }

  public ImageTransformBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Asks for 22 slots, enough for indexes 0 to 21, which covers the highest index 21 in
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  public ImageTransformBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot indexes here must match sViewsWithIds and the layout's tags; for example
    // angleTextView is slot 15 on both sides, and a mismatch would cast the wrong view and throw
    // ClassCastException.
    super(bindingComponent, root, 0
        , (com.elvalia.imagetransformlib.ui.view.AngleTextView) bindings[15]
        , (com.elvalia.imagetransformlib.ui.view.AngleView) bindings[17]
        , (com.google.android.material.appbar.AppBarLayout) bindings[7]
        , (com.telriro.ads.PhShimmerBannerAdView) bindings[12]
        , (androidx.cardview.widget.CardView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[21]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (com.elvalia.imagetransformlib.ui.view.TransformView) bindings[13]
        );
    // Tags on the slot 0 to 6 views are reset to null once the views have been found.
    this.imageViewHorizontal.setTag(null);
    this.imageViewRotation.setTag(null);
    this.imageViewVertical.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textViewFirst = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.textViewFirst.setTag(null);
    this.textViewSecond = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
    this.textViewSecond.setTag(null);
    this.textViewThird = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
    this.textViewThird.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass, which runs even if no model is ever set, so all colors
    // then start at 0.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, but 2 alone still passes the 0x3 mask in executeBindings.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public void setModel(GalleryPermissionStateProducer Model) {
    this.mModel = Model;
    synchronized(this) {
      // The flag is ORed under the lock so a pending 0x2 from invalidateAll is not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.model);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other variable id is rejected with false so the caller knows it was not consumed.
    if (BindingVariables.model == variableId) {
      setModel((GalleryPermissionStateProducer) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so there is never a change
    // to handle here.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step means a setModel arriving during this pass sets a
      // fresh bit and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int iconColorRotation = 0;

    int textableColorFirstText = 0;

    int iconColorHorizontal = 0;

    int textableColorThirdText = 0;

    int iconColorVertical = 0;

    int textableColorSecondText = 0;

    GalleryPermissionStateProducer model = mModel;

    // Mask 0x3 covers both bits; for example flags 0x1 after setModel gives 0x1 & 0x3 = 1, so
    // colors are reread.
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null model every color stays 0, which is a fully transparent ARGB value, so icons
        // and labels are tinted transparent.
        if (model != null) {
          iconColorRotation = model.getRotationIconColor(getRoot().getContext());
          textableColorFirstText = model.getFirstTextColor(getRoot().getContext());
          textableColorSecondText = model.getSecondTextColor(getRoot().getContext());
          iconColorVertical = model.getVerticalIconColor(getRoot().getContext());
          iconColorHorizontal = model.getHorizontalIconColor(getRoot().getContext());
          textableColorThirdText = model.getThirdTextColor(getRoot().getContext());
        }
    }
    // Same mask as above, so views are updated exactly when colors were recomputed, including the
    // all-zero null-model case.
    if ((dirtyFlags & 0x3L) != 0) {

      ImageViewBindingAdapters.setTintColor(this.imageViewHorizontal, iconColorHorizontal);
      ImageViewBindingAdapters.setTintColor(this.imageViewRotation, iconColorRotation);
      ImageViewBindingAdapters.setTintColor(this.imageViewVertical, iconColorVertical);
      this.textViewFirst.setTextColor(textableColorFirstText);
      this.textViewSecond.setTextColor(textableColorSecondText);
      this.textViewThird.setTextColor(textableColorThirdText);
    }
  }
}
