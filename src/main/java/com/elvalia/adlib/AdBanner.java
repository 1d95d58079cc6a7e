/*
 * Shows an adaptive anchored AdMob banner inside a FrameLayout and ties it to the activity
 * lifecycle. Construction resolves an ordered list of ad unit ids, sizes the banner to the screen
 * width and starts the first load unless the user is ad-free. When the banner day test is on, the
 * top two ids are swapped for a day-based test group kept in shared preferences. Each failed load
 * moves to the next id; after eight fallbacks the index resets and a delayed retry is posted on
 * the handler, at most twice per instance. A loaded banner gets a check after it is drawn that
 * shrinks an oversized container, and ON_DESTROY cancels pending retries and destroys the ad view.
 */
package com.elvalia.adlib;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;


import java.lang.ref.WeakReference;
import java.util.Random;

public class AdBanner implements LifecycleObserver {

    /**
     * Ad unit string resources in the order they are tried. Index 0 is requested first, and each
     * failed load moves one slot down, wrapping back to 0.
     */
    public static final int defaultAdIds[] = {
            R.string.banner_ad_id_highest,
            R.string.banner_ad_id_high,
            R.string.banner_ad_id_manual_hm,
            R.string.banner_ad_id_manual_hm2,
            R.string.banner_ad_id_mid,
            R.string.banner_ad_id_manual_ml,
            R.string.banner_ad_id_manual_ml2,
            R.string.banner_ad_id_low,
    };

    /**
     * Seven rows for group A, one for each day index from AdUtil.getDayIndex. Each row holds the
     * pair that replaces slots 0 and 1 of defaultAdIds, and groups B and C follow the same shape.
     */
    public static final int groupAAdIds[][] = {
            { R.string.banner_day_test_a_1_highest, R.string.banner_day_test_a_1_high },
            { R.string.banner_day_test_a_2_highest, R.string.banner_day_test_a_2_high },
            { R.string.banner_day_test_a_3_highest, R.string.banner_day_test_a_3_high },
            { R.string.banner_day_test_a_4_highest, R.string.banner_day_test_a_4_high },
            { R.string.banner_day_test_a_5_highest, R.string.banner_day_test_a_5_high },
            { R.string.banner_day_test_a_6_highest, R.string.banner_day_test_a_6_high },
            { R.string.banner_day_test_a_7_highest, R.string.banner_day_test_a_7_high }
    };

    public static final int groupBAdIds[][] = {
            { R.string.banner_day_test_b_1_highest, R.string.banner_day_test_b_1_high },
            { R.string.banner_day_test_b_2_highest, R.string.banner_day_test_b_2_high },
            { R.string.banner_day_test_b_3_highest, R.string.banner_day_test_b_3_high },
            { R.string.banner_day_test_b_4_highest, R.string.banner_day_test_b_4_high },
            { R.string.banner_day_test_b_5_highest, R.string.banner_day_test_b_5_high },
            { R.string.banner_day_test_b_6_highest, R.string.banner_day_test_b_6_high },
            { R.string.banner_day_test_b_7_highest, R.string.banner_day_test_b_7_high }
    };

    public static final int groupCAdIds[][] = {
            { R.string.banner_day_test_c_1_highest, R.string.banner_day_test_c_1_high },
            { R.string.banner_day_test_c_2_highest, R.string.banner_day_test_c_2_high },
            { R.string.banner_day_test_c_3_highest, R.string.banner_day_test_c_3_high },
            { R.string.banner_day_test_c_4_highest, R.string.banner_day_test_c_4_high },
            { R.string.banner_day_test_c_5_highest, R.string.banner_day_test_c_5_high },
            { R.string.banner_day_test_c_6_highest, R.string.banner_day_test_c_6_high },
            { R.string.banner_day_test_c_7_highest, R.string.banner_day_test_c_7_high }
    };

    /**
     * Host view for the banner. It stays null when the constructor got no activity or the view id
     * was not found, and loadAd then does nothing.
     */
    public FrameLayout container;
    /**
     * Computed once in init from the screen width. loadAd and the post-draw height check both read
     * it, so init must set it before any load.
     */
    public AdSize mAdSize;
    /**
     * The current banner view; each loadAd destroys the previous one before creating a new one.
     */
    public AdView mAdView;

