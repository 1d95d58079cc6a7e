/*
 * Loads one Google Mobile Ads native ad at a time, walking a price ladder from the highest-priced
 * ad unit down to a free one, and inflates the result into a container view. loadAd2 picks an
 * entry from activeAdList by adIdIndex and starts a request; the listener routes success to
 * onNativeAdLoaded and onAdOpened and failure to onLoadFailed, which advances adIdIndex and loads
 * again. onAdOpened rebuilds activeAdList around the price that filled, so later requests start
 * near it. Each impression schedules refreshTask 60 seconds later, and the lifecycle callbacks
 * post a refresh or clear pending work.
 */
package com.elvalia.adlib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import resources.R;

public class AdNative implements DefaultLifecycleObserver {
    /**
     * Set on success or failure and both cleared by refreshAd and reloadAd; no method in this
     * class reads them.
     */
    public boolean adOpened = false;
    public boolean adFailed = false;

    public int textColor;

    /* ID of the container the ad view is added to */
    public int containerId;

    /* Loaded native ad */
    public NativeAd nativeAd;

    /**
     * Starts at construction time and is updated in onAdLoaded; the lifecycle callback a compares
     * it against 60 minutes.
     */
    private long lastLoadTime = System.currentTimeMillis();
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so this object must
     * be built on a thread that has one.
     */
    private final Handler handler = new Handler();
    /**
     * Posted 60 seconds after every impression and by callback a, and removed in callback e with
     * all other pending messages.
     */
    private Runnable refreshTask;
    private LoadListener loadListener;
    /**
     * Called instead of showAd when an ad loads with loadImmediately false.
     */
    public ReadyListener readyListener;

    public interface ReadyListener {
        void onReady();
    }

    public final int layoutResId;

    public AdNative(AppCompatActivity activity, int adContainerId, int layoutResId, boolean loadImmediately, int textColor) {
        this.textColor = textColor;
        this.layoutResId = layoutResId;
        // Starts loading at once; loadImmediately decides whether the loaded ad is shown or only
        // stored. The fourth and fifth init parameters are not used.
        init(activity, adContainerId, loadImmediately, false, true);
    }

    public void setLoadListener(LoadListener listener) {
        this.loadListener = listener;
    }

    public void setTextColor2(int textColor2) {
        this.textColor = textColor2;
    }

    /* =========================== Init Methods =========================== */
    public final void init(AppCompatActivity activity, int adContainerId, boolean loadImmediately, boolean hidden, boolean subscribe) {
        // Registers this observer so the overridden a and e callbacks below receive the activity's
        // lifecycle events.
        activity.getLifecycle().a(this);
        /* Remote ad order */
        WeakReference<AppCompatActivity> activityRef = new WeakReference<>(activity);
        if (activityRef.get() == null) return;

        // The remote order must be applied before the first request because loadAd2 reads
        // activeAdList; containerId is set before reloadAd because showAd reads it.
        applyRemoteAdList(AdUtil.getRemoteAdOrder(activityRef.get()));
        this.containerId = adContainerId;
        reloadAd(activityRef.get(), loadImmediately);

        // Assigned after the first request starts; it captures the weak reference rather than the
        // activity itself.
        refreshTask = () -> refreshAd(activityRef.get());
    }

    private void onNativeAdLoaded(WeakReference<AppCompatActivity> activityRef, String adUnitId, boolean loadImmediately, NativeAd ad) {
        // A result that arrives after the activity is destroyed is released at once and never
        // stored.
        if (activityRef.get().isDestroyed()) {
            ad.destroy();
            return;
        }
        // The previous ad is destroyed before the field is replaced so only one loaded ad is held.
        if (nativeAd != null) nativeAd.destroy();
        nativeAd = ad;
        ad.setOnPaidEventListener(adValue -> onPaidEvent(activityRef, adUnitId, adValue));
        // With loadImmediately the ad goes straight into the container; otherwise it stays in
        // nativeAd until showAd is called.
        if (loadImmediately) showAd(activityRef.get());
        else if (readyListener != null) readyListener.onReady();
    }

