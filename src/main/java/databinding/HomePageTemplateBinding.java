package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.elvalia.homepagelib.LayoutIds;
import com.elvalia.homepagelib.ViewIds;
import com.elvalia.homepagelib.template.internal.ui.container.ContainerView;
import com.elvalia.homepagelib.template.internal.ui.floatingaction.FloatingActionView;
import com.elvalia.homepagelib.template.internal.ui.topbar.TopBarView;
import com.elvalia.homepagelib.template.internal.ui.widgets.WidgetsView;

/**
 * View binding for the template home page (fragment_home_page_template): the container view as root
 * with its top bar, widget list and floating action.
 */
public final class HomePageTemplateBinding {
   public final ContainerView rootView;
   public final ContainerView container;
   public final FloatingActionView floatingAction;
   public final TopBarView topBar;
   public final WidgetsView widgets;

   public HomePageTemplateBinding(ContainerView rootView, ContainerView container, FloatingActionView floatingAction, TopBarView topBar, WidgetsView widgets) {
      this.rootView = rootView;
      this.container = container;
      this.floatingAction = floatingAction;
      this.topBar = topBar;
      this.widgets = widgets;
   }

   public static HomePageTemplateBinding bind(View rootView) {
      ContainerView container = (ContainerView)rootView;
      int id = ViewIds.floatingActionView;
      FloatingActionView floatingAction = (FloatingActionView)ViewBindings.findChildViewById(rootView, id);
      if (floatingAction != null) {
         id = ViewIds.topBarView;
         TopBarView topBar = (TopBarView)ViewBindings.findChildViewById(rootView, id);
         if (topBar != null) {
            id = ViewIds.widgetsView;
            WidgetsView widgets = (WidgetsView)ViewBindings.findChildViewById(rootView, id);
            if (widgets != null) {
               return new HomePageTemplateBinding(container, container, floatingAction, topBar, widgets);
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static HomePageTemplateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(LayoutIds.fragment_home_page_template, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public ContainerView getRoot() {
      return this.rootView;
   }
}
