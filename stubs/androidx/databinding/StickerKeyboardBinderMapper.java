// Temporary mapper of the sticker keyboard's and the sticker market's data-binding layouts while the
// modules' own mappers (net.elvalia.stickerkeyboardlib / net.elvalia.marketlibrary DataBinderMapperImpl)
// wait on the font, billing and core modules' mappers they collect.
package androidx.databinding;

import android.view.View;

import app.sticker.bindings.ItemCollectionNotDownloadedBinding;
import app.sticker.bindings.ItemStickerCollectionBinding;
import app.sticker.bindings.StickerTabsBinding;

class StickerKeyboardBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if ("layout/fragment_sticker_keyboard_0".equals(tag)) return new StickerTabsBinding(component, view);
        if ("layout/item_sticker_collection_0".equals(tag)) return new ItemStickerCollectionBinding(component, view);
        if ("layout/item_collection_not_downloaded_0".equals(tag)) return new ItemCollectionNotDownloadedBinding(component, view);
        if ("layout/fragment_stickers_0".equals(tag)) return new ir.FragmentStickersBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }
}
