/*
 * Declares the binding for one background selection list item. inflate builds it from the
 * item_background_selection layout, the constructor stores the three views callers may reach, and
 * backgroundItem holds the item whose state those views show. A subclass implements
 * setBackgroundItem to store the item and schedule a refresh.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

// Generated base binding class

public abstract class BackgroundSelectionItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public static BackgroundSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes DataBindingUtil's default component, so this overload behaves exactly like
        // inflateWithComponent called with that global default.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BackgroundSelectionItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                      @Nullable Object bindingComponent) {
        // Inflates with a null parent and attachToParent false, so getRoot() of the result is
        // detached and the caller must add it to a container itself.
        return (BackgroundSelectionItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.elvalia.imagefitlib.LayoutResources.item_background_selection, null, false, bindingComponent);
    }

    public final LinearLayout itemContainer;
    public final RelativeLayout rootView;
    public final ImageView thumbnailView;

    /**
     * Writing this public field directly marks nothing dirty, so the views keep showing the old
     * item; go through setBackgroundItem instead.
     */
    public com.elvalia.imagefitlib.bottomcontroller.background.backgroundselection.BackgroundSelectionItem backgroundItem;

    public BackgroundSelectionItemBinding(Object component, View root, int localFieldCount, RelativeLayout rootView, LinearLayout itemContainer, ImageView thumbnailView) {
        super(component, root, localFieldCount);
        this.rootView = rootView;
        this.itemContainer = itemContainer;
        this.thumbnailView = thumbnailView;
    }

    @Nullable
    public com.elvalia.imagefitlib.bottomcontroller.background.backgroundselection.BackgroundSelectionItem getBackgroundItem() {
        return backgroundItem;
    }

    public abstract void setBackgroundItem(@Nullable com.elvalia.imagefitlib.bottomcontroller.background.backgroundselection.BackgroundSelectionItem backgroundItem);

}
