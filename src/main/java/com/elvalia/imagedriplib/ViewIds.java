/*
 * Gives each view ID in the generated R.id class a second name with the same spelling, so callers
 * can write ViewIds.title where they would otherwise write R.id.title. R is not imported, so each
 * unqualified R here resolves to com.elvalia.imagedriplib.R in this same package. Every field is a
 * public static final int set from the same-named R.id field, and there are no methods and no
 * mutable state, so there is no call order to keep. Because each initializer names its R.id field
 * directly, removing or renaming an ID in the resources stops this class compiling until the
 * matching line is changed or deleted.
 */
package com.elvalia.imagedriplib;

import androidx.annotation.IdRes;

/**
 * The "all" token asks tools that recognise it to silence every warning in this class, including
 * naming-style warnings on the mixed-case constant names. final stops subclassing. No constructor
 * is declared, so Java supplies a public no-argument one, but every member is static and is read
 * through the class name.
 */
@SuppressWarnings("all")
public final class ViewIds {

    /**
     * Nearly every entry is ordered by character code, which puts these all-capital names ahead of
     * every lowercase one: 'B' (66) through 'T' (84) all come before 'a' (97). Keeping new lines
     * in that order makes it easy to find an entry before adding one. A second field with an
     * existing name would not compile in any case.
     */
    @IdRes
    public static final int BOTTOM_END = R.id.BOTTOM_END;

    /**
     * Where the R.id field is itself a compile-time constant, this field is one too, and javac
     * copies the number into calling code. Where R.id fields are not final, as in Android library
     * modules, these fields are only set when ViewIds is first initialised. In that case they
     * cannot be used as case labels in a switch, and callers must compare with if and else
     * instead.
     */
    @IdRes
    public static final int BOTTOM_START = R.id.BOTTOM_START;

    /**
     * Each uppercase field reads the R.id field with the identical capitalised spelling. Java
     * names are case-sensitive, so a lowercase entry with the same letters would be a separate
     * field bound to a separate R.id entry.
     */
    @IdRes
    public static final int NO_DEBUG = R.id.NO_DEBUG;

    @IdRes
    public static final int SHOW_ALL = R.id.SHOW_ALL;

    @IdRes
    public static final int SHOW_PATH = R.id.SHOW_PATH;

    @IdRes
    public static final int SHOW_PROGRESS = R.id.SHOW_PROGRESS;

    @IdRes
    public static final int TOP_END = R.id.TOP_END;

    @IdRes
    public static final int TOP_START = R.id.TOP_START;

    @IdRes
    public static final int accelerate = R.id.accelerate;

    /**
     * This single field sorts ahead of the numbered run because "accessibility_action_" differs
     * from "accessibility_custom_action_" at 'a' (97) versus 'c' (99).
     */
    @IdRes
    public static final int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;

    /**
     * The order is by characters, not by number, which is why this run goes 0, 1, 10, 11 … 19, 2,
     * 20 … 29, 3, 30, 31, 4 … 9. There are 32 fields, covering suffixes 0 through 31, and each
     * copies the R.id field with the same suffix. For example, accessibility_custom_action_5 holds
     * exactly R.id.accessibility_custom_action_5.
     */
    @IdRes
    public static final int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;

    @IdRes
    public static final int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;

    @IdRes
    public static final int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;

    @IdRes
    public static final int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;

    @IdRes
    public static final int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;

    @IdRes
    public static final int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;

    @IdRes
    public static final int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;

    @IdRes
    public static final int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;

    @IdRes
    public static final int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;

    @IdRes
    public static final int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;

    @IdRes
    public static final int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;

    @IdRes
    public static final int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;

    @IdRes
    public static final int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;

    @IdRes
    public static final int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;

    @IdRes
    public static final int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;

    @IdRes
    public static final int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;

    @IdRes
    public static final int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;

    @IdRes
    public static final int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;

    @IdRes
    public static final int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;

    @IdRes
    public static final int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;

    @IdRes
    public static final int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;

    @IdRes
    public static final int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;

    @IdRes
    public static final int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;

    @IdRes
    public static final int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;

    @IdRes
    public static final int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;

    @IdRes
    public static final int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;

    @IdRes
    public static final int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;

    @IdRes
    public static final int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;

    @IdRes
    public static final int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;

    @IdRes
    public static final int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;

    @IdRes
    public static final int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;

    @IdRes
    public static final int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;

    /**
     * action0 comes before actionDown because the digit '0' (48) is lower than 'D' (68).
     * actionDown then precedes actionDownUp because a name that is a prefix of another sorts
     * first.
     */
    @IdRes
    public static final int action0 = R.id.action0;

    @IdRes
    public static final int actionDown = R.id.actionDown;

    @IdRes
    public static final int actionDownUp = R.id.actionDownUp;

    @IdRes
    public static final int actionUp = R.id.actionUp;

    /**
     * action_bar follows actionUp because, at the seventh character, 'U' (85) is lower than '_'
     * (95). The action_ entries in turn come before actions (201), since '_' (95) is lower than
     * 's' (115).
     */
    @IdRes
    public static final int action_bar = R.id.action_bar;

    @IdRes
    public static final int action_bar_activity_content = R.id.action_bar_activity_content;

    @IdRes
    public static final int action_bar_container = R.id.action_bar_container;

    @IdRes
    public static final int action_bar_root = R.id.action_bar_root;

    @IdRes
    public static final int action_bar_spinner = R.id.action_bar_spinner;

    @IdRes
    public static final int action_bar_subtitle = R.id.action_bar_subtitle;

    @IdRes
    public static final int action_bar_title = R.id.action_bar_title;

    @IdRes
    public static final int action_container = R.id.action_container;

    @IdRes
    public static final int action_context_bar = R.id.action_context_bar;

    @IdRes
    public static final int action_divider = R.id.action_divider;

    @IdRes
    public static final int action_image = R.id.action_image;

    @IdRes
    public static final int action_menu_divider = R.id.action_menu_divider;

    @IdRes
    public static final int action_menu_presenter = R.id.action_menu_presenter;

    @IdRes
    public static final int action_mode_bar = R.id.action_mode_bar;

    @IdRes
    public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;

    @IdRes
    public static final int action_mode_close_button = R.id.action_mode_close_button;

    @IdRes
    public static final int action_share = R.id.action_share;

    @IdRes
    public static final int action_text = R.id.action_text;

    @IdRes
    public static final int actions = R.id.actions;

    @IdRes
    public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;

    /**
     * Each of these holds the same int as its R.id namesake. ViewIds.ad_view and R.id.ad_view
     * therefore give the same result in findViewById or as the key of View.setTag(int, Object).
     * That method accepts only resource-ID keys, which these values are.
     */
    @IdRes
    public static final int ad_badge = R.id.ad_badge;

    @IdRes
    public static final int ad_choices_container = R.id.ad_choices_container;

    @IdRes
    public static final int ad_container = R.id.ad_container;

    @IdRes
    public static final int ad_control_button = R.id.ad_control_button;

    @IdRes
    public static final int ad_controls_view = R.id.ad_controls_view;

    @IdRes
    public static final int ad_notification_view = R.id.ad_notification_view;

    @IdRes
    public static final int ad_options_view = R.id.ad_options_view;

    @IdRes
    public static final int ad_position = R.id.ad_position;

    @IdRes
    public static final int ad_presenter_view = R.id.ad_presenter_view;

    @IdRes
    public static final int ad_view = R.id.ad_view;

    @IdRes
    public static final int ad_view_container = R.id.ad_view_container;

    /**
     * adaptive precedes adaptive_anchored because it is a strict prefix. add then follows it
     * because "ada" and "add" first differ at 'a' (97) versus 'd' (100).
     */
    @IdRes
    public static final int adaptive = R.id.adaptive;

    @IdRes
    public static final int adaptive_anchored = R.id.adaptive_anchored;

    @IdRes
    public static final int add = R.id.add;

    @IdRes
    public static final int adjust_height = R.id.adjust_height;

    @IdRes
    public static final int adjust_width = R.id.adjust_width;

    @IdRes
    public static final int adtune_background_view = R.id.adtune_background_view;

    @IdRes
    public static final int adtune_content_container = R.id.adtune_content_container;

    @IdRes
    public static final int adtune_drag_view_container = R.id.adtune_drag_view_container;

    @IdRes
    public static final int adtune_webview_container = R.id.adtune_webview_container;

    @IdRes
    public static final int advertiser_textView = R.id.advertiser_textView;

    @IdRes
    public static final int age = R.id.age;

    @IdRes
    public static final int age_divider = R.id.age_divider;

    /**
     * The al_ entries sort after age_divider because 'g' (103) is lower than 'l' (108). Within the
     * run, al_exo_ffwd comes before al_exo_ffwd_with_amount because it is a strict prefix of it.
     */
    @IdRes
    public static final int al_exo_ad_overlay = R.id.al_exo_ad_overlay;

    @IdRes
    public static final int al_exo_artwork = R.id.al_exo_artwork;

    @IdRes
    public static final int al_exo_audio_track = R.id.al_exo_audio_track;

    @IdRes
    public static final int al_exo_basic_controls = R.id.al_exo_basic_controls;

    @IdRes
    public static final int al_exo_bottom_bar = R.id.al_exo_bottom_bar;

    @IdRes
    public static final int al_exo_buffering = R.id.al_exo_buffering;

    @IdRes
    public static final int al_exo_center_controls = R.id.al_exo_center_controls;

    @IdRes
    public static final int al_exo_content_frame = R.id.al_exo_content_frame;

    @IdRes
    public static final int al_exo_controller = R.id.al_exo_controller;

    @IdRes
    public static final int al_exo_controller_placeholder = R.id.al_exo_controller_placeholder;

    @IdRes
    public static final int al_exo_controls_background = R.id.al_exo_controls_background;

    @IdRes
    public static final int al_exo_duration = R.id.al_exo_duration;

    @IdRes
    public static final int al_exo_error_message = R.id.al_exo_error_message;

