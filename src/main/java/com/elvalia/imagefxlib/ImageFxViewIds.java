/*
 * Declares named int identifiers as public static final fields of one class, with no methods and
 * no behaviour beyond holding values. Most fields get a literal initializer, which makes them
 * compile-time constants that javac copies into every class that reads them. Fourteen fields are
 * declared without an initializer and set in the static block at the end, so they are ordinary
 * static fields read at run time. Reading one of those fourteen from another class triggers this
 * class's initialization, while reading a literal-initialized field does not. Declarations run in
 * ascending value alongside ASCII name order, so no two names share a value.
 */
package com.elvalia.imagefxlib;

/**
 * View resource IDs.
 */
public final class ImageFxViewIds {
  /**
   * The literal initializer makes this a compile-time constant, so callers hold a copy of
   * 0x7f0a0001 in their own class files. Changing a value like this one only reaches a caller once
   * that caller is recompiled. Upper-case names open the list because ASCII order puts 'Z' (0x5a)
   * before 'a' (0x61).
   */
  public static final int BOTTOM_END = 0x7f0a0001;

  /**
   * The value rises by exactly one from BOTTOM_END, but that step is not a rule of the list, as
   * the next field shows.
   */
  public static final int BOTTOM_START = 0x7f0a0002;

  /**
   * The value jumps from 0x7f0a0002 to 0x7f0a0006, so an id cannot be computed from a neighbour by
   * adding one; each name must be read from its own field.
   */
  public static final int NO_DEBUG = 0x7f0a0006;

  /**
   * SHOW_ALL is 0x7f0a0008 after NO_DEBUG's 0x7f0a0006, another jump of two rather than one.
   */
  public static final int SHOW_ALL = 0x7f0a0008;

  public static final int SHOW_PATH = 0x7f0a0009;

  public static final int SHOW_PROGRESS = 0x7f0a000a;

  /**
   * TOP_END and TOP_START sort after the SHOW_ names because 'T' follows 'S', and their values
   * follow the same order.
   */
  public static final int TOP_END = 0x7f0a000c;

  public static final int TOP_START = 0x7f0a000d;

  /**
   * The lower-case section starts here. Every value in the class shares 0x7f0a as its upper 16
   * bits, and only the lower 16 bits differ. The largest, zoom at 0x7f0a066d (2131363437 in
   * decimal), is below Integer.MAX_VALUE, so every value is a positive int and signed comparisons
   * or sorting by value keep this same order.
   */
  public static final int accelerate = 0x7f0a000e;

  public static final int accessibility_action_clickable_span = 0x7f0a000f;

  /**
   * The accessibility_custom_action_ names sort as strings, not as numbers, so their values do not
   * follow the numeric suffix. _0 is 0x7f0a0010 and _1 is 0x7f0a0011, but the next value,
   * 0x7f0a0012, belongs to _10. Adding an index to _0 gives the wrong field: for index 2,
   * 0x7f0a0010 + 2 = 0x7f0a0012, which is _10, while _2 is 0x7f0a001c. Code that needs the Nth
   * action has to map each index to its named field one by one.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0010;

  public static final int accessibility_custom_action_1 = 0x7f0a0011;

  /**
   * _10 through _19 take the contiguous values 0x7f0a0012 to 0x7f0a001b, ahead of _2, because "10"
   * sorts before "2".
   */
  public static final int accessibility_custom_action_10 = 0x7f0a0012;

  public static final int accessibility_custom_action_11 = 0x7f0a0013;

  public static final int accessibility_custom_action_12 = 0x7f0a0014;

  public static final int accessibility_custom_action_13 = 0x7f0a0015;

  public static final int accessibility_custom_action_14 = 0x7f0a0016;

  public static final int accessibility_custom_action_15 = 0x7f0a0017;

  public static final int accessibility_custom_action_16 = 0x7f0a0018;

  public static final int accessibility_custom_action_17 = 0x7f0a0019;

  public static final int accessibility_custom_action_18 = 0x7f0a001a;

  public static final int accessibility_custom_action_19 = 0x7f0a001b;

  /**
   * _2 arrives only after the whole ten-to-nineteen run. _19 ends at 0x7f0a001b and _2 takes the
   * next value, 0x7f0a001c.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a001c;

  /**
   * _20 through _29 follow the same pattern, filling 0x7f0a001d to 0x7f0a0026 before _3.
   */
  public static final int accessibility_custom_action_20 = 0x7f0a001d;

  public static final int accessibility_custom_action_21 = 0x7f0a001e;

  public static final int accessibility_custom_action_22 = 0x7f0a001f;

  public static final int accessibility_custom_action_23 = 0x7f0a0020;

  public static final int accessibility_custom_action_24 = 0x7f0a0021;

  public static final int accessibility_custom_action_25 = 0x7f0a0022;

  public static final int accessibility_custom_action_26 = 0x7f0a0023;

  public static final int accessibility_custom_action_27 = 0x7f0a0024;

  public static final int accessibility_custom_action_28 = 0x7f0a0025;

  public static final int accessibility_custom_action_29 = 0x7f0a0026;

  /**
   * _3 is 0x7f0a0027, and _30 and _31 come right after it at 0x7f0a0028 and 0x7f0a0029, because
   * they share the "3" prefix.
   */
  public static final int accessibility_custom_action_3 = 0x7f0a0027;

  public static final int accessibility_custom_action_30 = 0x7f0a0028;

  public static final int accessibility_custom_action_31 = 0x7f0a0029;

  /**
   * _4 through _9 have no two-digit siblings in this run, so from here they go up one at a time,
   * 0x7f0a002a to 0x7f0a002f.
   */
  public static final int accessibility_custom_action_4 = 0x7f0a002a;

  public static final int accessibility_custom_action_5 = 0x7f0a002b;

  public static final int accessibility_custom_action_6 = 0x7f0a002c;

  public static final int accessibility_custom_action_7 = 0x7f0a002d;

  public static final int accessibility_custom_action_8 = 0x7f0a002e;

  /**
   * _9 closes the run of 32 names, suffixes 0 to 31, all inside 0x7f0a0010 to 0x7f0a002f with no
   * value skipped.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a002f;

  /**
   * action0 is 0x7f0a0030 and actionDown is 0x7f0a0032, so nothing in this class holds 0x7f0a0031.
   */
  public static final int action0 = 0x7f0a0030;

  /**
   * actionDown, actionDownUp and actionUp sort ahead of action_bar because 'D' and 'U' come before
   * '_' in ASCII.
   */
  public static final int actionDown = 0x7f0a0032;

  public static final int actionDownUp = 0x7f0a0033;

  public static final int actionUp = 0x7f0a0034;

  public static final int action_bar = 0x7f0a0035;

  public static final int action_bar_activity_content = 0x7f0a0036;

  public static final int action_bar_container = 0x7f0a0037;

  public static final int action_bar_root = 0x7f0a0038;

  public static final int action_bar_spinner = 0x7f0a0039;

  public static final int action_bar_subtitle = 0x7f0a003a;

  public static final int action_bar_title = 0x7f0a003b;

  public static final int action_container = 0x7f0a003c;

  public static final int action_context_bar = 0x7f0a003d;

  public static final int action_divider = 0x7f0a003e;

  public static final int action_image = 0x7f0a003f;

  public static final int action_menu_divider = 0x7f0a0040;

  public static final int action_menu_presenter = 0x7f0a0041;

  public static final int action_mode_bar = 0x7f0a0042;

  public static final int action_mode_bar_stub = 0x7f0a0043;

  public static final int action_mode_close_button = 0x7f0a0044;

  public static final int action_share = 0x7f0a0045;

  public static final int action_text = 0x7f0a0046;

  public static final int actions = 0x7f0a0047;

  public static final int activity_chooser_view_content = 0x7f0a0048;

  public static final int ad_badge = 0x7f0a0049;

  public static final int ad_choices_container = 0x7f0a004a;

  public static final int ad_container = 0x7f0a004b;

  public static final int ad_control_button = 0x7f0a004c;

  public static final int ad_controls_view = 0x7f0a004d;

  public static final int ad_notification_view = 0x7f0a004e;

  public static final int ad_options_view = 0x7f0a004f;

  public static final int ad_position = 0x7f0a0050;

  public static final int ad_presenter_view = 0x7f0a0051;

  public static final int ad_view = 0x7f0a0052;

  public static final int ad_view_container = 0x7f0a0053;