    private void onPaidEvent(WeakReference<AppCompatActivity> activityRef, String adUnitId, AdValue adValue) {
        // The adapter name comes from whatever the nativeAd field holds when the paid event fires.
        String adapter = nativeAd != null && nativeAd.getResponseInfo() != null ? nativeAd.getResponseInfo().getMediationAdapterClassName() : "null";
        AdRevenueTracker.trackRevenue(activityRef.get(), adValue);
        AdUtil.logPaidEvent(activityRef.get(), "native", adUnitId, adapter, adValue);
    }

    /**
     * Handles a failed request by moving one step down the ladder, stopping on the free entry, or
     * scheduling a delayed retry once eight failures have been counted.
     */
    public void onLoadFailed(@NonNull AppCompatActivity activity, @NonNull LoadAdError loadAdError, boolean loadImmediately) {
        adFailed = true;
        adOpened = false;

        WeakReference<AppCompatActivity> activityRef = new WeakReference<>(activity);
        if (activityRef.get() == null) return;

        Log.e("AdNative", "nativeFailCount " + failCount);

        // Current price
        AdUtil.PriceEntry currentAd = activeAdList.get(activeAdList.size() - 1 - adIdIndex);
        Log.e("AdNative", "price: " + currentAd.price);

        Log.e("AdNative", "onAdFailedToLoad " + loadAdError.toString());

        // Trace from a fresh start: failures at adIdIndex 0 to 6 raise failCount to 7 and
        // adIdIndex to 7; the next failure makes failCount 8, and the recursive call lands in the
        // else branch below.
        if (failCount < 8) {

            // Skip retry if ad is free
            if (failCount >= 7 || currentAd.price != 0f) {

                failCount++;

                // When the increment reaches 8 the method calls itself, which now takes the
                // delayed-retry branch.
                if (failCount < 8) {
                    // getAdIndexes always has as many entries as activeAdList, so this wraps after
                    // the eighth position.
                    adIdIndex = (adIdIndex + 1) % getAdIndexes().length;
                    // Move to next ad in list
                    loadAd2(activityRef.get(), loadImmediately);
                } else onLoadFailed(activityRef.get(), loadAdError, loadImmediately);

            } else Log.e("AdNative", "failed ad, stopped asking");

        } else {
            // Fail safe after 8 attempts
            // Try again after 15 seconds
            Log.e("AdNative", "native ad will be requested again after 15 seconds.");
            // Pins the retry to activeAdList[0], the lowest entry of the ladder.
            adIdIndex = 7;
            // retryCount is only ever incremented in this class, so at most two delayed retries
            // run over the life of an instance.
            if (retryCount < 2) {
                retryCount++;
                handler.postDelayed(() -> loadAd2(activityRef.get(), loadImmediately), 15_000);
            }
        }
    }
    /**
     * With the 8-entry list, MAX_ADS minus adIdIndex gives the same position as size minus 1 minus
     * adIdIndex in onLoadFailed.
     */
    private static final int MAX_ADS = 7; /* Last index of the active ad list */
    /**
     * Counts positions from the top of activeAdList; it is not reset on success, so the next load
     * starts from where the last one filled.
     */
    public int adIdIndex = 0; /* Current ad id */
    public int failCount = 0;
    public int retryCount = 0;
    /* Called when an ad has loaded: resets failures and rebuilds the active list around the loaded price */
    public void onAdOpened(@NonNull AppCompatActivity activity) {

        Log.e("AdNative", "adIdIndex " + adIdIndex);

        adOpened = true;
        WeakReference<AppCompatActivity> activityRef = new WeakReference<>(activity);
        if (activityRef.get() == null) return;

        // Clear failure cycle
        failCount = 0;

        // Ad that was just loaded
        AdUtil.PriceEntry selectedAd = activeAdList.get(activeAdList.size() - 1 - adIdIndex);

        Log.e("AdNative", "native opened ad: " + selectedAd.price);
        // Position of the filled entry in priceList, used to centre the rebuilt ladder.
        int clickedIndex = indexOfPrice(selectedAd);
        // When the free entry filled, the ladder is spread downward instead: if activeAdList[1] is
        // priceList[11], computeSpacedIndexes(11) gives 0,2,3,5,6,8,9,11, that is prices 0, 0.12,
        // 0.15, 0.20, 0.25, 0.35, 0.40 and 0.50.
        if (clickedIndex == 0) {
            int firstFilledIndex = indexOfPrice(activeAdList.get(1));
            int[] newIndexes = computeSpacedIndexes(firstFilledIndex);
            // Null means the lowest paid entry sits below priceList index 7, too low to spread
            // into 8 steps, so the window builder is used instead.
            if (newIndexes != null) {
                // Overwrites the existing 8 slots in place; the list needs at least 8 entries.
                for (int i = 0; i < newIndexes.length; i++) {
                    activeAdList.set(i, priceList.get(newIndexes[i]));
                }
            } else activeAdList = buildAdList(indexOfPrice(selectedAd));
        } else activeAdList = buildAdList(indexOfPrice(selectedAd));

        StringBuilder newAdPriceList = new StringBuilder();
        for (AdUtil.PriceEntry priceEntry : activeAdList) newAdPriceList.append(priceEntry.price).append(", ");
        Log.e("AdNative", "native opened new ad list: " + newAdPriceList);
    }
    @SuppressLint("ResourceType")
    public void showAd(@NonNull AppCompatActivity activity) {
        // Nothing to show until onNativeAdLoaded has stored an ad.
        if (nativeAd == null) return;

        WeakReference<AppCompatActivity> activityRef = new WeakReference<>(activity);
        if (activityRef.get() == null) return;

        // Inflated without a parent, so the layout's root must be a NativeAdView.
        NativeAdView adView = (NativeAdView) activityRef.get().getLayoutInflater().inflate(layoutResId, null);

        /* Ad Mediation Name */
        if (nativeAd != null && nativeAd.getResponseInfo() != null) Log.e("AdNative", "     unified.getMediationAdapterClassName() " + nativeAd.getResponseInfo().getMediationAdapterClassName());

        populateAdView(activityRef.get(), nativeAd, adView);

        // The container is looked up as a LinearLayout and emptied first, so repeated calls
        // replace the previous ad view rather than stacking.
        LinearLayout linear2 = activityRef.get().findViewById(containerId);
        if (linear2 != null) {
            linear2.removeAllViews();
            linear2.addView(adView);
        }
    }

