/*
 * Declares the abstract binding for a header row. It holds an icon view, a divider view and the
 * CollectionHeaderItem being shown; a subclass supplies the views and implements setItem.
 */
package app.sticker.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import collectionitems.CollectionHeaderItem;

public abstract class ItemBaseBinding extends ViewDataBinding {


    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final View dividerView;

    // variable
    public CollectionHeaderItem item;

    public ItemBaseBinding(Object _bindingComponent
            , View _root
            , int localFieldCount
            , AppCompatImageView iconView, View dividerView
    ) {
        super(_bindingComponent
                , _root
                , localFieldCount
        );
        this.iconView = iconView;
        this.dividerView = dividerView;
    }

    /**
     * ItemBinding stores the item, marks it dirty and schedules a rebind.
     */
    public abstract void setItem(@Nullable CollectionHeaderItem item);

}
