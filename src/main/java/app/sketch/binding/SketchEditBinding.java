/*
 * Abstract holder for the sketch edit screen layout: it keeps eight views as final fields and the
 * current edit view state in mModel. A subclass supplies the views through the constructor and
 * implements setModel. The implementation reads the state there to tint the two color images.
 */
package app.sketch.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.imagesketchlib.progresscontroller.ProgressControllerLayout;

public abstract class SketchEditBinding extends androidx.databinding.ViewDataBinding {

  public final FrameLayout clearHolder;
  public final AppCompatImageView imgBack;
  public final AppCompatImageView imgPrimary;
  public final AppCompatImageView imgSecondary;
  public final LinearLayout optionsLayout;
  public final FrameLayout paintHolder;
  public final ProgressControllerLayout progressController;
  public final RecyclerView sketchRecycler;

  /**
   * Holds the last state given to setModel and is null until then; the implementing binding
   * accepts a null state.
   */
  public com.elvalia.imagesketchlib.editview.SketchEditViewState mModel;

  /**
   * The views are stored exactly as passed, after the first three arguments go to ViewDataBinding.
   */
  public SketchEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout clearHolder, AppCompatImageView imgBack, AppCompatImageView imgPrimary,
      AppCompatImageView imgSecondary, LinearLayout optionsLayout, FrameLayout paintHolder,
      ProgressControllerLayout progressController, RecyclerView sketchRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearHolder = clearHolder;
    this.imgBack = imgBack;
    this.imgPrimary = imgPrimary;
    this.imgSecondary = imgSecondary;
    this.optionsLayout = optionsLayout;
    this.paintHolder = paintHolder;
    this.progressController = progressController;
    this.sketchRecycler = sketchRecycler;
  }

  public abstract void setModel(com.elvalia.imagesketchlib.editview.SketchEditViewState Model);
}
