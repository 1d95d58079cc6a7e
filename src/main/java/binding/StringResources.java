/*
 * Binds the fragment_home_page layout, whose root view is itself the HomePageView, so rootView and
 * homePageView always point to the same object. The one-argument inflate passes no parent and does
 * not attach. bind does no child lookup by id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalia.homepagelib.HomePageView;
import com.elvalia.homepagelib.R;

/**
 * Holds the views of the old home page fragment's layout: its root is the home page view.
 */
public final class StringResources {
  @NonNull
  public final HomePageView rootView;

  @NonNull
  public final HomePageView homePageView;

  public StringResources(@NonNull HomePageView rootView, @NonNull HomePageView homePageView) {
    this.rootView = rootView;
    this.homePageView = homePageView;
  }

  @NonNull
  public HomePageView getRoot() {
    return rootView;
  }

  @NonNull
  public static StringResources inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StringResources inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StringResources bind(@NonNull View rootView) {
    // The cast is the only check: a root that is not a HomePageView throws a ClassCastException
    // here.
    HomePageView homePageView = (HomePageView) rootView;
    return new StringResources(homePageView, homePageView);
  }
}
