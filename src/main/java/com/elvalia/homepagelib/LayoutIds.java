package com.elvalia.homepagelib;

/**
 * Layout resources of the home page that the bindings name.
 */
public final class LayoutIds {
    public static final int include_five_buttons = R.layout.include_five_buttons;
    public static final int include_four_buttons = R.layout.include_four_buttons;
    public static final int include_two_buttons = R.layout.include_two_buttons;
    public static final int fragment_settings = R.layout.fragment_settings;
    public static final int fragment_home_page_template = R.layout.fragment_home_page_template;
}
