/*
 * Wraps a layout whose root is a single RecyclerView. Both fields refer to that same view, since
 * there are no children to look up. inflate builds it detached, attaches it if asked, and calls
 * bind.
 */
package app.homepage.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.homepagelib.LayoutIds;

public final class WidgetsBinding {
   public final RecyclerView recyclerViewPrimary;
   public final RecyclerView recyclerViewWidgetItems;

   public WidgetsBinding(RecyclerView recyclerViewPrimary, RecyclerView recyclerViewWidgetItems) {
      this.recyclerViewPrimary = recyclerViewPrimary;
      this.recyclerViewWidgetItems = recyclerViewWidgetItems;
   }

   /**
    * bind makes no child lookup, only a null check, which reports the parameter name. A root that
    * is not a RecyclerView fails the cast with ClassCastException.
    */
   public static WidgetsBinding bind(View rootView) {
      if (rootView != null) {
         RecyclerView recyclerView = (RecyclerView)rootView;
         return new WidgetsBinding(recyclerView, recyclerView);
      } else {
         throw new NullPointerException("rootView");
      }
   }

   public static WidgetsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing false returns the RecyclerView itself rather than the parent, so the cast in bind
      // sees the list.
      View view = inflater.inflate(LayoutIds.view_home_page_template_widgets, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
