/*
 * Abstract data binding base for a static item. It keeps one image view reference fixed at
 * construction, and an item model that subclasses set through setItem and callers read back
 * through getItem.
 */
package app.homepage.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import model.StaticItemModel;

public abstract class StaticItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;
    
    /**
     * Public and not final, so getItem returns whatever was last assigned, or null until then.
     */
    @Nullable
    public StaticItemModel item;
    
    public StaticItemBaseBinding(@NonNull Object _bindingComponent, @NonNull View root, int localFieldCount, @NonNull AppCompatImageView imageView) {
        super(_bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
    
    @Nullable
    public StaticItemModel getItem() {
        return this.item;
    }
    
    public abstract void setItem(@Nullable StaticItemModel item);
}
