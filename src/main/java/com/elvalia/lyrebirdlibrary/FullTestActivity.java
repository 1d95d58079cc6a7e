/*
 * Full-screen host that decodes a drawable into a bitmap and shows it in a single
 * FullEffectFragment, kept under the tag FULL_FRAGMENT in fragment_container. View clicks routed
 * to myClickHandler are passed on to that fragment.
 */
package com.elvalia.lyrebirdlibrary;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

public class FullTestActivity extends FragmentActivity {
  public FullEffectFragment effectFragment;

  public void showEffect(boolean isAnalyzer, Bitmap bitmap) {
    // Once a fragment is held, further calls return at once, so a later bitmap is not applied.
    if (effectFragment != null) {
      return;
    }

    effectFragment = (FullEffectFragment) getSupportFragmentManager().findFragmentByTag("FULL_FRAGMENT");

    if (effectFragment == null) {
      effectFragment = new FullEffectFragment();
      effectFragment.setArguments(getIntent().getExtras());

      getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, effectFragment, "FULL_FRAGMENT").commit();

      // commit only schedules the add, so the bitmap reaches the fragment before it is attached.
      effectFragment.setBitmap(bitmap, null);
    } else {
      effectFragment.setBitmap(bitmap, null);
    }

    getSupportFragmentManager().beginTransaction().show(effectFragment).commit();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The title and fullscreen settings come before super.onCreate and setContentView, since
    // requestWindowFeature must precede setting content.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.full_test_layout);
    showEffect(true, BitmapFactory.decodeResource(getResources(), R.drawable.texture_09));
  }

  public void myClickHandler(View view) {
    // Relies on showEffect having set effectFragment during onCreate.
    effectFragment.myClickHandler(view);
  }
}
