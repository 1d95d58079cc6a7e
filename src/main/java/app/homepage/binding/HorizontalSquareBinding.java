/*
 * Typed holder for a horizontal square section: a ConstraintLayout root and one RecyclerView.
 * inflate() inflates the layout detached, adds it to the parent when asked, and passes the root to
 * bind(). bind() looks up the list by id and throws a NullPointerException naming that id when it
 * is absent.
 */
package app.homepage.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.homepagelib.LayoutIds;
import com.elvalia.homepagelib.ViewIds;

import androidx.viewbinding.ViewBindings;

public final class HorizontalSquareBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public HorizontalSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static HorizontalSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the section root itself, which bind() casts to ConstraintLayout.
    View root = inflater.inflate(LayoutIds.widget_home_page_template_horizontal_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalSquareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.recyclerViewHorizontalSquare;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast happens only after the list is found. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new HorizontalSquareBinding((ConstraintLayout) rootView, recyclerView);
    }
    // Reached only when the RecyclerView lookup failed, so id is always
    // ViewIds.recyclerViewHorizontalSquare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
