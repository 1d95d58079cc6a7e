/*
 * Holds typed references to the page indicator and the carousel list inside a ConstraintLayout
 * root, so callers look each one up only once. inflate builds the layout detached, adds it to the
 * parent when asked, then passes the view to bind. bind either returns a full binding or throws
 * naming the first child it could not find.
 */
package app.homepage.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.homepagelib.LayoutIds;
import com.elvalia.homepagelib.ViewIds;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;
import androidx.viewbinding.ViewBindings;

public final class CarouselBinding {
   public final ConstraintLayout rootView;
   public final ScrollingPagerIndicator indicator;
   public final RecyclerView recyclerViewCarousel;

   public CarouselBinding(ConstraintLayout rootView, ScrollingPagerIndicator indicator, RecyclerView recyclerViewCarousel) {
      this.rootView = rootView;
      this.indicator = indicator;
      this.recyclerViewCarousel = recyclerViewCarousel;
   }

   /**
    * Children are looked up in a fixed order, indicator then list, and id is overwritten before
    * each lookup. When a lookup returns null, id still holds that view's id, so the message below
    * names exactly the missing child; a missing indicator means the list is never searched. The
    * root is cast to ConstraintLayout only after both children are found.
    */
   public static CarouselBinding bind(View rootView) {
      int id = ViewIds.indicator;
      ScrollingPagerIndicator indicator = (ScrollingPagerIndicator)ViewBindings.findChildViewById(rootView, id);
      if (indicator != null) {
         id = ViewIds.recyclerViewCarousel;
         RecyclerView recyclerViewCarousel = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
         if (recyclerViewCarousel != null) {
            return new CarouselBinding((ConstraintLayout)rootView, indicator, recyclerViewCarousel);
         }
      }

      // getResourceName turns the numeric id into its package:type/name form for the exception
      // text.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static CarouselBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing false makes inflate return the inflated root itself rather than the parent, which
      // is what bind expects; attaching is done by hand below. parent must be non-null when
      // attachToParent is true.
      View view = inflater.inflate(LayoutIds.widget_home_page_template_carousel, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
