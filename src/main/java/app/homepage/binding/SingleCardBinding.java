/*
 * Holds the views of the single card layout: a CardView root with an arrow image, a before/after
 * image, a badge frame, and title and subtitle texts. inflate creates the layout and passes its
 * root to bind. bind fetches the five children by ID and either builds the holder or throws a
 * NullPointerException naming the missing one.
 */
package app.homepage.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import com.elvalia.homepagelib.R;
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterImageView;

public final class SingleCardBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageViewArrow;

  @NonNull
  public final BeforeAfterImageView beforeAfterImage;

  @NonNull
  public final FrameLayout layoutBadge;

  @NonNull
  public final AppCompatTextView textViewSubtitle;

  @NonNull
  public final AppCompatTextView textViewTitle;

  /**
   * rootView and cardView receive the same CardView from bind.
   */
  public SingleCardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView imageViewArrow,
      @NonNull BeforeAfterImageView beforeAfterImage, @NonNull FrameLayout layoutBadge,
      @NonNull AppCompatTextView textViewSubtitle, @NonNull AppCompatTextView textViewTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewArrow = imageViewArrow;
    this.beforeAfterImage = beforeAfterImage;
    this.layoutBadge = layoutBadge;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters suited to that
    // parent. If attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.widget_home_page_template_single_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast throws ClassCastException when the root view is not a CardView, before any child
      // is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.imageViewArrow;
      AppCompatImageView imageViewArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      // The before/after item binding looks up this same ID and also casts the result to
      // BeforeAfterImageView. The view found here must be that type, or the cast fails.
      id = R.id.imageViewBeforeAfterItem;
      BeforeAfterImageView beforeAfterImage = (BeforeAfterImageView) ViewBindings.findChildViewById(rootView, id);
      if (beforeAfterImage == null) {
        break missingId;
      }

      id = R.id.layoutBadge;
      FrameLayout layoutBadge = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBadge == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      AppCompatTextView textViewSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      AppCompatTextView textViewTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new SingleCardBinding((CardView) rootView, cardView, imageViewArrow, beforeAfterImage,
          layoutBadge, textViewSubtitle, textViewTitle);
    }
    // id is assigned right before each lookup, so it names the first child whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
