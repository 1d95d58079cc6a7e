/*
 * Binds a floating action view made of an icon and a label inside a ConstraintLayout root. inflate
 * creates the view detached, attaches it if asked, and calls bind. bind resolves the icon and then
 * the label, and throws naming whichever id it could not find. The root layout is stored twice, in
 * rootView and layout.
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

public final class FloatingActionBinding {
   public final ConstraintLayout rootView;
   public final AppCompatImageView imageViewIcon;
   /**
    * Same object as rootView; bind passes the root cast for both.
    */
   public final ConstraintLayout layout;
   public final AppCompatTextView textViewActionText;

   public FloatingActionBinding(ConstraintLayout rootView, AppCompatImageView imageViewIcon, ConstraintLayout layout, AppCompatTextView textViewActionText) {
      this.rootView = rootView;
      this.imageViewIcon = imageViewIcon;
      this.layout = layout;
      this.textViewActionText = textViewActionText;
   }

   /**
    * The icon is looked up before the root is cast. A missing icon is therefore reported by id
    * even if the root is not a ConstraintLayout. The label is searched only after the cast
    * succeeds, and id always holds the id of the last lookup, which is the one the exception
    * message names.
    */
   public static FloatingActionBinding bind(View rootView) {
      int id = ViewIds.imageViewIcon;
      AppCompatImageView imageViewIcon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon != null) {
         ConstraintLayout layout = (ConstraintLayout)rootView;
         id = ViewIds.textViewActionText;
         AppCompatTextView textViewActionText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
         if (textViewActionText != null) {
            return new FloatingActionBinding(layout, imageViewIcon, layout, textViewActionText);
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static FloatingActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with false returns the floating action view itself, which bind needs as its
      // root.
      View view = inflater.inflate(LayoutIds.view_home_page_template_floating_action, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
