/*
 * Declares the abstract binding for the sticker collection screen, exposing its RecyclerView of
 * stickers and its FastSelectionTabView; a subclass passes both in from the inflated layout.
 */
package app.sticker.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.fastselectionview.FastSelectionTabView;

public abstract class StickerCollectionBaseBinding extends ViewDataBinding {



    @NonNull
    public final RecyclerView stickerList;

    @NonNull
    public final FastSelectionTabView fastTabSelection;

    /**
     * Stores the two views exactly as given; StickerCollectionBinding casts them from its
     * mapBindings slots 1 and 2.
     */
    public StickerCollectionBaseBinding(Object _bindingComponent
            , View _root
            , int localFieldCount
            , RecyclerView stickerList
            , FastSelectionTabView fastTabSelection
    ) {
        super(_bindingComponent
                , _root
                , localFieldCount
        );
        this.stickerList = stickerList;
        this.fastTabSelection = fastTabSelection;
    }
}
