/*
 * References the views of the static horizontal item layout, rooted at a CardView. It holds an
 * image inside a HeightBasedSquareLayout, a content area, a badge text, an item name text and a
 * bottom label. inflate builds the layout and delegates to bind, which checks each of six child
 * IDs in turn and returns a holder. If a child is missing, bind throws a NullPointerException with
 * that child's resource name.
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

public final class StaticItemBinding2 {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView staticImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final HeightBasedSquareLayout staticLayout;

  @NonNull
  public final AppCompatTextView textViewBadge;

  @NonNull
  public final AppCompatTextView itemNameText;

  @NonNull
  public final View bottomLabel;

  /**
   * The content layout comes before the square layout in this parameter list. bind passes the root
   * CardView as both rootView and cardView.
   */
  public StaticItemBinding2(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView staticImage, @NonNull ConstraintLayout contentLayout,
      @NonNull HeightBasedSquareLayout staticLayout, @NonNull AppCompatTextView textViewBadge,
      @NonNull AppCompatTextView itemNameText, @NonNull View bottomLabel) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.staticImage = staticImage;
    this.contentLayout = contentLayout;
    this.staticLayout = staticLayout;
    this.textViewBadge = textViewBadge;
    this.itemNameText = itemNameText;
    this.bottomLabel = bottomLabel;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StaticItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation. Attaching happens in the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_home_page_template_horizontals_item_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaticItemBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // A root that is not a CardView fails here with ClassCastException rather than with the
      // missing-view message.
      CardView cardView = (CardView) rootView;

      id = R.id.imageViewStaticItem;
      AppCompatImageView staticImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (staticImage == null) {
        break missingId;
      }

      // layoutContent is looked up before layoutStaticItem, so when both are absent the error
      // names layoutContent.
      id = R.id.layoutContent;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layoutStaticItem;
      HeightBasedSquareLayout staticLayout = (HeightBasedSquareLayout) ViewBindings.findChildViewById(rootView, id);
      if (staticLayout == null) {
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

      return new StaticItemBinding2((CardView) rootView, cardView, staticImage, contentLayout,
          staticLayout, textViewBadge, itemNameText, bottomLabel);
    }
    // The labeled block is left only by a break, so id here is always the ID whose lookup came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
