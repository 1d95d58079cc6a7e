package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.elvalia.homepagelib.LayoutIds;
import com.elvalia.homepagelib.ViewIds;

/**
 * View binding for a carousel page with a before/after image (its card, image, title, subtitle and call to action).
 */
public final class CarouselItemBeforeAfterBinding {
   public final androidx.cardview.widget.CardView rootView;
   public final androidx.cardview.widget.CardView cardView;
   public final com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterImageView beforeAfterImageView;
   public final androidx.appcompat.widget.AppCompatTextView ctaButton;
   public final androidx.appcompat.widget.AppCompatTextView subtitleView;
   public final androidx.appcompat.widget.AppCompatTextView titleView;

   public CarouselItemBeforeAfterBinding(androidx.cardview.widget.CardView rootView, androidx.cardview.widget.CardView cardView, com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterImageView beforeAfterImageView, androidx.appcompat.widget.AppCompatTextView ctaButton, androidx.appcompat.widget.AppCompatTextView subtitleView, androidx.appcompat.widget.AppCompatTextView titleView) {
      this.rootView = rootView;
      this.cardView = cardView;
      this.beforeAfterImageView = beforeAfterImageView;
      this.ctaButton = ctaButton;
      this.subtitleView = subtitleView;
      this.titleView = titleView;
   }

   public static CarouselItemBeforeAfterBinding bind(View rootView) {
      int id = ViewIds.beforeAfterImageView;
      com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterImageView beforeAfterImageView = (com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterImageView)ViewBindings.findChildViewById(rootView, id);
      if (beforeAfterImageView != null) {
         id = ViewIds.textViewCta;
         androidx.appcompat.widget.AppCompatTextView ctaButton = (androidx.appcompat.widget.AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
         if (ctaButton != null) {
            id = ViewIds.textViewSubtitle;
            androidx.appcompat.widget.AppCompatTextView subtitleView = (androidx.appcompat.widget.AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
            if (subtitleView != null) {
               id = ViewIds.textViewTitle;
               androidx.appcompat.widget.AppCompatTextView titleView = (androidx.appcompat.widget.AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
               if (titleView != null) {
                  return new CarouselItemBeforeAfterBinding((androidx.cardview.widget.CardView)rootView, (androidx.cardview.widget.CardView)rootView, beforeAfterImageView, ctaButton, subtitleView, titleView);
               }
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static CarouselItemBeforeAfterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(LayoutIds.widget_home_page_template_carousel_item_beforeafter, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public androidx.cardview.widget.CardView getRoot() {
      return this.rootView;
   }
}
