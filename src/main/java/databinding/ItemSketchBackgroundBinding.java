package databinding;

import android.view.View;
import android.widget.ImageView;

import colors.ColorItemViewState;

/**
 * One background cell of the sketch: the image the holder loads and the view state its click reads.
 */
public abstract class ItemSketchBackgroundBinding extends androidx.databinding.ViewDataBinding {

  public final ImageView imageView;

  public ColorItemViewState mViewState;

  public ItemSketchBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setViewState(ColorItemViewState ViewState);

  public ColorItemViewState getViewState() {
    return mViewState;
  }
}