    @IdRes
    public static final int al_exo_extra_controls = R.id.al_exo_extra_controls;

    @IdRes
    public static final int al_exo_extra_controls_scroll_view = R.id.al_exo_extra_controls_scroll_view;

    @IdRes
    public static final int al_exo_ffwd = R.id.al_exo_ffwd;

    @IdRes
    public static final int al_exo_ffwd_with_amount = R.id.al_exo_ffwd_with_amount;

    @IdRes
    public static final int al_exo_fullscreen = R.id.al_exo_fullscreen;

    @IdRes
    public static final int al_exo_minimal_controls = R.id.al_exo_minimal_controls;

    @IdRes
    public static final int al_exo_minimal_fullscreen = R.id.al_exo_minimal_fullscreen;

    @IdRes
    public static final int al_exo_next = R.id.al_exo_next;

    @IdRes
    public static final int al_exo_overflow_hide = R.id.al_exo_overflow_hide;

    @IdRes
    public static final int al_exo_overflow_show = R.id.al_exo_overflow_show;

    @IdRes
    public static final int al_exo_overlay = R.id.al_exo_overlay;

    @IdRes
    public static final int al_exo_pause = R.id.al_exo_pause;

    @IdRes
    public static final int al_exo_play = R.id.al_exo_play;

    @IdRes
    public static final int al_exo_play_pause = R.id.al_exo_play_pause;

    @IdRes
    public static final int al_exo_playback_speed = R.id.al_exo_playback_speed;

    @IdRes
    public static final int al_exo_position = R.id.al_exo_position;

    @IdRes
    public static final int al_exo_prev = R.id.al_exo_prev;

    @IdRes
    public static final int al_exo_progress = R.id.al_exo_progress;

    @IdRes
    public static final int al_exo_progress_placeholder = R.id.al_exo_progress_placeholder;

    @IdRes
    public static final int al_exo_repeat_toggle = R.id.al_exo_repeat_toggle;

    @IdRes
    public static final int al_exo_rew = R.id.al_exo_rew;

    @IdRes
    public static final int al_exo_rew_with_amount = R.id.al_exo_rew_with_amount;

    @IdRes
    public static final int al_exo_settings = R.id.al_exo_settings;

    @IdRes
    public static final int al_exo_shuffle = R.id.al_exo_shuffle;

    @IdRes
    public static final int al_exo_shutter = R.id.al_exo_shutter;

    @IdRes
    public static final int al_exo_subtitle = R.id.al_exo_subtitle;

    @IdRes
    public static final int al_exo_subtitles = R.id.al_exo_subtitles;

    @IdRes
    public static final int al_exo_time = R.id.al_exo_time;

    @IdRes
    public static final int al_exo_vr = R.id.al_exo_vr;

    /**
     * alertTitle and aligned, like every other entry, are plain int copies. Nothing in this class
     * ties an ID to a particular layout, so the layout XML files are the place to find which view
     * owns each ID.
     */
    @IdRes
    public static final int alertTitle = R.id.alertTitle;

    @IdRes
    public static final int aligned = R.id.aligned;

    @IdRes
    public static final int all = R.id.all;

    @IdRes
    public static final int allStates = R.id.allStates;

    @IdRes
    public static final int always = R.id.always;

    @IdRes
    public static final int analytics_purposes_switch = R.id.analytics_purposes_switch;

    @IdRes
    public static final int analytics_purposes_switch_textview = R.id.analytics_purposes_switch_textview;

    @IdRes
    public static final int animateToEnd = R.id.animateToEnd;

    @IdRes
    public static final int animateToStart = R.id.animateToStart;

    @IdRes
    public static final int antiClockwise = R.id.antiClockwise;

    @IdRes
    public static final int anticipate = R.id.anticipate;

    @IdRes
    public static final int appBarLayout = R.id.appBarLayout;

    @IdRes
    public static final int app_open_ad_control_button = R.id.app_open_ad_control_button;

    @IdRes
    public static final int app_open_ad_control_view = R.id.app_open_ad_control_view;

    @IdRes
    public static final int appinstall_app_icon = R.id.appinstall_app_icon;

    @IdRes
    public static final int appinstall_body = R.id.appinstall_body;

    @IdRes
    public static final int appinstall_call_to_action = R.id.appinstall_call_to_action;

    @IdRes
    public static final int appinstall_headline = R.id.appinstall_headline;

    @IdRes
    public static final int appinstall_media = R.id.appinstall_media;

    @IdRes
    public static final int applovin_native_ad_badge_and_title_text_view = R.id.applovin_native_ad_badge_and_title_text_view;

    @IdRes
    public static final int applovin_native_ad_content_linear_layout = R.id.applovin_native_ad_content_linear_layout;

    @IdRes
    public static final int applovin_native_ad_view_container = R.id.applovin_native_ad_view_container;

    @IdRes
    public static final int applovin_native_advertiser_text_view = R.id.applovin_native_advertiser_text_view;

    @IdRes
    public static final int applovin_native_badge_text_view = R.id.applovin_native_badge_text_view;

    @IdRes
    public static final int applovin_native_body_text_view = R.id.applovin_native_body_text_view;

    @IdRes
    public static final int applovin_native_cta_button = R.id.applovin_native_cta_button;

    @IdRes
    public static final int applovin_native_guideline = R.id.applovin_native_guideline;

    @IdRes
    public static final int applovin_native_icon_and_text_layout = R.id.applovin_native_icon_and_text_layout;

    @IdRes
    public static final int applovin_native_icon_image_view = R.id.applovin_native_icon_image_view;

    @IdRes
    public static final int applovin_native_icon_view = R.id.applovin_native_icon_view;

    @IdRes
    public static final int applovin_native_inner_linear_layout = R.id.applovin_native_inner_linear_layout;

    @IdRes
    public static final int applovin_native_inner_parent_layout = R.id.applovin_native_inner_parent_layout;

    @IdRes
    public static final int applovin_native_leader_icon_and_text_layout = R.id.applovin_native_leader_icon_and_text_layout;

    @IdRes
    public static final int applovin_native_media_content_view = R.id.applovin_native_media_content_view;

    @IdRes
    public static final int applovin_native_options_view = R.id.applovin_native_options_view;

    @IdRes
    public static final int applovin_native_star_rating_view = R.id.applovin_native_star_rating_view;

    @IdRes
    public static final int applovin_native_title_text_view = R.id.applovin_native_title_text_view;

    /**
     * Once the ordering is kept, the field name and the R.id name match exactly on every line. A
     * rename therefore has to change both sides of the line: the Java name for callers and the
     * R.id reference for the value.
     */
    @IdRes
    public static final int arc = R.id.arc;

    @IdRes
    public static final int asConfigured = R.id.asConfigured;

    @IdRes
    public static final int async = R.id.async;

    @IdRes
    public static final int auto = R.id.auto;

    @IdRes
    public static final int autoComplete = R.id.autoComplete;

    @IdRes
    public static final int autoCompleteToEnd = R.id.autoCompleteToEnd;

    @IdRes
    public static final int autoCompleteToStart = R.id.autoCompleteToStart;

    @IdRes
    public static final int back_button = R.id.back_button;

    @IdRes
    public static final int backgroundRecyclerView = R.id.backgroundRecyclerView;

    @IdRes
    public static final int backgroundSelectionView = R.id.backgroundSelectionView;

    @IdRes
    public static final int banner = R.id.banner;

    @IdRes
    public static final int bannerAd = R.id.bannerAd;

    @IdRes
    public static final int banner_ad_view_container = R.id.banner_ad_view_container;

    @IdRes
    public static final int banner_container = R.id.banner_container;

    @IdRes
    public static final int banner_control_button = R.id.banner_control_button;

    @IdRes
    public static final int banner_control_view = R.id.banner_control_view;

    @IdRes
    public static final int banner_label = R.id.banner_label;

    /**
     * barrier sorts ahead of base_tabbed_title_container_scroller because "bar" and "bas" first
     * differ at 'r' (114) versus 's' (115). baseline then follows because "base_" and "basel"
     * differ at '_' (95) versus 'l' (108).
     */
    @IdRes
    public static final int barrier = R.id.barrier;

    @IdRes
    public static final int base_tabbed_title_container_scroller = R.id.base_tabbed_title_container_scroller;

    @IdRes
    public static final int baseline = R.id.baseline;

    @IdRes
    public static final int basic_text = R.id.basic_text;

    @IdRes
    public static final int bestChoice = R.id.bestChoice;

    @IdRes
    public static final int between_header_and_features = R.id.between_header_and_features;

    @IdRes
    public static final int between_x_and_header = R.id.between_x_and_header;

    @IdRes
    public static final int bitmap_load_references_tag = R.id.bitmap_load_references_tag;

    @IdRes
    public static final int blocking = R.id.blocking;

    @IdRes
    public static final int body = R.id.body;

    @IdRes
    public static final int body_container = R.id.body_container;

    @IdRes
    public static final int body_text_view = R.id.body_text_view;

    @IdRes
    public static final int bottom = R.id.bottom;

    @IdRes
    public static final int bottomSheetRoot = R.id.bottomSheetRoot;

    @IdRes
    public static final int bottom_to_top = R.id.bottom_to_top;

    @IdRes
    public static final int bounce = R.id.bounce;

    @IdRes
    public static final int browser_actions_header_text = R.id.browser_actions_header_text;

    @IdRes
    public static final int browser_actions_menu_item_icon = R.id.browser_actions_menu_item_icon;

    @IdRes
    public static final int browser_actions_menu_item_text = R.id.browser_actions_menu_item_text;

    @IdRes
    public static final int browser_actions_menu_items = R.id.browser_actions_menu_items;

    @IdRes
    public static final int browser_actions_menu_view = R.id.browser_actions_menu_view;

    /**
     * These btn-prefixed IDs form one run only because they share the prefix "btn". Their order
     * within it, btnGoStore through btnUpdateNow, follows the capital letter after the prefix,
     * from 'G' (71) to 'U' (85).
     */
    @IdRes
    public static final int btnGoStore = R.id.btnGoStore;

