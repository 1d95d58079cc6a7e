// Plain stand-in for the Facebook posting screen (it needs Facebook sign-in, which cannot be had here): started with
// the photo ("imagePath", "insamplesize"), it closes at once, unposted (RESULT_CANCELED).
package com.cr.facebook;

import android.app.Activity;
import android.os.Bundle;

public class FacebookActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
