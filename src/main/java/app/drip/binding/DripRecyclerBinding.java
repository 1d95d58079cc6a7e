/*
 * Abstract binding for the drip list panel: it keeps the recycler view handed in by the concrete
 * binding, plus the presenter variable.
 */
package app.drip.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The drip list panel (layout_drip_selection): its recycler view and the drip panel's state.
 */
public abstract class DripRecyclerBinding extends androidx.databinding.ViewDataBinding {

  @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public DripRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations must store the value in mPresenter, the field that getPresenter returns.
   */
  public abstract void setPresenter(@Nullable drip.state.DripPanelState presenter);

  @Nullable
  public drip.state.DripPanelState getPresenter() {
    return mPresenter;
  }

  /**
   * Starts null until setPresenter stores a value.
   */
  @Nullable
  public drip.state.DripPanelState mPresenter;
}
