/*
 * Holds the nine views of its layout, including an ad container and the root ConstraintLayout.
 * Unlike the other bindings here, the root is declared in this abstract class and passed to the
 * constructor. The constructor forwards the component, root and local field count to
 * ViewDataBinding, then stores each view once in a final field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telriro.ads.PhShimmerBannerAdView;

public abstract class NativeAdSlideBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView btnPrimary;

  @NonNull
  public final AppCompatTextView btnSecondary;

  @NonNull
  public final PhShimmerBannerAdView nativeAdContainer;

  @NonNull
  public final Space spaceBetween;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewIndicator;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * rootLayout comes first, then the other views in alphabetical order of field name. btnPrimary,
   * btnSecondary and both titles are all AppCompatTextView, so swapping them compiles but stores
   * the wrong view.
   */
  public NativeAdSlideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      AppCompatTextView btnPrimary, AppCompatTextView btnSecondary,
      PhShimmerBannerAdView nativeAdContainer, Space spaceBetween, Space spaceBottom,
      AppCompatTextView tvSubTitle, AppCompatTextView tvTitle, View viewIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.nativeAdContainer = nativeAdContainer;
    this.spaceBetween = spaceBetween;
    this.spaceBottom = spaceBottom;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewIndicator = viewIndicator;
  }

}