  /**
   * adaptive and adaptive_anchored take consecutive values, 0x7f0a0054 and 0x7f0a0055, because one
   * name is a prefix of the other.
   */
  public static final int adaptive = 0x7f0a0054;

  public static final int adaptive_anchored = 0x7f0a0055;

  public static final int add = 0x7f0a0056;

  /**
   * adjust_height is 0x7f0a0059 after add's 0x7f0a0056, a jump of three.
   */
  public static final int adjust_height = 0x7f0a0059;

  public static final int adjust_width = 0x7f0a005a;

  public static final int adtune_background_view = 0x7f0a005c;

  public static final int adtune_content_container = 0x7f0a005d;

  public static final int adtune_drag_view_container = 0x7f0a005e;

  public static final int adtune_webview_container = 0x7f0a005f;

  public static final int advertiser_textView = 0x7f0a0060;

  public static final int age = 0x7f0a0061;

  public static final int age_divider = 0x7f0a0062;

  /**
   * The al_exo_ names form one unbroken run, from 0x7f0a0063 here to al_exo_vr at 0x7f0a008c. That
   * is 42 names on 42 consecutive values, in name order.
   */
  public static final int al_exo_ad_overlay = 0x7f0a0063;

  public static final int al_exo_artwork = 0x7f0a0064;

  public static final int al_exo_audio_track = 0x7f0a0065;

  public static final int al_exo_basic_controls = 0x7f0a0066;

  public static final int al_exo_bottom_bar = 0x7f0a0067;

  public static final int al_exo_buffering = 0x7f0a0068;

  public static final int al_exo_center_controls = 0x7f0a0069;

  public static final int al_exo_content_frame = 0x7f0a006a;

  public static final int al_exo_controller = 0x7f0a006b;

  public static final int al_exo_controller_placeholder = 0x7f0a006c;

  public static final int al_exo_controls_background = 0x7f0a006d;

  public static final int al_exo_duration = 0x7f0a006e;

  public static final int al_exo_error_message = 0x7f0a006f;

  public static final int al_exo_extra_controls = 0x7f0a0070;

  public static final int al_exo_extra_controls_scroll_view = 0x7f0a0071;

  public static final int al_exo_ffwd = 0x7f0a0072;

  public static final int al_exo_ffwd_with_amount = 0x7f0a0073;

  public static final int al_exo_fullscreen = 0x7f0a0074;

  public static final int al_exo_minimal_controls = 0x7f0a0075;

  public static final int al_exo_minimal_fullscreen = 0x7f0a0076;

  /**
   * al_exo_next, al_exo_overflow_hide and al_exo_overflow_show keep the run going one value at a
   * time: 0x7f0a0077, 0x7f0a0078, 0x7f0a0079.
   */
  public static final int al_exo_next = 0x7f0a0077;

  public static final int al_exo_overflow_hide = 0x7f0a0078;

  public static final int al_exo_overflow_show = 0x7f0a0079;

  public static final int al_exo_overlay = 0x7f0a007a;

  public static final int al_exo_pause = 0x7f0a007b;

  public static final int al_exo_play = 0x7f0a007c;

  public static final int al_exo_play_pause = 0x7f0a007d;

  public static final int al_exo_playback_speed = 0x7f0a007e;

  public static final int al_exo_position = 0x7f0a007f;

  public static final int al_exo_prev = 0x7f0a0080;

  /**
   * al_exo_progress and al_exo_progress_placeholder are 0x7f0a0081 and 0x7f0a0082; the shorter
   * name, a prefix of the longer, comes first.
   */
  public static final int al_exo_progress = 0x7f0a0081;

  public static final int al_exo_progress_placeholder = 0x7f0a0082;

  public static final int al_exo_repeat_toggle = 0x7f0a0083;

  public static final int al_exo_rew = 0x7f0a0084;

  public static final int al_exo_rew_with_amount = 0x7f0a0085;

  public static final int al_exo_settings = 0x7f0a0086;

  public static final int al_exo_shuffle = 0x7f0a0087;

  public static final int al_exo_shutter = 0x7f0a0088;

  public static final int al_exo_subtitle = 0x7f0a0089;

  public static final int al_exo_subtitles = 0x7f0a008a;

  public static final int al_exo_time = 0x7f0a008b;

  /**
   * al_exo_vr ends the run at 0x7f0a008c, and alertTitle continues at 0x7f0a008d.
   */
  public static final int al_exo_vr = 0x7f0a008c;

  public static final int alertTitle = 0x7f0a008d;

  public static final int aligned = 0x7f0a008e;

  /**
   * all is 0x7f0a0090, while aligned just before it is 0x7f0a008e.
   */
  public static final int all = 0x7f0a0090;

  public static final int allStates = 0x7f0a0091;

  public static final int always = 0x7f0a0092;

  public static final int analytics_purposes_switch = 0x7f0a0093;

  public static final int analytics_purposes_switch_textview = 0x7f0a0094;

  public static final int animateToEnd = 0x7f0a0098;

  public static final int animateToStart = 0x7f0a0099;

  public static final int antiClockwise = 0x7f0a009b;

  public static final int anticipate = 0x7f0a009c;

  public static final int app_open_ad_control_button = 0x7f0a009e;

  public static final int app_open_ad_control_view = 0x7f0a009f;

  public static final int appinstall_app_icon = 0x7f0a00a0;

  public static final int appinstall_body = 0x7f0a00a1;

  public static final int appinstall_call_to_action = 0x7f0a00a2;

  public static final int appinstall_headline = 0x7f0a00a3;

  public static final int appinstall_media = 0x7f0a00a4;

  public static final int applovin_native_ad_badge_and_title_text_view = 0x7f0a00a5;

  public static final int applovin_native_ad_content_linear_layout = 0x7f0a00a6;

  public static final int applovin_native_ad_view_container = 0x7f0a00a7;

  public static final int applovin_native_advertiser_text_view = 0x7f0a00a8;

  public static final int applovin_native_badge_text_view = 0x7f0a00a9;

  public static final int applovin_native_body_text_view = 0x7f0a00aa;

  public static final int applovin_native_cta_button = 0x7f0a00ab;

  public static final int applovin_native_guideline = 0x7f0a00ac;

  public static final int applovin_native_icon_and_text_layout = 0x7f0a00ad;

  public static final int applovin_native_icon_image_view = 0x7f0a00ae;

  public static final int applovin_native_icon_view = 0x7f0a00af;

  public static final int applovin_native_inner_linear_layout = 0x7f0a00b0;

  public static final int applovin_native_inner_parent_layout = 0x7f0a00b1;

  public static final int applovin_native_leader_icon_and_text_layout = 0x7f0a00b2;

  public static final int applovin_native_media_content_view = 0x7f0a00b3;

  public static final int applovin_native_options_view = 0x7f0a00b4;

  public static final int applovin_native_star_rating_view = 0x7f0a00b5;

  public static final int applovin_native_title_text_view = 0x7f0a00b6;

  /**
   * arc is 0x7f0a00ba, and the preceding value is 0x7f0a00b6, so values here are sparse as well as
   * ordered.
   */
  public static final int arc = 0x7f0a00ba;

  public static final int asConfigured = 0x7f0a00bb;

  public static final int async = 0x7f0a00bc;

  public static final int auto = 0x7f0a00bd;

  public static final int autoComplete = 0x7f0a00be;

  public static final int autoCompleteToEnd = 0x7f0a00bf;

  public static final int autoCompleteToStart = 0x7f0a00c0;

  public static final int back_button = 0x7f0a00c2;

  public static final int banner = 0x7f0a00cc;

  public static final int banner_ad_view_container = 0x7f0a00ce;

  public static final int banner_container = 0x7f0a00cf;

  public static final int banner_control_button = 0x7f0a00d0;

  public static final int banner_control_view = 0x7f0a00d1;

  public static final int banner_label = 0x7f0a00d2;

  public static final int barrier = 0x7f0a00d3;

  public static final int base_tabbed_title_container_scroller = 0x7f0a00d4;

  public static final int baseline = 0x7f0a00d5;

  public static final int basic_text = 0x7f0a00d6;

  public static final int bestChoice = 0x7f0a00da;

  public static final int between_header_and_features = 0x7f0a00db;

  public static final int between_x_and_header = 0x7f0a00dc;

  public static final int bitmap_load_references_tag = 0x7f0a00dd;

  public static final int blocking = 0x7f0a00de;

