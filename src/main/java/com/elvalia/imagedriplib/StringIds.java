package com.elvalia.imagedriplib;

/**
 * The strings of the drip tabs.
 */
public final class StringIds {
    public static final int drip_lib_drip = R.string.drip_lib_drip;
    public static final int pip_lib_background = R.string.pip_lib_background;
}
