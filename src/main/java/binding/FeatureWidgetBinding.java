/*
 * Binds the feature tile layout: its root frame and three custom item views, looked up by id, with
 * a failure as soon as one is missing. inflate inflates the layout without attaching it, adds it
 * to the parent only when asked, and then passes it to bind. bind looks the views up in a fixed
 * order (animated, before/after, static). The local id always holds the id it tried last, so the
 * error can name the view that was not found. The fields are final and are set only through the
 * constructor.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.elvalia.homepagelib.LayoutIds;
import com.elvalia.homepagelib.ViewIds;

/**
 * View binding for a feature tile: one of its three item views (animated, before/after, still) shows the feature.
 */
public final class FeatureWidgetBinding {
   public final android.widget.FrameLayout rootView;
   public final com.elvalia.homepagelib.template.internal.ui.widgets.items.features.views.FeatureWidgetAnimatedImageView animatedImageView;
   public final com.elvalia.homepagelib.template.internal.ui.widgets.items.features.views.FeatureWidgetBeforeAfterImageView beforeAfterImageView;
   public final com.elvalia.homepagelib.template.internal.ui.widgets.items.features.views.FeatureWidgetStaticImageView staticImageView;

   public FeatureWidgetBinding(android.widget.FrameLayout rootView, com.elvalia.homepagelib.template.internal.ui.widgets.items.features.views.FeatureWidgetAnimatedImageView animatedImageView, com.elvalia.homepagelib.template.internal.ui.widgets.items.features.views.FeatureWidgetBeforeAfterImageView beforeAfterImageView, com.elvalia.homepagelib.template.internal.ui.widgets.items.features.views.FeatureWidgetStaticImageView staticImageView) {
      this.rootView = rootView;
      this.animatedImageView = animatedImageView;
      this.beforeAfterImageView = beforeAfterImageView;
      this.staticImageView = staticImageView;
   }

   /**
    * The checks are nested, so each lookup runs only after the one before it found its view. If
    * the before/after view is missing, for example, the static view is never looked up, and id
    * still holds the before/after id for the message below.
    */
   public static FeatureWidgetBinding bind(View rootView) {
      int id = ViewIds.animatedImageView;
      com.elvalia.homepagelib.template.internal.ui.widgets.items.features.views.FeatureWidgetAnimatedImageView animatedImageView = (com.elvalia.homepagelib.template.internal.ui.widgets.items.features.views.FeatureWidgetAnimatedImageView)ViewBindings.findChildViewById(rootView, id);
      if (animatedImageView != null) {
         id = ViewIds.beforeAfterImageView;
         com.elvalia.homepagelib.template.internal.ui.widgets.items.features.views.FeatureWidgetBeforeAfterImageView beforeAfterImageView = (com.elvalia.homepagelib.template.internal.ui.widgets.items.features.views.FeatureWidgetBeforeAfterImageView)ViewBindings.findChildViewById(rootView, id);
         if (beforeAfterImageView != null) {
            id = ViewIds.staticImageView;
            com.elvalia.homepagelib.template.internal.ui.widgets.items.features.views.FeatureWidgetStaticImageView staticImageView = (com.elvalia.homepagelib.template.internal.ui.widgets.items.features.views.FeatureWidgetStaticImageView)ViewBindings.findChildViewById(rootView, id);
            if (staticImageView != null) {
               // The root is cast to FrameLayout, so a layout whose root is another view type
               // fails here with a ClassCastException.
               return new FeatureWidgetBinding((android.widget.FrameLayout)rootView, animatedImageView, beforeAfterImageView, staticImageView);
            }
         }
      }

      // This is reached only when a lookup returned null. getResourceName turns the numeric id
      // into the resource's name, so the NullPointerException names the missing view.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static FeatureWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToParent false returns the layout's own root and not the parent,
      // which bind needs. A non-null parent still lets the root's layout params be read. When
      // attachToParent is true, parent must not be null, or addView throws.
      View view = inflater.inflate(LayoutIds.widget_home_page_template_features, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public android.widget.FrameLayout getRoot() {
      return this.rootView;
   }
}
