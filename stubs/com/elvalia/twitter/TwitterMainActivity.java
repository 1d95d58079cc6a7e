// Plain stand-in for the Twitter posting screen (it needs Twitter sign-in, which cannot be had here): started with
// the photo ("imagePath", "insamplesize", "twitter_message"), it closes at once, unposted (RESULT_CANCELED).
package com.elvalia.twitter;

import android.app.Activity;
import android.os.Bundle;

public class TwitterMainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
