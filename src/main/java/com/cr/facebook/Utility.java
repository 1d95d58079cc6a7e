/*
 * Static helpers that read a manifest flag, estimate free heap memory from the device memory
 * class, derive bitmap decode sizes from it and test the package name.
 */
package com.cr.facebook;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Debug;

public class Utility {
	
	public static boolean getAmazonMarket(Context mContext) {
		int AMAZON_MARKET;
		try {
			ApplicationInfo ai = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
			Bundle aBundle = ai.metaData;
			// Bundle.getInt returns 0 for a missing key. A missing metadata bundle throws here and
			// lands in the catch, which also gives 0.
			AMAZON_MARKET= aBundle.getInt("amazon_market");
			if(AMAZON_MARKET < 0){
				AMAZON_MARKET = 0;
			}
		} catch (Exception e) {
			AMAZON_MARKET = 0;
			e.printStackTrace();
		}
		// Only a stored value of exactly 1 yields true.
		return AMAZON_MARKET == 1 ? true : false;
	}
	
	public static long getFreeMemory(Context mContext){
		int mult = 1048576;
		ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		// The memory class is in megabytes, so multiplying by 1048576 gives bytes; for example,
		// 128 becomes 134217728.
		long maxHeap = am.getMemoryClass() * mult;
		long maxMemory = Runtime.getRuntime().maxMemory();
		return maxHeap - Debug.getNativeHeapAllocatedSize();
	}
	
	public static int maxSizeForDimension(Context context){
		// Takes the square root of a fortieth of the free bytes; for example, 40,000,000 free
		// gives 1000.
		return (int)(Math.sqrt(getFreeMemory(context)/40.0));
	}
	public static final int sizeDivider = 1000*100;
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Only the shorter side sets the factor. A 4000x3000 image with a request of 800x600 gives
        // ceil(3000/600)=5, and an image within both bounds keeps 1.
        if (height > reqHeight || width > reqWidth) {
            if (width > height) {
                inSampleSize = (int)Math.ceil((float)height / (float)reqHeight);              
            } else {
                inSampleSize = (int)Math.ceil((float)width / (float)reqWidth);
            }
        }
        return inSampleSize;
    }
	public static boolean shouldShowAds(Context mContext){
		String packageName = mContext.getPackageName().toLowerCase();
		// Case-insensitive substring test on the package name.
		if(packageName.contains("colorme")){
			return true;
		}
		return false;
	}
	

}
