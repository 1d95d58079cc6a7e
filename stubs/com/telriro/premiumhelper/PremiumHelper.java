// Plain stand-in for the PremiumHelper SDK's main object (not served): holds its configuration and the
// analytics events it was asked to log; premium is off unless a test sets `purchased` or a purchase on its paywall
// stand-in (ui/startlikepro) is made, which the billing stand-in allows only when a test approves it.
package com.telriro.premiumhelper;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;
import com.telriro.premiumhelper.ui.startlikepro.StartLikeProActivity;
import java.util.ArrayList;
import java.util.List;

public final class PremiumHelper {
    public static final Companion C = new Companion();

    private static final PremiumHelper INSTANCE = new PremiumHelper();

    public volatile boolean purchased = false;
    public Application application;
    public Object configuration;
    private final Analytics analytics = new Analytics();

    public static final class Companion {
        public PremiumHelper a() {
            return INSTANCE;
        }
    }

    public static PremiumHelper M() {
        return INSTANCE;
    }

    public static void g0(Application application, Object configuration) {
        INSTANCE.application = application;
        INSTANCE.configuration = configuration;
    }

    public boolean h0() {
        return purchased;
    }

    public Analytics G() {
        return analytics;
    }

    /** The paywall: the SDK's start-like-pro screen on the configured layout (once the app has configured it). */
    public void s0(Activity activity) {
        b_2.opened.add("premium");
        if (configuration instanceof PremiumHelperConfiguration
                && ((PremiumHelperConfiguration) configuration).startLikeProLayout != 0) {
            activity.startActivity(new Intent(activity, StartLikeProActivity.class));
        }
    }

    public void G0() {
        b_2.opened.add("premium_offer");
    }

    public void H0() {
    }

    public static final class Analytics {
        public final List<String> events = new ArrayList<>();

        public void W(String event, Bundle params) {
            events.add(event);
        }
    }
}