    @IdRes
    public static final int btnInstall = R.id.btnInstall;

    @IdRes
    public static final int btnPrimary = R.id.btnPrimary;

    @IdRes
    public static final int btnSecondary = R.id.btnSecondary;

    @IdRes
    public static final int btnSendFeedback = R.id.btnSendFeedback;

    @IdRes
    public static final int btnUpdateNow = R.id.btnUpdateNow;

    @IdRes
    public static final int buttonPanel = R.id.buttonPanel;

    @IdRes
    public static final int button_send = R.id.button_send;

    @IdRes
    public static final int callMeasure = R.id.callMeasure;

    @IdRes
    public static final int call_to_action = R.id.call_to_action;

    @IdRes
    public static final int cancelApplyHolder = R.id.cancelApplyHolder;

    @IdRes
    public static final int cancel_action = R.id.cancel_action;

    @IdRes
    public static final int cancel_button = R.id.cancel_button;

    @IdRes
    public static final int cardBannerAd = R.id.cardBannerAd;

    @IdRes
    public static final int cardViewRoot = R.id.cardViewRoot;

    @IdRes
    public static final int carryVelocity = R.id.carryVelocity;

    /**
     * center holds a view-ID int, not an android.view.Gravity flag. Both are plain ints, so the
     * compiler would accept one where the other is meant, and only Lint's IdRes check would
     * object. The same holds for center_horizontal, center_vertical, fill and similar
     * layout-sounding names below.
     */
    @IdRes
    public static final int center = R.id.center;

    @IdRes
    public static final int centerCrop = R.id.centerCrop;

    @IdRes
    public static final int centerInside = R.id.centerInside;

    @IdRes
    public static final int center_horizontal = R.id.center_horizontal;

    @IdRes
    public static final int center_vertical = R.id.center_vertical;

    /**
     * chain precedes chain2 because it is a strict prefix, and chain2 precedes checkbox because
     * 'a' (97) is lower than 'e' (101) at the third character.
     */
    @IdRes
    public static final int chain = R.id.chain;

    @IdRes
    public static final int chain2 = R.id.chain2;

    @IdRes
    public static final int checkbox = R.id.checkbox;

    @IdRes
    public static final int checked = R.id.checked;

    @IdRes
    public static final int chronometer = R.id.chronometer;

    @IdRes
    public static final int circle_center = R.id.circle_center;

    @IdRes
    public static final int clearHolder = R.id.clearHolder;

    @IdRes
    public static final int clear_text = R.id.clear_text;

    @IdRes
    public static final int clip_horizontal = R.id.clip_horizontal;

    @IdRes
    public static final int clip_vertical = R.id.clip_vertical;

    @IdRes
    public static final int clockwise = R.id.clockwise;

    @IdRes
    public static final int close = R.id.close;

    @IdRes
    public static final int close_button = R.id.close_button;

    @IdRes
    public static final int closest = R.id.closest;

    @IdRes
    public static final int colorPickerRecyclerView = R.id.colorPickerRecyclerView;

    @IdRes
    public static final int compress = R.id.compress;

    @IdRes
    public static final int confirm_button = R.id.confirm_button;

    @IdRes
    public static final int confirm_exit_text = R.id.confirm_exit_text;

    @IdRes
    public static final int constraint = R.id.constraint;

    @IdRes
    public static final int container = R.id.container;

    @IdRes
    public static final int containerItem = R.id.containerItem;

    @IdRes
    public static final int containerSelectedMode = R.id.containerSelectedMode;

    /**
     * content is this package's own R.id.content. It is a separate field from the platform's
     * android.R.id.content, so it must not be used where the platform's ID is meant.
     */
    @IdRes
    public static final int content = R.id.content;

    @IdRes
    public static final int contentPanel = R.id.contentPanel;

    @IdRes
    public static final int contiguous = R.id.contiguous;

    @IdRes
    public static final int continue_button = R.id.continue_button;

    @IdRes
    public static final int continuousVelocity = R.id.continuousVelocity;

    @IdRes
    public static final int controls_view = R.id.controls_view;

    @IdRes
    public static final int coordinator = R.id.coordinator;

    @IdRes
    public static final int cos = R.id.cos;

    @IdRes
    public static final int counterclockwise = R.id.counterclockwise;

    @IdRes
    public static final int cradle = R.id.cradle;

    @IdRes
    public static final int crown_image = R.id.crown_image;

    @IdRes
    public static final int cta = R.id.cta;

    @IdRes
    public static final int cta_button = R.id.cta_button;

    @IdRes
    public static final int currentState = R.id.currentState;

    @IdRes
    public static final int custom = R.id.custom;

    @IdRes
    public static final int customPanel = R.id.customPanel;

    @IdRes
    public static final int cut = R.id.cut;

    @IdRes
    public static final int dark = R.id.dark;

    @IdRes
    public static final int dataBinding = R.id.dataBinding;

    @IdRes
    public static final int date_picker_actions = R.id.date_picker_actions;

    @IdRes
    public static final int debug_panel_root = R.id.debug_panel_root;

    @IdRes
    public static final int decelerate = R.id.decelerate;

    @IdRes
    public static final int decelerateAndComplete = R.id.decelerateAndComplete;

    @IdRes
    public static final int decor_content_parent = R.id.decor_content_parent;

    @IdRes
    public static final int default_activity_button = R.id.default_activity_button;

    @IdRes
    public static final int deltaRelative = R.id.deltaRelative;

    @IdRes
    public static final int design_bottom_sheet = R.id.design_bottom_sheet;

    @IdRes
    public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;

    @IdRes
    public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;

    @IdRes
    public static final int design_menu_item_text = R.id.design_menu_item_text;

    @IdRes
    public static final int design_navigation_view = R.id.design_navigation_view;

    @IdRes
    public static final int detailImageView = R.id.detailImageView;

    @IdRes
    public static final int dialog_button = R.id.dialog_button;

    @IdRes
    public static final int dialog_view = R.id.dialog_view;

    @IdRes
    public static final int disjoint = R.id.disjoint;

    /**
     * The div_ entries are all independent copies. Adding one means adding both the R.id name in
     * resources and a line here, in sorted position, with the matching IdRes annotation.
     */
    @IdRes
    public static final int div_additional_background_layer_tag = R.id.div_additional_background_layer_tag;

    @IdRes
    public static final int div_custom_tag = R.id.div_custom_tag;

    @IdRes
    public static final int div_default_background_list_tag = R.id.div_default_background_list_tag;

    @IdRes
    public static final int div_focused_background_list_tag = R.id.div_focused_background_list_tag;

    @IdRes
    public static final int div_gallery = R.id.div_gallery;

    @IdRes
    public static final int div_gallery_item_index = R.id.div_gallery_item_index;

    @IdRes
    public static final int div_non_transition_alpha = R.id.div_non_transition_alpha;

    @IdRes
    public static final int div_pager_item_clip_id = R.id.div_pager_item_clip_id;

    @IdRes
    public static final int div_penetrating_longtap_tag = R.id.div_penetrating_longtap_tag;

    @IdRes
    public static final int div_releasable_list = R.id.div_releasable_list;

    @IdRes
    public static final int div_tabbed_tab_title_item = R.id.div_tabbed_tab_title_item;

    @IdRes
    public static final int div_tabs_block = R.id.div_tabs_block;

    @IdRes
    public static final int div_tabs_container_helper = R.id.div_tabs_container_helper;

    @IdRes
    public static final int div_tabs_divider = R.id.div_tabs_divider;

    @IdRes
    public static final int div_tabs_pager_container = R.id.div_tabs_pager_container;

    @IdRes
    public static final int div_tooltips_tag = R.id.div_tooltips_tag;

    @IdRes
    public static final int div_transition_position = R.id.div_transition_position;

    @IdRes
    public static final int domain = R.id.domain;

    @IdRes
    public static final int dot_indicator = R.id.dot_indicator;

    @IdRes
    public static final int dragAnticlockwise = R.id.dragAnticlockwise;

    @IdRes
    public static final int dragClockwise = R.id.dragClockwise;

    @IdRes
    public static final int dragDown = R.id.dragDown;

    @IdRes
    public static final int dragEnd = R.id.dragEnd;

    @IdRes
    public static final int dragLeft = R.id.dragLeft;

    @IdRes
    public static final int dragRight = R.id.dragRight;

    @IdRes
    public static final int dragStart = R.id.dragStart;

    @IdRes
    public static final int dragUp = R.id.dragUp;

    @IdRes
    public static final int dripControllerView = R.id.dripControllerView;

    @IdRes
    public static final int dripdRecyclerView = R.id.dripdRecyclerView;

    @IdRes
    public static final int dropdown_menu = R.id.dropdown_menu;

    @IdRes
    public static final int easeIn = R.id.easeIn;

    @IdRes
    public static final int easeInOut = R.id.easeInOut;

    @IdRes
    public static final int easeOut = R.id.easeOut;

    @IdRes
    public static final int east = R.id.east;

    @IdRes
    public static final int edge = R.id.edge;

    @IdRes
    public static final int edit_query = R.id.edit_query;

    @IdRes
    public static final int edit_text = R.id.edit_text;

    @IdRes
    public static final int edit_text_id = R.id.edit_text_id;

    @IdRes
    public static final int elastic = R.id.elastic;

    @IdRes
    public static final int email_report_tv = R.id.email_report_tv;

    @IdRes
    public static final int embed = R.id.embed;

    @IdRes
    public static final int end = R.id.end;

    @IdRes
    public static final int endToStart = R.id.endToStart;

    @IdRes
    public static final int end_padder = R.id.end_padder;

    @IdRes
    public static final int exo_check = R.id.exo_check;

    @IdRes
    public static final int exo_icon = R.id.exo_icon;

    @IdRes
    public static final int exo_main_text = R.id.exo_main_text;

    @IdRes
    public static final int exo_settings_listview = R.id.exo_settings_listview;

    @IdRes
    public static final int exo_sub_text = R.id.exo_sub_text;

