/*
 * Holds the download row's six views and its current DownloadItemViewState for
 * DownloadItemBinding. The constructor takes the views in title, progress, subtitle, icon, banner,
 * status order, which differs from the field order, so callers must match it by position.
 */
package app.binding4;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elvalia.magiclib.ui.download.DownloadItemViewState;
import com.telriro.ads.PhShimmerBannerAdView;

public abstract class DownloadItemBindingBase extends ViewDataBinding {

  public final TextView statusView;

  public final AppCompatImageView iconView;

  /**
   * No binding expression writes to this ad view, so it is only exposed for code outside the
   * binding to use.
   */
  public final PhShimmerBannerAdView bannerAdView;

  public final TextView subtitleView;

  public final AppCompatTextView titleView;

  public final ProgressBar progressBar;

  /**
   * Assigned by setItem before the dirty bit is raised; may be null, in which case the bound views
   * fall back to default values.
   */
  public DownloadItemViewState item;

  public DownloadItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, ProgressBar progressBar, TextView subtitleView,
      AppCompatImageView iconView, PhShimmerBannerAdView bannerAdView, TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.progressBar = progressBar;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.bannerAdView = bannerAdView;
    this.statusView = statusView;
  }

  public abstract void setItem(DownloadItemViewState item);
}
