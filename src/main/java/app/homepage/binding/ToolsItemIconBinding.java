/*
 * Binds one tools list item: a background image, an icon, a badge and a label inside a
 * ConstraintLayout root. inflate creates the item detached, attaches it if asked, and calls bind.
 * bind resolves the children in a fixed order and throws naming the first missing id. The root is
 * stored twice, as rootView and layout.
 */
package app.homepage.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvalia.homepagelib.LayoutIds;
import com.elvalia.homepagelib.ViewIds;

import androidx.viewbinding.ViewBindings;

public final class ToolsItemIconBinding {
   public final ConstraintLayout rootView;
   public final AppCompatImageView imageBackground;
   public final AppCompatImageView imageViewIcon;
   /**
    * Same object as rootView; bind passes the cast root for both.
    */
   public final ConstraintLayout layout;
   public final AppCompatTextView textViewBadge;
   public final AppCompatTextView textViewToolsItem;

   public ToolsItemIconBinding(ConstraintLayout rootView, AppCompatImageView imageBackground, AppCompatImageView imageViewIcon, ConstraintLayout layout, AppCompatTextView textViewBadge, AppCompatTextView textViewToolsItem) {
      this.rootView = rootView;
      this.imageBackground = imageBackground;
      this.imageViewIcon = imageViewIcon;
      this.layout = layout;
      this.textViewBadge = textViewBadge;
      this.textViewToolsItem = textViewToolsItem;
   }

   /**
    * Lookups run background, then icon, then the root cast, then badge, then label. id is
    * reassigned before each lookup, so the exception always names the one that returned null. For
    * example, a missing badge reports the badge id and the label is never searched. A
    * non-ConstraintLayout root is detected only after the two images are found.
    */
   public static ToolsItemIconBinding bind(View rootView) {
      int id = ViewIds.imageBackground;
      AppCompatImageView imageBackground = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
      if (imageBackground != null) {
         id = ViewIds.imageViewIcon;
         AppCompatImageView imageViewIcon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
         if (imageViewIcon != null) {
            ConstraintLayout layout = (ConstraintLayout)rootView;
            id = ViewIds.textViewBadge;
            AppCompatTextView textViewBadge = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
            if (textViewBadge != null) {
               id = ViewIds.textViewToolsItem;
               AppCompatTextView textViewToolsItem = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
               if (textViewToolsItem != null) {
                  return new ToolsItemIconBinding(layout, imageBackground, imageViewIcon, layout, textViewBadge, textViewToolsItem);
               }
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static ToolsItemIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing false returns the item root itself, which bind requires as its root view.
      View view = inflater.inflate(LayoutIds.widget_home_page_template_tools_item_icon, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   /**
    * Returns the root ConstraintLayout, identical to layout.
    */
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
