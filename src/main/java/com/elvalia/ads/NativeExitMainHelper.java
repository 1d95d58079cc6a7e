/*
 * Drives an exit overlay inside an activity. The constructor looks up the overlay layout, sends
 * the cancel, ok and save buttons to one shared click listener, and registers the helper as a
 * lifecycle observer. Cancel hides the overlay, ok finishes the activity and save hands off to the
 * caller's listener, while show and hide switch the overlay's visibility. On each resume an exit
 * ad is requested unless the activity is ad-free.
 */
package com.elvalia.ads;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.elvalia.adlib.ExitAdProvider;

import d.p.LifecycleObserver;
import d.p.OnLifecycleEvent;

import f.i.a.R;
import f.i.i.AdUtils;

public class NativeExitMainHelper implements LifecycleObserver {
    public AppCompatActivity activity;

    public View nativeLayout;

    public interface ExitSaveListener { void onSave(); }

    public ExitSaveListener listener;

    public NativeExitMainHelper(
        AppCompatActivity activity, ExitSaveListener listener
    ) {
        this.activity = activity;
        // activity is assigned before registering because onResume, which is reached through this
        // observer, reads it.
        activity.getLifecycle().addObserver(this);
        nativeLayout = activity.findViewById(R.id.layout_admob_native_exit);
        activity.findViewById(R.id.exit_screen_ok).setOnClickListener(buttonClickListener);
        activity.findViewById(R.id.exit_screen_cancel).setOnClickListener(buttonClickListener);
        activity.findViewById(R.id.exit_screen_save).setOnClickListener(buttonClickListener);
        this.listener = listener;
    }

    /**
     * Instance field initializers run before the constructor body, so this listener already exists
     * when the constructor attaches it to the buttons.
     */
    public View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override public void onClick(View view) {
            int i = view.getId();
            if (i == R.id.exit_screen_cancel) {
                nativeLayout.setVisibility(View.INVISIBLE);
            } else if (i == R.id.exit_screen_ok) {
                activity.finish();
            } else if (i == R.id.exit_screen_save) {
                listener.onSave();
            }
        }
    };

    public void hide() {
        nativeLayout.setVisibility(View.INVISIBLE);
    }

    public void show() {
        // The layout is looked up again if the field is still null, so show can recover a missing
        // reference.
        if (nativeLayout == null) nativeLayout = activity.findViewById(R.id.layout_admob_native_exit);
        nativeLayout.setVisibility(View.VISIBLE);
        nativeLayout.bringToFront();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if(!AdUtils.isAdFree(activity)){
            ExitAdProvider.loadAd(activity, -1);
        }
    }
}
