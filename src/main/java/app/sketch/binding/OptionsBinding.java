/*
 * Abstract holder for the options layout. It keeps three views as final fields: a container, a tab
 * strip and a start point slider. A subclass resolves them from the inflated view tree and passes
 * them in.
 */
package app.sketch.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.elvalia.imagesketchlib.slider.StartPointSlider;

public abstract class OptionsBinding extends androidx.databinding.ViewDataBinding {

  public final LinearLayout optionsContainer;
  public final TabLayout optionsTabs;
  public final StartPointSlider startPointSlider;

  /**
   * The first three arguments go unchanged to ViewDataBinding; the views are stored exactly as
   * given.
   */
  public OptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout optionsContainer, TabLayout optionsTabs, StartPointSlider startPointSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionsContainer = optionsContainer;
    this.optionsTabs = optionsTabs;
    this.startPointSlider = startPointSlider;
  }

}
