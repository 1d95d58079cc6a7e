/*
 * Gives typed access to the views of the cross-promotion carousel item layout. inflate builds that
 * layout, attaches it only when asked and passes it to bind. bind looks up the call to action,
 * image, subtitle and title in that order and throws NullPointerException naming the first one it
 * cannot find. The root itself fills both rootView and card, so the layout's root must be a
 * CardView.
 */
package app.homepage.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.elvalia.homepagelib.LayoutIds;
import com.elvalia.homepagelib.ViewIds;

/**
 * View binding for a carousel page that promotes another app (its card, image, title, subtitle and call to action).
 */
public final class CarouselWidgetCrossPromoBinding {
   /**
    * The same object as card, because bind passes the root for both.
    */
   public final androidx.cardview.widget.CardView rootView;
   public final androidx.cardview.widget.CardView card;
   public final androidx.appcompat.widget.AppCompatTextView cta;
   public final androidx.appcompat.widget.AppCompatImageView image;
   public final androidx.appcompat.widget.AppCompatTextView subtitle;
   public final androidx.appcompat.widget.AppCompatTextView title;

   public CarouselWidgetCrossPromoBinding(androidx.cardview.widget.CardView rootView, androidx.cardview.widget.CardView card, androidx.appcompat.widget.AppCompatTextView cta, androidx.appcompat.widget.AppCompatImageView image, androidx.appcompat.widget.AppCompatTextView subtitle, androidx.appcompat.widget.AppCompatTextView title) {
      this.rootView = rootView;
      this.card = card;
      this.cta = cta;
      this.image = image;
      this.subtitle = subtitle;
      this.title = title;
   }

   public static CarouselWidgetCrossPromoBinding bind(View rootView) {
      // id is updated before each lookup, so when the chain stops it still holds the id that
      // failed. If cta and image are found but subtitle is not, the exception names the subtitle
      // id.
      int id = ViewIds.cta;
      androidx.appcompat.widget.AppCompatTextView cta = (androidx.appcompat.widget.AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
      if (cta != null) {
         id = ViewIds.image;
         androidx.appcompat.widget.AppCompatImageView image = (androidx.appcompat.widget.AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
         if (image != null) {
            id = ViewIds.subtitle;
            androidx.appcompat.widget.AppCompatTextView subtitle = (androidx.appcompat.widget.AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
               id = ViewIds.title;
               androidx.appcompat.widget.AppCompatTextView title = (androidx.appcompat.widget.AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
               if (title != null) {
                  // A root that is not a CardView fails here with ClassCastException rather than
                  // with the missing-view error.
                  return new CarouselWidgetCrossPromoBinding((androidx.cardview.widget.CardView)rootView, (androidx.cardview.widget.CardView)rootView, cta, image, subtitle, title);
               }
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static CarouselWidgetCrossPromoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing false keeps the inflater from attaching, so the parent only supplies layout
      // parameters. A null parent with attachToParent true fails at addView.
      View view = inflater.inflate(LayoutIds.widget_home_page_template_carousel_item_cross_promo, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   /**
    * The returned root is also the card field.
    */
   public androidx.cardview.widget.CardView getRoot() {
      return this.rootView;
   }
}