    /**
     * Copy of unitIndex taken when a request starts, so load and impression logs report the id
     * actually used even after a failure has advanced unitIndex.
     */
    public int selectedUnitIndex;
    /**
     * Failures in the current round of fallbacks; at 8 the round ends and the count goes back to
     * 0.
     */
    public int bannerFailCount = 0;
    /**
     * Delayed retries posted so far. It is only ever incremented, so at most two retries are
     * scheduled per instance.
     */
    public int retryCount = 0;
    public int unitIndex = 0;
    public String adUnitIds[];

    /**
     * Bound to the constructing thread's looper; it carries the delayed retry and is cleared by
     * onDestroy and disable.
     */
    public Handler handler = new Handler();
    public Runnable loadAdRunnable;

    /**
     * Holds a start timestamp in milliseconds until the first successful load turns it into the
     * elapsed time. After that load is logged it is reset to 0.
     */
    public long loadStartTime;

    // Replaces the two highest-priority ids with the ones of the group for the current day.
    public static int[] getAdIdsForGroup(AdUtil.AdMobDayGroup group) {

        // Row into the seven-day tables, so it must be 0 to 6 for any of the three groups.
        int dayIndex = AdUtil.getDayIndex(group);

        // Works on a copy so the shared defaultAdIds array is never changed. For NOT_SET or any
        // other group, the defaults come back unchanged.
        int selectedBannerIds[] = new int[defaultAdIds.length];
        System.arraycopy(defaultAdIds, 0, selectedBannerIds, 0, defaultAdIds.length);

        if (group == AdUtil.AdMobDayGroup.GROUP_A) {
            selectedBannerIds[0] = groupAAdIds[dayIndex][0];
            selectedBannerIds[1] = groupAAdIds[dayIndex][1];
        } else if (group == AdUtil.AdMobDayGroup.GROUP_B) {
            selectedBannerIds[0] = groupBAdIds[dayIndex][0];
            selectedBannerIds[1] = groupBAdIds[dayIndex][1];
        } else if (group == AdUtil.AdMobDayGroup.GROUP_C) {
            selectedBannerIds[0] = groupCAdIds[dayIndex][0];
            selectedBannerIds[1] = groupCAdIds[dayIndex][1];
        }

        return selectedBannerIds;
    }

    /**
     * Target of the delayed retry. Once the activity is gone, loadAd receives null and only
     * destroys the old view.
     */
    private void loadAdFromReference(WeakReference<AppCompatActivity> activity) {
        loadAd(activity.get());
    }

    /**
     * With a null activity nothing is set up: no observer, no ids and no load. Otherwise
     * loadStartTime stays 0, so the first load reports -1 as its duration.
     */
    public AdBanner(AppCompatActivity activity, FrameLayout container) {

        if (activity == null) {
            return;
        }

        WeakReference<AppCompatActivity> activityWeakReference = new WeakReference<>(activity);

        this.container = container;

        init(activityWeakReference.get());
    }

    /**
     * Looks the container up by id and records the start time, so the first successful load
     * reports how long it took.
     */
    public AdBanner(AppCompatActivity activity, int viewId) {

        if (activity == null) {
            return;
        }

        WeakReference<AppCompatActivity> activityWeakReference = new WeakReference<>(activity);

        FrameLayout frameLayout = activityWeakReference.get().findViewById(viewId);
        this.container = frameLayout;
        // The container may be missing from the layout, in which case loadAd returns without
        // loading.
        if (frameLayout != null) {
            // Raises the container above its siblings so the banner is drawn on top.
            frameLayout.bringToFront();
        }
        this.loadStartTime = System.currentTimeMillis();

        init(activityWeakReference.get());
    }

    public final void init(final AppCompatActivity activity) {

        // Registering first lets ON_DESTROY reach onDestroy even when the user is ad-free and
        // nothing is loaded.
        activity.getLifecycle().addObserver(this);

        final WeakReference<AppCompatActivity> activityWeakReference = new WeakReference<>(activity);

        this.adUnitIds = resolveAdUnitIds(activityWeakReference.get());

        Display display = activityWeakReference.get().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // The adaptive size gets the width in dp, not pixels. For example, 1080 px at density 2.75 gives
        // 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        mAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activityWeakReference.get(), adWidth);

        // Ad-free users get no request, but the retry runnable is still built below.
        if (!AdManager.INSTANCE.isAdFree(activityWeakReference.get())) {
            loadAd(activityWeakReference.get());
        }

        // Built after the first load has started; the failure listener posts it for the delayed
        // retry.
        this.loadAdRunnable = new Runnable() {
            @Override
            public void run() {
                loadAdFromReference(activityWeakReference);
            }
        };
    }

