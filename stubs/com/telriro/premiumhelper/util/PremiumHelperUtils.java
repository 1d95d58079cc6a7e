// Plain stand-in for the PremiumHelper SDK's utilities (not served).
package com.telriro.premiumhelper.util;

import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;
import com.telriro.premiumhelper.PremiumHelper;

public final class PremiumHelperUtils {
    /** Ads may show unless the user has premium. */
    public static boolean w(Context context) {
        return !PremiumHelper.C.a().h0();
    }

    public static void a(AppCompatActivity activity) {
    }
}
