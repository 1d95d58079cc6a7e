/*
 * Declares the abstract binding for a text row, holding one label view and a
 * CollectionFetchingItem field. Unlike the other item bindings, it declares no abstract setItem.
 */
package app.sticker.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import collectionitems.CollectionFetchingItem;

public abstract class TextBaseBinding extends ViewDataBinding {


    @NonNull
    public final AppCompatTextView labelText;

    // variable
    public CollectionFetchingItem item;

    public TextBaseBinding(Object _bindingComponent
            , View _root
            , int localFieldCount
            , AppCompatTextView labelText
    ) {
        super(_bindingComponent
                , _root
                , localFieldCount
        );
        this.labelText = labelText;
    }

}