    @IdRes
    public static final int exo_text = R.id.exo_text;

    @IdRes
    public static final int exo_track_selection_view = R.id.exo_track_selection_view;

    @IdRes
    public static final int expand_activities_button = R.id.expand_activities_button;

    @IdRes
    public static final int expanded_menu = R.id.expanded_menu;

    @IdRes
    public static final int fade = R.id.fade;

    @IdRes
    public static final int favicon = R.id.favicon;

    /**
     * The feature_1 to feature_5 entries come in pairs, a _check and a _text for each digit, with
     * _check first because 'c' (99) is lower than 't' (116). That gives ten fields in all.
     */
    @IdRes
    public static final int feature_1_check = R.id.feature_1_check;

    @IdRes
    public static final int feature_1_text = R.id.feature_1_text;

    @IdRes
    public static final int feature_2_check = R.id.feature_2_check;

    @IdRes
    public static final int feature_2_text = R.id.feature_2_text;

    @IdRes
    public static final int feature_3_check = R.id.feature_3_check;

    @IdRes
    public static final int feature_3_text = R.id.feature_3_text;

    @IdRes
    public static final int feature_4_check = R.id.feature_4_check;

    @IdRes
    public static final int feature_4_text = R.id.feature_4_text;

    @IdRes
    public static final int feature_5_check = R.id.feature_5_check;

    @IdRes
    public static final int feature_5_text = R.id.feature_5_text;

    @IdRes
    public static final int features_layout = R.id.features_layout;

    @IdRes
    public static final int feed_progressbar = R.id.feed_progressbar;

    @IdRes
    public static final int feedback = R.id.feedback;

    @IdRes
    public static final int fill = R.id.fill;

    @IdRes
    public static final int fill_horizontal = R.id.fill_horizontal;

    @IdRes
    public static final int fill_vertical = R.id.fill_vertical;

    @IdRes
    public static final int filled = R.id.filled;

    @IdRes
    public static final int fit = R.id.fit;

    @IdRes
    public static final int fitCenter = R.id.fitCenter;

    @IdRes
    public static final int fitEnd = R.id.fitEnd;

    @IdRes
    public static final int fitStart = R.id.fitStart;

    /**
     * fitXY and its neighbours fitCenter, fitEnd and fitStart are int resource IDs, not
     * ImageView.ScaleType constants. A ScaleType parameter will not accept them, because an int is
     * not that enum type.
     */
    @IdRes
    public static final int fitXY = R.id.fitXY;

    @IdRes
    public static final int fixed = R.id.fixed;

    @IdRes
    public static final int fixed_height = R.id.fixed_height;

    @IdRes
    public static final int fixed_width = R.id.fixed_width;

    @IdRes
    public static final int flip = R.id.flip;

    @IdRes
    public static final int floating = R.id.floating;

    @IdRes
    public static final int forever = R.id.forever;

    @IdRes
    public static final int fragment_container = R.id.fragment_container;

    @IdRes
    public static final int fragment_container_view_tag = R.id.fragment_container_view_tag;

    @IdRes
    public static final int frost = R.id.frost;

    @IdRes
    public static final int full_banner = R.id.full_banner;

    @IdRes
    public static final int fullscreen_header = R.id.fullscreen_header;

    @IdRes
    public static final int ghost_view = R.id.ghost_view;

    @IdRes
    public static final int ghost_view_holder = R.id.ghost_view_holder;

    /**
     * gone is an ID for view lookup, not a visibility value. Passing it to setVisibility would not
     * give the behaviour of View.GONE.
     */
    @IdRes
    public static final int gone = R.id.gone;

    @IdRes
    public static final int group_divider = R.id.group_divider;

    @IdRes
    public static final int guideline = R.id.guideline;

    @IdRes
    public static final int header_layout = R.id.header_layout;

    @IdRes
    public static final int header_title = R.id.header_title;

    @IdRes
    public static final int heading_layout = R.id.heading_layout;

    @IdRes
    public static final int hide_ime_id = R.id.hide_ime_id;

    /**
     * home is this package's R.id.home, a separate field from the platform's android.R.id.home.
     * Comparing against this one is a different check from comparing against the platform ID.
     */
    @IdRes
    public static final int home = R.id.home;

    @IdRes
    public static final int honorRequest = R.id.honorRequest;

    @IdRes
    public static final int horizontal_only = R.id.horizontal_only;

    @IdRes
    public static final int icon = R.id.icon;

    @IdRes
    public static final int icon_frame = R.id.icon_frame;

    @IdRes
    public static final int icon_group = R.id.icon_group;

    @IdRes
    public static final int icon_image_view = R.id.icon_image_view;

    @IdRes
    public static final int icon_large = R.id.icon_large;

    @IdRes
    public static final int icon_only = R.id.icon_only;

    @IdRes
    public static final int icon_placeholder = R.id.icon_placeholder;

    @IdRes
    public static final int icon_small = R.id.icon_small;

    @IdRes
    public static final int ignore = R.id.ignore;

    @IdRes
    public static final int ignoreRequest = R.id.ignoreRequest;

    @IdRes
    public static final int image = R.id.image;

    /**
     * This name is used exactly as it appears in R.id. It sits between image and imageView instead
     * of at its place by character code, which has no effect on its value or how it is looked up.
     */
    @IdRes
    public static final int zenlaNiaSelectionView = R.id.zenlaNiaSelectionView;

    /**
     * imageView comes before imageViewApply and the other imageView entries because it is a strict
     * prefix of them. image_loaded_flag and image_view come after the whole run because '_' (95)
     * is higher than 'V' (86).
     */
    @IdRes
    public static final int imageView = R.id.imageView;

    @IdRes
    public static final int imageViewApply = R.id.imageViewApply;

    @IdRes
    public static final int imageViewBack = R.id.imageViewBack;

    @IdRes
    public static final int imageViewCancel = R.id.imageViewCancel;

    @IdRes
    public static final int imageViewMaskEdit = R.id.imageViewMaskEdit;

    @IdRes
    public static final int imageViewPreview = R.id.imageViewPreview;

    @IdRes
    public static final int image_loaded_flag = R.id.image_loaded_flag;

    @IdRes
    public static final int image_view = R.id.image_view;

    @IdRes
    public static final int imgAppIcon = R.id.imgAppIcon;

    @IdRes
    public static final int imgBtnIcon = R.id.imgBtnIcon;

    @IdRes
    public static final int imgCancel = R.id.imgCancel;

    @IdRes
    public static final int imgClear = R.id.imgClear;

    @IdRes
    public static final int imgColor = R.id.imgColor;

    @IdRes
    public static final int imgCrossPromoSS = R.id.imgCrossPromoSS;

    @IdRes
    public static final int imgDone = R.id.imgDone;

    @IdRes
    public static final int imgGPlay = R.id.imgGPlay;

    @IdRes
    public static final int imgGooglePlayIcon = R.id.imgGooglePlayIcon;

    @IdRes
    public static final int imgIcon = R.id.imgIcon;

    @IdRes
    public static final int imgNotification = R.id.imgNotification;

    @IdRes
    public static final int imgPaint = R.id.imgPaint;

    @IdRes
    public static final int imgPlayIcon = R.id.imgPlayIcon;

    @IdRes
    public static final int imgRedo = R.id.imgRedo;

    @IdRes
    public static final int imgUndo = R.id.imgUndo;

    @IdRes
    public static final int imgWheatEnd = R.id.imgWheatEnd;

    @IdRes
    public static final int imgWheatStart = R.id.imgWheatStart;

    @IdRes
    public static final int immediateStop = R.id.immediateStop;

    @IdRes
    public static final int included = R.id.included;

    @IdRes
    public static final int indeterminate = R.id.indeterminate;

    @IdRes
    public static final int info = R.id.info;

    @IdRes
    public static final int instream_call_to_action = R.id.instream_call_to_action;

    @IdRes
    public static final int instream_cta_container = R.id.instream_cta_container;

    @IdRes
    public static final int instream_mute = R.id.instream_mute;

    @IdRes
    public static final int instream_progress_display_view = R.id.instream_progress_display_view;

    @IdRes
    public static final int instream_skip = R.id.instream_skip;

    @IdRes
    public static final int interstitial_control_button = R.id.interstitial_control_button;

    @IdRes
    public static final int interstitial_control_view = R.id.interstitial_control_view;

    @IdRes
    public static final int invisible = R.id.invisible;

    @IdRes
    public static final int inward = R.id.inward;

    @IdRes
    public static final int italic = R.id.italic;

    @IdRes
    public static final int item_ad_unit_format = R.id.item_ad_unit_format;

    @IdRes
    public static final int item_ad_unit_id = R.id.item_ad_unit_id;

    @IdRes
    public static final int item_button = R.id.item_button;

    @IdRes
    public static final int item_divider = R.id.item_divider;

    @IdRes
    public static final int item_info_first = R.id.item_info_first;

    @IdRes
    public static final int item_info_list = R.id.item_info_list;

    @IdRes
    public static final int item_info_second = R.id.item_info_second;

    @IdRes
    public static final int item_logo = R.id.item_logo;

    @IdRes
    public static final int item_mediation_adapter = R.id.item_mediation_adapter;

    @IdRes
    public static final int item_name = R.id.item_name;

    @IdRes
    public static final int item_subtitle = R.id.item_subtitle;

    @IdRes
    public static final int item_switch = R.id.item_switch;

    @IdRes
    public static final int item_text = R.id.item_text;

    @IdRes
    public static final int item_title = R.id.item_title;

    @IdRes
    public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;

    @IdRes
    public static final int item_warning_button = R.id.item_warning_button;

    @IdRes
    public static final int ivArrowHint = R.id.ivArrowHint;

    @IdRes
    public static final int ivReaction = R.id.ivReaction;

    @IdRes
    public static final int jumpToEnd = R.id.jumpToEnd;

    @IdRes
    public static final int jumpToStart = R.id.jumpToStart;

    @IdRes
    public static final int labeled = R.id.labeled;

    @IdRes
    public static final int large_banner = R.id.large_banner;