  public static final int body = 0x7f0a00e0;

  public static final int body_container = 0x7f0a00e1;

  public static final int body_text_view = 0x7f0a00e2;

  public static final int bottom = 0x7f0a00e4;

  public static final int bottomSheetRoot = 0x7f0a00e5;

  public static final int bottom_to_top = 0x7f0a00e6;

  public static final int bounce = 0x7f0a00e7;

  public static final int browser_actions_header_text = 0x7f0a00eb;

  public static final int browser_actions_menu_item_icon = 0x7f0a00ec;

  public static final int browser_actions_menu_item_text = 0x7f0a00ed;

  public static final int browser_actions_menu_items = 0x7f0a00ee;

  public static final int browser_actions_menu_view = 0x7f0a00ef;

  /**
   * The btn-prefixed names keep camel case, and their values rise through 0x7f0a00f1 to
   * 0x7f0a00f7, with no field on 0x7f0a00f4.
   */
  public static final int btnGoStore = 0x7f0a00f1;

  public static final int btnInstall = 0x7f0a00f2;

  public static final int btnPrimary = 0x7f0a00f3;

  public static final int btnSecondary = 0x7f0a00f5;

  public static final int btnSendFeedback = 0x7f0a00f6;

  public static final int btnUpdateNow = 0x7f0a00f7;

  /**
   * buttonPanel is 0x7f0a0103 and button_send is 0x7f0a0135; 'P' sorts before '_', so the
   * camel-case name comes first.
   */
  public static final int buttonPanel = 0x7f0a0103;

  public static final int button_send = 0x7f0a0135;

  public static final int callMeasure = 0x7f0a0138;

  public static final int call_to_action = 0x7f0a0139;

  /**
   * This is the first of the fourteen fields declared without an initializer; the static block
   * sets it to 0x7f0a013a. That value sits between call_to_action (0x7f0a0139) and cancel_action
   * (0x7f0a013c), so it keeps the ascending order. Because it is not a compile-time constant, it
   * cannot appear as a switch case label or an annotation element value; code that branches on it
   * needs if/else comparisons.
   */
  public static final int cancelApplyHolder;

  public static final int cancel_action = 0x7f0a013c;

  public static final int cancel_button = 0x7f0a013d;

  /**
   * Set in the static block to 0x7f0a0140, between cancel_button (0x7f0a013d) and carryVelocity
   * (0x7f0a0145). Callers read the field at run time instead of a copied literal, so a change to
   * its value reaches them without recompiling them.
   */
  public static final int cardViewRoot;

  public static final int carryVelocity = 0x7f0a0145;

  public static final int center = 0x7f0a0146;

  public static final int centerCrop = 0x7f0a0147;

  public static final int centerInside = 0x7f0a0148;

  public static final int center_horizontal = 0x7f0a0149;

  public static final int center_vertical = 0x7f0a014a;

  /**
   * chain and chain2 are 0x7f0a014b and 0x7f0a014c; the digit suffix sorts after the bare name.
   */
  public static final int chain = 0x7f0a014b;

  public static final int chain2 = 0x7f0a014c;

  public static final int checkbox = 0x7f0a014e;

  public static final int checked = 0x7f0a014f;

  public static final int chronometer = 0x7f0a0150;

  public static final int circle_center = 0x7f0a0151;

  public static final int clear_text = 0x7f0a0153;

  public static final int clip_horizontal = 0x7f0a0154;

  public static final int clip_vertical = 0x7f0a0155;

  public static final int clockwise = 0x7f0a0156;

  public static final int close = 0x7f0a0157;

  public static final int close_button = 0x7f0a0158;

  public static final int closest = 0x7f0a0159;

  public static final int compress = 0x7f0a016f;

  public static final int confirm_button = 0x7f0a0170;

  public static final int confirm_exit_text = 0x7f0a0171;

  public static final int constraint = 0x7f0a0172;

  public static final int container = 0x7f0a0173;

  /**
   * Set in the static block to 0x7f0a0174, one above container (0x7f0a0173) and below
   * containerSelectedMode (0x7f0a0177). The neighbouring containerSelectedMode is a compile-time
   * constant, so the two behave differently in a switch even though their names are alike.
   */
  public static final int containerItem;

  /**
   * containerSelectedMode is 0x7f0a0177 and content is 0x7f0a017d, so the next few values have no
   * name here.
   */
  public static final int containerSelectedMode = 0x7f0a0177;

  public static final int content = 0x7f0a017d;

  public static final int contentPanel = 0x7f0a017e;

  public static final int contiguous = 0x7f0a017f;

  public static final int continue_button = 0x7f0a0180;

  public static final int continuousVelocity = 0x7f0a0181;

  public static final int controls_view = 0x7f0a0182;

  public static final int coordinator = 0x7f0a0183;

  public static final int cos = 0x7f0a0184;

  public static final int counterclockwise = 0x7f0a0185;

  public static final int cradle = 0x7f0a0186;

  public static final int crown_image = 0x7f0a0189;

  public static final int cta = 0x7f0a018a;

  public static final int cta_button = 0x7f0a018b;

  public static final int currentState = 0x7f0a018c;

  public static final int custom = 0x7f0a018d;

  public static final int customPanel = 0x7f0a018e;

  public static final int cut = 0x7f0a018f;

  public static final int dark = 0x7f0a0190;

  public static final int dataBinding = 0x7f0a0191;

  public static final int date_picker_actions = 0x7f0a0192;

  public static final int debug_panel_root = 0x7f0a0193;

  public static final int decelerate = 0x7f0a0194;

  public static final int decelerateAndComplete = 0x7f0a0195;

  public static final int decor_content_parent = 0x7f0a0196;

  public static final int default_activity_button = 0x7f0a0197;

  public static final int deltaRelative = 0x7f0a0198;

  public static final int design_bottom_sheet = 0x7f0a019a;

  public static final int design_menu_item_action_area = 0x7f0a019b;

  public static final int design_menu_item_action_area_stub = 0x7f0a019c;

  public static final int design_menu_item_text = 0x7f0a019d;

  public static final int design_navigation_view = 0x7f0a019e;

  public static final int detailImageView = 0x7f0a019f;

  public static final int dialog_button = 0x7f0a01a0;

  public static final int dialog_view = 0x7f0a01a1;

  /**
   * disjoint is 0x7f0a01a9, directly before the div_ names that start at 0x7f0a01aa.
   */
  public static final int disjoint = 0x7f0a01a9;

  /**
   * The div_ names fill 0x7f0a01aa to 0x7f0a01ba one value at a time, in name order.
   */
  public static final int div_additional_background_layer_tag = 0x7f0a01aa;

  public static final int div_custom_tag = 0x7f0a01ab;

  public static final int div_default_background_list_tag = 0x7f0a01ac;

  public static final int div_focused_background_list_tag = 0x7f0a01ad;

  public static final int div_gallery = 0x7f0a01ae;

  public static final int div_gallery_item_index = 0x7f0a01af;

  public static final int div_non_transition_alpha = 0x7f0a01b0;

  public static final int div_pager_item_clip_id = 0x7f0a01b1;

  public static final int div_penetrating_longtap_tag = 0x7f0a01b2;

  public static final int div_releasable_list = 0x7f0a01b3;

  public static final int div_tabbed_tab_title_item = 0x7f0a01b4;

  public static final int div_tabs_block = 0x7f0a01b5;

  public static final int div_tabs_container_helper = 0x7f0a01b6;

  public static final int div_tabs_divider = 0x7f0a01b7;

  public static final int div_tabs_pager_container = 0x7f0a01b8;

  public static final int div_tooltips_tag = 0x7f0a01b9;

  public static final int div_transition_position = 0x7f0a01ba;

  public static final int domain = 0x7f0a01bb;

  public static final int dot_indicator = 0x7f0a01be;

  /**
   * The drag names take consecutive values 0x7f0a01c3 to 0x7f0a01ca, sorted by the word after
   * "drag" rather than by direction.
   */
  public static final int dragAnticlockwise = 0x7f0a01c3;

  public static final int dragClockwise = 0x7f0a01c4;

  public static final int dragDown = 0x7f0a01c5;

  public static final int dragEnd = 0x7f0a01c6;

  public static final int dragLeft = 0x7f0a01c7;

  public static final int dragRight = 0x7f0a01c8;

  public static final int dragStart = 0x7f0a01c9;