    /**
     * Each call replaces the banner. The old view is destroyed, a new AdView is added centered at
     * full width, and a request is sent with the id at unitIndex.
     */
    public final void loadAd(Activity activity) {
        Log.e("BannerHelper", "loadAd");
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);

        // Runs before the guards, so even a call that ends early, such as a retry after the
        // activity is gone, releases the previous banner.
        destroyAdView();

        if (activityWeakReference.get() == null) {
            return;
        }

        if (adUnitIds == null || adUnitIds.length == 0 || container == null) {
            return;
        }

        mAdView = new AdView(activityWeakReference.get());
        mAdView.setAdSize(mAdSize);

        // Clears the old banner and anything else in the container, so only the new view remains.
        container.removeAllViews();

        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        params.gravity = Gravity.CENTER;
        container.addView(mAdView, params);

        selectedUnitIndex = unitIndex;
        String adUnitId = adUnitIds[selectedUnitIndex];

        // A null or empty unit id falls back to the app-level admob_id resource.
        if (adUnitId == null || adUnitId.isEmpty()) {
            adUnitId = activityWeakReference.get().getString(R.string.admob_id);
        }
        mAdView.setAdUnitId(adUnitId);

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.e("BannerHelper", "onAdFailedToLoad " + adError.toString());

                Log.e("BannerHelper", "bannerFailCount " + bannerFailCount);

                // Allows eight fallbacks per round. With eight ids, failures at indices 0 to 7
                // move to 1 through 7 and then back to 0. The next failure, with the count at 8,
                // ends the round.
                if (bannerFailCount < 8) {

                    // Fall back to the next ad unit id.
                    unitIndex = (unitIndex + 1) % adUnitIds.length;

                    loadAd(activityWeakReference.get());
                    bannerFailCount++;
                } else {
                    Log.e("BannerHelper", "banner will be requested again after 15 seconds");
                    // Resets the round so the delayed retry starts again from the first id.
                    unitIndex = 0;
                    bannerFailCount = 0;

                    int MAX_RETRY_LIMIT = 2;
                    // Once two retries have been posted, later failed rounds stop without
                    // scheduling anything.
                    if (retryCount < MAX_RETRY_LIMIT) {
                        retryCount++;

                        int MILLISECONDS_FOR_RETRY = 15 * 1000;
                        handler.postDelayed(loadAdRunnable, MILLISECONDS_FOR_RETRY);
                    }
                }
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();

                Log.e("BannerHelper", "onAdImpression");

                // Logged as the text null when the banner has no response info.
                String responseId = "null";
                if (mAdView != null && mAdView.getResponseInfo() != null) {
                    responseId = mAdView.getResponseInfo().getResponseId();
                }

