package com.elvalia.imagesavelib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.cr.facebook.Utility;

/**
 * Helpers of the saved screen: the decode size and the links to the store and the social pages.
 */
public final class ImageUtility {

    private ImageUtility() {
    }

    /**
     * The largest side a decoded photo may have: what a 4-byte ARGB square of it takes fits 1/40 of the memory this
     * process may still take.
     */
    public static int maxSizeForDimension() {
        Runtime runtime = Runtime.getRuntime();
        // Memory still obtainable: the heap limit minus what is in use now.
        long free = runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
        // With 200 MB left, 209,715,200 / 40 is 5,242,880, giving a side of 2289; a 4-byte square
        // of that takes about 21 MB, a tenth of what is left. The cast truncates.
        return (int) Math.sqrt(free / 40.0);
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        return Utility.calculateInSampleSize(options, reqWidth, reqHeight);
    }

    public static boolean getAmazonMarket(Context context) {
        return Utility.getAmazonMarket(context);
    }

    /** The Instagram page, in the Instagram app where it is installed. */
    public static void launchInstagram(Context context) {
        openPage(context, context.getString(R.string.instagram_page_url), "com.instagram.android");
    }

    /** The Facebook page in the Facebook app, else the like screen of this app ([likeScreen]) on that page. */
    public static void launchFacebook(Context context, Class<? extends Activity> likeScreen, String pageUrl) {
        Intent app = new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl)).setPackage("com.facebook.katana");
        // Falls back to likeScreen only when no installed Facebook app takes the view intent.
        try {
            context.startActivity(app);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(context, likeScreen));
        }
    }

    /** The Twitter page to follow, in the Twitter app where it is installed. */
    public static void followTwitter(Activity activity) {
        openPage(activity, activity.getString(R.string.twitter_page_url), "com.twitter.android");
    }

    /**
     * The app opens the page when installed; otherwise any handler of the url does. With no
     * handler at all, the second startActivity throws.
     */
    private static void openPage(Context context, String url, String appPackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            // A copy gets the package so the fallback intent stays unrestricted.
            context.startActivity(new Intent(intent).setPackage(appPackage));
        } catch (ActivityNotFoundException e) {
            context.startActivity(intent);
        }
    }
}
