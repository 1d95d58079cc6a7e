package com.elvalia.homepagelib;

/**
 * String resources of the template home page badges.
 */
public final class StringResources {
    /**
     * Features and tools icon badges use separate strings, so each can change on its own.
     */
    public static final int hpt_features_badge_new = R.string.hpt_features_badge_new;
    public static final int hpt_tools_icon_badge_new = R.string.hpt_tools_icon_badge_new;
    public static final int hpt_top_bar_badge_text = R.string.hpt_top_bar_badge_text;
}
