/*
 * Typed holder for a gallery item's views: a square root layout and two image views. inflate()
 * inflates the gallery item layout detached, adds it to the parent when asked, and passes the root
 * to bind(). bind() finds both image views by id and throws a NullPointerException naming the
 * first one missing.
 */
package app.homepage.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.elvalia.homepagelib.LayoutIds;
import com.elvalia.homepagelib.ViewIds;
import com.elvalia.homepagelib.template.internal.utils.views.WidthBasedSquareLayout;

import androidx.viewbinding.ViewBindings;

public final class GalleryItemBinding {
  @NonNull
  public final WidthBasedSquareLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewGalleryAction;

  @NonNull
  public final AppCompatImageView imageViewGalleryItem;

  @NonNull
  public final WidthBasedSquareLayout container;

  public GalleryItemBinding(@NonNull WidthBasedSquareLayout rootView,
      @NonNull AppCompatImageView imageViewGalleryAction, @NonNull AppCompatImageView imageViewGalleryItem,
      @NonNull WidthBasedSquareLayout container) {
    this.rootView = rootView;
    this.imageViewGalleryAction = imageViewGalleryAction;
    this.imageViewGalleryItem = imageViewGalleryItem;
    this.container = container;
  }

  @NonNull
  public WidthBasedSquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself, which bind() needs, rather
    // than the parent.
    View root = inflater.inflate(LayoutIds.widget_home_page_template_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.imageViewGalleryAction;
      AppCompatImageView imageViewGalleryAction = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewGalleryAction == null) {
        break missingId;
      }

      id = ViewIds.imageViewGalleryItem;
      AppCompatImageView imageViewGalleryItem = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewGalleryItem == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing image is reported before a
      // wrong root type. container and rootView are the same view.
      WidthBasedSquareLayout container = (WidthBasedSquareLayout) rootView;

      return new GalleryItemBinding((WidthBasedSquareLayout) rootView, imageViewGalleryAction, imageViewGalleryItem,
          container);
    }
    // If imageViewGalleryAction is found but imageViewGalleryItem is not, id still holds
    // ViewIds.imageViewGalleryItem when control reaches this line, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
