/*
 * Holds final references to two LinearLayouts, layoutSelectPhoto and layoutTakePhoto, assigned
 * after the component, root and local field count go to ViewDataBinding. Both have the same type,
 * so their argument order matters.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SelectPhotoBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout layoutSelectPhoto;

  @NonNull
  public final LinearLayout layoutTakePhoto;

  public SelectPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutSelectPhoto, LinearLayout layoutTakePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSelectPhoto = layoutSelectPhoto;
    this.layoutTakePhoto = layoutTakePhoto;
  }

}
