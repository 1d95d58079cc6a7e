/*
 * Binds one effect card item layout to an optional ImageFxItemViewState. The constructor maps the
 * tree into a ten-slot array, passes four views to the base class, keeps six more and clears the
 * tags of the bound views. setPreviewItem stores the item, sets bit 0x1 and requests a rebind.
 * executeBindings snapshots and clears the flags, reads seven values from the item and applies
 * them to visibilities, the icon source and tint, the loading bar tint and the title text.
 * invalidateAll uses bit 0x2, which the same 0x3 mask matches.
 */
package fx.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bindingadapters.ImageViewBindingAdapters;
import bindingadapters.ProgressBarBindingAdapters;
import textbinding.TextBindingAdapter;
import com.elvalia.imagefxlib.BR;
import com.elvalia.imagefxlib.R;
import fxlist.ImageFxItemViewState;

public class CardItemBinding extends CardItemBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the card, the item container and the preview image are found by ID, in slots 7 to
        // 9; slots 0 to 6 hold the root and the bound views.
        sViewsWithIds.put(R.id.cardViewRoot, 7);
        sViewsWithIds.put(R.id.containerItem, 8);
        sViewsWithIds.put(R.id.imageViewPreview, 9);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageViewIcon;
    @NonNull
    public final android.widget.RelativeLayout containerSelected;
    @NonNull
    public final android.widget.ProgressBar progressBarLoading;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textViewTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageViewRemove;

    public CardItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, so indices run from 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base constructor order: card (slot 7), item container (8), progress container (5),
        // preview image (9).
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            );
        // containerProgress is a base-class field and is set once super returns; the other bound
        // views are assigned from their slots below.
        this.containerProgress.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageViewIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.imageViewIcon.setTag(null);
        this.containerSelected = (android.widget.RelativeLayout) bindings[2];
        this.containerSelected.setTag(null);
        this.progressBarLoading = (android.widget.ProgressBar) bindings[3];
        this.progressBarLoading.setTag(null);
        this.textViewTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.textViewTitle.setTag(null);
        this.imageViewRemove = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.imageViewRemove.setTag(null);
        setRootTag(root);
        // Starts with a full pass, so the views reflect the item, or the default values if no item
        // is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // During construction this replaces the all-ones field initializer with 0x2.
                // Because 0x2 & 0x3 is nonzero, the first pass updates every bound view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPreviewItem(@Nullable ImageFxItemViewState PreviewItem) {
        this.previewItem = PreviewItem;
        synchronized(this) {
            // Bit 0x1 marks the item; listeners for BR.previewItem are notified before the rebind
            // is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.previewItem);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a setPreviewItem call that runs during the pass
        // marks the binding again for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageFxItemViewState previewItem = this.previewItem;
        java.lang.String previewItemGetPercentTextJavaLangString = null;
        int previewItemGetProBadgeVisibilityGetRootContextVisibleGONE = 0;
        int previewItemGetConfigurationIndexContextColorInt0 = 0;
        int previewItemGetSelectedVisibilityVisibleGONE = 0;
        int previewItemGetDownloadVisibilityVisibleGONE = 0;
        int previewItemGetReadyVisibilityVisibleGONE = 0;
        int previewItemGetConfigurationIdInt0 = 0;

        // Both flag bits share mask 0x3, so any change refreshes all seven values; with a null
        // item every int stays 0 and the text stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                // Only the pro badge visibility needs the root context; the other getters take no
                // arguments.
                if (previewItem != null) {
                    // read previewItem.getProBadgeVisibility(getRoot().getContext())
                    previewItemGetProBadgeVisibilityGetRootContextVisibleGONE = previewItem.getProBadgeVisibility(getRoot().getContext());
                    // read previewItem.getPercentText()
                    previewItemGetPercentTextJavaLangString = previewItem.getPercentText();
                    // read previewItem.getReadyVisibility()
                    previewItemGetReadyVisibilityVisibleGONE = previewItem.getReadyVisibility();
                    // read previewItem.getConfigurationIndex()
                    previewItemGetConfigurationIndexContextColorInt0 = previewItem.getConfigurationIndex();
                    // read previewItem.getDownloadVisibility()
                    previewItemGetDownloadVisibilityVisibleGONE = previewItem.getDownloadVisibility();
                    // read previewItem.getConfigurationId()
                    previewItemGetConfigurationIdInt0 = previewItem.getConfigurationId();
                    // read previewItem.getSelectedVisibility()
                    previewItemGetSelectedVisibilityVisibleGONE = previewItem.getSelectedVisibility();
                }
        }
        // With a null item every visibility is 0, View.VISIBLE, so every driven view shows, while
        // the icon and tint adapters receive 0 and setHtmlText receives null.
        if ((dirtyFlags & 0x3L) != 0) {

            // The progress container takes the selected visibility, while the selected container
            // below takes the download visibility.
            this.containerProgress.setVisibility(previewItemGetSelectedVisibilityVisibleGONE);
            this.imageViewIcon.setVisibility(previewItemGetReadyVisibilityVisibleGONE);
            // The configuration id feeds both this icon source and the loading bar tint below; the
            // configuration index feeds the icon tint.
            ImageViewBindingAdapters.setIconSrc(this.imageViewIcon, previewItemGetConfigurationIdInt0);
            ImageViewBindingAdapters.setIconTint(this.imageViewIcon, previewItemGetConfigurationIndexContextColorInt0);
            this.containerSelected.setVisibility(previewItemGetDownloadVisibilityVisibleGONE);
            ProgressBarBindingAdapters.setLoadingTint(this.progressBarLoading, previewItemGetConfigurationIdInt0);
            // The percent text is shown in the title view.
            TextBindingAdapter.setHtmlText(this.textViewTitle, previewItemGetPercentTextJavaLangString);
            // The remove image takes the pro badge visibility, which was computed with the root
            // context.
            this.imageViewRemove.setVisibility(previewItemGetProBadgeVisibilityGetRootContextVisibleGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): previewItem
        flag 1 (0x2L): null
    flag mapping end*/
}
