/*
 * Names the template home page's dimension resources; each field holds the R.dimen id of the same
 * name. Unlike the colours, there is no _light variant, so each size has exactly one id.
 */
package com.elvalia.homepagelib;

/**
 * Dimension resources of the template home page.
 */
public final class DimenResources {
    /**
     * Width of the before-after divider.
     */
    public static final int hpt_beforeafter_divider_width = R.dimen.hpt_beforeafter_divider_width;
    /**
     * Text sizes of the animated carousel's CTA, subtitle and title.
     */
    public static final int hpt_carousel_animated_image_cta_text_size = R.dimen.hpt_carousel_animated_image_cta_text_size;
    public static final int hpt_carousel_animated_image_subtitle_text_size = R.dimen.hpt_carousel_animated_image_subtitle_text_size;
    public static final int hpt_carousel_animated_image_title_text_size = R.dimen.hpt_carousel_animated_image_title_text_size;
    /**
     * The carousel height and indicator size; the static carousel's text sizes follow.
     */
    public static final int hpt_carousel_height = R.dimen.hpt_carousel_height;
    public static final int hpt_carousel_indicator_size = R.dimen.hpt_carousel_indicator_size;
    public static final int hpt_carousel_static_image_cta_text_size = R.dimen.hpt_carousel_static_image_cta_text_size;
    public static final int hpt_carousel_static_image_subtitle_text_size = R.dimen.hpt_carousel_static_image_subtitle_text_size;
    public static final int hpt_carousel_static_image_title_text_size = R.dimen.hpt_carousel_static_image_title_text_size;
    /**
     * Text size of the features title.
     */
    public static final int hpt_features_title_text_size = R.dimen.hpt_features_title_text_size;
    /**
     * Heights and title text sizes of the horizontal square and horizontals rows.
     */
    public static final int hpt_horizontal_square_height = R.dimen.hpt_horizontal_square_height;
    public static final int hpt_horizontal_square_title_text_size = R.dimen.hpt_horizontal_square_title_text_size;
    public static final int hpt_horizontals_height = R.dimen.hpt_horizontals_height;
    public static final int hpt_horizontals_title_text_size = R.dimen.hpt_horizontals_title_text_size;
    /**
     * Text sizes of the single card subtitle and title, the tools icon labels and the top bar.
     */
    public static final int hpt_single_card_subtitle_text_size = R.dimen.hpt_single_card_subtitle_text_size;
    public static final int hpt_single_card_title_text_size = R.dimen.hpt_single_card_title_text_size;
    public static final int hpt_tools_icon_text_size = R.dimen.hpt_tools_icon_text_size;
    public static final int hpt_top_bar_text_size = R.dimen.hpt_top_bar_text_size;
}
