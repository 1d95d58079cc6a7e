/*
 * Binds a CardView-rooted carousel item that holds one image and three text views for title,
 * subtitle and call to action. inflate creates the item detached, optionally attaches it to the
 * parent, and hands it to bind. bind resolves each child in a fixed order and throws on the first
 * one that is absent. The root card is exposed twice, as rootView and rootCard, and both point to
 * the same object.
 */
package app.homepage.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.elvalia.homepagelib.LayoutIds;
import com.elvalia.homepagelib.ViewIds;

import androidx.viewbinding.ViewBindings;

public final class CarouselItemAnimatedBinding {
   public final CardView rootView;
   public final AppCompatImageView imageView;
   /**
    * Same CardView instance as rootView; bind passes the root for both parameters.
    */
   public final CardView rootCard;
   public final AppCompatTextView textViewCta;
   public final AppCompatTextView textViewSubtitle;
   public final AppCompatTextView textViewTitle;

   public CarouselItemAnimatedBinding(CardView rootView, CardView rootCard, AppCompatImageView imageView, AppCompatTextView textViewCta, AppCompatTextView textViewSubtitle, AppCompatTextView textViewTitle) {
      this.rootView = rootView;
      this.rootCard = rootCard;
      this.imageView = imageView;
      this.textViewCta = textViewCta;
      this.textViewSubtitle = textViewSubtitle;
      this.textViewTitle = textViewTitle;
   }

   /**
    * The root is cast to CardView before any child lookup, so a root of another type fails with
    * ClassCastException even when every child exists. Lookups then run image, call to action,
    * subtitle, title, with id reassigned before each one. For example, if the subtitle is missing,
    * the exception names the subtitle id and the title is never searched.
    */
   public static CarouselItemAnimatedBinding bind(View rootView) {
      CardView rootCard = (CardView)rootView;
      int id = ViewIds.imageView;
      AppCompatImageView imageView = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
      if (imageView != null) {
         id = ViewIds.textViewCta;
         AppCompatTextView textViewCta = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
         if (textViewCta != null) {
            id = ViewIds.textViewSubtitle;
            AppCompatTextView textViewSubtitle = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
            if (textViewSubtitle != null) {
               id = ViewIds.textViewTitle;
               AppCompatTextView textViewTitle = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
               if (textViewTitle != null) {
                  // rootCard is passed twice, filling both rootView and rootCard.
                  return new CarouselItemAnimatedBinding(rootCard, rootCard, imageView, textViewCta, textViewSubtitle, textViewTitle);
               }
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static CarouselItemAnimatedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The false flag returns the item root itself for bind; attaching is done manually only when
      // requested.
      View view = inflater.inflate(LayoutIds.widget_home_page_template_carousel_item_animated, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   /**
    * Returns the root CardView, the same object held in rootCard.
    */
   public CardView getRoot() {
      return this.rootView;
   }
}
