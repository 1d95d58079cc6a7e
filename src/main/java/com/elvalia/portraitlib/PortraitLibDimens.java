package com.elvalia.portraitlib;

/**
 * The portrait module's dimensions that its views read by these names.
 */
public final class PortraitLibDimens {
    /**
     * Holds the same value as the R id. The class only gathers ids.
     */
    public static final int sizePortraitColorRadius = R.dimen.sizePortraitColorRadius;
}
