// Stand-in for fr.nicolaspomepuy.discreetapprate.AppRate (discreetapprate, not served by Maven Central): counts each
// check as a launch in the app's preferences and tells whether the rate prompt is due (enough launches, installed
// long enough, the interval since the last prompt passed); the prompt itself is a plain stand-in that shows nothing.
package fr.nicolaspomepuy.discreetapprate;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

public class AppRate {
    private static final String PREFS = "discreet_app_rate";

    private final Activity activity;
    private int initialLaunchCount;
    private long minInterval;
    private long installedSince;
    private RetryPolicy retryPolicy;
    private AppRateTheme theme;

    private AppRate(Activity activity) {
        this.activity = activity;
    }

    public static AppRate with(Activity activity) {
        return new AppRate(activity);
    }

    public AppRate initialLaunchCount(int count) {
        this.initialLaunchCount = count;
        return this;
    }

    public AppRate minInterval(long millis) {
        this.minInterval = millis;
        return this;
    }

    public AppRate retryPolicy(RetryPolicy policy) {
        this.retryPolicy = policy;
        return this;
    }

    public AppRate theme(AppRateTheme theme) {
        this.theme = theme;
        return this;
    }

    public AppRate installedSince(long millis) {
        this.installedSince = millis;
        return this;
    }

    /** Counts this launch; returns true when the prompt would be shown now. */
    public boolean checkAndShow() {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
        int launches = prefs.getInt("count", 0) + 1;
        long now = System.currentTimeMillis();
        long lastShown = prefs.getLong("last_shown", 0L);
        boolean due = launches >= initialLaunchCount && now - installTime() >= installedSince
                && now - lastShown >= minInterval;
        SharedPreferences.Editor editor = prefs.edit().putInt("count", launches);
        if (due) editor.putLong("last_shown", now);
        editor.apply();
        return due;
    }

    private long installTime() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }
}
