/*
 * Wraps the home page container layout, whose root FrameLayout is itself the container. bind
 * stores that one view in both fields and looks up no children, so it never reports a missing
 * view.
 */
package app.homepage.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalia.homepagelib.R;

/**
 * Holds the views of the home page container layout: its root is the frame the pages go into.
 */
public final class HomePageContainerBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout homePageContainer;

  public HomePageContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout homePageContainer) {
    this.rootView = rootView;
    this.homePageContainer = homePageContainer;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_page_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageContainerBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given view is not a FrameLayout.
    FrameLayout homePageContainer = (FrameLayout) rootView;
    return new HomePageContainerBinding(homePageContainer, homePageContainer);
  }
}
