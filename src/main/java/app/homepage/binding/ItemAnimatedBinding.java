/*
 * Wraps the animated horizontal item layout. It has a CardView root holding an image inside a
 * HeightBasedSquareLayout, a content area, a badge text, a name text and a bottom label view.
 * inflate creates the tree and calls bind, which looks up the six children and builds the holder.
 * If a child cannot be found, bind throws a NullPointerException naming the first one missing.
 */
package app.homepage.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.elvalia.homepagelib.R;
import com.elvalia.homepagelib.template.internal.utils.views.HeightBasedSquareLayout;

public final class ItemAnimatedBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView animatedImage;

  @NonNull
  public final HeightBasedSquareLayout animatedLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView textViewBadge;

  @NonNull
  public final AppCompatTextView itemNameText;

  @NonNull
  public final View bottomLabel;

  /**
   * bind supplies the same CardView for both rootView and cardView.
   */
  public ItemAnimatedBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView animatedImage, @NonNull HeightBasedSquareLayout animatedLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView textViewBadge,
      @NonNull AppCompatTextView itemNameText, @NonNull View bottomLabel) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.animatedImage = animatedImage;
    this.animatedLayout = animatedLayout;
    this.contentLayout = contentLayout;
    this.textViewBadge = textViewBadge;
    this.itemNameText = itemNameText;
    this.bottomLabel = bottomLabel;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnimatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root gets layout parameters that suit it.
    // The following addView does the attaching and needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.widget_home_page_template_horizontals_item_animated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnimatedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If the layout root is not a CardView, this cast fails with ClassCastException before any
      // child lookup.
      CardView cardView = (CardView) rootView;

      id = R.id.imageViewAnimatedItem;
      AppCompatImageView animatedImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (animatedImage == null) {
        break missingId;
      }

      id = R.id.layoutAnimatedItem;
      HeightBasedSquareLayout animatedLayout = (HeightBasedSquareLayout) ViewBindings.findChildViewById(rootView, id);
      if (animatedLayout == null) {
        break missingId;
      }

      // layoutContent, textViewBadge, textViewItemName and viewBottomLabel are the same IDs the
      // before/after and static item bindings use. Each lookup here only searches under this
      // rootView.
      id = R.id.layoutContent;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.textViewBadge;
      AppCompatTextView textViewBadge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewBadge == null) {
        break missingId;
      }

      id = R.id.textViewItemName;
      AppCompatTextView itemNameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemNameText == null) {
        break missingId;
      }

      id = R.id.viewBottomLabel;
      View bottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabel == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views.
      return new ItemAnimatedBinding((CardView) rootView, cardView, animatedImage, animatedLayout,
          contentLayout, textViewBadge, itemNameText, bottomLabel);
    }
    // id is set just before each lookup, so the message names exactly the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
