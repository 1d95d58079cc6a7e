/*
 * Names the home page's colour resources in one class. Each field holds the R.color id of the same
 * name, so a field whose colour is missing from the resources does not compile. The mode colours
 * come as a dark set and a light set with the same three roles. Most template (hpt_) colours come
 * as a base name with a _light variant beside it. The badge colours, the floating action text and
 * the static carousel colours have a base name only.
 */
package com.elvalia.homepagelib;

/**
 * Colour resources of the home page modes: background, text and icon tint of each.
 */
public final class ColorResources {
    /**
     * The dark set; a new role added here needs its partner in the light set below.
     */
    public static final int mode_dark_bg = R.color.mode_dark_bg;
    public static final int mode_dark_text = R.color.mode_dark_text;
    public static final int mode_dark_icon_tint = R.color.mode_dark_icon_tint;
    /**
     * The light set, matching the dark set role for role.
     */
    public static final int mode_light_bg = R.color.mode_light_bg;
    public static final int mode_light_text = R.color.mode_light_text;
    public static final int mode_light_icon_tint = R.color.mode_light_icon_tint;
    /**
     * Animated carousel text colours for the CTA, subtitle and title, each with a light variant.
     */
    public static final int hpt_carousel_animated_image_cta_text_color = R.color.hpt_carousel_animated_image_cta_text_color;
    public static final int hpt_carousel_animated_image_cta_text_color_light = R.color.hpt_carousel_animated_image_cta_text_color_light;
    public static final int hpt_carousel_animated_image_subtitle_color = R.color.hpt_carousel_animated_image_subtitle_color;
    public static final int hpt_carousel_animated_image_subtitle_color_light = R.color.hpt_carousel_animated_image_subtitle_color_light;
    public static final int hpt_carousel_animated_image_title_color = R.color.hpt_carousel_animated_image_title_color;
    public static final int hpt_carousel_animated_image_title_color_light = R.color.hpt_carousel_animated_image_title_color_light;
    /**
     * The static carousel has no light variants, so each of its three text roles has a single id.
     */
    public static final int hpt_carousel_static_image_cta_text_color = R.color.hpt_carousel_static_image_cta_text_color;
    public static final int hpt_carousel_static_image_subtitle_color = R.color.hpt_carousel_static_image_subtitle_color;
    public static final int hpt_carousel_static_image_title_color = R.color.hpt_carousel_static_image_title_color;
    /**
     * The container colour and its light variant.
     */
    public static final int hpt_container_color = R.color.hpt_container_color;
    public static final int hpt_container_color_light = R.color.hpt_container_color_light;
    /**
     * The features badge text has a base colour only; the features title has both a base and a
     * light colour.
     */
    public static final int hpt_features_badge_text_color = R.color.hpt_features_badge_text_color;
    public static final int hpt_features_title_text_color = R.color.hpt_features_title_text_color;
    public static final int hpt_features_title_text_color_light = R.color.hpt_features_title_text_color_light;
    /**
     * One floating action text colour, with no light variant.
     */
    public static final int hpt_floating_action_text_color = R.color.hpt_floating_action_text_color;
    /**
     * The gallery permission title and the gallery title, each in base and light.
     */
    public static final int hpt_gallery_permission_title_color = R.color.hpt_gallery_permission_title_color;
    public static final int hpt_gallery_permission_title_color_light = R.color.hpt_gallery_permission_title_color_light;
    public static final int hpt_gallery_title_text_color = R.color.hpt_gallery_title_text_color;
    public static final int hpt_gallery_title_text_color_light = R.color.hpt_gallery_title_text_color_light;
    /**
     * Horizontal square items: background and title text, each in base and light.
     */
    public static final int hpt_horizontal_square_item_background_color = R.color.hpt_horizontal_square_item_background_color;
    public static final int hpt_horizontal_square_item_background_color_light = R.color.hpt_horizontal_square_item_background_color_light;
    public static final int hpt_horizontal_square_title_text_color = R.color.hpt_horizontal_square_title_text_color;
    public static final int hpt_horizontal_square_title_text_color_light = R.color.hpt_horizontal_square_title_text_color_light;
    /**
     * The horizontals: badge text in base only; item background, title background and title text
     * in base and light.
     */
    public static final int hpt_horizontals_badge_text_color = R.color.hpt_horizontals_badge_text_color;
    public static final int hpt_horizontals_item_background_color = R.color.hpt_horizontals_item_background_color;
    public static final int hpt_horizontals_item_background_color_light = R.color.hpt_horizontals_item_background_color_light;
    public static final int hpt_horizontals_title_background_color = R.color.hpt_horizontals_title_background_color;
    public static final int hpt_horizontals_title_background_color_light = R.color.hpt_horizontals_title_background_color_light;
    public static final int hpt_horizontals_title_text_color = R.color.hpt_horizontals_title_text_color;
    public static final int hpt_horizontals_title_text_color_light = R.color.hpt_horizontals_title_text_color_light;
    /**
     * Single card text in base and light.
     */
    public static final int hpt_single_card_text_color = R.color.hpt_single_card_text_color;
    public static final int hpt_single_card_text_color_light = R.color.hpt_single_card_text_color_light;
    /**
     * Tools icons: background, text and tint in base and light; badge text in base only.
     */
    public static final int hpt_tools_icon_background_color = R.color.hpt_tools_icon_background_color;
    public static final int hpt_tools_icon_background_color_light = R.color.hpt_tools_icon_background_color_light;
    public static final int hpt_tools_icon_badge_text_color = R.color.hpt_tools_icon_badge_text_color;
    public static final int hpt_tools_icon_text_color = R.color.hpt_tools_icon_text_color;
    public static final int hpt_tools_icon_text_color_light = R.color.hpt_tools_icon_text_color_light;
    public static final int hpt_tools_icon_tint_color = R.color.hpt_tools_icon_tint_color;
    public static final int hpt_tools_icon_tint_color_light = R.color.hpt_tools_icon_tint_color_light;
    /**
     * Top bar: background, icon and text in base and light; badge text in base only.
     */
    public static final int hpt_top_bar_background = R.color.hpt_top_bar_background;
    public static final int hpt_top_bar_background_light = R.color.hpt_top_bar_background_light;
    public static final int hpt_top_bar_badge_text_color = R.color.hpt_top_bar_badge_text_color;
    public static final int hpt_top_bar_icon_color = R.color.hpt_top_bar_icon_color;
    public static final int hpt_top_bar_icon_color_light = R.color.hpt_top_bar_icon_color_light;
    public static final int hpt_top_bar_text_color = R.color.hpt_top_bar_text_color;
    public static final int hpt_top_bar_text_color_light = R.color.hpt_top_bar_text_color_light;
}
