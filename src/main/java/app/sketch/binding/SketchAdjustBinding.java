/*
 * Abstract holder for the sketch adjust layout, keeping five views as final fields: two frame
 * holders, two image views and a stroke view. A subclass constructor passes them in after the view
 * tree is mapped.
 */
package app.sketch.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class SketchAdjustBinding extends androidx.databinding.ViewDataBinding {

  public final FrameLayout adjustHolder;
  public final AppCompatImageView imgAdjust;
  public final ShapeableImageView imgSketch;
  public final FrameLayout holderLayout;
  public final View selectedStroke;

  /**
   * The first three arguments go unchanged to ViewDataBinding.
   */
  public SketchAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adjustHolder, AppCompatImageView imgAdjust, ShapeableImageView imgSketch,
      FrameLayout holderLayout, View selectedStroke) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adjustHolder = adjustHolder;
    this.imgAdjust = imgAdjust;
    this.imgSketch = imgSketch;
    this.holderLayout = holderLayout;
    this.selectedStroke = selectedStroke;
  }

}
