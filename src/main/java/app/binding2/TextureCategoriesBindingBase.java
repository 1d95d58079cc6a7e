/*
 * Exposes the texture-categories layout's apply and cancel buttons, category tabs and texture list
 * as final fields, and holds a mutable view-model slot. The constructor only stores the views it
 * receives, and the subclass supplies setViewModel().
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import texturecategories.TextureCategoriesViewModel;

public abstract class TextureCategoriesBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView applyButton;
    @NonNull
    public final AppCompatImageView cancelButton;
    @NonNull
    public final TabLayout categoriesTabLayout;
    @NonNull
    public final RecyclerView textureRecyclerView;
    /**
     * Public and written by setViewModel() without any rebind, so reading it returns whatever was
     * set last.
     */
    public TextureCategoriesViewModel viewModel;

    public TextureCategoriesBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView applyButton, AppCompatImageView cancelButton, TabLayout categoriesTabLayout, RecyclerView textureRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
        this.categoriesTabLayout = categoriesTabLayout;
        this.textureRecyclerView = textureRecyclerView;
    }

    /**
     * Accepts null; the subclass stores the argument as given.
     */
    public abstract void setViewModel(@Nullable TextureCategoriesViewModel textureCategoriesViewModel);
}
