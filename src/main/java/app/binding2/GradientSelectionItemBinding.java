/*
 * Declares the binding for one gradient list item, inflated from the item_gradient_selection
 * layout. It exposes the root LinearLayout and the preview view, and gradientItem holds the entry
 * they show. A subclass implements setGradientItem to store the entry and schedule a refresh.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

// Generated base binding class

public abstract class GradientSelectionItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public static GradientSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GradientSelectionItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                    @Nullable Object bindingComponent) {
        // The result is inflated detached, with a null parent and attachToParent false, so the
        // caller must add getRoot() to its container.
        return (GradientSelectionItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.elvalia.imagefitlib.LayoutResources.item_gradient_selection, null, false, bindingComponent);
    }

    public final View gradientPreview;
    public final LinearLayout rootLayout;

    /**
     * Direct writes bypass dirty tracking and leave the views stale; use setGradientItem.
     */
    public com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient.GradientSelectionItem gradientItem;

    public GradientSelectionItemBinding(Object component, View root, int localFieldCount, LinearLayout rootLayout, View gradientPreview) {
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.gradientPreview = gradientPreview;
    }

    @Nullable
    public com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient.GradientSelectionItem getGradientItem() {
        return gradientItem;
    }

    public abstract void setGradientItem(@Nullable com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient.GradientSelectionItem gradientItem);

}