    @IdRes
    public static final int layout = R.id.layout;

    @IdRes
    public static final int layoutAppBarActions = R.id.layoutAppBarActions;

    @IdRes
    public static final int layoutMainLoading = R.id.layoutMainLoading;

    @IdRes
    public static final int layoutSelectPhoto = R.id.layoutSelectPhoto;

    @IdRes
    public static final int layoutTakePhoto = R.id.layoutTakePhoto;

    @IdRes
    public static final int layout_inner_card = R.id.layout_inner_card;

    @IdRes
    public static final int leaderboard = R.id.leaderboard;

    @IdRes
    public static final int learn_more_button = R.id.learn_more_button;

    /**
     * left, leftToRight, left_scroll_control_button and left_to_right show three ordering rules at
     * once. The bare prefix comes first. 'T' (84) comes before '_' (95). Under "left_", 's' (115)
     * comes before 't' (116).
     */
    @IdRes
    public static final int left = R.id.left;

    @IdRes
    public static final int leftToRight = R.id.leftToRight;

    @IdRes
    public static final int left_scroll_control_button = R.id.left_scroll_control_button;

    @IdRes
    public static final int left_to_right = R.id.left_to_right;

    @IdRes
    public static final int legacy = R.id.legacy;

    @IdRes
    public static final int light = R.id.light;

    /**
     * line1 and line3 are distinct fields, each copying the R.id field with the same digit. Their
     * order follows the digit characters '1' (49) and '3' (51).
     */
    @IdRes
    public static final int line1 = R.id.line1;

    @IdRes
    public static final int line3 = R.id.line3;

    @IdRes
    public static final int linear = R.id.linear;

    @IdRes
    public static final int listMode = R.id.listMode;

    @IdRes
    public static final int listView = R.id.listView;

    @IdRes
    public static final int list_item = R.id.list_item;

    @IdRes
    public static final int list_item_divider = R.id.list_item_divider;

    @IdRes
    public static final int list_item_image = R.id.list_item_image;

    @IdRes
    public static final int list_item_image_layout = R.id.list_item_image_layout;

    @IdRes
    public static final int list_item_image_left_line = R.id.list_item_image_left_line;

    @IdRes
    public static final int list_item_image_right_line = R.id.list_item_image_right_line;

    @IdRes
    public static final int list_item_layout = R.id.list_item_layout;

    @IdRes
    public static final int list_item_layout_color = R.id.list_item_layout_color;

    /**
     * Entries under list_item_nativeAd_ come before list_item_nativead_ because capital 'A' (65)
     * is lower than lowercase 'a' (97). Java also treats the two prefixes as different names.
     */
    @IdRes
    public static final int list_item_nativeAd_callToAction = R.id.list_item_nativeAd_callToAction;

    @IdRes
    public static final int list_item_nativeAd_cta_Container = R.id.list_item_nativeAd_cta_Container;

    @IdRes
    public static final int list_item_nativeAd_description = R.id.list_item_nativeAd_description;

    @IdRes
    public static final int list_item_nativeAd_sponsoredContainer = R.id.list_item_nativeAd_sponsoredContainer;

    @IdRes
    public static final int list_item_nativeAd_title = R.id.list_item_nativeAd_title;

    @IdRes
    public static final int list_item_nativead_download = R.id.list_item_nativead_download;

    @IdRes
    public static final int list_item_nativead_stars = R.id.list_item_nativead_stars;

    @IdRes
    public static final int load_references_tag = R.id.load_references_tag;

    @IdRes
    public static final int loading_view = R.id.loading_view;

    @IdRes
    public static final int m3_side_sheet = R.id.m3_side_sheet;

    @IdRes
    public static final int main_ad_container = R.id.main_ad_container;

    @IdRes
    public static final int main_container = R.id.main_container;

    @IdRes
    public static final int marquee = R.id.marquee;

    @IdRes
    public static final int maskEditView = R.id.maskEditView;

    @IdRes
    public static final int masked = R.id.masked;

    @IdRes
    public static final int match_constraint = R.id.match_constraint;

    @IdRes
    public static final int match_parent = R.id.match_parent;

    /**
     * The material_ and mtrl_ runs are separate because their prefixes differ from the second
     * letter on. material_clock_period_am_button comes before material_clock_period_pm_button
     * because 'a' (97) is lower than 'p' (112).
     */
    @IdRes
    public static final int material_clock_display = R.id.material_clock_display;

    @IdRes
    public static final int material_clock_display_and_toggle = R.id.material_clock_display_and_toggle;

    @IdRes
    public static final int material_clock_face = R.id.material_clock_face;

    @IdRes
    public static final int material_clock_hand = R.id.material_clock_hand;

    @IdRes
    public static final int material_clock_level = R.id.material_clock_level;

    @IdRes
    public static final int material_clock_period_am_button = R.id.material_clock_period_am_button;

    @IdRes
    public static final int material_clock_period_pm_button = R.id.material_clock_period_pm_button;

    @IdRes
    public static final int material_clock_period_toggle = R.id.material_clock_period_toggle;

    @IdRes
    public static final int material_hour_text_input = R.id.material_hour_text_input;

    @IdRes
    public static final int material_hour_tv = R.id.material_hour_tv;

    @IdRes
    public static final int material_label = R.id.material_label;

    @IdRes
    public static final int material_minute_text_input = R.id.material_minute_text_input;

    @IdRes
    public static final int material_minute_tv = R.id.material_minute_tv;

    @IdRes
    public static final int material_textinput_timepicker = R.id.material_textinput_timepicker;

    @IdRes
    public static final int material_timepicker_cancel_button = R.id.material_timepicker_cancel_button;

    @IdRes
    public static final int material_timepicker_container = R.id.material_timepicker_container;

    @IdRes
    public static final int material_timepicker_mode_button = R.id.material_timepicker_mode_button;

    @IdRes
    public static final int material_timepicker_ok_button = R.id.material_timepicker_ok_button;

    @IdRes
    public static final int material_timepicker_view = R.id.material_timepicker_view;

    @IdRes
    public static final int material_value_index = R.id.material_value_index;

    @IdRes
    public static final int matrix = R.id.matrix;

    @IdRes
    public static final int media = R.id.media;

    @IdRes
    public static final int media_actions = R.id.media_actions;

    @IdRes
    public static final int media_container = R.id.media_container;

    @IdRes
    public static final int media_view = R.id.media_view;

    @IdRes
    public static final int media_view_container = R.id.media_view_container;

    @IdRes
    public static final int medium = R.id.medium;

    @IdRes
    public static final int medium_rectangle = R.id.medium_rectangle;

    @IdRes
    public static final int message = R.id.message;

    @IdRes
    public static final int message_textview = R.id.message_textview;

    @IdRes
    public static final int middle = R.id.middle;

    @IdRes
    public static final int mini = R.id.mini;

    @IdRes
    public static final int month_grid = R.id.month_grid;

    @IdRes
    public static final int month_navigation_bar = R.id.month_navigation_bar;

    @IdRes
    public static final int month_navigation_fragment_toggle = R.id.month_navigation_fragment_toggle;

    @IdRes
    public static final int month_navigation_next = R.id.month_navigation_next;

    @IdRes
    public static final int month_navigation_previous = R.id.month_navigation_previous;

    @IdRes
    public static final int month_title = R.id.month_title;

    @IdRes
    public static final int motion_base = R.id.motion_base;

    @IdRes
    public static final int mrec_ad_view_container = R.id.mrec_ad_view_container;

    @IdRes
    public static final int mrec_control_button = R.id.mrec_control_button;

    @IdRes
    public static final int mrec_control_view = R.id.mrec_control_view;

    @IdRes
    public static final int mtrl_anchor_parent = R.id.mtrl_anchor_parent;

    @IdRes
    public static final int mtrl_calendar_day_selector_frame = R.id.mtrl_calendar_day_selector_frame;

    @IdRes
    public static final int mtrl_calendar_days_of_week = R.id.mtrl_calendar_days_of_week;

    @IdRes
    public static final int mtrl_calendar_frame = R.id.mtrl_calendar_frame;

    @IdRes
    public static final int mtrl_calendar_main_pane = R.id.mtrl_calendar_main_pane;

    @IdRes
    public static final int mtrl_calendar_months = R.id.mtrl_calendar_months;

    @IdRes
    public static final int mtrl_calendar_selection_frame = R.id.mtrl_calendar_selection_frame;

    @IdRes
    public static final int mtrl_calendar_text_input_frame = R.id.mtrl_calendar_text_input_frame;

    @IdRes
    public static final int mtrl_calendar_year_selector_frame = R.id.mtrl_calendar_year_selector_frame;

    @IdRes
    public static final int mtrl_card_checked_layer_id = R.id.mtrl_card_checked_layer_id;

    @IdRes
    public static final int mtrl_child_content_container = R.id.mtrl_child_content_container;

    @IdRes
    public static final int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;

    @IdRes
    public static final int mtrl_motion_snapshot_view = R.id.mtrl_motion_snapshot_view;

    @IdRes
    public static final int mtrl_picker_fullscreen = R.id.mtrl_picker_fullscreen;

    @IdRes
    public static final int mtrl_picker_header = R.id.mtrl_picker_header;

    @IdRes
    public static final int mtrl_picker_header_selection_text = R.id.mtrl_picker_header_selection_text;

    @IdRes
    public static final int mtrl_picker_header_title_and_selection = R.id.mtrl_picker_header_title_and_selection;

    @IdRes
    public static final int mtrl_picker_header_toggle = R.id.mtrl_picker_header_toggle;

    @IdRes
    public static final int mtrl_picker_text_input_date = R.id.mtrl_picker_text_input_date;

    @IdRes
    public static final int mtrl_picker_text_input_range_end = R.id.mtrl_picker_text_input_range_end;

    @IdRes
    public static final int mtrl_picker_text_input_range_start = R.id.mtrl_picker_text_input_range_start;

    @IdRes
    public static final int mtrl_picker_title_text = R.id.mtrl_picker_title_text;

