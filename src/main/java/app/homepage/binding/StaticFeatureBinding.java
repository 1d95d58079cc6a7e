/*
 * Holds typed references to the views of one static feature card, which has an image, a square
 * container, a badge and a name. inflate creates the card from its layout resource and optionally
 * adds it to the parent before passing it to bind. bind casts the root to a card, then finds four
 * children by ID in a fixed order and throws with the resource name of the first one missing.
 */
package app.homepage.binding;

import android.view.View;

import com.elvalia.homepagelib.LayoutIds;
import com.elvalia.homepagelib.ViewIds;

public final class StaticFeatureBinding {

    /**
     * Refers to the same object as cardView, because bind passes the cast root for both arguments.
     */
    public final androidx.cardview.widget.CardView root;

    public final androidx.cardview.widget.CardView cardView;

    /**
     * Unlike the before/after card, this image is a plain AppCompatImageView.
     */
    public final androidx.appcompat.widget.AppCompatImageView imageViewStatic;

    public final com.elvalia.homepagelib.template.internal.utils.views.WidthBasedSquareLayout layoutStaticFeature;

    public final androidx.appcompat.widget.AppCompatTextView textViewBadge;

    public final androidx.appcompat.widget.AppCompatTextView textViewFeatureName;

    public StaticFeatureBinding(
        androidx.cardview.widget.CardView root,
        androidx.cardview.widget.CardView cardView,
        androidx.appcompat.widget.AppCompatImageView imageViewStatic,
        com.elvalia.homepagelib.template.internal.utils.views.WidthBasedSquareLayout layoutStaticFeature,
        androidx.appcompat.widget.AppCompatTextView textViewBadge,
        androidx.appcompat.widget.AppCompatTextView textViewFeatureName
    ) {
        this.root = root;
        this.cardView = cardView;
        this.imageViewStatic = imageViewStatic;
        this.layoutStaticFeature = layoutStaticFeature;
        this.textViewBadge = textViewBadge;
        this.textViewFeatureName = textViewFeatureName;
    }

    /**
     * rootView must be a CardView, otherwise this cast throws ClassCastException before any lookup
     * runs.
     */
    public static StaticFeatureBinding bind(android.view.View rootView) {
        androidx.cardview.widget.CardView cardView = (androidx.cardview.widget.CardView) rootView;

        int id;
        // A failed lookup breaks out with id still holding the ID just tried. If only
        // textViewFeatureName is absent, the message names ViewIds.textViewFeatureName.
        missingId: {
            id = ViewIds.imageViewStatic;
            // findChildViewById searches descendants only, and a view of another class under this
            // ID throws ClassCastException.
            androidx.appcompat.widget.AppCompatImageView imageViewStatic = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageViewStatic == null) {
                break missingId;
            }

            id = ViewIds.layoutStaticFeature;
            com.elvalia.homepagelib.template.internal.utils.views.WidthBasedSquareLayout layoutStaticFeature = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutStaticFeature == null) {
                break missingId;
            }

            id = ViewIds.textViewBadge;
            androidx.appcompat.widget.AppCompatTextView textViewBadge = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textViewBadge == null) {
                break missingId;
            }

            id = ViewIds.textViewFeatureName;
            androidx.appcompat.widget.AppCompatTextView textViewFeatureName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textViewFeatureName == null) {
                break missingId;
            }

            return new StaticFeatureBinding((androidx.cardview.widget.CardView) rootView, cardView, imageViewStatic,
                    layoutStaticFeature, textViewBadge, textViewFeatureName);
        }
        // Reached only through a break. The resource name makes the failure readable instead of a
        // bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static StaticFeatureBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching yields correct layout parameters and returns the
        // card itself.
        View root = inflater.inflate(LayoutIds.widget_home_page_template_features_item_static, parent, false);
        // parent must be non-null when this flag is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public androidx.cardview.widget.CardView getRoot() {
        return root;
    }
}
