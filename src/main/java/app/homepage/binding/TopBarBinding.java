/*
 * Binds the top bar: a title, a main and a secondary icon, and a badge text inside its own frame,
 * all within a ConstraintLayout root. inflate creates the bar detached, attaches it on request and
 * calls bind. bind checks five children in a fixed order and throws naming the first missing one.
 * The root appears twice, as rootView and layout.
 */
package app.homepage.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvalia.homepagelib.LayoutIds;
import com.elvalia.homepagelib.ViewIds;

import androidx.viewbinding.ViewBindings;

public final class TopBarBinding {
   public final AppCompatTextView buttonBadge;
   public final AppCompatImageView buttonIcon;
   public final AppCompatImageView buttonSecondaryIcon;
   public final FrameLayout layoutButtonBadge;
   public final ConstraintLayout rootView;
   /**
    * Same object as rootView; bind passes the cast root for both.
    */
   public final ConstraintLayout layout;
   public final AppCompatTextView textViewTitle;

   public TopBarBinding(ConstraintLayout rootView, AppCompatTextView buttonBadge, AppCompatImageView buttonIcon, AppCompatImageView buttonSecondaryIcon, FrameLayout layoutButtonBadge, ConstraintLayout layout, AppCompatTextView textViewTitle) {
      this.rootView = rootView;
      this.buttonBadge = buttonBadge;
      this.buttonIcon = buttonIcon;
      this.buttonSecondaryIcon = buttonSecondaryIcon;
      this.layoutButtonBadge = layoutButtonBadge;
      this.layout = layout;
      this.textViewTitle = textViewTitle;
   }

   /**
    * Order: badge text, main icon, secondary icon, badge frame, then the root cast, then title. id
    * always holds the id of the lookup in progress. If the secondary icon is absent, the message
    * names it, and neither the badge frame nor the title is searched. The cast runs only once the
    * first four children exist, so a wrong root type surfaces later than a missing child.
    */
   public static TopBarBinding bind(View rootView) {
      int id = ViewIds.buttonBadge;
      AppCompatTextView buttonBadge = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
      if (buttonBadge != null) {
         id = ViewIds.buttonIcon;
         AppCompatImageView buttonIcon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
         if (buttonIcon != null) {
            id = ViewIds.buttonSecondaryIcon;
            AppCompatImageView buttonSecondaryIcon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
            if (buttonSecondaryIcon != null) {
               id = ViewIds.layoutButtonBadge;
               FrameLayout layoutButtonBadge = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
               if (layoutButtonBadge != null) {
                  ConstraintLayout root = (ConstraintLayout)rootView;
                  id = ViewIds.textViewTitle;
                  AppCompatTextView textViewTitle = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                  if (textViewTitle != null) {
                     // root fills both the rootView and layout parameters.
                     return new TopBarBinding(root, buttonBadge, buttonIcon, buttonSecondaryIcon, layoutButtonBadge, root, textViewTitle);
                  }
               }
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static TopBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing false returns the top bar root itself, which bind needs; attaching is done
      // manually only when requested.
      View view = inflater.inflate(LayoutIds.view_home_page_template_topbar, parent, false);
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
