// Temporary mapper of the sticker keyboard's data-binding layouts while the module's own mapper
// (net.elvalia.stickerkeyboardlib.DataBinderMapperImpl) waits on the collection rows' bindings it names.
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
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }
}
