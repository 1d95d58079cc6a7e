/*
 * Holds typed references to the views of one before/after feature card and creates them either
 * from a fresh inflation or from an existing view tree. inflate builds the card from its layout
 * resource, optionally adds it to the parent, and hands it to bind. bind casts the root to a card,
 * looks up each required child by ID in a fixed order, and stops with an exception naming the
 * first child it cannot find. The fields are final, so a binding stays tied to the views it was
 * built from.
 */
package app.homepage.binding;

import android.view.View;

import com.elvalia.homepagelib.LayoutIds;
import com.elvalia.homepagelib.ViewIds;

public final class BeforeAfterFeatureBinding {

    /**
     * Refers to the same object as cardView, because bind passes the cast root view for both
     * arguments.
     */
    public final androidx.cardview.widget.CardView root;

    public final androidx.cardview.widget.CardView cardView;

    public final com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterImageView imageViewBeforeAfter;

    public final com.elvalia.homepagelib.template.internal.utils.views.WidthBasedSquareLayout layoutBeforeAfterFeature;

    public final androidx.appcompat.widget.AppCompatTextView textViewBadge;

    public final androidx.appcompat.widget.AppCompatTextView textViewFeatureName;

    public BeforeAfterFeatureBinding(
        androidx.cardview.widget.CardView root,
        androidx.cardview.widget.CardView cardView,
        com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterImageView imageViewBeforeAfter,
        com.elvalia.homepagelib.template.internal.utils.views.WidthBasedSquareLayout layoutBeforeAfterFeature,
        androidx.appcompat.widget.AppCompatTextView textViewBadge,
        androidx.appcompat.widget.AppCompatTextView textViewFeatureName
    ) {
        this.root = root;
        this.cardView = cardView;
        this.imageViewBeforeAfter = imageViewBeforeAfter;
        this.layoutBeforeAfterFeature = layoutBeforeAfterFeature;
        this.textViewBadge = textViewBadge;
        this.textViewFeatureName = textViewFeatureName;
    }

    /**
     * rootView must be a CardView, otherwise this cast throws ClassCastException before any child
     * is looked up.
     */
    public static BeforeAfterFeatureBinding bind(android.view.View rootView) {
        androidx.cardview.widget.CardView cardView = (androidx.cardview.widget.CardView) rootView;

        int id;
        // Each failed lookup breaks out of this labelled block while id still holds the ID just
        // tried. If imageViewBeforeAfter is found but layoutBeforeAfterFeature is not, id equals
        // ViewIds.layoutBeforeAfterFeature and the message names that resource. The label and the
        // later String share a name, but Java keeps labels in a separate namespace.
        missingId: {
            id = ViewIds.imageViewBeforeAfter;
            // findChildViewById searches only the descendants of rootView, not rootView itself.
            // Its generic result is cast to the declared type, so a view with this ID but another
            // class throws ClassCastException instead of counting as missing.
            com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterImageView imageViewBeforeAfter = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageViewBeforeAfter == null) {
                break missingId;
            }

            id = ViewIds.layoutBeforeAfterFeature;
            com.elvalia.homepagelib.template.internal.utils.views.WidthBasedSquareLayout layoutBeforeAfterFeature = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutBeforeAfterFeature == null) {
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

            return new BeforeAfterFeatureBinding((androidx.cardview.widget.CardView) rootView, cardView,
                    imageViewBeforeAfter, layoutBeforeAfterFeature, textViewBadge, textViewFeatureName);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static BeforeAfterFeatureBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the parent supply layout parameters and
        // makes inflate return the card itself rather than the parent.
        View root = inflater.inflate(LayoutIds.widget_home_page_template_features_item_before_after, parent, false);
        // parent must be non-null when this is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public androidx.cardview.widget.CardView getRoot() {
        return root;
    }
}
