/*
 * Holds a final reference to the single AppCompatImageView imgCrossPromoSS, set once after the
 * binding component, root view and local field count go to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class CrossPromoBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView imgCrossPromoSS;

  public CrossPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgCrossPromoSS) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCrossPromoSS = imgCrossPromoSS;
  }

}
