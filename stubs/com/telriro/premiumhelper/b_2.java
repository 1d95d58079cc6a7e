// Plain stand-in for the PremiumHelper SDK's static facade (not served). No ad network and no store here:
// premium is off (PremiumHelper.purchased, which only a test sets), remote values answer their defaults, and an ad
// loads and shows only when a test sets a_2.fill; otherwise every load and show fails as with no fill.
package com.telriro.premiumhelper;

import android.app.Activity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import com.telriro.ads.j_2;
import com.telriro.ads.l_2;
import com.telriro.ads.r_2;
import com.telriro.ads.s_2;
import com.telriro.ads.t_2;
import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    /** Screens the facade was asked to open (paywall source, "subscription", "support", "onboarding", "rate"). */
    public static final List<String> opened = new ArrayList<>();

    private static final b_2 CONFIG = new b_2();

    public static b_2 b() {
        return CONFIG;
    }

    /** A remote value: none is fetched here, so the default. */
    public String h(String key, String defaultValue) {
        return defaultValue;
    }

    public static boolean e() {
        return PremiumHelper.C.a().h0();
    }

    public static void f() {
    }

    public static void h(AppCompatActivity activity, int rateDialogType, int delayMillis) {
    }

    public static boolean i(Activity activity) {
        return false;
    }

    public static void k(Activity activity, String source) {
        opened.add(source);
    }

    public static void l(Activity activity) {
        opened.add("subscription");
    }

    public static void n(FragmentManager fragmentManager) {
        opened.add("support");
    }

    public static void o(AppCompatActivity activity) {
        opened.add("onboarding");
    }

    /** The ads: an ad loads and shows only when fill is set. */
    public static final class a_2 {
        public static volatile boolean fill = false;
        /** The full-screen ads shown ("interstitial", "rewarded"), in order. */
        public static final List<String> shown = new ArrayList<>();

        public static void a(Activity activity, l_2 listener) {
            load(listener);
        }

        public static void loadRewarded(Activity activity, l_2 listener) {
            load(listener);
        }

        public static void loadNative(Activity activity, l_2 listener) {
            load(listener);
        }

        public static void b(Activity activity, r_2 callback) {
            show(null, callback);
        }

        public static void c(Activity activity, t_2 reward, r_2 callback) {
            show(reward, callback);
        }

        private static void load(l_2 listener) {
            if (fill) {
                listener.d();
            } else {
                listener.b(new s_2(3, "No fill"));
            }
        }

        private static void show(t_2 reward, r_2 callback) {
            if (!fill) {
                if (callback != null) callback.c(new j_2(3, "No ad to show"));
                return;
            }
            shown.add(reward == null ? "interstitial" : "rewarded");
            if (callback != null) callback.b();
            if (reward != null) reward.a(1);
            if (callback != null) callback.e();
        }
    }

    /** Support and rating. */
    public static final class b_3 {
        public static void a(Activity activity, String email, String vipEmail) {
            opened.add("support:" + email);
        }

        public static void b() {
            PremiumHelper.C.a().purchased = false;
        }

        public static void c(Activity activity) {
            opened.add("rate");
        }
    }
}
