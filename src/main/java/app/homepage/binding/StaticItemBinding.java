/*
 * Typed holder for the views of a card-shaped static item. inflate() inflates the layout detached,
 * adds it to the parent when asked, and passes the root to bind(). bind() uses the root as the
 * card and looks up the image, content layout and square layout in that order. It throws a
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

public final class StaticItemBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final AppCompatImageView staticImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final HeightBasedSquareLayout staticLayout;

  public StaticItemBinding(@NonNull CardView rootView, @NonNull CardView cardContent,
      @NonNull AppCompatImageView staticImage, @NonNull ConstraintLayout contentLayout,
      @NonNull HeightBasedSquareLayout staticLayout) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.staticImage = staticImage;
    this.contentLayout = contentLayout;
    this.staticLayout = staticLayout;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StaticItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the card itself, which bind() casts; attaching is a separate
    // optional step.
    View root = inflater.inflate(LayoutIds.widget_home_page_template_horizontal_square_item_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaticItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The card is the root, so a root of another type fails here with ClassCastException before
      // any lookup.
      CardView cardContent = (CardView) rootView;

      id = ViewIds.imageViewStaticItem;
      AppCompatImageView staticImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (staticImage == null) {
        break missingId;
      }

      // Looked up before the square layout, unlike the animated and before/after items. If both
      // are missing, this id is the one reported.
      id = ViewIds.layoutContent;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.layoutStaticItem;
      HeightBasedSquareLayout staticLayout = (HeightBasedSquareLayout) ViewBindings.findChildViewById(rootView, id);
      if (staticLayout == null) {
        break missingId;
      }

      // rootView and cardContent are the same CardView object.
      return new StaticItemBinding((CardView) rootView, cardContent, staticImage, contentLayout,
          staticLayout);
    }
    // id holds the last assignment before the break. For example, a missing staticLayout with the
    // other two present reports ViewIds.layoutStaticItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
