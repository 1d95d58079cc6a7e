/*
 * Declares the categories layout's three typed view references and its nullable categoryModel
 * field, and leaves the setter abstract. The constructor forwards the component, root and local
 * field count to ViewDataBinding and stores each view; the subclass writes categoryModel and reads
 * it on each binding pass.
 */
package fx.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import fxcategories.FxCategoryState;

public abstract class FxCategoriesBindingBase extends ViewDataBinding {
  public FxCategoriesBindingBase(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      TabLayout tabLayoutTop,
      TabLayout fxCategoriesTabLayout,
      RecyclerView fxRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayoutTop = tabLayoutTop;
    this.fxCategoriesTabLayout = fxCategoriesTabLayout;
    this.fxRecyclerView = fxRecyclerView;
  }

  public abstract void setCategoryModel(@Nullable FxCategoryState categoryModel);

  @NonNull
  public final TabLayout tabLayoutTop;

  @NonNull
  public final TabLayout fxCategoriesTabLayout;

  @NonNull
  public final RecyclerView fxRecyclerView;

  @Nullable
  public FxCategoryState categoryModel;
}
