/*
 * Shows the empty_activity layout, then finishes the activity from a Handler callback posted in
 * onCreate to run 5000 ms (five seconds) later.
 */
package com.google.ads.mediation.facebook;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * Empty activity that closes itself after a short delay.
 */
public class EmptyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_activity);
        // Created during onCreate on the main thread, so this Handler uses the main looper and
        // finish runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EmptyActivity.this.finish();
            }
        }, 5000);
    }
}
