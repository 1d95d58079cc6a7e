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

import com.google.android.material.imageview.ShapeableImageView;

import com.elvalia.imagedriplib.BR;
import ui.drip.SelectionItem;

import adapters.ImageBindingAdapter;
import adapters.TextBindingAdapter;
import widgetadapters.ImageViewBindingAdapters;
import widgetadapters.ProgressBarBindingAdapters;
import shapeadapters.ShapeBindingAdapter;

/**
 * Like the plain selection binding, but shapes the preview through ShapeBindingAdapter.applyShape
 * using corner size and selection state.
 */
public class SelectionItemShapeBindingImpl extends SelectionItemShapeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are mapped by id; all eight slots come from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final AppCompatImageView image;
    public final AppCompatImageView previewImage;
    public final LinearLayout container;
    public final RelativeLayout contentLayout;
    public final ProgressBar progressBar;
    public final AppCompatTextView titleText;
    public long mDirtyFlags = -1L;

    public SelectionItemShapeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 container, 1 shape image, 2 image, 3 content layout, 4 progress bar, 5
        // title, 6 selection border, 7 preview image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));

    }

    public SelectionItemShapeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[6], (ShapeableImageView) bindings[1]);

        this.selectionBorder.setTag(null);
        this.shapeImage.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.image = (AppCompatImageView) bindings[2];
        this.image.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.titleText = (AppCompatTextView) bindings[5];
        this.titleText.setTag(null);
        this.previewImage = (AppCompatImageView) bindings[7];
        this.previewImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The dirty bits are read and cleared in one locked step so changes made during this pass
        // lead to a new pass.
        long dirtyEl = 0;
        synchronized (this) {
            dirtyEl = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemContentLayoutVisibility = 0;
        // Despite its name, this holds the corner size from getCornerSize and is passed as the
        // shape argument.
        float itemAlphaFloat = 0;
        String itemTitleString = null;
        int itemStrokeVisibility = 0;
        int itemIsSelectedColorInt = 0;
        int itemImageVisibility = 0;
        int itemImageColorInt = 0;
        Drawable itemStrokeDrawable = null;
        boolean itemIsSelected = false;
        int itemPreviewImageVisibility = 0;
        SelectionItem item = this.item;

        if ((dirtyEl & 3) != 0) {



                // With a null item the corner size is 0, selection is false, the drawable is null,
                // all visibilities are 0 and the title is null.
                if (item != null) {
                    // read item.getContentVisibility()
                    itemContentLayoutVisibility = item.getContentVisibility();
                    // read item.getCornerSize(getRoot().getContext())
                    itemAlphaFloat = item.getCornerSize(getRoot().getContext());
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
                    // read item.getShapeBorderDrawable(getRoot().getContext())
                    itemStrokeDrawable = item.getShapeBorderDrawable(getRoot().getContext());
                    // read item.isItemSelected(getRoot().getContext())
                    itemIsSelected = item.isItemSelected(getRoot().getContext());
                    // read item.getPreviewVisibility()
                    itemPreviewImageVisibility = item.getPreviewVisibility();
                }
        }
        // batch finished
        if ((dirtyEl & 3) != 0) {

            ImageBindingAdapter.setBackground(this.selectionBorder, itemStrokeDrawable);
            this.selectionBorder.setVisibility(itemStrokeVisibility);
            // Receives the corner size and selection state, so a change in either one reshapes the
            // image.
            ShapeBindingAdapter.applyShape(this.shapeImage, itemAlphaFloat, itemIsSelected);
            this.image.setVisibility(itemImageVisibility);
            ImageViewBindingAdapters.setTintColor(this.image, itemIsSelectedColorInt);
            ImageViewBindingAdapters.setImageColor(this.image, itemImageColorInt);
            this.contentLayout.setVisibility(itemContentLayoutVisibility);
            // The progress bar and the image tint share the selected color.
            ProgressBarBindingAdapters.setProgressColor(this.progressBar, itemIsSelectedColorInt);
            TextBindingAdapter.setText(this.titleText, itemTitleString);
            this.previewImage.setVisibility(itemPreviewImageVisibility);
        }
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
    public void setItem(SelectionItem Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectionItem);
        super.requestRebind();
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
            // Replaces any pending bits with 0x2; mask 3 treats every pending bit the same, so
            // nothing is lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