  public static final int dragUp = 0x7f0a01ca;

  public static final int dropdown_menu = 0x7f0a01cd;

  public static final int easeIn = 0x7f0a01d0;

  public static final int easeInOut = 0x7f0a01d1;

  public static final int easeOut = 0x7f0a01d2;

  public static final int east = 0x7f0a01d3;

  public static final int edge = 0x7f0a01d4;

  public static final int edit_query = 0x7f0a01d7;

  public static final int edit_text = 0x7f0a01d8;

  public static final int edit_text_id = 0x7f0a01d9;

  public static final int elastic = 0x7f0a01dd;

  public static final int email_report_tv = 0x7f0a01de;

  public static final int embed = 0x7f0a01df;

  public static final int end = 0x7f0a01e1;

  public static final int endToStart = 0x7f0a01e2;

  public static final int end_padder = 0x7f0a01e3;

  /**
   * The exo_ names are 0x7f0a01e7 to 0x7f0a01ed and sit apart from the al_exo_ run near the top,
   * because sorting is by the whole name.
   */
  public static final int exo_check = 0x7f0a01e7;

  public static final int exo_icon = 0x7f0a01e8;

  public static final int exo_main_text = 0x7f0a01e9;

  public static final int exo_settings_listview = 0x7f0a01ea;

  public static final int exo_sub_text = 0x7f0a01eb;

  public static final int exo_text = 0x7f0a01ec;

  public static final int exo_track_selection_view = 0x7f0a01ed;

  public static final int expand_activities_button = 0x7f0a01ee;

  public static final int expanded_menu = 0x7f0a01ef;

  public static final int fade = 0x7f0a01f0;

  public static final int favicon = 0x7f0a01f1;

  /**
   * The feature names alternate check and text, because "check" sorts before "text" within each
   * number. As a result, feature_k_check equals 0x7f0a01f2 + 2 × (k − 1); for k = 3 that gives
   * 0x7f0a01f6, which matches. This holds only because of how these ten names sort, so a renamed
   * or added feature field would break the formula.
   */
  public static final int feature_1_check = 0x7f0a01f2;

  public static final int feature_1_text = 0x7f0a01f3;

  public static final int feature_2_check = 0x7f0a01f4;

  public static final int feature_2_text = 0x7f0a01f5;

  public static final int feature_3_check = 0x7f0a01f6;

  public static final int feature_3_text = 0x7f0a01f7;

  public static final int feature_4_check = 0x7f0a01f8;

  public static final int feature_4_text = 0x7f0a01f9;

  public static final int feature_5_check = 0x7f0a01fa;

  /**
   * feature_5_text at 0x7f0a01fb closes the run, and features_layout follows at 0x7f0a01fc because
   * "features" extends "feature_" past the underscore.
   */
  public static final int feature_5_text = 0x7f0a01fb;

  public static final int features_layout = 0x7f0a01fc;

  public static final int feed_progressbar = 0x7f0a01fd;

  public static final int feedback = 0x7f0a01fe;

  public static final int fill = 0x7f0a01ff;

  public static final int fill_horizontal = 0x7f0a0200;

  public static final int fill_vertical = 0x7f0a0201;

  public static final int filled = 0x7f0a0202;

  /**
   * fit, fitCenter, fitEnd, fitStart and fitXY share a prefix; fitXY at 0x7f0a020a sorts last
   * because 'X' follows 'S'.
   */
  public static final int fit = 0x7f0a0205;

  public static final int fitCenter = 0x7f0a0206;

  public static final int fitEnd = 0x7f0a0207;

  public static final int fitStart = 0x7f0a0208;

  public static final int fitXY = 0x7f0a020a;

  public static final int fixed = 0x7f0a020b;

  public static final int fixed_height = 0x7f0a020c;

  public static final int fixed_width = 0x7f0a020d;

  public static final int flip = 0x7f0a020e;

  public static final int floating = 0x7f0a020f;

  public static final int forever = 0x7f0a0214;

  public static final int fragment_container = 0x7f0a0217;

  public static final int fragment_container_view_tag = 0x7f0a0218;

  public static final int frost = 0x7f0a021c;

  public static final int full_banner = 0x7f0a021d;

  public static final int fullscreen_header = 0x7f0a021e;

  /**
   * This fxBlendModesTabLayout field is a compile-time constant at 0x7f0a021f, while the next
   * three fx names are set in the static block. A switch can have a case for this one but not for
   * fxCategoriesTabLayout, fxRecyclerView or fxSelectionView.
   */
  public static final int fxBlendModesTabLayout = 0x7f0a021f;

  /**
   * Set in the static block to 0x7f0a0220, directly after fxBlendModesTabLayout; like every
   * static-block field, it cannot be a case label.
   */
  public static final int fxCategoriesTabLayout;

  /**
   * Set in the static block to 0x7f0a0221. Reading it from another class loads the value at run
   * time and initializes this class first, if that has not happened yet.
   */
  public static final int fxRecyclerView;

  /**
   * Set in the static block to 0x7f0a0222, one below ghost_view (0x7f0a0223), so the fx group
   * fills four consecutive values.
   */
  public static final int fxSelectionView;

  public static final int ghost_view = 0x7f0a0223;

  public static final int ghost_view_holder = 0x7f0a0224;

  public static final int gone = 0x7f0a0227;

  public static final int group_divider = 0x7f0a0234;

  public static final int guideline = 0x7f0a0239;

  public static final int header_layout = 0x7f0a023b;

  public static final int header_title = 0x7f0a023c;

  public static final int heading_layout = 0x7f0a023d;

  public static final int hide_ime_id = 0x7f0a023f;

  public static final int home = 0x7f0a0243;

  public static final int honorRequest = 0x7f0a0248;

  public static final int horizontal_only = 0x7f0a024a;

  public static final int icon = 0x7f0a024b;

  public static final int icon_frame = 0x7f0a024c;

  public static final int icon_group = 0x7f0a024d;

  public static final int icon_image_view = 0x7f0a024e;

  public static final int icon_large = 0x7f0a024f;

  public static final int icon_only = 0x7f0a0250;

  public static final int icon_placeholder = 0x7f0a0251;

  public static final int icon_small = 0x7f0a0252;

  public static final int ignore = 0x7f0a0254;

  public static final int ignoreRequest = 0x7f0a0255;

  /**
   * image is 0x7f0a0256 and imageView is 0x7f0a025f, with the four imageView-prefixed static-block
   * fields following between them and image_loaded_flag.
   */
  public static final int image = 0x7f0a0256;

  public static final int imageView = 0x7f0a025f;

  /**
   * Set in the static block to 0x7f0a0263; it sorts after imageView (0x7f0a025f) because the name
   * extends it.
   */
  public static final int imageViewApply;

  /**
   * Set in the static block to 0x7f0a026c, after imageViewApply because 'C' follows 'A'.
   */
  public static final int imageViewCancel;

  /**
   * Set in the static block to 0x7f0a0272; it cannot be a case label, unlike the imageView field
   * above it.
   */
  public static final int imageViewDiff;

  /**
   * Set in the static block to 0x7f0a0288, the last of the four imageView-prefixed fields and
   * below image_loaded_flag (0x7f0a02a1).
   */
  public static final int imageViewPreview;

  public static final int image_loaded_flag = 0x7f0a02a1;

  /**
   * image_view (0x7f0a02a2) and imageView (0x7f0a025f) differ only in case and underscore, yet
   * hold different values. Code must use the exact name it means, because comparing against the
   * other one never matches.
   */
  public static final int image_view = 0x7f0a02a2;

  public static final int imgAppIcon = 0x7f0a02a7;

  public static final int imgBtnIcon = 0x7f0a02a9;

  public static final int imgCancel = 0x7f0a02aa;

  public static final int imgCrossPromoSS = 0x7f0a02af;

  public static final int imgGPlay = 0x7f0a02b2;

  public static final int imgGooglePlayIcon = 0x7f0a02b3;

  public static final int imgIcon = 0x7f0a02b4;

  public static final int imgNotification = 0x7f0a02b7;

  public static final int imgPlayIcon = 0x7f0a02b9;

  public static final int imgWheatEnd = 0x7f0a02c9;

  public static final int imgWheatStart = 0x7f0a02ca;

  public static final int immediateStop = 0x7f0a02cb;

  public static final int included = 0x7f0a02cc;

  public static final int indeterminate = 0x7f0a02cd;

