// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData (not served by Maven Central): the link a
// dynamic link carried; the stand-in FirebaseDynamicLinks never hands one out.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {
    public Uri getLink() {
        return null;
    }
}