    @IdRes
    public static final int mtrl_view_tag_bottom_padding = R.id.mtrl_view_tag_bottom_padding;

    /**
     * multiply holds a view-ID int, not a blend or Porter-Duff mode. The same goes for screen,
     * src_atop, src_in and src_over further down, which are IDs for view lookup only.
     */
    @IdRes
    public static final int multiply = R.id.multiply;

    @IdRes
    public static final int nativeAdContainer = R.id.nativeAdContainer;

    @IdRes
    public static final int nativeAdLabel = R.id.nativeAdLabel;

    @IdRes
    public static final int nativeAd_ad_yellow_badge = R.id.nativeAd_ad_yellow_badge;

    @IdRes
    public static final int native_ad = R.id.native_ad;

    @IdRes
    public static final int native_ad_app_stars = R.id.native_ad_app_stars;

    @IdRes
    public static final int native_ad_body = R.id.native_ad_body;

    @IdRes
    public static final int native_ad_call_to_action = R.id.native_ad_call_to_action;

    @IdRes
    public static final int native_ad_call_to_action_back = R.id.native_ad_call_to_action_back;

    @IdRes
    public static final int native_ad_container = R.id.native_ad_container;

    @IdRes
    public static final int native_ad_headline = R.id.native_ad_headline;

    @IdRes
    public static final int native_ad_icon = R.id.native_ad_icon;

    @IdRes
    public static final int native_ad_layout = R.id.native_ad_layout;

    @IdRes
    public static final int native_ad_media = R.id.native_ad_media;

    @IdRes
    public static final int native_ad_shimmer = R.id.native_ad_shimmer;

    @IdRes
    public static final int native_ad_sponsored_label = R.id.native_ad_sponsored_label;

    @IdRes
    public static final int native_ad_title = R.id.native_ad_title;

    @IdRes
    public static final int native_ad_view = R.id.native_ad_view;

    @IdRes
    public static final int native_ad_view_container = R.id.native_ad_view_container;

    @IdRes
    public static final int native_control_button = R.id.native_control_button;

    @IdRes
    public static final int native_control_view = R.id.native_control_view;

    @IdRes
    public static final int navigation_bar_item_active_indicator_view = R.id.navigation_bar_item_active_indicator_view;

    @IdRes
    public static final int navigation_bar_item_icon_container = R.id.navigation_bar_item_icon_container;

    @IdRes
    public static final int navigation_bar_item_icon_view = R.id.navigation_bar_item_icon_view;

    @IdRes
    public static final int navigation_bar_item_labels_group = R.id.navigation_bar_item_labels_group;

    @IdRes
    public static final int navigation_bar_item_large_label_view = R.id.navigation_bar_item_large_label_view;

    @IdRes
    public static final int navigation_bar_item_small_label_view = R.id.navigation_bar_item_small_label_view;

    @IdRes
    public static final int navigation_header_container = R.id.navigation_header_container;

    @IdRes
    public static final int navigation_icon = R.id.navigation_icon;

    @IdRes
    public static final int never = R.id.never;

    @IdRes
    public static final int neverCompleteToEnd = R.id.neverCompleteToEnd;

    @IdRes
    public static final int neverCompleteToStart = R.id.neverCompleteToStart;

    @IdRes
    public static final int noScale = R.id.noScale;

    @IdRes
    public static final int noState = R.id.noState;

    @IdRes
    public static final int none = R.id.none;

    @IdRes
    public static final int normal = R.id.normal;

    @IdRes
    public static final int north = R.id.north;

    @IdRes
    public static final int notification_background = R.id.notification_background;

    @IdRes
    public static final int notification_main_column = R.id.notification_main_column;

    @IdRes
    public static final int notification_main_column_container = R.id.notification_main_column_container;

    @IdRes
    public static final int off = R.id.off;

    @IdRes
    public static final int offline_dialog_advertiser_name = R.id.offline_dialog_advertiser_name;

    @IdRes
    public static final int offline_dialog_image = R.id.offline_dialog_image;

    @IdRes
    public static final int offline_dialog_text = R.id.offline_dialog_text;

    /**
     * on sorts after off because 'f' (102) is lower than 'n' (110), and
     * onAttachStateChangeListener follows on because it extends it. The listener-style names, like
     * every entry, are int IDs and not listener objects.
     */
    @IdRes
    public static final int on = R.id.on;

    @IdRes
    public static final int onAttachStateChangeListener = R.id.onAttachStateChangeListener;

    @IdRes
    public static final int onBoardingGestureView = R.id.onBoardingGestureView;

    @IdRes
    public static final int onDateChanged = R.id.onDateChanged;

    @IdRes
    public static final int outline = R.id.outline;

    @IdRes
    public static final int outward = R.id.outward;

    @IdRes
    public static final int overflow_menu = R.id.overflow_menu;

    @IdRes
    public static final int overlayView = R.id.overlayView;

    @IdRes
    public static final int overlayViewContainer = R.id.overlayViewContainer;

    @IdRes
    public static final int overshoot = R.id.overshoot;

    @IdRes
    public static final int packed = R.id.packed;

    @IdRes
    public static final int paintHolder = R.id.paintHolder;

    @IdRes
    public static final int parallax = R.id.parallax;

    @IdRes
    public static final int parent = R.id.parent;

    @IdRes
    public static final int parentPanel = R.id.parentPanel;

    @IdRes
    public static final int parentRelative = R.id.parentRelative;

    @IdRes
    public static final int parent_matrix = R.id.parent_matrix;

    @IdRes
    public static final int partner_links_textview = R.id.partner_links_textview;

    @IdRes
    public static final int partners_content_view = R.id.partners_content_view;

    @IdRes
    public static final int password_toggle = R.id.password_toggle;

    @IdRes
    public static final int path = R.id.path;

    @IdRes
    public static final int pathRelative = R.id.pathRelative;

    @IdRes
    public static final int percent = R.id.percent;

    @IdRes
    public static final int personalized_advertising_switch = R.id.personalized_advertising_switch;

    @IdRes
    public static final int personalized_advertising_switch_textview = R.id.personalized_advertising_switch_textview;

    @IdRes
    public static final int ph_ad_close_background = R.id.ph_ad_close_background;

    @IdRes
    public static final int ph_ad_close_container = R.id.ph_ad_close_container;

    @IdRes
    public static final int ph_ad_close_progress = R.id.ph_ad_close_progress;

    @IdRes
    public static final int ph_ad_close_view = R.id.ph_ad_close_view;

    @IdRes
    public static final int ph_splash_logo_image = R.id.ph_splash_logo_image;

    @IdRes
    public static final int ph_splash_progress = R.id.ph_splash_progress;

    @IdRes
    public static final int ph_splash_title_text = R.id.ph_splash_title_text;

    @IdRes
    public static final int pin = R.id.pin;

    @IdRes
    public static final int position = R.id.position;

    @IdRes
    public static final int postLayout = R.id.postLayout;

    @IdRes
    public static final int preferences_detail = R.id.preferences_detail;

    @IdRes
    public static final int preferences_header = R.id.preferences_header;

    @IdRes
    public static final int preferences_sliding_pane_layout = R.id.preferences_sliding_pane_layout;

    @IdRes
    public static final int premium_subscription_info = R.id.premium_subscription_info;

    @IdRes
    public static final int premium_text = R.id.premium_text;

    @IdRes
    public static final int pressed = R.id.pressed;

    @IdRes
    public static final int price = R.id.price;

    @IdRes
    public static final int primary = R.id.primary;

    @IdRes
    public static final int privacy_policy_switch = R.id.privacy_policy_switch;

    @IdRes
    public static final int privacy_policy_switch_textview = R.id.privacy_policy_switch_textview;

    @IdRes
    public static final int proHolder = R.id.proHolder;

    @IdRes
    public static final int progressBar = R.id.progressBar;

    @IdRes
    public static final int progress_circular = R.id.progress_circular;

    @IdRes
    public static final int progress_horizontal = R.id.progress_horizontal;

    @IdRes
    public static final int progress_layout = R.id.progress_layout;

    @IdRes
    public static final int radial = R.id.radial;

    @IdRes
    public static final int radio = R.id.radio;

    @IdRes
    public static final int rate_dialog_dismiss_button = R.id.rate_dialog_dismiss_button;

    @IdRes
    public static final int rate_dialog_negative_button = R.id.rate_dialog_negative_button;

    @IdRes
    public static final int rate_dialog_positive_button = R.id.rate_dialog_positive_button;

    @IdRes
    public static final int rating = R.id.rating;

    @IdRes
    public static final int rating_bar = R.id.rating_bar;

    @IdRes
    public static final int rating_container = R.id.rating_container;

    @IdRes
    public static final int rating_text = R.id.rating_text;

    @IdRes
    public static final int rectangles = R.id.rectangles;

    @IdRes
    public static final int recyclerViewColorSelection = R.id.recyclerViewColorSelection;

    @IdRes
    public static final int recyclerViewSS = R.id.recyclerViewSS;

    @IdRes
    public static final int recyclerViewSSPreview = R.id.recyclerViewSSPreview;

    @IdRes
    public static final int recycler_view = R.id.recycler_view;

    @IdRes
    public static final int redoHolder = R.id.redoHolder;

    @IdRes
    public static final int relaunch_premium_progress = R.id.relaunch_premium_progress;

    @IdRes
    public static final int relaunch_premium_purchase_button = R.id.relaunch_premium_purchase_button;

    @IdRes
    public static final int relaunch_premium_text_price = R.id.relaunch_premium_text_price;

    @IdRes
    public static final int relaunch_premium_text_price_strike = R.id.relaunch_premium_text_price_strike;

    @IdRes
    public static final int relaunch_premium_text_time = R.id.relaunch_premium_text_time;

    @IdRes
    public static final int report_ad_button = R.id.report_ad_button;

    @IdRes
    public static final int report_drawn = R.id.report_drawn;

    @IdRes
    public static final int resizer = R.id.resizer;

    @IdRes
    public static final int restart = R.id.restart;