  public static final int info = 0x7f0a02cf;

  public static final int instream_call_to_action = 0x7f0a02d0;

  public static final int instream_cta_container = 0x7f0a02d1;

  public static final int instream_mute = 0x7f0a02d2;

  public static final int instream_progress_display_view = 0x7f0a02d3;

  public static final int instream_skip = 0x7f0a02d4;

  public static final int interstitial_control_button = 0x7f0a02d5;

  public static final int interstitial_control_view = 0x7f0a02d6;

  public static final int invisible = 0x7f0a02d7;

  public static final int inward = 0x7f0a02d8;

  public static final int italic = 0x7f0a02da;

  public static final int item_ad_unit_format = 0x7f0a02df;

  public static final int item_ad_unit_id = 0x7f0a02e0;

  public static final int item_button = 0x7f0a02e1;

  public static final int item_divider = 0x7f0a02e2;

  public static final int item_info_first = 0x7f0a02e3;

  public static final int item_info_list = 0x7f0a02e4;

  public static final int item_info_second = 0x7f0a02e5;

  public static final int item_logo = 0x7f0a02e6;

  public static final int item_mediation_adapter = 0x7f0a02e7;

  public static final int item_name = 0x7f0a02e8;

  public static final int item_subtitle = 0x7f0a02ea;

  public static final int item_switch = 0x7f0a02eb;

  public static final int item_text = 0x7f0a02ec;

  public static final int item_title = 0x7f0a02ed;

  public static final int item_touch_helper_previous_elevation = 0x7f0a02ee;

  public static final int item_warning_button = 0x7f0a02ef;

  public static final int ivArrowHint = 0x7f0a02f0;

  public static final int ivReaction = 0x7f0a02f1;

  public static final int jumpToEnd = 0x7f0a02f2;

  public static final int jumpToStart = 0x7f0a02f3;

  public static final int labeled = 0x7f0a02f4;

  public static final int large_banner = 0x7f0a02f5;

  public static final int layout = 0x7f0a02f6;

  /**
   * Set in the static block to 0x7f0a0333, between layout (0x7f0a02f6) and layoutSelectPhoto
   * (0x7f0a0335); 'e' in "Seek" after "layoutS" sorts before "Sel" because 'e' equals and 'e' <
   * 'l'.
   */
  public static final int layoutSeekBar;

  /**
   * layoutSelectPhoto and layoutTakePhoto are 0x7f0a0335 and 0x7f0a0346, so the gap between them
   * holds many values with no field here.
   */
  public static final int layoutSelectPhoto = 0x7f0a0335;

  public static final int layoutTakePhoto = 0x7f0a0346;

  /**
   * layout_inner_card at 0x7f0a034f comes after every camel-case layout name, because '_' sorts
   * after upper-case letters.
   */
  public static final int layout_inner_card = 0x7f0a034f;

  public static final int leaderboard = 0x7f0a0350;

  public static final int learn_more_button = 0x7f0a0351;

  public static final int left = 0x7f0a0352;

  public static final int leftToRight = 0x7f0a0353;

  public static final int left_scroll_control_button = 0x7f0a0354;

  public static final int left_to_right = 0x7f0a0355;

  public static final int legacy = 0x7f0a0356;

  public static final int light = 0x7f0a0357;

  public static final int line1 = 0x7f0a0358;

  public static final int line3 = 0x7f0a0359;

  public static final int linear = 0x7f0a035b;

  public static final int listMode = 0x7f0a035e;

  public static final int listView = 0x7f0a035f;

  public static final int list_item = 0x7f0a0360;

  public static final int list_item_divider = 0x7f0a0361;

  public static final int list_item_image = 0x7f0a0362;

  public static final int list_item_image_layout = 0x7f0a0363;

  public static final int list_item_image_left_line = 0x7f0a0364;

  public static final int list_item_image_right_line = 0x7f0a0365;

  public static final int list_item_layout = 0x7f0a0366;

  public static final int list_item_layout_color = 0x7f0a0367;

  /**
   * list_item_nativeAd_ names sort before list_item_nativead_download because 'A' (0x41) precedes
   * 'a' (0x61), and their values follow that order.
   */
  public static final int list_item_nativeAd_callToAction = 0x7f0a0368;

  public static final int list_item_nativeAd_cta_Container = 0x7f0a0369;

  public static final int list_item_nativeAd_description = 0x7f0a036a;

  public static final int list_item_nativeAd_sponsoredContainer = 0x7f0a036b;

  public static final int list_item_nativeAd_title = 0x7f0a036c;

  public static final int list_item_nativead_download = 0x7f0a036d;

  public static final int list_item_nativead_stars = 0x7f0a036e;

  public static final int load_references_tag = 0x7f0a036f;

  public static final int loading_view = 0x7f0a0371;

  public static final int m3_side_sheet = 0x7f0a0379;

  public static final int main_ad_container = 0x7f0a037d;

  public static final int main_container = 0x7f0a037e;

  public static final int marquee = 0x7f0a0381;

  public static final int masked = 0x7f0a0387;

  public static final int match_constraint = 0x7f0a0388;

  public static final int match_parent = 0x7f0a0389;

  public static final int material_clock_display = 0x7f0a038a;

  public static final int material_clock_display_and_toggle = 0x7f0a038b;

  public static final int material_clock_face = 0x7f0a038c;

  public static final int material_clock_hand = 0x7f0a038d;

  public static final int material_clock_level = 0x7f0a038e;

  public static final int material_clock_period_am_button = 0x7f0a038f;

  public static final int material_clock_period_pm_button = 0x7f0a0390;

  public static final int material_clock_period_toggle = 0x7f0a0391;

  public static final int material_hour_text_input = 0x7f0a0392;

  public static final int material_hour_tv = 0x7f0a0393;

  public static final int material_label = 0x7f0a0394;

  public static final int material_minute_text_input = 0x7f0a0395;

  public static final int material_minute_tv = 0x7f0a0396;

  public static final int material_textinput_timepicker = 0x7f0a0397;

  public static final int material_timepicker_cancel_button = 0x7f0a0398;

  public static final int material_timepicker_container = 0x7f0a0399;

  public static final int material_timepicker_mode_button = 0x7f0a039a;

  public static final int material_timepicker_ok_button = 0x7f0a039b;

  public static final int material_timepicker_view = 0x7f0a039c;

  public static final int material_value_index = 0x7f0a039d;

  public static final int matrix = 0x7f0a039e;

  public static final int media = 0x7f0a03a6;

  public static final int media_actions = 0x7f0a03a8;

  public static final int media_container = 0x7f0a03a9;

  public static final int media_view = 0x7f0a03aa;

  public static final int media_view_container = 0x7f0a03ab;

  public static final int medium = 0x7f0a03ac;

  public static final int medium_rectangle = 0x7f0a03ad;

  public static final int message = 0x7f0a03ae;

  public static final int message_textview = 0x7f0a03af;

  public static final int middle = 0x7f0a03b0;

  public static final int mini = 0x7f0a03b1;

  public static final int month_grid = 0x7f0a03b5;

  public static final int month_navigation_bar = 0x7f0a03b6;

  public static final int month_navigation_fragment_toggle = 0x7f0a03b7;

  public static final int month_navigation_next = 0x7f0a03b8;

  public static final int month_navigation_previous = 0x7f0a03b9;

  public static final int month_title = 0x7f0a03ba;

  public static final int motion_base = 0x7f0a03bc;

  public static final int mrec_ad_view_container = 0x7f0a03bd;

  public static final int mrec_control_button = 0x7f0a03be;

  public static final int mrec_control_view = 0x7f0a03bf;

  /**
   * The mtrl_ names fill 0x7f0a03c0 to 0x7f0a03d6 without a skipped value.
   */
  public static final int mtrl_anchor_parent = 0x7f0a03c0;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a03c1;

  public static final int mtrl_calendar_days_of_week = 0x7f0a03c2;

  public static final int mtrl_calendar_frame = 0x7f0a03c3;

  public static final int mtrl_calendar_main_pane = 0x7f0a03c4;

  public static final int mtrl_calendar_months = 0x7f0a03c5;

  public static final int mtrl_calendar_selection_frame = 0x7f0a03c6;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a03c7;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a03c8;

  public static final int mtrl_card_checked_layer_id = 0x7f0a03c9;

  public static final int mtrl_child_content_container = 0x7f0a03ca;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a03cb;

