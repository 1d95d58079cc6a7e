/*
 * Holds one promo row's texts, drawables, a store URI built from the package name, and a list of
 * numbers that isNext tests.
 */
package com.elvalia.promodialog;

import android.net.Uri;

public class PromoListItem {
    public String packageName,title,text;
    public int iconResId,imageResId;
    public int[] prList;
    public Uri uri;

    /**
     * This has the same value as NewAppsFragment's PROMO_LIMIT.
     */
    public final static int PROMO_LIMIT = 17;

    public PromoListItem(String inPackageName, String inTitle, String inText, int inIconResId, int inImageResId, int[]inIntArray) {
        super();
        this.packageName = inPackageName;
        this.title = inTitle;
        this.text = inText;
        this.iconResId = inIconResId;
        this.imageResId = inImageResId;
        this.prList = inIntArray;
        // The URI is built once here, and setUri can replace it later.
        setUri("market://details?id=" +inPackageName);
    }

    public void setUri(String inUriPath){
        uri =  Uri.parse(inUriPath);
    }
    
    /**
     * This is a linear search that returns true on the first match and false otherwise. prList
     * must be non-null.
     */
    public boolean isNext(int inNumber){
        boolean returnValue = false;
        for (int i = 0; i < prList.length; i++) {
            if (prList[i] == inNumber){
                returnValue = true;
                break;
            }
        }
        return returnValue;
    }
}
