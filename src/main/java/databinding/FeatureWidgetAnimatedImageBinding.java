package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.elvalia.homepagelib.LayoutIds;
import com.elvalia.homepagelib.ViewIds;

/**
 * View binding for a feature tile with an animated image (its card, image, name and badge).
 */
public final class FeatureWidgetAnimatedImageBinding {
   public final androidx.cardview.widget.CardView rootView;
   public final androidx.cardview.widget.CardView container;
   public final androidx.appcompat.widget.AppCompatImageView imageView;
   public final androidx.appcompat.widget.AppCompatTextView textViewBadge;
   public final androidx.appcompat.widget.AppCompatTextView textViewTitle;

   public FeatureWidgetAnimatedImageBinding(androidx.cardview.widget.CardView rootView, androidx.cardview.widget.CardView container, androidx.appcompat.widget.AppCompatImageView imageView, androidx.appcompat.widget.AppCompatTextView textViewBadge, androidx.appcompat.widget.AppCompatTextView textViewTitle) {
      this.rootView = rootView;
      this.container = container;
      this.imageView = imageView;
      this.textViewBadge = textViewBadge;
      this.textViewTitle = textViewTitle;
   }

   public static FeatureWidgetAnimatedImageBinding bind(View rootView) {
      int id = ViewIds.imageView;
      androidx.appcompat.widget.AppCompatImageView imageView = (androidx.appcompat.widget.AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
      if (imageView != null) {
         id = ViewIds.textViewBadge;
         androidx.appcompat.widget.AppCompatTextView textViewBadge = (androidx.appcompat.widget.AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
         if (textViewBadge != null) {
            id = ViewIds.textViewTitle;
            androidx.appcompat.widget.AppCompatTextView textViewTitle = (androidx.appcompat.widget.AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle != null) {
               return new FeatureWidgetAnimatedImageBinding((androidx.cardview.widget.CardView)rootView, (androidx.cardview.widget.CardView)rootView, imageView, textViewBadge, textViewTitle);
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static FeatureWidgetAnimatedImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(LayoutIds.widget_home_page_template_features_item_animated, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public androidx.cardview.widget.CardView getRoot() {
      return this.rootView;
   }
}
