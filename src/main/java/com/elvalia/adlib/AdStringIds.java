package com.elvalia.adlib;

/**
 * The ad unit strings of the ad library.
 */
public final class AdStringIds {
    /**
     * The resource id of the app open ad unit string in this module.
     */
    public static final int bidding_app_open = R.string.bidding_app_open;
}
