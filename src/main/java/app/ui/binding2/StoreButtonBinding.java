/*
 * Holds final references to seven views of its layout, each stored once after ViewDataBinding
 * receives the binding component, root view and local field count. Among them is btnGoStore, which
 * is a RelativeLayout rather than a button type.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class StoreButtonBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout btnGoStore;

  @NonNull
  public final AppCompatImageView imgBtnIcon;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final AppCompatTextView tvBtnText;

  @NonNull
  public final AppCompatTextView tvInfo1;

  @NonNull
  public final AppCompatTextView tvInfo2;

  /**
   * Arguments follow alphabetical order of field name. tvBtnText, tvInfo1 and tvInfo2 are all
   * AppCompatTextView, so a swap among them compiles but stores the wrong view.
   */
  public StoreButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnGoStore, AppCompatImageView imgBtnIcon, AppCompatImageView imgIcon,
      Space spaceBottom, AppCompatTextView tvBtnText, AppCompatTextView tvInfo1,
      AppCompatTextView tvInfo2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoStore = btnGoStore;
    this.imgBtnIcon = imgBtnIcon;
    this.imgIcon = imgIcon;
    this.spaceBottom = spaceBottom;
    this.tvBtnText = tvBtnText;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
  }

}
