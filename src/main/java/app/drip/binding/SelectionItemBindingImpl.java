package app.drip.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagedriplib.BR;
import com.elvalia.imagedriplib.ViewIds;
import ui.drip.SelectionItem;

import adapters.ImageBindingAdapter;
import adapters.TextBindingAdapter;
import widgetadapters.ImageViewBindingAdapters;
import widgetadapters.ProgressBarBindingAdapters;

/**
 * Binds a SelectionItem's title, colors, border and visibility flags onto eight mapped views.
 */
public class SelectionItemBindingImpl extends SelectionItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the check image is mapped by id, at slot 7; the other slots come from the layout's
        // binding tags.
        sViewsWithIds.put(ViewIds.imageViewPreview, 7);
    }
    // views
    public final AppCompatImageView image;
    public final AppCompatImageView previewImage;
    public final LinearLayout container;
    public final RelativeLayout contentLayout;
    public final ProgressBar progressBar;
    public final AppCompatTextView titleText;
    public long mDirtyFlags = -1L;

    public SelectionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 container, 1 image, 2 content layout, 3 progress bar, 4 title, 5
        // selection border, 6 preview image, 7 check image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));

    }

    public SelectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[5], (AppCompatImageView) bindings[7]);

        this.selectionBorder.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.image = (AppCompatImageView) bindings[1];
        this.image.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.titleText = (AppCompatTextView) bindings[4];
        this.titleText.setTag(null);
        this.previewImage = (AppCompatImageView) bindings[6];
        this.previewImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The dirty bits are snapshotted and cleared under the lock so a concurrent setItem
        // schedules a new pass rather than being dropped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemContentLayoutVisibility = 0;
        String itemTitleString = null;
        int itemStrokeVisibility = 0;
        int itemIsSelectedColorInt = 0;
        int itemImageVisibility = 0;
        int itemImageColorInt = 0;
        Drawable itemStrokeDrawable = null;
        int itemPreviewImageVisibility = 0;
        SelectionItem item = this.item;

        if ((dirtyFlags & 3) != 0) {



                // With a null item every visibility becomes 0 and every color 0, the title becomes
                // null and the border drawable becomes null.
                if (item != null) {
                    // read item.getContentVisibility()
                    itemContentLayoutVisibility = item.getContentVisibility();
                    // read item.getBorderDrawable()
                    itemStrokeDrawable = item.getBorderDrawable();
                    // read item.getTitle()
                    itemTitleString = item.getTitle();
                    // read item.getSelectedColor()
                    itemIsSelectedColorInt = item.getSelectedColor();
                    // read item.getImageVisibility()
                    itemImageVisibility = item.getImageVisibility();
                    // read item.getImageColor()
                    itemImageColorInt = item.getImageColor();
                    // read item.getBorderVisibility()
                    itemStrokeVisibility = item.getBorderVisibility();
                    // read item.getPreviewVisibility()
                    itemPreviewImageVisibility = item.getPreviewVisibility();
                }
        }
        // batch finished
        if ((dirtyFlags & 3) != 0) {

            ImageBindingAdapter.setBackground(this.selectionBorder, itemStrokeDrawable);
            this.selectionBorder.setVisibility(itemStrokeVisibility);
            this.image.setVisibility(itemImageVisibility);
            // The selected color is applied as the image tint and, further down, to the progress
            // bar, so both always share one value.
            ImageViewBindingAdapters.setTintColor(this.image, itemIsSelectedColorInt);
            // Image color is applied after the tint; the order matters only if the adapters affect
            // the same property.
            ImageViewBindingAdapters.setImageColor(this.image, itemImageColorInt);
            this.contentLayout.setVisibility(itemContentLayoutVisibility);
            ProgressBarBindingAdapters.setProgressColor(this.progressBar, itemIsSelectedColorInt);
            TextBindingAdapter.setText(this.titleText, itemTitleString);
            this.previewImage.setVisibility(itemPreviewImageVisibility);
        }
    }

    @Override
    public void setItem(SelectionItem Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectionItem);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.selectionItem == variableId) {
            setItem((SelectionItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed; bits 0x1 and 0x2 both fall under mask 3, so nothing
            // pending is lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