  public static final int mtrl_motion_snapshot_view = 0x7f0a03cc;

  public static final int mtrl_picker_fullscreen = 0x7f0a03cd;

  public static final int mtrl_picker_header = 0x7f0a03ce;

  public static final int mtrl_picker_header_selection_text = 0x7f0a03cf;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a03d0;

  public static final int mtrl_picker_header_toggle = 0x7f0a03d1;

  public static final int mtrl_picker_text_input_date = 0x7f0a03d2;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a03d3;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a03d4;

  public static final int mtrl_picker_title_text = 0x7f0a03d5;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a03d6;

  public static final int multiply = 0x7f0a03d7;

  public static final int nativeAdContainer = 0x7f0a03d9;

  public static final int nativeAdLabel = 0x7f0a03db;

  public static final int nativeAd_ad_yellow_badge = 0x7f0a03dc;

  public static final int native_ad = 0x7f0a03dd;

  public static final int native_ad_app_stars = 0x7f0a03de;

  public static final int native_ad_body = 0x7f0a03df;

  public static final int native_ad_call_to_action = 0x7f0a03e0;

  public static final int native_ad_call_to_action_back = 0x7f0a03e1;

  public static final int native_ad_container = 0x7f0a03e2;

  public static final int native_ad_headline = 0x7f0a03e3;

  public static final int native_ad_icon = 0x7f0a03e4;

  public static final int native_ad_layout = 0x7f0a03e5;

  public static final int native_ad_media = 0x7f0a03e6;

  public static final int native_ad_shimmer = 0x7f0a03e7;

  public static final int native_ad_sponsored_label = 0x7f0a03e8;

  public static final int native_ad_title = 0x7f0a03e9;

  public static final int native_ad_view = 0x7f0a03ea;

  public static final int native_ad_view_container = 0x7f0a03eb;

  public static final int native_control_button = 0x7f0a03ec;

  public static final int native_control_view = 0x7f0a03ed;

  public static final int navigation_bar_item_active_indicator_view = 0x7f0a03ee;

  public static final int navigation_bar_item_icon_container = 0x7f0a03ef;

  public static final int navigation_bar_item_icon_view = 0x7f0a03f0;

  public static final int navigation_bar_item_labels_group = 0x7f0a03f1;

  public static final int navigation_bar_item_large_label_view = 0x7f0a03f2;

  public static final int navigation_bar_item_small_label_view = 0x7f0a03f3;

  public static final int navigation_header_container = 0x7f0a03f4;

  public static final int navigation_icon = 0x7f0a03f5;

  public static final int never = 0x7f0a03f6;

  public static final int neverCompleteToEnd = 0x7f0a03f7;

  public static final int neverCompleteToStart = 0x7f0a03f8;

  public static final int noScale = 0x7f0a03fa;

  public static final int noState = 0x7f0a03fc;

  public static final int none = 0x7f0a03fd;

  public static final int normal = 0x7f0a03fe;

  public static final int north = 0x7f0a03ff;

  public static final int notification_background = 0x7f0a0400;

  public static final int notification_main_column = 0x7f0a0401;

  public static final int notification_main_column_container = 0x7f0a0402;

  /**
   * off, the offline_dialog_ names, on and onAttachStateChangeListener run 0x7f0a0403 to
   * 0x7f0a0408 in string order, which puts "off" before "offline" before "on".
   */
  public static final int off = 0x7f0a0403;

  public static final int offline_dialog_advertiser_name = 0x7f0a0404;

  public static final int offline_dialog_image = 0x7f0a0405;

  public static final int offline_dialog_text = 0x7f0a0406;

  public static final int on = 0x7f0a0407;

  public static final int onAttachStateChangeListener = 0x7f0a0408;

  public static final int onDateChanged = 0x7f0a040a;

  public static final int outline = 0x7f0a040d;

  public static final int outward = 0x7f0a040e;

  public static final int overflow_menu = 0x7f0a040f;

  /**
   * Set in the static block to 0x7f0a0411, between overflow_menu (0x7f0a040f) and overshoot
   * (0x7f0a0413). Being a plain static field, it is read through the class on each access instead
   * of being copied into callers.
   */
  public static final int overlayView;

  public static final int overshoot = 0x7f0a0413;

  public static final int packed = 0x7f0a0414;

  public static final int parallax = 0x7f0a0416;

  public static final int parent = 0x7f0a0417;

  public static final int parentPanel = 0x7f0a0418;

  public static final int parentRelative = 0x7f0a0419;

  public static final int parent_matrix = 0x7f0a041a;

  public static final int partner_links_textview = 0x7f0a041b;

  public static final int partners_content_view = 0x7f0a041c;

  public static final int password_toggle = 0x7f0a041d;

  public static final int path = 0x7f0a041e;

  public static final int pathRelative = 0x7f0a041f;

  public static final int percent = 0x7f0a042d;

  public static final int personalized_advertising_switch = 0x7f0a042f;

  public static final int personalized_advertising_switch_textview = 0x7f0a0430;

  public static final int ph_ad_close_background = 0x7f0a0431;

  public static final int ph_ad_close_container = 0x7f0a0432;

  public static final int ph_ad_close_progress = 0x7f0a0433;

  public static final int ph_ad_close_view = 0x7f0a0434;

  public static final int ph_splash_logo_image = 0x7f0a0435;

  public static final int ph_splash_progress = 0x7f0a0436;

  public static final int ph_splash_title_text = 0x7f0a0437;

  public static final int pin = 0x7f0a0438;

  public static final int position = 0x7f0a043e;

  public static final int postLayout = 0x7f0a043f;

  public static final int preferences_detail = 0x7f0a0441;

  public static final int preferences_header = 0x7f0a0442;

  public static final int preferences_sliding_pane_layout = 0x7f0a0443;

  public static final int premium_subscription_info = 0x7f0a0444;

  public static final int premium_text = 0x7f0a0445;

  public static final int pressed = 0x7f0a0447;

  public static final int price = 0x7f0a0448;

  public static final int primary = 0x7f0a0449;

  public static final int privacy_policy_switch = 0x7f0a044a;

  public static final int privacy_policy_switch_textview = 0x7f0a044b;

  public static final int proHolder = 0x7f0a044c;

  public static final int progressBar = 0x7f0a044d;

  public static final int progress_circular = 0x7f0a0455;

  public static final int progress_horizontal = 0x7f0a0456;

  public static final int progress_layout = 0x7f0a0458;

  public static final int radial = 0x7f0a045b;

  public static final int radio = 0x7f0a045c;

  public static final int rate_dialog_dismiss_button = 0x7f0a045d;

  public static final int rate_dialog_negative_button = 0x7f0a045e;

  public static final int rate_dialog_positive_button = 0x7f0a045f;

  public static final int rating = 0x7f0a0460;

  public static final int rating_bar = 0x7f0a0461;

  public static final int rating_container = 0x7f0a0462;

  public static final int rating_text = 0x7f0a0463;

  public static final int rectangles = 0x7f0a0465;

  /**
   * recyclerViewSS (0x7f0a047d) and recyclerViewSSPreview (0x7f0a047e) come before recycler_view
   * (0x7f0a048a), because 'V' sorts before '_'.
   */
  public static final int recyclerViewSS = 0x7f0a047d;

  public static final int recyclerViewSSPreview = 0x7f0a047e;

  public static final int recycler_view = 0x7f0a048a;

  public static final int relaunch_premium_progress = 0x7f0a048d;

  public static final int relaunch_premium_purchase_button = 0x7f0a048e;

  public static final int relaunch_premium_text_price = 0x7f0a048f;

  public static final int relaunch_premium_text_price_strike = 0x7f0a0490;

  public static final int relaunch_premium_text_time = 0x7f0a0491;

  public static final int report_ad_button = 0x7f0a0492;

  public static final int report_drawn = 0x7f0a0493;

  public static final int resizer = 0x7f0a0494;

  public static final int restart = 0x7f0a0495;

  public static final int reverse = 0x7f0a0496;

  public static final int reverseSawtooth = 0x7f0a0497;

  public static final int review_count = 0x7f0a0498;

  /**
   * rewardedAndPlusBottomView2 is 0x7f0a0499 and rewardedBg is 0x7f0a049b, leaving only 0x7f0a049a
   * between them, which the static block gives to rewardedAndPlusView.
   */
  public static final int rewardedAndPlusBottomView2 = 0x7f0a0499;