    @IdRes
    public static final int reverse = R.id.reverse;

    @IdRes
    public static final int reverseSawtooth = R.id.reverseSawtooth;

    @IdRes
    public static final int review_count = R.id.review_count;

    @IdRes
    public static final int rewardedAndPlusBottomView2 = R.id.rewardedAndPlusBottomView2;

    @IdRes
    public static final int rewardedAndPlusView = R.id.rewardedAndPlusView;

    @IdRes
    public static final int rewardedBg = R.id.rewardedBg;

    @IdRes
    public static final int rewardedHolder = R.id.rewardedHolder;

    @IdRes
    public static final int rewarded_control_button = R.id.rewarded_control_button;

    @IdRes
    public static final int rewarded_control_view = R.id.rewarded_control_view;

    @IdRes
    public static final int rewarded_interstitial_control_button = R.id.rewarded_interstitial_control_button;

    @IdRes
    public static final int rewarded_interstitial_control_view = R.id.rewarded_interstitial_control_view;

    /**
     * right, rightToLeft, right_icon, right_scroll_control_button, right_side and right_to_left
     * repeat the ordering of the left entries. After "right_", the order is 'i' (105), then 's'
     * (115) with "sc" before "si", then 't' (116).
     */
    @IdRes
    public static final int right = R.id.right;

    @IdRes
    public static final int rightToLeft = R.id.rightToLeft;

    @IdRes
    public static final int right_icon = R.id.right_icon;

    @IdRes
    public static final int right_scroll_control_button = R.id.right_scroll_control_button;

    @IdRes
    public static final int right_side = R.id.right_side;

    @IdRes
    public static final int right_to_left = R.id.right_to_left;

    /**
     * rootDripContainer and rootView come before root_view because 'D' (68) and 'V' (86) are both
     * lower than '_' (95).
     */
    @IdRes
    public static final int rootDripContainer = R.id.rootDripContainer;

    /**
     * rootView and root_view are separate fields, each bound to the R.id field spelled exactly the
     * same way. Choosing the wrong spelling refers to a different ID entry.
     */
    @IdRes
    public static final int rootView = R.id.rootView;

    @IdRes
    public static final int root_view = R.id.root_view;

    @IdRes
    public static final int rounded = R.id.rounded;

    @IdRes
    public static final int row_index_key = R.id.row_index_key;

    @IdRes
    public static final int rvReactions = R.id.rvReactions;

    @IdRes
    public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;

    @IdRes
    public static final int save_overlay_view = R.id.save_overlay_view;

    @IdRes
    public static final int sawtooth = R.id.sawtooth;

    @IdRes
    public static final int scale = R.id.scale;

    @IdRes
    public static final int screen = R.id.screen;

    @IdRes
    public static final int screen_shader = R.id.screen_shader;

    @IdRes
    public static final int scroll = R.id.scroll;

    @IdRes
    public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;

    @IdRes
    public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;

    /**
     * scrollView sorts before scroll_view because 'V' (86) is lower than '_' (95). Like the
     * rootView pair, the two names refer to different R.id fields.
     */
    @IdRes
    public static final int scrollView = R.id.scrollView;

    @IdRes
    public static final int scroll_view = R.id.scroll_view;

    @IdRes
    public static final int scrollable = R.id.scrollable;

    @IdRes
    public static final int search_badge = R.id.search_badge;

    @IdRes
    public static final int search_bar = R.id.search_bar;

    @IdRes
    public static final int search_bar_text_view = R.id.search_bar_text_view;

    @IdRes
    public static final int search_button = R.id.search_button;

    @IdRes
    public static final int search_close_btn = R.id.search_close_btn;

    @IdRes
    public static final int search_edit_frame = R.id.search_edit_frame;

    @IdRes
    public static final int search_go_btn = R.id.search_go_btn;

    @IdRes
    public static final int search_mag_icon = R.id.search_mag_icon;

    @IdRes
    public static final int search_plate = R.id.search_plate;

    @IdRes
    public static final int search_src_text = R.id.search_src_text;

    @IdRes
    public static final int search_view_background = R.id.search_view_background;

    @IdRes
    public static final int search_view_clear_button = R.id.search_view_clear_button;

    @IdRes
    public static final int search_view_content_container = R.id.search_view_content_container;

    @IdRes
    public static final int search_view_divider = R.id.search_view_divider;

    @IdRes
    public static final int search_view_dummy_toolbar = R.id.search_view_dummy_toolbar;

    @IdRes
    public static final int search_view_edit_text = R.id.search_view_edit_text;

    @IdRes
    public static final int search_view_header_container = R.id.search_view_header_container;

    @IdRes
    public static final int search_view_root = R.id.search_view_root;

    @IdRes
    public static final int search_view_scrim = R.id.search_view_scrim;

    @IdRes
    public static final int search_view_search_prefix = R.id.search_view_search_prefix;

    @IdRes
    public static final int search_view_status_bar_spacer = R.id.search_view_status_bar_spacer;

    @IdRes
    public static final int search_view_toolbar = R.id.search_view_toolbar;

    @IdRes
    public static final int search_view_toolbar_container = R.id.search_view_toolbar_container;

    @IdRes
    public static final int search_voice_btn = R.id.search_voice_btn;

    @IdRes
    public static final int secondary = R.id.secondary;

    @IdRes
    public static final int seekBarThickness = R.id.seekBarThickness;

    @IdRes
    public static final int seekbar = R.id.seekbar;

    @IdRes
    public static final int seekbar_value = R.id.seekbar_value;

    @IdRes
    public static final int select_dialog_listview = R.id.select_dialog_listview;

    @IdRes
    public static final int selected = R.id.selected;

    @IdRes
    public static final int selection_type = R.id.selection_type;

    @IdRes
    public static final int sharedValueSet = R.id.sharedValueSet;

    @IdRes
    public static final int sharedValueUnset = R.id.sharedValueUnset;

    @IdRes
    public static final int shortcut = R.id.shortcut;

    @IdRes
    public static final int show_mrec_button = R.id.show_mrec_button;

    @IdRes
    public static final int show_native_button = R.id.show_native_button;

    @IdRes
    public static final int sin = R.id.sin;

    @IdRes
    public static final int skipped = R.id.skipped;

    @IdRes
    public static final int slide = R.id.slide;

    @IdRes
    public static final int small = R.id.small;

    @IdRes
    public static final int snackbar_action = R.id.snackbar_action;

    @IdRes
    public static final int snackbar_text = R.id.snackbar_text;

    @IdRes
    public static final int south = R.id.south;

    @IdRes
    public static final int spaceBetween = R.id.spaceBetween;

    @IdRes
    public static final int spaceBottom = R.id.spaceBottom;

    @IdRes
    public static final int spacer = R.id.spacer;

    @IdRes
    public static final int special_effects_controller_view_tag = R.id.special_effects_controller_view_tag;

    @IdRes
    public static final int spherical_gl_surface_view = R.id.spherical_gl_surface_view;

    @IdRes
    public static final int spinner = R.id.spinner;

    @IdRes
    public static final int spline = R.id.spline;

    @IdRes
    public static final int split_action_bar = R.id.split_action_bar;

    @IdRes
    public static final int sponsored = R.id.sponsored;

    @IdRes
    public static final int sponsored_container = R.id.sponsored_container;

    @IdRes
    public static final int sponsored_delimiter = R.id.sponsored_delimiter;

    @IdRes
    public static final int sponsored_image = R.id.sponsored_image;

    @IdRes
    public static final int spread = R.id.spread;

    @IdRes
    public static final int spread_inside = R.id.spread_inside;

    @IdRes
    public static final int spring = R.id.spring;

    @IdRes
    public static final int square = R.id.square;

    @IdRes
    public static final int src_atop = R.id.src_atop;

    @IdRes
    public static final int src_in = R.id.src_in;

    @IdRes
    public static final int src_over = R.id.src_over;

    @IdRes
    public static final int standard = R.id.standard;

    @IdRes
    public static final int star5guideline = R.id.star5guideline;

    @IdRes
    public static final int stars_container = R.id.stars_container;

    @IdRes
    public static final int start = R.id.start;

    @IdRes
    public static final int startHorizontal = R.id.startHorizontal;

    @IdRes
    public static final int startSpace = R.id.startSpace;

    @IdRes
    public static final int startToEnd = R.id.startToEnd;

    @IdRes
    public static final int startVertical = R.id.startVertical;

    /**
     * The five start_like_pro_ entries follow startVertical because 'V' (86) is lower than '_'
     * (95). Within the run, premium_purchase_button, price_text and progress order as "prem",
     * "pric" and "prog", since 'e' (101), 'i' (105) and 'o' (111) rise in that order.
     */
    @IdRes
    public static final int start_like_pro_premium_purchase_button = R.id.start_like_pro_premium_purchase_button;

    @IdRes
    public static final int start_like_pro_price_text = R.id.start_like_pro_price_text;

    @IdRes
    public static final int start_like_pro_progress = R.id.start_like_pro_progress;

    @IdRes
    public static final int start_like_pro_terms_text = R.id.start_like_pro_terms_text;

    @IdRes
    public static final int start_like_pro_try_limited_button = R.id.start_like_pro_try_limited_button;

    @IdRes
    public static final int staticLayout = R.id.staticLayout;

    @IdRes
    public static final int staticPostLayout = R.id.staticPostLayout;

    @IdRes
    public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;

    @IdRes
    public static final int status_textview = R.id.status_textview;

    @IdRes
    public static final int stop = R.id.stop;

    @IdRes
    public static final int stretch = R.id.stretch;

    @IdRes
    public static final int submenuarrow = R.id.submenuarrow;

    @IdRes
    public static final int submit_area = R.id.submit_area;

    @IdRes
    public static final int subtitle = R.id.subtitle;

    @IdRes
    public static final int subtitle_text = R.id.subtitle_text;

    @IdRes
    public static final int surface_view = R.id.surface_view;

    @IdRes
    public static final int switchWidget = R.id.switchWidget;

