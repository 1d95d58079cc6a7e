/*
 * Binds the gallery section: a card, a RecyclerView, a ConstraintLayout container and three text
 * views. bind checks six children in a fixed order and casts the root to ConstraintLayout only
 * after all of them are found. inflate produces the root from the gallery layout resource and
 * optionally adds it to the parent before passing it to bind. A missing child ends the lookup with
 * a NullPointerException that names its resource.
 */
package app.homepage.binding;

import android.view.View;

import com.elvalia.homepagelib.LayoutIds;
import com.elvalia.homepagelib.ViewIds;

public final class GalleryBinding {

    /**
     * Set from rootView cast in bind, not found by ID.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * Unlike the feature-card bindings, this card is a child located by ID rather than the root.
     */
    public final androidx.cardview.widget.CardView cardView;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutAllowPermission;

    public final androidx.recyclerview.widget.RecyclerView recyclerViewGallery;

    public final androidx.appcompat.widget.AppCompatTextView textViewAllowGalleryDescription;

    public final androidx.appcompat.widget.AppCompatTextView textViewAllowGalleryTitle;

    public final androidx.appcompat.widget.AppCompatTextView textViewAllowPermission;

    public GalleryBinding(
        androidx.constraintlayout.widget.ConstraintLayout root,
        androidx.cardview.widget.CardView cardView,
        androidx.constraintlayout.widget.ConstraintLayout layoutAllowPermission,
        androidx.recyclerview.widget.RecyclerView recyclerViewGallery,
        androidx.appcompat.widget.AppCompatTextView textViewAllowGalleryDescription,
        androidx.appcompat.widget.AppCompatTextView textViewAllowGalleryTitle,
        androidx.appcompat.widget.AppCompatTextView textViewAllowPermission
    ) {
        this.root = root;
        this.cardView = cardView;
        this.layoutAllowPermission = layoutAllowPermission;
        this.recyclerViewGallery = recyclerViewGallery;
        this.textViewAllowGalleryDescription = textViewAllowGalleryDescription;
        this.textViewAllowGalleryTitle = textViewAllowGalleryTitle;
        this.textViewAllowPermission = textViewAllowPermission;
    }

    /**
     * The root's type is checked only at the return. A root that is not a ConstraintLayout but has
     * all six children throws ClassCastException there, while a missing child is reported first.
     */
    public static GalleryBinding bind(android.view.View rootView) {

        int id;
        // A failed lookup breaks out with id still holding the ID just tried, so the exception
        // names the first missing child in the order below.
        missingId: {
            id = ViewIds.cardView;
            // findChildViewById searches descendants only and casts its generic result. A view
            // with this ID but another class throws ClassCastException rather than being treated
            // as missing.
            androidx.cardview.widget.CardView cardView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = ViewIds.layoutAllowPermission;
            androidx.constraintlayout.widget.ConstraintLayout layoutAllowPermission = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutAllowPermission == null) {
                break missingId;
            }

            id = ViewIds.recyclerViewGallery;
            androidx.recyclerview.widget.RecyclerView recyclerViewGallery = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewGallery == null) {
                break missingId;
            }

            id = ViewIds.textViewAllowGalleryDescription;
            androidx.appcompat.widget.AppCompatTextView textViewAllowGalleryDescription = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textViewAllowGalleryDescription == null) {
                break missingId;
            }

            id = ViewIds.textViewAllowGalleryTitle;
            androidx.appcompat.widget.AppCompatTextView textViewAllowGalleryTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textViewAllowGalleryTitle == null) {
                break missingId;
            }

            id = ViewIds.textViewAllowPermission;
            androidx.appcompat.widget.AppCompatTextView textViewAllowPermission = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textViewAllowPermission == null) {
                break missingId;
            }

            // The cast here fails if the layout's root is not a ConstraintLayout.
            return new GalleryBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, cardView,
                    layoutAllowPermission, recyclerViewGallery, textViewAllowGalleryDescription,
                    textViewAllowGalleryTitle, textViewAllowPermission);
        }
        // Reached only through a break. The resource name, in package:type/name form, makes the
        // failure readable instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static GalleryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives correct layout parameters and
        // returns the inflated root itself.
        View root = inflater.inflate(LayoutIds.widget_home_page_template_gallery, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