    /**
     * Hides the container and destroys the ad; the nativeAd field keeps its reference.
     */
    public void hideAd(@NonNull Activity activity) {
        View container = activity.findViewById(containerId);
        if (container != null) container.setVisibility(View.GONE);
        if (nativeAd != null) nativeAd.destroy();
    }

    /**
     * Binds the ad's assets to the views of the inflated layout and caps the media height;
     * setNativeAd runs last so it sees every bound view.
     */
    public final void populateAdView(@NonNull AppCompatActivity activity, @NonNull NativeAd ad, NativeAdView adView) {
        WeakReference<AppCompatActivity> activityRef = new WeakReference<>(activity);
        if (activityRef.get() == null) return;

        // The display width is used below as the assumed media width.
        Display display = activityRef.get().getWindowManager().getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);

        // Blocking focus on descendants keeps the children from taking focus away from the ad
        // view.
        adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        /* Core views */
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        // Every asset view is found by a fixed id, so each layout passed as layoutResId must
        // define them.
        adView.setMediaView(adView.findViewById(R.id.appinstall_media));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));

        /* App icon and core text */
        try {
            ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
            ((TextView) adView.getBodyView()).setText(ad.getBody());
            ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
            // Any exception from a missing view or a wrong view type is swallowed, leaving the
            // remaining text fields unset.
            if (ad.getIcon() != null) ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
        } catch (Exception e) {}

        // Apply the custom text color unless it is the default marker 197
        if (textColor != 197) {
            ((TextView) adView.getHeadlineView()).setTextColor(textColor);
            ((TextView) adView.getBodyView()).setTextColor(textColor);
        }

        // Gives the media view the ad's image or video.
        if (adView.getMediaView() != null) adView.getMediaView().setMediaContent(ad.getMediaContent());

        /* Media height fix */
        View mediaView = adView.getMediaView();
        if (mediaView != null) {
            // Example: a 1080 px wide screen and an aspect ratio of 1.78 gives 1080 / 1.78 = 606
            // px, kept unless the dimension resource is smaller.
            float aspectRatio = ad.getMediaContent().getAspectRatio();
            int maxHeight = (int) activityRef.get().getResources().getDimension(R.dimen.admob_native_ad_image_extra_dimen);

            int imageHeight;
            // Ratios of 0.1 or less, including 0 when the ratio is unknown, fall back to the full
            // maximum height.
            if (aspectRatio <= 0.1f) imageHeight = maxHeight;
            else {
                int imageWidth = screenSize.x;
                imageHeight = Math.min((int) (imageWidth / aspectRatio), maxHeight);
            }

            // The media view is given FrameLayout parameters with full width and the computed
            // height.
            mediaView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight));
        }

        /* Financial info */
        if (adView.getPriceView() != null) {
            // INVISIBLE rather than GONE, so the missing price, store or rating still keeps its
            // space in the layout.
            if (ad.getPrice() == null) adView.getPriceView().setVisibility(View.INVISIBLE);
        }

        /* Store info */
        if (adView.getStoreView() != null) {
            if (ad.getStore() == null) adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        /* Rating info */
        if (adView.getStarRatingView() != null) {
            if (ad.getStarRating() == null) adView.getStarRatingView().setVisibility(View.INVISIBLE);
        }

        // Registers the view with the SDK for clicks and impressions; this must follow the view
        // binding above.
        adView.setNativeAd(ad);
    }

    /* In case of failure adIdIndex changes value */
    public void loadAd2(AppCompatActivity activity, boolean loadImmediately) {
        // Starts one request for the entry at adIdIndex; every retry, refresh and first load goes
        // through here.
        WeakReference<AppCompatActivity> activityRef = new WeakReference<>(activity);
        if (activityRef.get() == null) return;

        // Kept in a field so the impression log can report which ladder position was requested.
        requestedIndex = adIdIndex;
        // The entry is captured per request, so onAdOpened rebuilding activeAdList later does not
        // change the price logged for this request.
        AdUtil.PriceEntry currentEntry = activeAdList.get((MAX_ADS) - requestedIndex);
        String adUnitId = activityRef.get().getString(currentEntry.resId);

        AdLoader.Builder builder = new AdLoader.Builder(activityRef.get(), adUnitId);
        // The ad object arrives here and is stored or shown by onNativeAdLoaded.
        builder.forNativeAd(nativeAd -> onNativeAdLoaded(activityRef, adUnitId, loadImmediately, nativeAd));
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // The external listener is told before the activity check, so it hears of failures
                // even after the activity is gone.
                if (loadListener != null) loadListener.onAdFailed();
                if (activityRef.get() == null) return;
                onLoadFailed(activityRef.get(), adError, loadImmediately);
            }

            @Override
            public void onAdImpression() {
                if (activityRef.get() == null) return;
                // Every impression schedules another refresh 60 seconds later; callback e removes
                // these.
                handler.postDelayed(refreshTask, 60_000L);
                String adapter = nativeAd != null && nativeAd.getResponseInfo() != null ? nativeAd.getResponseInfo().getMediationAdapterClassName() : "null";
                AdUtil.PriceEntry entry = currentEntry;

                /* Log impression */
                AdUtil.logImpression(activityRef.get(), "native", entry.price, activityRef.get().getClass().getSimpleName(), requestedIndex, adapter, 0);
            }

            @Override
            public void onAdLoaded() {
                // Recorded before the activity check so the 60-minute test in callback a measures
                // from the last successful load.
                lastLoadTime = System.currentTimeMillis();
                if (loadListener != null) loadListener.onAdLoaded();

                if (activityRef.get() == null) return;
                // Resets failCount and rebuilds the ladder around the price that just filled.
                onAdOpened(activityRef.get());
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Reloads from the current adIdIndex and always shows the result; used by refreshTask.
     */
    public void refreshAd(AppCompatActivity activity) {
        WeakReference<AppCompatActivity> activityRef = new WeakReference<>(activity);
        if (activityRef.get() == null) return;

        adFailed = false;
        adOpened = false;
        loadAd2(activityRef.get(), true);
    }

    /**
     * Same as refreshAd but lets the caller choose whether the result is shown or only stored.
     */
    public final void reloadAd(AppCompatActivity activity, boolean loadImmediately) {
        WeakReference<AppCompatActivity> activityRef = new WeakReference<>(activity);
        if (activityRef.get() == null) return;

        adFailed = false;
        adOpened = false;
        loadAd2(activityRef.get(), loadImmediately);
    }

    public final void applyRemoteAdList(int[] remoteIds) {
        // Each value is a priceList index placed at the same slot of activeAdList; more than 8
        // values throws, and fewer leave the remaining default slots unchanged.
        for (int i = 0; i < remoteIds.length; i++) activeAdList.set(i, priceList.get(remoteIds[i]));
        StringBuilder message = new StringBuilder();
        for (AdUtil.PriceEntry priceEntry : activeAdList) message.append(priceEntry.price).append(", ");
        Log.e("AdNative", "remote ad list: " + message);
    }
    /* ================= Lifecycle ================= */
    @Override
    public void b(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.b(owner);
    }

    @Override
    public void c(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.c(owner);
    }

    @Override
    public void a(@NonNull LifecycleOwner owner) {
        // Posts a refresh when more than 60 minutes have passed since the last successful load.
        if (System.currentTimeMillis() - lastLoadTime > TimeUnit.MINUTES.toMillis(60)) handler.post(refreshTask);
    }

    @Override
    public void d(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.d(owner);
    }

    @Override
    public void f(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.f(owner);
    }

    @Override
    public void e(@NonNull LifecycleOwner owner) {
        // Drops every pending refresh and delayed retry, then releases the ad.
        handler.removeCallbacksAndMessages(null);
        if (nativeAd != null) nativeAd.destroy();
    }

    /**
     * Lets the caller react to the outcome of each request, including each step of the fallback
     * chain.
     */
    public interface LoadListener {
        void onAdLoaded();
        void onAdFailed();
    }

    // Highest earning is last, lowest is first
    @SuppressLint("ResourceType")
    private final List<AdUtil.PriceEntry> priceList = new ArrayList<>() {{
        // 100 entries; index 0 is the free unit and index 99 the 50.0 one, and buildAdList relies
        // on this size for its top window of indexes 93 to 99.
        add(new AdUtil.PriceEntry(R.string.native_0000, 0f));
        add(new AdUtil.PriceEntry(R.string.native_0008, 0.08f));
        add(new AdUtil.PriceEntry(R.string.native_0012, 0.12f));
        add(new AdUtil.PriceEntry(R.string.native_0015, 0.15f));
        add(new AdUtil.PriceEntry(R.string.native_0018, 0.18f));
        add(new AdUtil.PriceEntry(R.string.native_0020, 0.20f));
        add(new AdUtil.PriceEntry(R.string.native_0025, 0.25f));
        add(new AdUtil.PriceEntry(R.string.native_0030, 0.30f));
        add(new AdUtil.PriceEntry(R.string.native_0035, 0.35f));
        add(new AdUtil.PriceEntry(R.string.native_0040, 0.40f));
        add(new AdUtil.PriceEntry(R.string.native_0045, 0.45f));
        add(new AdUtil.PriceEntry(R.string.native_0050, 0.50f));
        add(new AdUtil.PriceEntry(R.string.native_0055, 0.55f));
        add(new AdUtil.PriceEntry(R.string.native_0060, 0.60f));
        add(new AdUtil.PriceEntry(R.string.native_0065, 0.65f));
        add(new AdUtil.PriceEntry(R.string.native_0070, 0.70f));
        add(new AdUtil.PriceEntry(R.string.native_0075, 0.75f));
        add(new AdUtil.PriceEntry(R.string.native_0080, 0.80f));
        add(new AdUtil.PriceEntry(R.string.native_0085, 0.85f));
        add(new AdUtil.PriceEntry(R.string.native_0090, 0.90f));
        add(new AdUtil.PriceEntry(R.string.native_0095, 0.95f));
        add(new AdUtil.PriceEntry(R.string.native_0100, 1.00f));
        add(new AdUtil.PriceEntry(R.string.native_0110, 1.10f));
        add(new AdUtil.PriceEntry(R.string.native_0115, 1.15f));
        add(new AdUtil.PriceEntry(R.string.native_0120, 1.20f));
        add(new AdUtil.PriceEntry(R.string.native_0125, 1.25f));
        add(new AdUtil.PriceEntry(R.string.native_0130, 1.30f));
        add(new AdUtil.PriceEntry(R.string.native_0135, 1.35f));
        add(new AdUtil.PriceEntry(R.string.native_0140, 1.40f));
        add(new AdUtil.PriceEntry(R.string.native_0145, 1.45f));
        add(new AdUtil.PriceEntry(R.string.native_0150, 1.50f));
        add(new AdUtil.PriceEntry(R.string.native_0155, 1.55f));
        add(new AdUtil.PriceEntry(R.string.native_0160, 1.60f));
        add(new AdUtil.PriceEntry(R.string.native_0165, 1.65f));
        add(new AdUtil.PriceEntry(R.string.native_0170, 1.70f));
        add(new AdUtil.PriceEntry(R.string.native_0175, 1.75f));
        add(new AdUtil.PriceEntry(R.string.native_0180, 1.80f));
        add(new AdUtil.PriceEntry(R.string.native_0185, 1.85f));
        add(new AdUtil.PriceEntry(R.string.native_0190, 1.90f));
        add(new AdUtil.PriceEntry(R.string.native_0195, 1.95f));
        add(new AdUtil.PriceEntry(R.string.native_0200, 2.00f));
        add(new AdUtil.PriceEntry(R.string.native_0205, 2.05f));
        add(new AdUtil.PriceEntry(R.string.native_0215, 2.15f));
        add(new AdUtil.PriceEntry(R.string.native_0225, 2.25f));
        add(new AdUtil.PriceEntry(R.string.native_0235, 2.35f));
        add(new AdUtil.PriceEntry(R.string.native_0245, 2.45f));
        add(new AdUtil.PriceEntry(R.string.native_0255, 2.55f));
        add(new AdUtil.PriceEntry(R.string.native_0270, 2.70f));
        add(new AdUtil.PriceEntry(R.string.native_0285, 2.85f));
        add(new AdUtil.PriceEntry(R.string.native_0300, 3.00f));
        add(new AdUtil.PriceEntry(R.string.native_0315, 3.15f));
        add(new AdUtil.PriceEntry(R.string.native_0330, 3.30f));
        add(new AdUtil.PriceEntry(R.string.native_0345, 3.45f));
        add(new AdUtil.PriceEntry(R.string.native_0360, 3.60f));
        add(new AdUtil.PriceEntry(R.string.native_0375, 3.75f));
        add(new AdUtil.PriceEntry(R.string.native_0400, 4.00f));
        add(new AdUtil.PriceEntry(R.string.native_0425, 4.25f));
        add(new AdUtil.PriceEntry(R.string.native_0450, 4.50f));
        add(new AdUtil.PriceEntry(R.string.native_0475, 4.75f));
        add(new AdUtil.PriceEntry(R.string.native_0500, 5.00f));
        add(new AdUtil.PriceEntry(R.string.native_0550, 5.50f));
        add(new AdUtil.PriceEntry(R.string.native_0600, 6.00f));
        add(new AdUtil.PriceEntry(R.string.native_0650, 6.50f));
        add(new AdUtil.PriceEntry(R.string.native_0700, 7.00f));
        add(new AdUtil.PriceEntry(R.string.native_0750, 7.50f));
        add(new AdUtil.PriceEntry(R.string.native_0800, 8.00f));
        add(new AdUtil.PriceEntry(R.string.native_0850, 8.50f));
        add(new AdUtil.PriceEntry(R.string.native_0900, 9.00f));
        add(new AdUtil.PriceEntry(R.string.native_0950, 9.50f));
        add(new AdUtil.PriceEntry(R.string.native_1000, 10.0f));
        add(new AdUtil.PriceEntry(R.string.native_1050, 10.5f));
        add(new AdUtil.PriceEntry(R.string.native_1100, 11.0f));
        add(new AdUtil.PriceEntry(R.string.native_1150, 11.5f));
        add(new AdUtil.PriceEntry(R.string.native_1200, 12.0f));
        add(new AdUtil.PriceEntry(R.string.native_1250, 12.5f));
        add(new AdUtil.PriceEntry(R.string.native_1300, 13.0f));
        add(new AdUtil.PriceEntry(R.string.native_1350, 13.5f));
        add(new AdUtil.PriceEntry(R.string.native_1400, 14.0f));
        add(new AdUtil.PriceEntry(R.string.native_1450, 14.5f));
        add(new AdUtil.PriceEntry(R.string.native_1500, 15.0f));
        add(new AdUtil.PriceEntry(R.string.native_1600, 16.0f));
        add(new AdUtil.PriceEntry(R.string.native_1700, 17.0f));
        add(new AdUtil.PriceEntry(R.string.native_1800, 18.0f));
        add(new AdUtil.PriceEntry(R.string.native_1900, 19.0f));
        add(new AdUtil.PriceEntry(R.string.native_2000, 20.0f));
        add(new AdUtil.PriceEntry(R.string.native_2100, 21.0f));
        add(new AdUtil.PriceEntry(R.string.native_2200, 22.0f));
        add(new AdUtil.PriceEntry(R.string.native_2300, 23.0f));
        add(new AdUtil.PriceEntry(R.string.native_2400, 24.0f));
        add(new AdUtil.PriceEntry(R.string.native_2500, 25.0f));
        add(new AdUtil.PriceEntry(R.string.native_2600, 26.0f));
        add(new AdUtil.PriceEntry(R.string.native_2700, 27.0f));
        add(new AdUtil.PriceEntry(R.string.native_2800, 28.0f));
        add(new AdUtil.PriceEntry(R.string.native_3000, 30.0f));
        add(new AdUtil.PriceEntry(R.string.native_3200, 32.0f));
        add(new AdUtil.PriceEntry(R.string.native_3500, 35.0f));
        add(new AdUtil.PriceEntry(R.string.native_3800, 38.0f));
        add(new AdUtil.PriceEntry(R.string.native_4200, 42.0f));
        add(new AdUtil.PriceEntry(R.string.native_4600, 46.0f));
        add(new AdUtil.PriceEntry(R.string.native_5000, 50.0f));
    }};

    // Active ad list, lowest price first
    public List<AdUtil.PriceEntry> activeAdList = new ArrayList<>() {{
        // Default ladder at indexes 0, 11, 21, 40, 55, 61, 69 and 79, that is prices 0, 0.50,
        // 1.00, 2.00, 4.00, 6.00, 10.0 and 15.0, so the first request uses 15.0.
        add(priceList.get(0));
        add(priceList.get(11));
        add(priceList.get(21));
        add(priceList.get(40));
        add(priceList.get(55));
        add(priceList.get(61));
        add(priceList.get(69));
        add(priceList.get(79));
    }};

    /* Last requested index */
    private int requestedIndex;

    /* Finds the index of the given PriceEntry in the price list. */
    public final int indexOfPrice(AdUtil.PriceEntry entry) {
        // Returns -1 when the entry is absent; buildAdList treats -1 like a low position and
        // returns the lowest window.
        for (int i = 0; i < priceList.size(); i++)
            if (priceList.get(i).equals(entry)) return i;
        return -1;
    }

    /**
     * -1 until the first rebuild; afterwards it holds the last position passed to buildAdList.
     */
    public int lastPosition = -1;
    /* Build the next ad list dynamically */
    public final List<AdUtil.PriceEntry> buildAdList(int position) {
        // Step 2 on the first rebuild or when the same position fills again, step 3 when the
        // filled position has changed.
        int step = 2;
        if (position != lastPosition) {
            if (lastPosition != -1) step = 3;
        }
        lastPosition = position;

        List<AdUtil.PriceEntry> resultList = new ArrayList<>();
        resultList.add(priceList.get(0));

        // Near the top the window is fixed to the seven highest prices, 30.0 to 50.0, so subList
        // never runs past the end.
        if (position > priceList.size() - step) {
            List<AdUtil.PriceEntry> topTen = priceList.subList(93, 100);
            resultList.addAll(topTen);
        } else if (position > 4) {
            List<AdUtil.PriceEntry> centralList;
            // Step 3 keeps two higher prices above the filled one and step 2 keeps one: a first
            // fill at position 21 gives 0 plus indexes 16 to 22, prices 0.75 to 1.10.
            if (step == 3) centralList = priceList.subList(position - 4, position + 3);
            else centralList = priceList.subList(position - 5, position + 2);
            resultList.addAll(centralList);
        } else {
            // Positions 4 and below use the seven cheapest paid entries, indexes 1 to 7.
            List<AdUtil.PriceEntry> lowerList = priceList.subList(1, 8);
            resultList.addAll(lowerList);
        }

        return resultList;
    }

    /* Spreads 8 indexes evenly from 0 to currentIndex; null when currentIndex is below 7 */
    public final int[] computeSpacedIndexes(int currentIndex) {
        // Example with currentIndex 7: step is 1.0 and the result is 0 to 7; rounding keeps the
        // first index 0 and the last equal to currentIndex.
        if (currentIndex >= MAX_IDs) {
            int[] newIndexes = new int[MAX_IDs + 1];
            float step = currentIndex / (float) MAX_IDs;

            for (int i = 0; i < newIndexes.length; i++) newIndexes[i] = Math.round(i * step);
            return newIndexes;
        }
        return null;
    }

    /* Extract resource IDs (string ids) from activeAdList. The order is from highest earning to lowest */
    public final int[] getAdIndexes() {
        // The array is activeAdList reversed, highest price first; onLoadFailed uses only its
        // length.
        int[] ids = new int[activeAdList.size()];
        for (int i = activeAdList.size() - 1; i >= 0; i--) ids[activeAdList.size() - 1 - i] = activeAdList.get(i).resId;

        return ids;
    }

    /**
     * Eight spaced indexes, 0 to MAX_IDs, fill the eight ladder slots exactly.
     */
    private static final int MAX_IDs = 7;
}