  /**
   * Set in the static block to 0x7f0a049a. This field and its two neighbours form three
   * consecutive values, so no further value fits between these names without shifting others.
   */
  public static final int rewardedAndPlusView;

  public static final int rewardedBg = 0x7f0a049b;

  public static final int rewardedHolder = 0x7f0a049c;

  public static final int rewarded_control_button = 0x7f0a049d;

  public static final int rewarded_control_view = 0x7f0a049e;

  public static final int rewarded_interstitial_control_button = 0x7f0a049f;

  public static final int rewarded_interstitial_control_view = 0x7f0a04a0;

  public static final int right = 0x7f0a04a1;

  public static final int rightToLeft = 0x7f0a04a2;

  public static final int right_icon = 0x7f0a04a3;

  public static final int right_scroll_control_button = 0x7f0a04a4;

  public static final int right_side = 0x7f0a04a5;

  public static final int right_to_left = 0x7f0a04a6;

  /**
   * rootView (0x7f0a04ad) and root_view (0x7f0a04ae) are separate ids despite their similar names;
   * code comparing against one never matches the other.
   */
  public static final int rootView = 0x7f0a04ad;

  public static final int root_view = 0x7f0a04ae;

  public static final int rounded = 0x7f0a04af;

  public static final int row_index_key = 0x7f0a04b0;

  public static final int rvReactions = 0x7f0a04b2;

  public static final int save_non_transition_alpha = 0x7f0a04b4;

  public static final int save_overlay_view = 0x7f0a04b5;

  public static final int sawtooth = 0x7f0a04b6;

  public static final int scale = 0x7f0a04b7;

  public static final int screen = 0x7f0a04b8;

  public static final int screen_shader = 0x7f0a04b9;

  public static final int scroll = 0x7f0a04ba;

  public static final int scrollIndicatorDown = 0x7f0a04bb;

  public static final int scrollIndicatorUp = 0x7f0a04bc;

  /**
   * scrollView and scroll_view are likewise distinct, 0x7f0a04bd and 0x7f0a04be.
   */
  public static final int scrollView = 0x7f0a04bd;

  public static final int scroll_view = 0x7f0a04be;

  public static final int scrollable = 0x7f0a04bf;

  public static final int search_badge = 0x7f0a04c0;

  public static final int search_bar = 0x7f0a04c1;

  public static final int search_bar_text_view = 0x7f0a04c2;

  public static final int search_button = 0x7f0a04c3;

  public static final int search_close_btn = 0x7f0a04c4;

  public static final int search_edit_frame = 0x7f0a04c5;

  public static final int search_go_btn = 0x7f0a04c6;

  public static final int search_mag_icon = 0x7f0a04c7;

  public static final int search_plate = 0x7f0a04c8;

  public static final int search_src_text = 0x7f0a04c9;

  public static final int search_view_background = 0x7f0a04ca;

  public static final int search_view_clear_button = 0x7f0a04cb;

  public static final int search_view_content_container = 0x7f0a04cc;

  public static final int search_view_divider = 0x7f0a04cd;

  public static final int search_view_dummy_toolbar = 0x7f0a04ce;

  public static final int search_view_edit_text = 0x7f0a04cf;

  public static final int search_view_header_container = 0x7f0a04d0;

  public static final int search_view_root = 0x7f0a04d1;

  public static final int search_view_scrim = 0x7f0a04d2;

  public static final int search_view_search_prefix = 0x7f0a04d3;

  public static final int search_view_status_bar_spacer = 0x7f0a04d4;

  public static final int search_view_toolbar = 0x7f0a04d5;

  public static final int search_view_toolbar_container = 0x7f0a04d6;

  public static final int search_voice_btn = 0x7f0a04d7;

  public static final int secondary = 0x7f0a04d8;

  /**
   * Set in the static block to 0x7f0a04d9, one above secondary (0x7f0a04d8) and below seekbar
   * (0x7f0a04e8); "seekB" sorts before "seekb" because 'B' precedes 'b'.
   */
  public static final int seekBarAlpha;

  /**
   * seekbar is a compile-time constant, unlike seekBarAlpha just above it, so only seekbar can be
   * a case label.
   */
  public static final int seekbar = 0x7f0a04e8;

  public static final int seekbar_value = 0x7f0a04fa;

  public static final int select_dialog_listview = 0x7f0a04fe;

  public static final int selected = 0x7f0a0503;

  public static final int selection_type = 0x7f0a0505;

  public static final int sharedValueSet = 0x7f0a050b;

  public static final int sharedValueUnset = 0x7f0a050c;

  public static final int shortcut = 0x7f0a050f;

  public static final int show_mrec_button = 0x7f0a0513;

  public static final int show_native_button = 0x7f0a0514;

  public static final int sin = 0x7f0a0515;

  public static final int skipped = 0x7f0a0520;

  public static final int slide = 0x7f0a0521;

  public static final int small = 0x7f0a0522;

  public static final int snackbar_action = 0x7f0a0523;

  public static final int snackbar_text = 0x7f0a0524;

  public static final int south = 0x7f0a0528;

  public static final int spaceBetween = 0x7f0a052a;

  public static final int spaceBottom = 0x7f0a052b;

  public static final int spacer = 0x7f0a052e;

  public static final int special_effects_controller_view_tag = 0x7f0a052f;

  public static final int spherical_gl_surface_view = 0x7f0a0530;

  public static final int spinner = 0x7f0a0531;

  public static final int spline = 0x7f0a0538;

  public static final int split_action_bar = 0x7f0a0539;

  public static final int sponsored = 0x7f0a053a;

  public static final int sponsored_container = 0x7f0a053b;

  public static final int sponsored_delimiter = 0x7f0a053c;

  public static final int sponsored_image = 0x7f0a053d;

  public static final int spread = 0x7f0a053e;

  public static final int spread_inside = 0x7f0a053f;

  public static final int spring = 0x7f0a0540;

  public static final int square = 0x7f0a0541;

  public static final int src_atop = 0x7f0a0542;

  public static final int src_in = 0x7f0a0543;

  public static final int src_over = 0x7f0a0544;

  public static final int standard = 0x7f0a0545;

  /**
   * star5guideline (0x7f0a0546) comes before stars_container (0x7f0a0547) because the digit '5'
   * sorts before the letter 's'.
   */
  public static final int star5guideline = 0x7f0a0546;

  public static final int stars_container = 0x7f0a0547;

  public static final int start = 0x7f0a0548;

  public static final int startHorizontal = 0x7f0a0549;

  public static final int startToEnd = 0x7f0a054b;

  public static final int startVertical = 0x7f0a054c;

  public static final int start_like_pro_premium_purchase_button = 0x7f0a054d;

  public static final int start_like_pro_price_text = 0x7f0a054e;

  public static final int start_like_pro_progress = 0x7f0a054f;

  public static final int start_like_pro_terms_text = 0x7f0a0550;

  public static final int start_like_pro_try_limited_button = 0x7f0a0551;

  public static final int staticLayout = 0x7f0a0553;

  public static final int staticPostLayout = 0x7f0a0554;

  public static final int status_bar_latest_event_content = 0x7f0a0555;

  public static final int status_textview = 0x7f0a0556;

  public static final int stop = 0x7f0a0559;

  public static final int stretch = 0x7f0a055c;

  public static final int submenuarrow = 0x7f0a055e;

  public static final int submit_area = 0x7f0a055f;

  public static final int subtitle = 0x7f0a0561;

  public static final int subtitle_text = 0x7f0a0562;

  public static final int surface_view = 0x7f0a0564;

  public static final int switchWidget = 0x7f0a0566;

  public static final int tabMode = 0x7f0a0570;

  public static final int tab_height_cache = 0x7f0a0571;

  public static final int tab_sliding_oval_indicator = 0x7f0a0572;

  public static final int tag_accessibility_actions = 0x7f0a0573;

  public static final int tag_accessibility_clickable_spans = 0x7f0a0574;

  public static final int tag_accessibility_heading = 0x7f0a0575;

  public static final int tag_accessibility_pane_title = 0x7f0a0576;

  public static final int tag_on_apply_window_listener = 0x7f0a0577;

  public static final int tag_on_receive_content_listener = 0x7f0a0578;

  public static final int tag_on_receive_content_mime_types = 0x7f0a0579;

  public static final int tag_screen_reader_focusable = 0x7f0a057a;

  public static final int tag_state_description = 0x7f0a057b;

