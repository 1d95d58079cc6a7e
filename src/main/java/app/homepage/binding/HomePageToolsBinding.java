/*
 * Binds the tools section, a ConstraintLayout root that holds one RecyclerView. inflate builds it
 * detached, attaches it on request and calls bind. bind resolves the list or throws naming its id.
 */
package app.homepage.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.homepagelib.LayoutIds;
import com.elvalia.homepagelib.ViewIds;

import androidx.viewbinding.ViewBindings;

public final class HomePageToolsBinding {
   public final ConstraintLayout rootView;
   public final RecyclerView recyclerViewTools;

   public HomePageToolsBinding(ConstraintLayout rootView, RecyclerView recyclerViewTools) {
      this.rootView = rootView;
      this.recyclerViewTools = recyclerViewTools;
   }

   /**
    * Exactly one child lookup is made. If it fails, the exception message carries the list's
    * resource name. The root is cast to ConstraintLayout only after the list is found.
    */
   public static HomePageToolsBinding bind(View rootView) {
      int id = ViewIds.recyclerViewTools;
      RecyclerView recyclerViewTools = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTools == null) {
         String resourceName = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      return new HomePageToolsBinding((ConstraintLayout)rootView, recyclerViewTools);
   }

   public static HomePageToolsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing false returns the tools root itself for bind; adding it to the parent is optional
      // and done by hand.
      View view = inflater.inflate(LayoutIds.widget_home_page_template_tools, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
