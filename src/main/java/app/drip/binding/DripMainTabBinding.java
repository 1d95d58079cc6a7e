/*
 * Abstract binding for the main tab area. It exposes the background selection view, the colour
 * picker list, the ZenlaNiaSelectionView and a SelectableTabLayout, plus one
 * ControllerInitialViewState variable. Subclasses implement setViewState to store the state in
 * mViewState and apply it to the views.
 */
package app.drip.binding;

import android.view.View;

import androidx.annotation.Nullable;

import com.elvalia.imagedriplib.ControllerInitialViewState;
import com.elvalia.imagedriplib.util.view.SelectableTabLayout;
import com.elvalia.imagedriplib.view.background.selection.ImageBackgroundSelectionView;
import com.elvalia.imagedriplib.view.drip.colorpicker.ColorPickerRecyclerView;
import com.elvalia.imagedriplib.view.drip.selection.ZenlaNiaSelectionView;

public abstract class DripMainTabBinding extends androidx.databinding.ViewDataBinding {

  @Nullable public final ImageBackgroundSelectionView backgroundSelection;
  @Nullable public final ColorPickerRecyclerView colorPicker;
  @Nullable public final ZenlaNiaSelectionView dripSelection;
  @Nullable public final SelectableTabLayout tabLayout;
  public DripMainTabBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageBackgroundSelectionView backgroundSelection, ColorPickerRecyclerView colorPicker, ZenlaNiaSelectionView dripSelection, SelectableTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundSelection = backgroundSelection;
    this.colorPicker = colorPicker;
    this.dripSelection = dripSelection;
    this.tabLayout = tabLayout;
  }

  /**
   * Implementations must store the value in mViewState, because executeBindings in the concrete
   * class reads it from there.
   */
  public abstract void setViewState(@Nullable ControllerInitialViewState viewState);

  /**
   * Written by setViewState and read directly, as this class declares no accessor for it.
   */
  @Nullable
  public ControllerInitialViewState mViewState;
}
