/*
 * Holds typed references to the views of the before/after item layout, whose root is a CardView.
 * inflate builds the layout and hands the root to bind, which checks that each required child
 * exists and builds the holder. A missing child ends in a NullPointerException naming that child's
 * resource.
 */
package app.homepage.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.elvalia.homepagelib.R;
import com.elvalia.homepagelib.template.internal.utils.views.HeightBasedSquareLayout;
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterImageView;

public final class BeforeAfterItemBinding2 {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final BeforeAfterImageView beforeAfterImage;

  @NonNull
  public final HeightBasedSquareLayout beforeAfterLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView textViewBadge;

  @NonNull
  public final AppCompatTextView itemNameText;

  @NonNull
  public final View bottomLabel;

  /**
   * bind passes the root as both rootView and cardView, so the two fields hold the same object.
   */
  public BeforeAfterItemBinding2(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull BeforeAfterImageView beforeAfterImage,
      @NonNull HeightBasedSquareLayout beforeAfterLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView textViewBadge, @NonNull AppCompatTextView itemNameText,
      @NonNull View bottomLabel) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.beforeAfterImage = beforeAfterImage;
    this.beforeAfterLayout = beforeAfterLayout;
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
  public static BeforeAfterItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // without adding the view. The addView below does the attaching, so parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_home_page_template_horizontals_item_beforeafter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeforeAfterItemBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException rather than the missing-view error.
      CardView cardView = (CardView) rootView;

      id = R.id.imageViewBeforeAfterItem;
      // findChildViewById searches the root's descendants, not the root itself, which is why the
      // card is taken straight from rootView.
      BeforeAfterImageView beforeAfterImage = (BeforeAfterImageView) ViewBindings.findChildViewById(rootView, id);
      if (beforeAfterImage == null) {
        break missingId;
      }

      id = R.id.layoutBeforeAfterItem;
      HeightBasedSquareLayout beforeAfterLayout = (HeightBasedSquareLayout) ViewBindings.findChildViewById(rootView, id);
      if (beforeAfterLayout == null) {
        break missingId;
      }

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

      return new BeforeAfterItemBinding2((CardView) rootView, cardView, beforeAfterImage,
          beforeAfterLayout, contentLayout, textViewBadge, itemNameText, bottomLabel);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    // getResourceName turns it into a name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
