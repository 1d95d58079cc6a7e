/*
 * Holds final references to the twelve views of its layout so callers reach them as typed fields
 * instead of looking them up by id. A subclass finds the views and hands them to the constructor.
 * The constructor passes the binding component, root view and local field count to
 * ViewDataBinding, then stores each view once.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AppInstallAdBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton btnInstall;

  @NonNull
  public final ShapeableImageView imgAppIcon;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final AppCompatImageView imgGooglePlayIcon;

  @NonNull
  public final AppCompatImageView imgWheatEnd;

  @NonNull
  public final AppCompatImageView imgWheatStart;

  @NonNull
  public final RecyclerView recyclerViewSS;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvEditorChoice;

  @NonNull
  public final AppCompatTextView tvGooglePlay;

  @NonNull
  public final AppCompatTextView tvPublisherName;

  /**
   * Views arrive in alphabetical order of field name, not layout order. Two views of the same
   * type, such as tvDesc and tvAppName, can be swapped without a compile error, and the wrong view
   * would then be stored.
   */
  public AppInstallAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnInstall, ShapeableImageView imgAppIcon, AppCompatImageView imgCancel,
      AppCompatImageView imgGooglePlayIcon, AppCompatImageView imgWheatEnd,
      AppCompatImageView imgWheatStart, RecyclerView recyclerViewSS, AppCompatTextView tvAppName,
      AppCompatTextView tvDesc, AppCompatTextView tvEditorChoice, AppCompatTextView tvGooglePlay,
      AppCompatTextView tvPublisherName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInstall = btnInstall;
    this.imgAppIcon = imgAppIcon;
    this.imgCancel = imgCancel;
    this.imgGooglePlayIcon = imgGooglePlayIcon;
    this.imgWheatEnd = imgWheatEnd;
    this.imgWheatStart = imgWheatStart;
    this.recyclerViewSS = recyclerViewSS;
    this.tvAppName = tvAppName;
    this.tvDesc = tvDesc;
    this.tvEditorChoice = tvEditorChoice;
    this.tvGooglePlay = tvGooglePlay;
    this.tvPublisherName = tvPublisherName;
  }

}