  public static final int tag_transition_group = 0x7f0a057c;

  public static final int tag_unhandled_key_event_manager = 0x7f0a057d;

  public static final int tag_unhandled_key_listeners = 0x7f0a057e;

  public static final int tag_window_insets_animation_callback = 0x7f0a057f;

  /**
   * text and text2 are consecutive, 0x7f0a0580 and 0x7f0a0581, as with chain and chain2.
   */
  public static final int text = 0x7f0a0580;

  public static final int text2 = 0x7f0a0581;

  public static final int textSpacerNoButtons = 0x7f0a0584;

  public static final int textSpacerNoTitle = 0x7f0a0585;

  public static final int textView = 0x7f0a0588;

  /**
   * textWatcher is 0x7f0a05bb, far above textView's 0x7f0a0588, so no named field holds the values
   * between them.
   */
  public static final int textWatcher = 0x7f0a05bb;

  public static final int text_input_end_icon = 0x7f0a05bc;

  public static final int text_input_error_icon = 0x7f0a05bd;

  public static final int text_input_start_icon = 0x7f0a05be;

  public static final int textinput_counter = 0x7f0a05d1;

  public static final int textinput_error = 0x7f0a05d2;

  public static final int textinput_helper_text = 0x7f0a05d3;

  public static final int textinput_placeholder = 0x7f0a05d4;

  public static final int textinput_prefix_text = 0x7f0a05d5;

  public static final int textinput_suffix_text = 0x7f0a05d6;

  public static final int texture_view = 0x7f0a05da;

  public static final int time = 0x7f0a05db;

  public static final int timer_container = 0x7f0a05dc;

  public static final int timer_value = 0x7f0a05dd;

  public static final int title = 0x7f0a05de;

  public static final int titleDividerNoCustom = 0x7f0a05df;

  public static final int title_template = 0x7f0a05e0;

  public static final int title_text = 0x7f0a05e1;

  public static final int title_text_view = 0x7f0a05e2;

  public static final int title_textview = 0x7f0a05e3;

  public static final int toolbar = 0x7f0a05e7;

  public static final int toolbar_navigation_button = 0x7f0a05eb;

  public static final int toolbar_share_button = 0x7f0a05ec;

  public static final int toolbar_title = 0x7f0a05ed;

  public static final int top = 0x7f0a05ee;

  public static final int topPanel = 0x7f0a05f0;

  public static final int top_to_bottom = 0x7f0a05f1;

  public static final int touch_outside = 0x7f0a05f2;

  public static final int trademark_delimiter = 0x7f0a05f3;

  public static final int trademark_icon = 0x7f0a05f4;

  public static final int transition_current_scene = 0x7f0a05f8;

  public static final int transition_layout_save = 0x7f0a05f9;

  public static final int transition_position = 0x7f0a05fa;

  public static final int transition_scene_layoutid_cache = 0x7f0a05fb;

  public static final int transition_transform = 0x7f0a05fc;

  public static final int triangle = 0x7f0a05fd;

  /**
   * The tv-prefixed camel-case names run from 0x7f0a05fe to tvTitle at 0x7f0a0626, before the tv_
   * names, because upper-case letters sort before '_'.
   */
  public static final int tvAppName = 0x7f0a05fe;

  public static final int tvBtnText = 0x7f0a0602;

  public static final int tvDesc = 0x7f0a0606;

  public static final int tvDescription = 0x7f0a0607;

  public static final int tvEditorChoice = 0x7f0a0608;

  public static final int tvGooglePlay = 0x7f0a060d;

  public static final int tvHint = 0x7f0a060e;

  public static final int tvInfo = 0x7f0a060f;

  public static final int tvInfo1 = 0x7f0a0610;

  public static final int tvInfo2 = 0x7f0a0611;

  public static final int tvPhVersion = 0x7f0a0615;

  public static final int tvPhVersionTitle = 0x7f0a0616;

  public static final int tvPublisherName = 0x7f0a061a;

  public static final int tvRewardedCardFree = 0x7f0a061d;

  public static final int tvSubTitle = 0x7f0a0621;

  public static final int tvTitle = 0x7f0a0626;

  public static final int tv_offer_name = 0x7f0a0628;

  public static final int tv_one_time_payment = 0x7f0a0629;

  public static final int unchecked = 0x7f0a062a;

  public static final int understand_and_confirm_button = 0x7f0a062b;

  public static final int uniform = 0x7f0a062d;

  public static final int unlabeled = 0x7f0a062e;

  public static final int up = 0x7f0a062f;

  public static final int verification_close = 0x7f0a0631;

  public static final int verification_dismiss = 0x7f0a0632;

  public static final int verification_text = 0x7f0a0633;

  public static final int verification_title = 0x7f0a0634;

  public static final int vertical_only = 0x7f0a0636;

  public static final int video_count_down_control = 0x7f0a0639;

  public static final int video_decoder_gl_surface_view = 0x7f0a063a;

  public static final int video_mute_control = 0x7f0a063b;

  public static final int video_progress_control = 0x7f0a063c;

  public static final int viewIndicator = 0x7f0a0645;

  public static final int view_offset_helper = 0x7f0a0656;

  public static final int view_prices = 0x7f0a0657;

  public static final int view_transition = 0x7f0a0658;

  public static final int view_tree_lifecycle_owner = 0x7f0a0659;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a065a;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a065b;

  public static final int view_tree_view_model_store_owner = 0x7f0a065c;

  public static final int visible = 0x7f0a065d;

  public static final int visible_removing_fragment_view_tag = 0x7f0a065e;

  public static final int warning = 0x7f0a0660;

  public static final int west = 0x7f0a0661;

  public static final int when_playing = 0x7f0a0662;

  public static final int wide = 0x7f0a0663;

  public static final int with_icon = 0x7f0a0666;

  public static final int withinBounds = 0x7f0a0667;

  public static final int wrap = 0x7f0a0668;

  public static final int wrap_content = 0x7f0a0669;

  public static final int wrap_content_constrained = 0x7f0a066a;

  public static final int x_left = 0x7f0a066b;

  public static final int x_right = 0x7f0a066c;

  /**
   * zoom closes the list with the largest value, 0x7f0a066d. Any field added with a literal
   * becomes a compile-time constant like this one; one added without an initializer needs a
   * matching assignment in the static block.
   */
  public static final int zoom = 0x7f0a066d;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // Each field declared without an initializer must be assigned exactly once in this block, or
    // compilation fails on definite assignment. The block runs once, during class initialization,
    // before any other class can read these fields. Assignments follow declaration order, but
    // order has no effect on the results, because each is a plain literal that depends on nothing
    // else.
    cancelApplyHolder = 0x7f0a013a;
    // The value 0x7f0a0140 matches its place in the declaration order: above cancel_button and
    // below carryVelocity.
    cardViewRoot = 0x7f0a0140;
    // The value 0x7f0a0174 is one above container, which is declared with a literal.
    containerItem = 0x7f0a0174;
    // The three fx assignments give the consecutive values 0x7f0a0220 to 0x7f0a0222, directly
    // after the constant fxBlendModesTabLayout at 0x7f0a021f.
    fxCategoriesTabLayout = 0x7f0a0220;
    fxRecyclerView = 0x7f0a0221;
    fxSelectionView = 0x7f0a0222;
    // The four imageView-prefixed values, 0x7f0a0263, 0x7f0a026c, 0x7f0a0272 and 0x7f0a0288, are
    // not consecutive, so none can be derived from another by adding an offset.
    imageViewApply = 0x7f0a0263;
    imageViewCancel = 0x7f0a026c;
    imageViewDiff = 0x7f0a0272;
    imageViewPreview = 0x7f0a0288;
    // The value 0x7f0a0333 keeps layoutSeekBar below layoutSelectPhoto's 0x7f0a0335.
    layoutSeekBar = 0x7f0a0333;
    // The value 0x7f0a0411 places overlayView between overflow_menu and overshoot in value as in
    // name.
    overlayView = 0x7f0a0411;
    // The value 0x7f0a049a takes the one value left free between rewardedAndPlusBottomView2 and
    // rewardedBg.
    rewardedAndPlusView = 0x7f0a049a;
    // seekBarAlpha is the last assignment, at 0x7f0a04d9. Once this line runs, all fourteen
    // non-constant fields hold their final values for the rest of the program.
    seekBarAlpha = 0x7f0a04d9;
  }
}
