/*
 * Gives each home page layout resource a public static int under the layout file's own name,
 * copied from the generated R.layout field, so classes such as StoriesPagerAdapterFragment and
 * StoryFeedAdapter can inflate through LayoutIds rather than R. Each field holds exactly the R
 * value, so renaming or removing a layout file removes its R field and this class stops compiling
 * until the matching line changes too.
 */
package com.elvalia.homepagelib;

/**
 * Layout resources of the home page that the bindings name.
 */
public final class LayoutIds {
    public static final int include_five_buttons = R.layout.include_five_buttons;
    public static final int include_four_buttons = R.layout.include_four_buttons;
    public static final int include_two_buttons = R.layout.include_two_buttons;
    public static final int fragment_settings = R.layout.fragment_settings;
    public static final int fragment_story_item = R.layout.fragment_story_item;
    /**
     * StoriesPagerAdapterFragment inflates this with DataBindingUtil into a ViewPagerBinding and
     * reads selectiveViewPager from it. The binding class generated for this layout must therefore
     * be ViewPagerBinding, or that assignment fails at runtime.
     */
    public static final int fragment_story_pager = R.layout.fragment_story_pager;
    public static final int view_item_story_indicator = R.layout.view_item_story_indicator;
    /**
     * StoryFeedAdapter inflates one of these per feed row as a StaticItemBaseBinding and calls
     * setItem on it. The layout's binding must therefore declare an item variable that accepts a
     * StaticItemModel.
     */
    public static final int item_story_feed = R.layout.item_story_feed;
    /**
     * HomePageView inflates the same resource through R.layout.view_home_page directly. Both names
     * hold one value, so they cannot drift apart.
     */
    public static final int view_home_page = R.layout.view_home_page;
    /**
     * From here on the fields are named after the template home page that HomePageTemplate
     * describes. The carousel, features and horizontal square lists each have one item layout per
     * media kind, in step with the Item subclasses of the matching group; the carousel adds
     * cross_promo for CrossPromo.
     */
    public static final int fragment_home_page_template = R.layout.fragment_home_page_template;
    public static final int view_home_page_template_topbar = R.layout.view_home_page_template_topbar;
    public static final int view_home_page_template_floating_action = R.layout.view_home_page_template_floating_action;
    public static final int widget_home_page_template_tools = R.layout.widget_home_page_template_tools;
    public static final int widget_home_page_template_tools_item_icon = R.layout.widget_home_page_template_tools_item_icon;
    public static final int widget_home_page_template_gallery = R.layout.widget_home_page_template_gallery;
    public static final int widget_home_page_template_gallery_item = R.layout.widget_home_page_template_gallery_item;
    public static final int view_home_page_template_widgets = R.layout.view_home_page_template_widgets;
    public static final int widget_home_page_template_carousel = R.layout.widget_home_page_template_carousel;
    public static final int widget_home_page_template_carousel_item_animated = R.layout.widget_home_page_template_carousel_item_animated;
    public static final int widget_home_page_template_carousel_item_beforeafter = R.layout.widget_home_page_template_carousel_item_beforeafter;
    public static final int widget_home_page_template_carousel_item_cross_promo = R.layout.widget_home_page_template_carousel_item_cross_promo;
    public static final int widget_home_page_template_carousel_item_static = R.layout.widget_home_page_template_carousel_item_static;
    public static final int widget_home_page_template_features = R.layout.widget_home_page_template_features;
    public static final int widget_home_page_template_features_item_animated = R.layout.widget_home_page_template_features_item_animated;
    public static final int widget_home_page_template_features_item_before_after = R.layout.widget_home_page_template_features_item_before_after;
    public static final int widget_home_page_template_features_item_static = R.layout.widget_home_page_template_features_item_static;
    public static final int widget_home_page_template_horizontal_square = R.layout.widget_home_page_template_horizontal_square;
    public static final int widget_home_page_template_horizontal_square_item_animated = R.layout.widget_home_page_template_horizontal_square_item_animated;
    public static final int widget_home_page_template_horizontal_square_item_beforeafter = R.layout.widget_home_page_template_horizontal_square_item_beforeafter;
    public static final int widget_home_page_template_horizontal_square_item_static = R.layout.widget_home_page_template_horizontal_square_item_static;
    public static final int widget_home_page_template_horizontals = R.layout.widget_home_page_template_horizontals;
}
