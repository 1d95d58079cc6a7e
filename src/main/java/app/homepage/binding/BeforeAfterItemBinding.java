/*
 * Typed holder for the views of a card-shaped before/after item. inflate() inflates the layout
 * without attaching it, adds it to the parent when asked, and hands the root to bind(). bind()
 * treats the root itself as the card, looks up three required children by id, and throws a
 * NullPointerException naming the first one that is absent.
 */
package app.homepage.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvalia.homepagelib.LayoutIds;
import com.elvalia.homepagelib.ViewIds;
import com.elvalia.homepagelib.template.internal.utils.views.HeightBasedSquareLayout;
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterImageView;

import androidx.viewbinding.ViewBindings;

public final class BeforeAfterItemBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final BeforeAfterImageView beforeAfterImage;

  @NonNull
  public final HeightBasedSquareLayout beforeAfterLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  public BeforeAfterItemBinding(@NonNull CardView rootView, @NonNull CardView cardContent,
      @NonNull BeforeAfterImageView beforeAfterImage,
      @NonNull HeightBasedSquareLayout beforeAfterLayout,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.beforeAfterImage = beforeAfterImage;
    this.beforeAfterLayout = beforeAfterLayout;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BeforeAfterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the inflated root instead of the
    // parent, so bind() receives the card itself.
    View root = inflater.inflate(LayoutIds.widget_home_page_template_horizontal_square_item_beforeafter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeforeAfterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The card is the root, so it is cast rather than searched for. A root of another type fails
      // here with ClassCastException before any id lookup.
      CardView cardContent = (CardView) rootView;

      id = ViewIds.imageViewBeforeAfterItem;
      BeforeAfterImageView beforeAfterImage = (BeforeAfterImageView) ViewBindings.findChildViewById(rootView, id);
      if (beforeAfterImage == null) {
        break missingId;
      }

      id = ViewIds.layoutBeforeAfterItem;
      HeightBasedSquareLayout beforeAfterLayout = (HeightBasedSquareLayout) ViewBindings.findChildViewById(rootView, id);
      if (beforeAfterLayout == null) {
        break missingId;
      }

      id = ViewIds.layoutContent;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // rootView and cardContent end up as the same CardView object.
      return new BeforeAfterItemBinding((CardView) rootView, cardContent, beforeAfterImage,
          beforeAfterLayout, contentLayout);
    }
    // Only reached through a break, so id holds the lookup that returned null. For example, if the
    // image and square layout exist but layoutContent does not, id is ViewIds.layoutContent and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
