/*
 * Declares the binding for the mirror activity layout. It exposes fifteen final view references,
 * which a subclass supplies from the mapped binding array, and two view-state variables. The
 * subclass implements the two abstract setters so that assigning a state marks it dirty and
 * schedules a rebind.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.elvalia.imagemirrorlib.ui.ImageMirrorFragmentViewState;
import com.elvalia.imagemirrorlib.ui.MirrorConfigViewState;
import com.elvalia.imagemirrorlib.ui.mirrorlist.MirrorListView;
import com.elvalia.imagemirrorlib.ui.view.MirrorView;
import com.elvalia.imagemirrorlib.util.view.NonSwipeViewPager;
import com.telriro.ads.PhShimmerBannerAdView;

/**
 * Fields fixed at construction can be used directly; the two view-state fields change only through
 * the abstract setters.
 */
public abstract class ActivityMirrorBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  /**
   * The banner ad view sits inside cardBannerAd, and both are bound by id only, without a data
   * expression.
   */
  public final PhShimmerBannerAdView bannerAd;

  public final CardView cardBannerAd;

  public final AppCompatImageView imageViewBack;

  public final AppCompatImageView imageViewPreview;

  public final RelativeLayout layoutAppBarActions;

  public final LinearLayout layoutApply;

  public final LinearLayout layoutBottom;

  public final RelativeLayout layoutImages;

  public final MirrorListView mirrorListPrimary;

  public final MirrorListView mirrorListSecondary;

  public final MirrorView mirrorView;

  public final TabLayout tabLayout;

  public final AppCompatTextView toolbarTitle;

  public final NonSwipeViewPager viewPager;

  /**
   * Drives both mirror lists and the tab indicator color in the subclass's executeBindings.
   */
  public MirrorConfigViewState listViewModel;

  /**
   * Supplies the visibilities that switch between imageViewPreview and mirrorView.
   */
  public ImageMirrorFragmentViewState previewViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the view arguments must come in the
   * order the subclass reads them from its bindings array.
   */
  public ActivityMirrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, PhShimmerBannerAdView bannerAd, CardView cardBannerAd,
      AppCompatImageView imageViewBack, AppCompatImageView imageViewPreview,
      RelativeLayout layoutAppBarActions, LinearLayout layoutApply, LinearLayout layoutBottom,
      RelativeLayout layoutImages, MirrorListView mirrorListPrimary,
      MirrorListView mirrorListSecondary, MirrorView mirrorView, TabLayout tabLayout,
      AppCompatTextView toolbarTitle, NonSwipeViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bannerAd = bannerAd;
    this.cardBannerAd = cardBannerAd;
    this.imageViewBack = imageViewBack;
    this.imageViewPreview = imageViewPreview;
    this.layoutAppBarActions = layoutAppBarActions;
    this.layoutApply = layoutApply;
    this.layoutBottom = layoutBottom;
    this.layoutImages = layoutImages;
    this.mirrorListPrimary = mirrorListPrimary;
    this.mirrorListSecondary = mirrorListSecondary;
    this.mirrorView = mirrorView;
    this.tabLayout = tabLayout;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
  }

  /**
   * Implementations must mark the list state dirty and request a rebind, not just store the value.
   */
  public abstract void setListViewModel(MirrorConfigViewState listViewModel);

  public abstract void setPreviewViewModel(ImageMirrorFragmentViewState previewViewModel);
}
