/*
 * Holds a final reference to imgCrossPromoSS, typed here as ShapeableImageView rather than
 * AppCompatImageView. It is assigned once after ViewDataBinding receives the component, root and
 * local field count.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class CrossPromoShapeBinding extends ViewDataBinding {

  @NonNull
  public final ShapeableImageView imgCrossPromoSS;

  public CrossPromoShapeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imgCrossPromoSS) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCrossPromoSS = imgCrossPromoSS;
  }

}
