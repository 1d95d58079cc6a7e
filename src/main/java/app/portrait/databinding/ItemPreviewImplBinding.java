/*
 * Binds a preview item whose only bound property is the frame's visibility. setPreviewModel() or
 * setVariable() stores the model, sets bit 1 and requests a rebind. executeBindings() then applies
 * the model's frame visibility to itemFrame. invalidateAll() sets bit 2, so the first pass applies
 * it too.
 */
package app.portrait.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import item.ItemViewState;
import item.PreviewItemViewState;

import com.elvalia.portraitlib.BindingIds;
import com.elvalia.portraitlib.ViewIds;

public class ItemPreviewImplBinding extends ItemPreviewBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    public ItemPreviewImplBinding(DataBindingComponent component, View view) {
        // Four slots: the card at index 0 and the item frame at index 1 come from binding tags,
        // while indexes 2 and 3 come from VIEW_ID_MAP.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public void setPreviewModel(PreviewItemViewState previewItemViewState) {
        this.mPreviewModel = previewItemViewState;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.itemModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        int frameVisibility;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The preview model is used through its ItemViewState type, and only getFrameVisibility()
        // is read.
        ItemViewState itemViewState = this.mPreviewModel;
        // A missing model, or a pass with neither bit, yields 0, which is View.VISIBLE. For
        // example, the initial pass with no model gives flags 2 and shows itemFrame.
        if ((3 & flags) == 0 || itemViewState == null) {
            frameVisibility = 0;
        } else {
            frameVisibility = itemViewState.getFrameVisibility();
        }
        if ((flags & 3) != 0) {
            this.itemFrame.setVisibility(frameVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The model is registered under itemModel. Any other id returns false, so the caller knows
        // this layout ignores it.
        if (BindingIds.itemModel == variableId) {
            setPreviewModel((PreviewItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ItemPreviewImplBinding(DataBindingComponent component, View view, Object[] views) {
        // contentFrame takes index 2, matching VIEW_ID_MAP's containerItem entry, and itemFrame
        // takes the tagged view at index 1.
        super(component, view, 0, (CardView) views[0], (FrameLayout) views[2], (FrameLayout) views[1], (AppCompatImageView) views[3]);
        this.dirtyFlags = -1;
        this.cardView.setTag(null);
        this.itemFrame.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(ViewIds.containerItem, 2);
        VIEW_ID_MAP.put(ViewIds.imageViewPreview, 3);
    }
}
