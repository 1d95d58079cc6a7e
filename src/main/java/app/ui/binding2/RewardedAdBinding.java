/*
 * Keeps final references to five views: two image views, a plain View named rewardedBg and two
 * text views. All are set once after ViewDataBinding receives the component, root and local field
 * count.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RewardedAdBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final View rewardedBg;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameters follow alphabetical order of field name, not the order of the ids in sViewsWithIds.
   */
  public RewardedAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgCancel, AppCompatImageView imgIcon, View rewardedBg,
      AppCompatTextView tvInfo, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCancel = imgCancel;
    this.imgIcon = imgIcon;
    this.rewardedBg = rewardedBg;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

}
