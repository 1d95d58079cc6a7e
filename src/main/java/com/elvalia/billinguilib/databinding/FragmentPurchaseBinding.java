/*
 * Binds the fragment_purchase layout. inflate builds the view tree and, if asked, attaches it to
 * the parent; the constructor then looks up the four views by id, once. The fields are typed as
 * plain View.
 */
package com.elvalia.billinguilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.elvalia.billinguilib.R;

/**
 * View binding of fragment_purchase (the paywall on PayBox).
 */
public final class FragmentPurchaseBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final View btnPurchase;
  public final View purchaseRestore;
  public final View purchaseClose;
  public final View loadingContainer;

  private FragmentPurchaseBinding(FrameLayout rootView) {
    this.rootView = rootView;
    // Each view is found only here, so the fields keep pointing at these views for the life of the
    // binding.
    btnPurchase = rootView.findViewById(R.id.btnPurchase);
    purchaseRestore = rootView.findViewById(R.id.purchaseRestore);
    purchaseClose = rootView.findViewById(R.id.purchaseClose);
    loadingContainer = rootView.findViewById(R.id.loadingContainer);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentPurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so the inflated root is what gets
    // returned rather than the parent. attachToParent true needs a non-null parent, and the cast
    // below needs the layout root to be a FrameLayout.
    View root = inflater.inflate(R.layout.fragment_purchase, parent, false);
    if (attachToParent) parent.addView(root);
    return new FragmentPurchaseBinding((FrameLayout) root);
  }
}