    @IdRes
    public static final int tabLayoutDrip = R.id.tabLayoutDrip;

    @IdRes
    public static final int tabMode = R.id.tabMode;

    @IdRes
    public static final int tab_height_cache = R.id.tab_height_cache;

    @IdRes
    public static final int tab_sliding_oval_indicator = R.id.tab_sliding_oval_indicator;

    /**
     * The tag_ entries have the same int form as every other field. Any of them can serve as a key
     * for View.setTag(int, Object), which accepts only resource IDs as keys.
     */
    @IdRes
    public static final int tag_accessibility_actions = R.id.tag_accessibility_actions;

    @IdRes
    public static final int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;

    @IdRes
    public static final int tag_accessibility_heading = R.id.tag_accessibility_heading;

    @IdRes
    public static final int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;

    @IdRes
    public static final int tag_on_apply_window_listener = R.id.tag_on_apply_window_listener;

    @IdRes
    public static final int tag_on_receive_content_listener = R.id.tag_on_receive_content_listener;

    @IdRes
    public static final int tag_on_receive_content_mime_types = R.id.tag_on_receive_content_mime_types;

    @IdRes
    public static final int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;

    @IdRes
    public static final int tag_state_description = R.id.tag_state_description;

    @IdRes
    public static final int tag_transition_group = R.id.tag_transition_group;

    @IdRes
    public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;

    @IdRes
    public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;

    @IdRes
    public static final int tag_window_insets_animation_callback = R.id.tag_window_insets_animation_callback;

    /**
     * text, text2, textSpacerNoButtons, textSpacerNoTitle, textView, textViewAspectRatio,
     * textViewThickness and textWatcher show the ordering after the bare prefix: '2' (50), then
     * 'S' (83), 'V' (86) and 'W' (87). The text_input entries follow them because '_' (95) is
     * higher than all of these.
     */
    @IdRes
    public static final int text = R.id.text;

    @IdRes
    public static final int text2 = R.id.text2;

    @IdRes
    public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;

    @IdRes
    public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;

    @IdRes
    public static final int textView = R.id.textView;

    @IdRes
    public static final int textViewAspectRatio = R.id.textViewAspectRatio;

    @IdRes
    public static final int textViewThickness = R.id.textViewThickness;

    @IdRes
    public static final int textWatcher = R.id.textWatcher;

    @IdRes
    public static final int text_input_end_icon = R.id.text_input_end_icon;

    @IdRes
    public static final int text_input_error_icon = R.id.text_input_error_icon;

    @IdRes
    public static final int text_input_start_icon = R.id.text_input_start_icon;

    @IdRes
    public static final int textinput_counter = R.id.textinput_counter;

    @IdRes
    public static final int textinput_error = R.id.textinput_error;

    @IdRes
    public static final int textinput_helper_text = R.id.textinput_helper_text;

    @IdRes
    public static final int textinput_placeholder = R.id.textinput_placeholder;

    @IdRes
    public static final int textinput_prefix_text = R.id.textinput_prefix_text;

    @IdRes
    public static final int textinput_suffix_text = R.id.textinput_suffix_text;

    @IdRes
    public static final int texture_view = R.id.texture_view;

    @IdRes
    public static final int time = R.id.time;

    @IdRes
    public static final int timer_container = R.id.timer_container;

    @IdRes
    public static final int timer_value = R.id.timer_value;

    @IdRes
    public static final int title = R.id.title;

    @IdRes
    public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;

    @IdRes
    public static final int title_template = R.id.title_template;

    @IdRes
    public static final int title_text = R.id.title_text;

    @IdRes
    public static final int title_text_view = R.id.title_text_view;

    @IdRes
    public static final int title_textview = R.id.title_textview;

    @IdRes
    public static final int toolbar = R.id.toolbar;

    @IdRes
    public static final int toolbar_navigation_button = R.id.toolbar_navigation_button;

    @IdRes
    public static final int toolbar_share_button = R.id.toolbar_share_button;

    @IdRes
    public static final int toolbar_title = R.id.toolbar_title;

    @IdRes
    public static final int top = R.id.top;

    @IdRes
    public static final int topPanel = R.id.topPanel;

    @IdRes
    public static final int top_to_bottom = R.id.top_to_bottom;

    @IdRes
    public static final int touch_outside = R.id.touch_outside;

    @IdRes
    public static final int trademark_delimiter = R.id.trademark_delimiter;

    @IdRes
    public static final int trademark_icon = R.id.trademark_icon;

    @IdRes
    public static final int transition_current_scene = R.id.transition_current_scene;

    @IdRes
    public static final int transition_layout_save = R.id.transition_layout_save;

    @IdRes
    public static final int transition_position = R.id.transition_position;

    @IdRes
    public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;

    @IdRes
    public static final int transition_transform = R.id.transition_transform;

    @IdRes
    public static final int triangle = R.id.triangle;

    @IdRes
    public static final int tvAppName = R.id.tvAppName;

    @IdRes
    public static final int tvBtnText = R.id.tvBtnText;

    @IdRes
    public static final int tvClear = R.id.tvClear;

    @IdRes
    public static final int tvDesc = R.id.tvDesc;

    @IdRes
    public static final int tvDescription = R.id.tvDescription;

    @IdRes
    public static final int tvEditorChoice = R.id.tvEditorChoice;

    @IdRes
    public static final int tvGooglePlay = R.id.tvGooglePlay;

    @IdRes
    public static final int tvHint = R.id.tvHint;

    /**
     * tvInfo precedes tvInfo1 and tvInfo2 because it is a strict prefix of both, and the two
     * numbered fields then follow digit order.
     */
    @IdRes
    public static final int tvInfo = R.id.tvInfo;

    @IdRes
    public static final int tvInfo1 = R.id.tvInfo1;

    @IdRes
    public static final int tvInfo2 = R.id.tvInfo2;

    @IdRes
    public static final int tvPaint = R.id.tvPaint;

    @IdRes
    public static final int tvPhVersion = R.id.tvPhVersion;

    @IdRes
    public static final int tvPhVersionTitle = R.id.tvPhVersionTitle;

    @IdRes
    public static final int tvPublisherName = R.id.tvPublisherName;

    @IdRes
    public static final int tvRedo = R.id.tvRedo;

    @IdRes
    public static final int tvRewardedCardFree = R.id.tvRewardedCardFree;

    @IdRes
    public static final int tvSubTitle = R.id.tvSubTitle;

    @IdRes
    public static final int tvTitle = R.id.tvTitle;

    @IdRes
    public static final int tvUndo = R.id.tvUndo;

    @IdRes
    public static final int tv_offer_name = R.id.tv_offer_name;

    @IdRes
    public static final int tv_one_time_payment = R.id.tv_one_time_payment;

    @IdRes
    public static final int unchecked = R.id.unchecked;

    @IdRes
    public static final int understand_and_confirm_button = R.id.understand_and_confirm_button;

    @IdRes
    public static final int undoHolder = R.id.undoHolder;

    @IdRes
    public static final int uniform = R.id.uniform;

    @IdRes
    public static final int unlabeled = R.id.unlabeled;

    @IdRes
    public static final int up = R.id.up;

    @IdRes
    public static final int verification_close = R.id.verification_close;

    @IdRes
    public static final int verification_dismiss = R.id.verification_dismiss;

    @IdRes
    public static final int verification_text = R.id.verification_text;

    @IdRes
    public static final int verification_title = R.id.verification_title;

    @IdRes
    public static final int vertical_only = R.id.vertical_only;

    @IdRes
    public static final int video_count_down_control = R.id.video_count_down_control;

    @IdRes
    public static final int video_decoder_gl_surface_view = R.id.video_decoder_gl_surface_view;

    @IdRes
    public static final int video_mute_control = R.id.video_mute_control;

    @IdRes
    public static final int video_progress_control = R.id.video_progress_control;

    @IdRes
    public static final int viewIndicator = R.id.viewIndicator;

    @IdRes
    public static final int view_offset_helper = R.id.view_offset_helper;

    @IdRes
    public static final int view_prices = R.id.view_prices;

    @IdRes
    public static final int view_transition = R.id.view_transition;

    /**
     * The four view_tree_ entries are ordered lifecycle, on_back, saved and view, following their
     * first letters 'l' (108), 'o' (111), 's' (115) and 'v' (118). Each is a view-ID int and
     * nothing more.
     */
    @IdRes
    public static final int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;

    @IdRes
    public static final int view_tree_on_back_pressed_dispatcher_owner = R.id.view_tree_on_back_pressed_dispatcher_owner;

    @IdRes
    public static final int view_tree_saved_state_registry_owner = R.id.view_tree_saved_state_registry_owner;

    @IdRes
    public static final int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;

    /**
     * visible is an ID for view lookup, not the View.VISIBLE flag. Passing it to setVisibility
     * would not make a view visible.
     */
    @IdRes
    public static final int visible = R.id.visible;

    @IdRes
    public static final int visible_removing_fragment_view_tag = R.id.visible_removing_fragment_view_tag;

    @IdRes
    public static final int warning = R.id.warning;

    @IdRes
    public static final int west = R.id.west;

    @IdRes
    public static final int when_playing = R.id.when_playing;

    @IdRes
    public static final int wide = R.id.wide;

    @IdRes
    public static final int with_icon = R.id.with_icon;

    @IdRes
    public static final int withinBounds = R.id.withinBounds;

    @IdRes
    public static final int wrap = R.id.wrap;

    @IdRes
    public static final int wrap_content = R.id.wrap_content;

    @IdRes
    public static final int wrap_content_constrained = R.id.wrap_content_constrained;

    /**
     * x_left and x_right differ at 'l' (108) versus 'r' (114).
     */
    @IdRes
    public static final int x_left = R.id.x_left;

    @IdRes
    public static final int x_right = R.id.x_right;

    /**
     * zoom ends the list because no name here goes higher by character code. A new entry whose
     * name sorts after "zoom" goes below this line, inside the closing brace.
     */
    @IdRes
    public static final int zoom = R.id.zoom;
}
