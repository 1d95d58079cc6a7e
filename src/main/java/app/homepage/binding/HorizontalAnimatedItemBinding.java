/*
 * Typed holder for the views of a card-shaped animated item. inflate() inflates the layout
 * detached, adds it to the parent when asked, and passes the root to bind(). bind() uses the root
 * as the card, looks up the image, square layout and content layout by id, and throws a
 * NullPointerException naming the first id not found.
 */
package app.homepage.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvalia.homepagelib.LayoutIds;
import com.elvalia.homepagelib.ViewIds;
import com.elvalia.homepagelib.template.internal.utils.views.HeightBasedSquareLayout;

import androidx.viewbinding.ViewBindings;

public final class HorizontalAnimatedItemBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final HeightBasedSquareLayout animatedLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  public HorizontalAnimatedItemBinding(@NonNull CardView rootView,
      @NonNull CardView cardContent, @NonNull AppCompatImageView imageView,
      @NonNull HeightBasedSquareLayout animatedLayout,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.imageView = imageView;
    this.animatedLayout = animatedLayout;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalAnimatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the card root, not the parent. Attaching, if
    // requested, happens on the next step.
    View root = inflater.inflate(LayoutIds.widget_home_page_template_horizontal_square_item_animated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalAnimatedItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // No lookup is needed for the card because it is the root. A root that is not a CardView
      // throws ClassCastException before any child is searched.
      CardView cardContent = (CardView) rootView;

      id = ViewIds.imageViewAnimatedItem;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.layoutAnimatedItem;
      HeightBasedSquareLayout animatedLayout = (HeightBasedSquareLayout) ViewBindings.findChildViewById(rootView, id);
      if (animatedLayout == null) {
        break missingId;
      }

      // The same ViewIds.layoutContent id is also looked up by BeforeAfterItemBinding and
      // StaticItemBinding. findChildViewById searches only below this root, so each item finds its
      // own content layout.
      id = ViewIds.layoutContent;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new HorizontalAnimatedItemBinding((CardView) rootView, cardContent, imageView,
          animatedLayout, contentLayout);
    }
    // id is the last id assigned before the break. For instance, if only the square layout is
    // missing, the message names ViewIds.layoutAnimatedItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