                // Logs the activity's simple class name and the slot index captured when the
                // request started.
                AdUtil.logImpression(activityWeakReference.get(),
                        "banner",
                        0.0f,
                        activityWeakReference.get().getClass().getSimpleName(),
                        selectedUnitIndex,
                        responseId,
                        0);
            }

            @Override
            public void onAdLoaded() {

                Log.e("BannerHelper", "onAdLoaded ");

                // Turns the start timestamp into elapsed milliseconds. For example, starting at
                // 1000 and loading at 3500 gives 2500. With no start time recorded, it reports -1.
                if (loadStartTime != 0) {
                    loadStartTime = System.currentTimeMillis() - loadStartTime;
                } else {
                    loadStartTime = -1;
                }

                String responseId = "null";
                if (mAdView != null && mAdView.getResponseInfo() != null) {
                    responseId = mAdView.getResponseInfo().getResponseId();
                }

                // Checks the container size shortly after the banner's first draw, when its height
                // is known.
                addPreDrawAction(mAdView, new Runnable() {
                    @Override
                    public void run() {
                        if (mAdView != null) {
                            Log.e("BannerHelper", "runJustBeforeBeingDrawn banner ad height = " + mAdView.getHeight());
                        }

                        if (container != null) {
                            Log.e("BannerHelper", "runJustBeforeBeingDrawn frame ad height = " + container.getHeight());
                        }

                        int ADAPTIVE_BANNER_HEIGHT = mAdSize.getHeightInPixels(activityWeakReference.get());
                        Log.e("BannerHelper", "ADAPTIVE_BANNER " + ADAPTIVE_BANNER_HEIGHT);

                        // Shrink the container when it grew far beyond the adaptive banner height.
                        if (ADAPTIVE_BANNER_HEIGHT > 0 && container != null) {
                            // Only heights above 1.9 times the adaptive height are forced back.
                            // With a 150 px banner the limit is 285 px, so a 300 px container is
                            // set to 150 while 280 px is left alone.
                            if (container.getHeight() > ADAPTIVE_BANNER_HEIGHT * 1.9f) {
                                ViewGroup.LayoutParams viewGroupLayoutParams = container.getLayoutParams();
                                viewGroupLayoutParams.height = ADAPTIVE_BANNER_HEIGHT;
                                container.setLayoutParams(viewGroupLayoutParams);

                                Log.e("BannerHelper", "forced the height");
                            }
                        }
                    }
                });

                AdUtil.logAdLoaded(activityWeakReference.get(),
                        "banner",
                        0.0f,
                        activityWeakReference.get().getClass().getSimpleName(),
                        selectedUnitIndex,
                        loadStartTime,
                        responseId);

                // Cleared after logging, so every later load of this instance reports -1.
                loadStartTime = 0;
            }
        });

        mAdView.loadAd(adRequest);
    }

    // Runs the callback 700 ms after the view's first pre-draw pass.
    public static void addPreDrawAction(final View view, final Runnable callback) {

        // The listener removes itself on the first pass, so the delay is posted once, and
        // returning true lets that frame draw. A null callback leaves the listener attached and
        // doing nothing.
        ViewTreeObserver.OnPreDrawListener listener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (view == null || callback == null) {
                    return true;
                }
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                // This is a fresh Handler, not the banner's handler, so onDestroy and disable do
                // not remove this callback.
                new Handler().postDelayed(callback, 700);
                return true;
            }
        };

        // Without a view nothing is registered and the callback never runs.
        if (view != null && view.getViewTreeObserver() != null) {
            view.getViewTreeObserver().addOnPreDrawListener(listener);
        }
    }

    /**
     * Passing null removes every pending runnable and message on this handler, including a
     * scheduled retry, before the banner view is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        destroyAdView();
    }

    /**
     * Stops the banner for good: pending retries are cancelled, the ad view is destroyed and its
     * container hidden.
     */
    public void disable() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        destroyAdView();
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    public void destroyAdView() {
        // Does nothing until the first banner view exists.
        if (mAdView != null) {
            mAdView.removeAllViews();
            mAdView.destroy();
        }
    }

    /**
     * Maps the chosen resource ids to strings. When the banner_day_test flag is off, the default
     * order is used as is.
     */
    public final String[] resolveAdUnitIds(Activity activity) {
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);

        int adIds[] = defaultAdIds;
        if (activityWeakReference.get().getResources().getBoolean(R.bool.banner_day_test)) {

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activityWeakReference.get());
            // The check below treats any stored value of 0 or less as unassigned.
            int selectedAdmobTestGroup = preferences.getInt("banner_group_key", AdUtil.AdMobDayGroup.NOT_SET.getValue());

            // Assign a random test group once and keep it.
            if (selectedAdmobTestGroup <= 0) {
                // Picks 1, 2 or 3 at random. The value is saved, so later instances read the same
                // group instead of drawing again.
                selectedAdmobTestGroup = (new Random()).nextInt(3) + 1;

                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("banner_group_key", selectedAdmobTestGroup);
                editor.apply();
            }

            // fromValue maps the stored number back to a group, whose day row then replaces the
            // first two ids.
            adIds = getAdIdsForGroup(AdUtil.AdMobDayGroup.fromValue(selectedAdmobTestGroup));
            Log.e("BannerHelper", "banner admobtestGroup " + selectedAdmobTestGroup);
        }

        String[] stringAdIds = new String[adIds.length];
        for (int i = 0; i < adIds.length; i++) {
            stringAdIds[i] = activityWeakReference.get().getString(adIds[i]);
        }

        return stringAdIds;
    }
}
