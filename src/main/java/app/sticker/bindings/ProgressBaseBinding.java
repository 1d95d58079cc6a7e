/*
 * Declares the abstract binding for a loading row. It holds a CollectionFetchingItem and no view
 * fields; subclasses supply the views and implement setItem.
 */
package app.sticker.bindings;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import collectionitems.CollectionFetchingItem;

public abstract class ProgressBaseBinding extends ViewDataBinding {


    // variable
    public CollectionFetchingItem item;

    public ProgressBaseBinding(Object _bindingComponent
            , View _root
            , int localFieldCount
    ) {
        super(_bindingComponent
                , _root
                , localFieldCount
        );

    }

    public abstract void setItem(@Nullable CollectionFetchingItem item);

}
