/*
 * Holds six views of its layout, each stored once after ViewDataBinding receives the component,
 * root and local field count. btnPrimary is an AppCompatButton, but btnSecondary is only an
 * AppCompatTextView, and spaceBottom is a Space.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class NotificationBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton btnPrimary;

  @NonNull
  public final AppCompatTextView btnSecondary;

  @NonNull
  public final AppCompatImageView imgNotification;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Arguments follow alphabetical order of field name. tvSubTitle and tvTitle share a type, so
   * swapping them compiles but stores the wrong view.
   */
  public NotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnPrimary, AppCompatTextView btnSecondary, AppCompatImageView imgNotification,
      Space spaceBottom, AppCompatTextView tvSubTitle, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.imgNotification = imgNotification;
    this.spaceBottom = spaceBottom;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

}
