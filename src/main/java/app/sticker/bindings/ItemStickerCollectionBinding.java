/*
 * Binds one sticker cell. setItem, or setVariable with a StickerItemViewState, stores the state
 * and requests a rebind. executeBindings then sizes the image as a square from the state's preview
 * dimension and loads the picture according to the sticker kind. Size and picture are set again on
 * every rebind, since no single dirty bit is read.
 */
package app.sticker.bindings;

import android.graphics.BitmapFactory;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.stickerlibdata.data.Sticker;
import com.elvalia.stickerlibdata.data.asset.model.AssetSticker;
import com.elvalia.stickerlibdata.data.db.collection.LocalSticker;

import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.StickerItemViewState;

/**
 * Binding of item_sticker_collection: one sticker of a keyboard page, its image sized by the
 * page's preview size.
 */
public class ItemStickerCollectionBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(stickerresources.R.id.imageViewSticker, 1);
    }

    @NonNull
    public final ImageView imageViewSticker;

    @Nullable
    public StickerItemViewState item;

    public long dirtyFlags = -1;

    public ItemStickerCollectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    public ItemStickerCollectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.imageViewSticker = (ImageView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public StickerItemViewState getItem() {
        return item;
    }

    public void setItem(@Nullable StickerItemViewState item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable id is not checked: the value's type alone decides. Anything else returns
        // false, so the caller knows the value was not taken.
        if (variable instanceof StickerItemViewState) {
            setItem((StickerItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        if (item == null) return;
        // getStickerSize gives a dimension resource id, and getDimensionPixelSize turns it into
        // whole pixels for this device; that size is used for both width and height.
        int size = getRoot().getResources().getDimensionPixelSize(item.getImagePreviewSize().getStickerSize());
        // The existing layout params are changed in place and set again, which makes the view lay
        // itself out anew. The image must already have params from inflation.
        ViewGroup.LayoutParams params = imageViewSticker.getLayoutParams();
        params.width = size;
        params.height = size;
        imageViewSticker.setLayoutParams(params);
        Sticker sticker = item.getSticker();
        // Asset stickers come from a drawable resource, while local ones are decoded from their
        // file on this thread. decodeFile gives null for an unreadable file, which clears the
        // image. Any other Sticker kind leaves the image the view already had.
        if (sticker instanceof AssetSticker) {
            imageViewSticker.setImageResource(((AssetSticker) sticker).getDrawableRes());
        } else if (sticker instanceof LocalSticker) {
            imageViewSticker.setImageBitmap(BitmapFactory.decodeFile(((LocalSticker) sticker).getFilePath()));
        }
    }
}
