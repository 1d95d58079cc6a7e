/*
 * Shows a TextureItem in a texture selection cell. setTextureItem, or setVariable with the
 * viewState id, stores the item and marks bit 0x1 dirty, and invalidateAll marks bit 0x2; each
 * requests a rebind. executeBindings then reads seven values from the item. It applies
 * visibilities to the icon, the locked container, the overlay frame and the premium badge, a
 * shared tint to the icon and progress bar, an icon style, and the name text.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalia.imagefitlib.DataBindingKeys;

public class TextureSelectionItemBindingImpl extends TextureSelectionItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // Slots 7 to 9 are located by resource id; slots 0 to 6 come from binding tags.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.elvalia.imagefitlib.ResourceIds.cardViewRoot, 7);
        viewIdMap.put(com.elvalia.imagefitlib.ResourceIds.containerItem, 8);
        viewIdMap.put(com.elvalia.imagefitlib.ResourceIds.imageViewPreview, 9);
    }

    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @Nullable
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @Nullable
    public final android.widget.RelativeLayout lockedContainer;
    @Nullable
    public final android.widget.ProgressBar loadingIndicator;
    @Nullable
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    @Nullable
    public final androidx.appcompat.widget.AppCompatImageView premiumBadge;

    /**
     * 0x1 flags a new textureItem and 0x2 a full invalidation; the constructor's invalidateAll
     * turns this -1L into 0x2.
     */
    public long dirtyFlags = -1L;

    public TextureSelectionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9, covering the highest index used below.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }
    public TextureSelectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // cardView, containerItem and previewImage are the id-mapped slots 7, 8 and 9;
        // overlayFrame is tag slot 5.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[7]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        );
        // Tags are cleared only on the tag-located views, slots 0 to 6; the id-mapped ones keep
        // theirs.
        this.overlayFrame.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.iconView.setTag(null);
        this.lockedContainer = (android.widget.RelativeLayout) bindings[2];
        this.lockedContainer.setTag(null);
        this.loadingIndicator = (android.widget.ProgressBar) bindings[3];
        this.loadingIndicator.setTag(null);
        this.nameText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.nameText.setTag(null);
        this.premiumBadge = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.premiumBadge.setTag(null);
        setRootTag(root);
        // Called last so the first pass writes every view even before an item is set.
        invalidateAll();
    }

    @Override
    public void setTextureItem(@Nullable com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureItem TextureItem) {
        this.textureItem = TextureItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners under DataBindingKeys.viewState, the same id that setVariable routes
        // to this setter.
        notifyPropertyChanged(DataBindingKeys.viewState);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setter running during this
        // pass schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureItem textureItem = this.textureItem;

        // Defaults for a null item: every visibility 0 (View.VISIBLE), tint 0, icon style 0 and
        // null name text; these still reach the views, because the apply block checks only the
        // mask.
        int textureItemIsIconVisibleIconViewAndroidVisibilityVisible = 0;
        int textureItemBidiIconStyleIconViewBidiIconStyle = 0;
        int textureItemIsLockedVisibleLockedContainerAndroidVisibility = 0;
        int textureItemColorViewIdIconViewTintColor = 0;
        java.lang.String textureItemNameText = null;
        int textureItemIsPremiumVisiblePremiumBadgeAndroidVisibilityVisi = 0;
        int textureItemOverlayVisibilityOverlayFrameAndroidVisibility = 0;

        // Either bit refreshes all seven values, since textureItem is the only variable.
        if ((dirtyFlags & 0x3L) != 0) {



                if (textureItem != null) {
                    // read textureItem.getIconVisibility()
                    textureItemIsIconVisibleIconViewAndroidVisibilityVisible = textureItem.getIconVisibility();
                    // read textureItem.getIconStyle()
                    textureItemBidiIconStyleIconViewBidiIconStyle = textureItem.getIconStyle();
                    // read textureItem.getLockedVisibility()
                    textureItemIsLockedVisibleLockedContainerAndroidVisibility = textureItem.getLockedVisibility();
                    // read textureItem.getTintColor()
                    textureItemColorViewIdIconViewTintColor = textureItem.getTintColor();
                    // read textureItem.getName()
                    textureItemNameText = textureItem.getName();
                    // read textureItem.getPremiumVisibility()
                    textureItemIsPremiumVisiblePremiumBadgeAndroidVisibilityVisi = textureItem.getPremiumVisibility();
                    // read textureItem.getOverlayVisibility()
                    textureItemOverlayVisibilityOverlayFrameAndroidVisibility = textureItem.getOverlayVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.iconView.setVisibility(textureItemIsIconVisibleIconViewAndroidVisibilityVisible);
            // The tint read once is applied to both iconView and loadingIndicator, so in each pass
            // they get the same color.
            widgetadapters.ImageViewBindingAdapters.setTintColor(this.iconView, textureItemColorViewIdIconViewTintColor);
            widgetadapters.ImageViewBindingAdapters.setIconStyle(this.iconView, textureItemBidiIconStyleIconViewBidiIconStyle);
            this.lockedContainer.setVisibility(textureItemIsLockedVisibleLockedContainerAndroidVisibility);
            widgetadapters.ProgressBarBindingAdapters.setTintColor(this.loadingIndicator, textureItemColorViewIdIconViewTintColor);
            // A null name is passed on to TextBindingAdapter unchanged.
            bindingadapters.TextBindingAdapter.setText(this.nameText, textureItemNameText);
            this.overlayFrame.setVisibility(textureItemOverlayVisibilityOverlayFrameAndroidVisibility);
            this.premiumBadge.setVisibility(textureItemIsPremiumVisiblePremiumBadgeAndroidVisibilityVisi);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only DataBindingKeys.viewState is accepted: a null variable clears the item and still
        // returns true, a TextureItem is stored, and any other object type throws
        // ClassCastException at the cast.
        if (DataBindingKeys.viewState == variableId) {
            setTextureItem((com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureItem) variable);
        }
        else {
            // Unknown ids leave the binding unchanged and report false to the caller.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because localFieldCount is 0, so there is no field
        // change to react to.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending 0x1 with 0x2; both pass the 0x3 mask, so the next pass still
            // refreshes every view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
