/*
 * Declares the data-binding base for the image transform screen, holding one final reference per
 * view in its layout plus a model variable. A subclass finds the views in the inflated hierarchy
 * and passes them to the constructor, then reacts to setModel by re-running its bindings. Code
 * that uses the binding reads these public fields directly rather than looking views up by id.
 */
package app.imagetransform.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.elvalia.imagetransformlib.ui.GalleryPermissionStateProducer;
import com.elvalia.imagetransformlib.ui.view.AngleTextView;
import com.elvalia.imagetransformlib.ui.view.AngleView;
import com.elvalia.imagetransformlib.ui.view.TransformView;
import com.telriro.ads.PhShimmerBannerAdView;

public abstract class ImageTransformBinding extends ViewDataBinding {

  /**
   * The bound model; it is not final and is written only through the subclass's setModel, so it
   * stays null until a model is supplied.
   */
  public GalleryPermissionStateProducer mModel;

  public final AngleTextView angleTextView;

  public final AngleView angleView;

  public final AppBarLayout appBarLayout;

  public final PhShimmerBannerAdView bannerAd;

  public final CardView cardBannerAd;

  public final AppCompatImageView imageViewBack;

  public final AppCompatImageView imageViewHorizontal;

  public final AppCompatImageView imageViewRotation;

  public final AppCompatImageView imageViewVertical;

  public final RelativeLayout layoutAngleView;

  public final LinearLayout layoutApply;

  public final LinearLayout layoutBottom;

  public final LinearLayout layoutTransformControl;

  public final LinearLayout layoutTransformHorizontal;

  public final LinearLayout layoutTransformRotation;

  public final LinearLayout layoutTransformVertical;

  public final AppCompatTextView toolbarTitle;

  public final TransformView transformView;

  /**
   * Each view argument is stored as given; no null checks are made, so a layout lacking one of
   * these views leaves that field null.
   */
  public ImageTransformBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AngleTextView angleTextView, AngleView angleView, AppBarLayout appBarLayout,
      PhShimmerBannerAdView bannerAd, CardView cardBannerAd, AppCompatImageView imageViewBack,
      AppCompatImageView imageViewHorizontal, AppCompatImageView imageViewRotation,
      AppCompatImageView imageViewVertical, RelativeLayout layoutAngleView, LinearLayout layoutApply,
      LinearLayout layoutBottom, LinearLayout layoutTransformControl,
      LinearLayout layoutTransformHorizontal, LinearLayout layoutTransformRotation,
      LinearLayout layoutTransformVertical, AppCompatTextView toolbarTitle,
      TransformView transformView) {
    // The component, root and local-field count go to ViewDataBinding before any view field is
    // assigned, because Java requires the super call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.angleTextView = angleTextView;
    this.angleView = angleView;
    this.appBarLayout = appBarLayout;
    this.bannerAd = bannerAd;
    this.cardBannerAd = cardBannerAd;
    this.imageViewBack = imageViewBack;
    this.imageViewHorizontal = imageViewHorizontal;
    this.imageViewRotation = imageViewRotation;
    this.imageViewVertical = imageViewVertical;
    this.layoutAngleView = layoutAngleView;
    this.layoutApply = layoutApply;
    this.layoutBottom = layoutBottom;
    this.layoutTransformControl = layoutTransformControl;
    this.layoutTransformHorizontal = layoutTransformHorizontal;
    this.layoutTransformRotation = layoutTransformRotation;
    this.layoutTransformVertical = layoutTransformVertical;
    this.toolbarTitle = toolbarTitle;
    this.transformView = transformView;
  }

  /**
   * Implementations store the model, mark the binding dirty and schedule a rebind, so a change
   * shows up on the next binding pass rather than immediately.
   */
  public abstract void setModel(GalleryPermissionStateProducer model);
}
