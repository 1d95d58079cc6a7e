/*
 * Binds a background selection item to six mapped views. setBackgroundItem stores the item and
 * sets bit 0x1 of dirtyFlags, invalidateAll sets bit 0x2, and each then asks the library to
 * rebind. Later, executeBindings takes and clears the flags under the instance lock and reads
 * every value from the item once. It then writes visibilities, label text, label alpha and the
 * thumbnail into the views. The lock guards only dirtyFlags; the views are written outside it.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalia.imagefitlib.DataBindingKeys;

public class BackgroundSelectionItemBindingImpl extends BackgroundSelectionItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // A null map means all six views are located through binding tags, none by resource id.
        viewIdMap = null;
    }

    // views
    @Nullable
    public final android.view.View separatorView;
    @Nullable
    public final android.widget.RelativeLayout selectedContainer;
    @Nullable
    public final androidx.appcompat.widget.AppCompatTextView labelText;

    /**
     * Bit 0x1 marks a new backgroundItem and bit 0x2 a full invalidation; the -1L start is
     * overwritten by the constructor's invalidateAll, leaving 0x2.
     */
    public long dirtyFlags = -1L;

    public BackgroundSelectionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills six slots, indexed 0 to 5, which the next
        // constructor unpacks.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    public BackgroundSelectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the layout: slot 4 goes to rootView, slot 0 to itemContainer and
        // slot 1 to thumbnailView, while slots 2, 3 and 5 fill this class's own fields below.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
        );
        // Clears the tag mapBindings read to find each view; setRootTag afterwards tags the root
        // with this binding so it can be looked up from the view.
        this.rootView.setTag(null);
        this.itemContainer.setTag(null);
        this.separatorView = (android.view.View) bindings[2];
        this.separatorView.setTag(null);
        this.selectedContainer = (android.widget.RelativeLayout) bindings[3];
        this.selectedContainer.setTag(null);
        this.labelText = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.labelText.setTag(null);
        this.thumbnailView.setTag(null);
        setRootTag(root);
        // Called last so the first pass writes every view even if setBackgroundItem is never
        // called.
        invalidateAll();
    }

    @Override
    public void setBackgroundItem(@Nullable com.elvalia.imagefitlib.bottomcontroller.background.backgroundselection.BackgroundSelectionItem BackgroundItem) {
        this.backgroundItem = BackgroundItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingKeys.viewState);
        // Notifies listeners under DataBindingKeys.viewState, then requestRebind schedules
        // executeBindings instead of running it now, so several setter calls in a row lead to one
        // pass.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setter that runs during this pass
        // sets fresh bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.elvalia.imagefitlib.bottomcontroller.background.backgroundselection.BackgroundSelectionItem backgroundItem = this.backgroundItem;

        // Defaults kept when backgroundItem is null: visibility 0 (View.VISIBLE), alpha 0f, null
        // text and icon resource 0.
        int backgroundItemIsSeparatorVisibleSeparatorViewAndroidVisi = 0;
        int backgroundItemOverlayVisibilitySelectedContainerAndroidVisible = 0;
        int backgroundItemRootVisibility = 0;
        java.lang.String backgroundItemLabelText = null;
        float backgroundItemLabelTextAlpha = 0f;
        int backgroundItemIconViewAppCompatImageViewSetImageResourceIntO = 0;

        // Mask 0x3 accepts either a new item (0x1) or a full invalidation (0x2); both refresh
        // every view, since this binding has one variable.
        if ((dirtyFlags & 0x3L) != 0) {



                // getLabelText needs a Context, which is taken from the root view.
                if (backgroundItem != null) {
                    // read backgroundItem.getSeparatorVisibility()
                    backgroundItemIsSeparatorVisibleSeparatorViewAndroidVisi = backgroundItem.getSeparatorVisibility();
                    // read backgroundItem.getRootVisibility()
                    backgroundItemRootVisibility = backgroundItem.getRootVisibility();
                    // read backgroundItem.getOverlayVisibility()

                    backgroundItemOverlayVisibilitySelectedContainerAndroidVisible = backgroundItem.getOverlayVisibility();
                    // read backgroundItem.getLabelAlpha()
                    backgroundItemLabelTextAlpha = backgroundItem.getLabelAlpha();
                    // read backgroundItem.getIconResource()

                    backgroundItemIconViewAppCompatImageViewSetImageResourceIntO = backgroundItem.getIconResource();
                    // read backgroundItem.getLabelText(getRoot().getContext())

                    backgroundItemLabelText = backgroundItem.getLabelText(getRoot().getContext());
                }
        }
        // With a null item this block still runs: every bound view becomes visible, the label gets
        // null text and alpha 0f, so it is fully transparent, and ImageLoader receives resource 0.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootView.setVisibility(backgroundItemRootVisibility);
            this.separatorView.setVisibility(backgroundItemIsSeparatorVisibleSeparatorViewAndroidVisi);
            this.selectedContainer.setVisibility(backgroundItemOverlayVisibilitySelectedContainerAndroidVisible);
            bindingadapters.TextBindingAdapter.setText(this.labelText, backgroundItemLabelText);
            // setAlpha exists only from API 11, so older builds keep the label alpha set by the
            // layout.
            if(getBuildSdkInt() >= 11) {
                this.labelText.setAlpha(backgroundItemLabelTextAlpha);
            }
            // The thumbnail goes through ImageLoader with the resource id read above, not straight
            // onto the ImageView.
            app.image.ImageLoader.loadImage(this.thumbnailView, backgroundItemIconViewAppCompatImageViewSetImageResourceIntO);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, for example 0x2 right after construction until the first
            // pass clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping a pending 0x1; 0x2 alone still passes the 0x3
            // mask, so the next pass refreshes everything.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
