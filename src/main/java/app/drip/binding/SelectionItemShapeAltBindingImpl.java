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
 * Matches the shaped selection binding but uses the alternate border drawable and
 * ShapeBindingAdapter.applyAlternateShape.
 */
public class SelectionItemShapeAltBindingImpl extends SelectionItemShapeAltBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-mapped views; all eight slots come from the layout's binding tags.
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

    public SelectionItemShapeAltBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 container, 1 shape image, 2 image, 3 content layout, 4 progress bar, 5
        // title, 6 selection border, 7 preview image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));

    }

    public SelectionItemShapeAltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // The dirty bits are snapshotted and reset under the lock so updates made during the pass
        // start a new one.
        long dirtyEl = 0;
        synchronized (this) {
            dirtyEl = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemContentLayoutVisibility = 0;
        // Despite its name, this holds the corner size, not an alpha value.
        float itemAlphaFloat = 0;
        String itemTitleString = null;
        int itemStrokeVisibility = 0;
        Drawable itemStrokeDrawable = null;
        int itemIsSelectedColorInt = 0;
        int itemImageVisibility = 0;
        int itemImageColorInt = 0;
        int itemPreviewImageVisibility = 0;
        boolean itemIsSelected = false;
        SelectionItem item = this.item;

        if ((dirtyEl & 3) != 0) {



                // With a null item the corner size is 0, selection is false, the border drawable
                // is null, visibilities and colors are 0 and the title is null.
                if (item != null) {
                    // read item.getContentVisibility()
                    itemContentLayoutVisibility = item.getContentVisibility();
                    // read item.getCornerSize(getRoot().getContext())
                    itemAlphaFloat = item.getCornerSize(getRoot().getContext());
                    // read item.getTitle()
                    itemTitleString = item.getTitle();
                    // read item.getAlternateShapeBorderDrawable(getRoot().getContext())
                    itemStrokeDrawable = item.getAlternateShapeBorderDrawable(getRoot().getContext());
                    // read item.getImageVisibility()
                    itemImageVisibility = item.getImageVisibility();
                    // read item.getImageColor()
                    itemImageColorInt = item.getImageColor();
                    // read item.getSelectedColor()
                    itemIsSelectedColorInt = item.getSelectedColor();
                    // read item.getPreviewVisibility()
                    itemPreviewImageVisibility = item.getPreviewVisibility();
                    // read item.isItemSelected(getRoot().getContext())
                    itemIsSelected = item.isItemSelected(getRoot().getContext());
                    // read item.getBorderVisibility()
                    itemStrokeVisibility = item.getBorderVisibility();
                }
        }
        // batch finished
        if ((dirtyEl & 3) != 0) {

            ImageBindingAdapter.setBackground(this.selectionBorder, itemStrokeDrawable);
            this.selectionBorder.setVisibility(itemStrokeVisibility);
            // Uses the alternate shape with the same corner size and selection inputs as the
            // non-alternate binding.
            ShapeBindingAdapter.applyAlternateShape(this.shapeImage, itemAlphaFloat, itemIsSelected);
            this.image.setVisibility(itemImageVisibility);
            ImageViewBindingAdapters.setTintColor(this.image, itemIsSelectedColorInt);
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
            // Overwrites pending bits with 0x2, which causes the same full rebind as 0x1 under
            // mask 3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
