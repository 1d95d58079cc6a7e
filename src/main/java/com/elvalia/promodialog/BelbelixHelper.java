/*
 * Builds a Belbelix in-stream ad wrapper around an existing list adapter and reports whether the
 * ad keys are configured. Both methods read the API key and placement key from string resources on
 * every call.
 */
package com.elvalia.promodialog;

import android.app.Activity;
import android.content.Context;
import android.widget.BaseAdapter;

import com.belbelix.androidsdk.BelbelixInstream;

public class BelbelixHelper {

    /**
     * This method does not check the keys with isBelbelixAvailable, so the instream is created
     * even when they are too short.
     */
    public static BelbelixInstream createAdAdapter(Activity activity, BaseAdapter targetAdapter) {
        String belbelixAPIKEY = activity.getString(R.string.belbelix_api_key);
        String belbelixPlacementKey = activity.getString(R.string.belbelix_placement_key);

        BelbelixInstream belbelixInstream = new BelbelixInstream(targetAdapter, activity
                , belbelixAPIKEY, belbelixPlacementKey);

        //set debug
        belbelixInstream.setLogger(true, "ALL");
        //set sandbox mode
        belbelixInstream.setSandbox(false);
        //extra configurations (optional)
        belbelixInstream.setFrequency(1, 25);


        return belbelixInstream;
    }

    /**
     * Returns if the Belbelix API and placement keys are configured in the app resources.
     */
    public static boolean isBelbelixAvailable(Context context) {
        String belbelixApiKey = context.getString(R.string.belbelix_api_key);
        String belbelixPlacementKey = context.getString(R.string.belbelix_placement_key);

        // A key shorter than three characters counts as unconfigured, so a blank placeholder in
        // resources turns ads off. Both keys must pass the check.
        if (belbelixApiKey != null && belbelixPlacementKey != null &&
                belbelixApiKey.length() >= 3 && belbelixPlacementKey.length() >= 3) {
            return true;
        }

        return false;
    }
}
