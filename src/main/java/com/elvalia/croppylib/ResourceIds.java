package com.elvalia.croppylib;

/**
 * The type Resource ids.
 */
public final class ResourceIds {

    /** The Bottom end. */
    public static final int BOTTOM_END = 0x7f0a0001;

    /** The Bottom start. */
    public static final int BOTTOM_START = 0x7f0a0002;

    /** The No debug. */
    public static final int NO_DEBUG = 0x7f0a0006;

    /** The Show all. */
    public static final int SHOW_ALL = 0x7f0a0008;

    /** The Show path. */
    public static final int SHOW_PATH = 0x7f0a0009;

    /** The Show progress. */
    public static final int SHOW_PROGRESS = 0x7f0a000a;

    /** Top end id. */
    public static final int TOP_END = 0x7f0a000c;

    /** Top start id. */
    public static final int TOP_START = 0x7f0a000d;

    /** Accelerate. */
    public static final int accelerate = 0x7f0a000e;

    /** The Accessibility action click span. */
    public static final int accessibility_action_clickable_span = 0x7f0a000f;

    /** The Accessibility custom action 0. */
    public static final int accessibility_custom_action_0 = 0x7f0a0010;

    /** The Accessibility custom action 1. */
    public static final int accessibility_custom_action_1 = 0x7f0a0011;

    /** The Accessibility custom action 10. */
    public static final int accessibility_custom_action_10 = 0x7f0a0012;

    /** The Accessibility custom action 11. */
    public static final int accessibility_custom_action_11 = 0x7f0a0013;

    /** The Accessibility custom action 12. */
    public static final int accessibility_custom_action_12 = 0x7f0a0014;

    /** The Accessibility custom action 13. */
    public static final int accessibility_custom_action_13 = 0x7f0a0015;

    /** The Accessibility custom action 14. */
    public static final int accessibility_custom_action_14 = 0x7f0a0016;

    /** The Accessibility custom action 15. */
    public static final int accessibility_custom_action_15 = 0x7f0a0017;

    /** The Accessibility custom action 16. */
    public static final int accessibility_custom_action_16 = 0x7f0a0018;

    /** The Accessibility custom action 17. */
    public static final int accessibility_custom_action_17 = 0x7f0a0019;

    /** The Accessibility custom action 18. */
    public static final int accessibility_custom_action_18 = 0x7f0a001a;

    /** The Accessibility custom action 19. */
    public static final int accessibility_custom_action_19 = 0x7f0a001b;

    /** The Accessibility custom action 2. */
    public static final int accessibility_custom_action_2 = 0x7f0a001c;

    /** The Accessibility custom action 20. */
    public static final int accessibility_custom_action_20 = 0x7f0a001d;

    /** The Accessibility custom action 21. */
    public static final int accessibility_custom_action_21 = 0x7f0a001e;

    /** The Accessibility custom action 22. */
    public static final int accessibility_custom_action_22 = 0x7f0a001f;

    /** The Accessibility custom action 23. */
    public static final int accessibility_custom_action_23 = 0x7f0a0020;

    /** The Accessibility custom action 24. */
    public static final int accessibility_custom_action_24 = 0x7f0a0021;

    /** The Accessibility custom action 25. */
    public static final int accessibility_custom_action_25 = 0x7f0a0022;

    /** The Accessibility custom action 26. */
    public static final int accessibility_custom_action_26 = 0x7f0a0023;

    /** The Accessibility custom action 27. */
    public static final int accessibility_custom_action_27 = 0x7f0a0024;

    /** The Accessibility custom action 28. */
    public static final int accessibility_custom_action_28 = 0x7f0a0025;

    /** The Accessibility custom action 29. */
    public static final int accessibility_custom_action_29 = 0x7f0a0026;

    /** The Accessibility custom action 3. */
    public static final int accessibility_custom_action_3 = 0x7f0a0027;

    /** The Accessibility custom action 30. */
    public static final int accessibility_custom_action_30 = 0x7f0a0028;

    /** The Accessibility custom action 31. */
    public static final int accessibility_custom_action_31 = 0x7f0a0029;

    /** The Accessibility custom action 4. */
    public static final int accessibility_custom_action_4 = 0x7f0a002a;

    /** The Accessibility custom action 5. */
    public static final int accessibility_custom_action_5 = 0x7f0a002b;

    /** The Accessibility custom action 6. */
    public static final int accessibility_custom_action_6 = 0x7f0a002c;

    /** The Accessibility custom action 7. */
    public static final int accessibility_custom_action_7 = 0x7f0a002d;

    /** The Accessibility custom action 8. */
    public static final int accessibility_custom_action_8 = 0x7f0a002e;

    /** The Accessibility custom action 9. */
    public static final int accessibility_custom_action_9 = 0x7f0a002f;

    /** The Action 0. */
    public static final int action0 = 0x7f0a0030;

    /** The Action down. */
    public static final int actionDown = 0x7f0a0032;

    /** The Action down up. */
    public static final int actionDownUp = 0x7f0a0033;

    /** The Action up. */
    public static final int actionUp = 0x7f0a0034;

    /** The Action bar. */
    public static final int action_bar = 0x7f0a0035;

    /** The Action bar activity content. */
    public static final int action_bar_activity_content = 0x7f0a0036;

    /** The Action bar container. */
    public static final int action_bar_container = 0x7f0a0037;

    /** The Action bar root. */
    public static final int action_bar_root = 0x7f0a0038;

    /** The Action bar spinner. */
    public static final int action_bar_spinner = 0x7f0a0039;

    /** The Action bar subtitle. */
    public static final int action_bar_subtitle = 0x7f0a003a;

    /** The Action bar title. */
    public static final int action_bar_title = 0x7f0a003b;

    /** The Action container. */
    public static final int action_container = 0x7f0a003c;

    /** The Action context bar. */
    public static final int action_context_bar = 0x7f0a003d;

    /** The Action divider. */
    public static final int action_divider = 0x7f0a003e;

    /** The Action image. */
    public static final int action_image = 0x7f0a003f;

    /** The Action menu divider. */
    public static final int action_menu_divider = 0x7f0a0040;

    /** The Action menu presenter. */
    public static final int action_menu_presenter = 0x7f0a0041;

    /** The Action mode bar. */
    public static final int action_mode_bar = 0x7f0a0042;

    /** The Action mode bar stub. */
    public static final int action_mode_bar_stub = 0x7f0a0043;

    /** The Action mode close button. */
    public static final int action_mode_close_button = 0x7f0a0044;

    /** The Action share. */
    public static final int action_share = 0x7f0a0045;

    /** The Action text. */
    public static final int action_text = 0x7f0a0046;

    /** The Actions. */
    public static final int actions = 0x7f0a0047;

    /** The Activity chooser view content. */
    public static final int activity_chooser_view_content = 0x7f0a0048;

    /** The Ad choices container. */
    public static final int ad_choices_container = 0x7f0a004a;

    /** The Ad container. */
    public static final int ad_container = 0x7f0a004b;

    /** The Ad control button. */
    public static final int ad_control_button = 0x7f0a004c;

    /** The Ad controls view. */
    public static final int ad_controls_view = 0x7f0a004d;

    /** The Ad notification view. */
    public static final int ad_notification_view = 0x7f0a004e;

    /** The Ad options view. */
    public static final int ad_options_view = 0x7f0a004f;

    /** The Ad position. */
    public static final int ad_position = 0x7f0a0050;

    /** The Ad presenter view. */
    public static final int ad_presenter_view = 0x7f0a0051;

    /** The Ad view. */
    public static final int ad_view = 0x7f0a0052;

    /** The Ad view container. */
    public static final int ad_view_container = 0x7f0a0053;

    /** The Adaptive. */
    public static final int adaptive = 0x7f0a0054;

    /** The Adaptive anchored. */
    public static final int adaptive_anchored = 0x7f0a0055;

    /** The Add. */
    public static final int add = 0x7f0a0056;

    /** The Adjust height. */
    public static final int adjust_height = 0x7f0a0059;

    /** The Adjust width. */
    public static final int adjust_width = 0x7f0a005a;

    /** The Adtune background view. */
    public static final int adtune_background_view = 0x7f0a005c;

    /** The Adtune content container. */
    public static final int adtune_content_container = 0x7f0a005d;

    /** The Adtune drag view container. */
    public static final int adtune_drag_view_container = 0x7f0a005e;

    /** The Adtune webview container. */
    public static final int adtune_webview_container = 0x7f0a005f;

    /** The Advertiser text view. */
    public static final int advertiser_textView = 0x7f0a0060;

    /** The Age. */
    public static final int age = 0x7f0a0061;

    /** The Age divider. */
    public static final int age_divider = 0x7f0a0062;

    /** The Exo ad overlay container. */
    public static final int al_exo_ad_overlay = 0x7f0a0063;

    /** The Exo artwork image view. */
    public static final int al_exo_artwork = 0x7f0a0064;

    /** The Exo audio track selection view. */
    public static final int al_exo_audio_track = 0x7f0a0065;

    /** The Exo basic controls. */
    public static final int al_exo_basic_controls = 0x7f0a0066;

    /** The Exo bottom bar container view. */
    public static final int al_exo_bottom_bar = 0x7f0a0067;

    /** The Exo buffering view. */
    public static final int al_exo_buffering = 0x7f0a0068;

    /** The Exo center controls. */
    public static final int al_exo_center_controls = 0x7f0a0069;

    /** The Exo content frame. */
    public static final int al_exo_content_frame = 0x7f0a006a;

    /** The Exo controller. */
    public static final int al_exo_controller = 0x7f0a006b;

    /** The Exo controller placeholder. */
    public static final int al_exo_controller_placeholder = 0x7f0a006c;

    /** The Exo controls background view. */
    public static final int al_exo_controls_background = 0x7f0a006d;

    /** The Exo duration view. */
    public static final int al_exo_duration = 0x7f0a006e;

    /** The Exo error message. */
    public static final int al_exo_error_message = 0x7f0a006f;

    /** The Exo extra controls. */
    public static final int al_exo_extra_controls = 0x7f0a0070;

    /** The Exo extra controls scroll view. */
    public static final int al_exo_extra_controls_scroll_view = 0x7f0a0071;

    /** The Exo ffwd button. */
    public static final int al_exo_ffwd = 0x7f0a0072;

    /** The Exo ffwd with amount text view. */
    public static final int al_exo_ffwd_with_amount = 0x7f0a0073;

    /** The Exo fullscreen button. */
    public static final int al_exo_fullscreen = 0x7f0a0074;

    /** The Exo minimal controls. */
    public static final int al_exo_minimal_controls = 0x7f0a0075;

    /** The Exo minimal fullscreen button. */
    public static final int al_exo_minimal_fullscreen = 0x7f0a0076;

    /** The Exo next button. */
    public static final int al_exo_next = 0x7f0a0077;

    /** The Exo overflow hide button. */
    public static final int al_exo_overflow_hide = 0x7f0a0078;

    /** The Exo overflow show button. */
    public static final int al_exo_overflow_show = 0x7f0a0079;

    /** The Exo overlay frame layout. */
    public static final int al_exo_overlay = 0x7f0a007a;

    /** The Exo pause button. */
    public static final int al_exo_pause = 0x7f0a007b;

    /** The Exo play button. */
    public static final int al_exo_play = 0x7f0a007c;

    /** The Exo play pause button. */
    public static final int al_exo_play_pause = 0x7f0a007d;

    /** The Exo playback speed button. */
    public static final int al_exo_playback_speed = 0x7f0a007e;

    /** The Exo position view. */
    public static final int al_exo_position = 0x7f0a007f;

    /** The Exo prev button. */
    public static final int al_exo_prev = 0x7f0a0080;

    /** The Exo progress view. */
    public static final int al_exo_progress = 0x7f0a0081;

    /** The Exo progress placeholder. */
    public static final int al_exo_progress_placeholder = 0x7f0a0082;

    /** The Exo repeat toggle button. */
    public static final int al_exo_repeat_toggle = 0x7f0a0083;

    /** The Exo rew button. */
    public static final int al_exo_rew = 0x7f0a0084;

    /** The Exo rew with amount text view. */
    public static final int al_exo_rew_with_amount = 0x7f0a0085;

    /** The Exo settings button. */
    public static final int al_exo_settings = 0x7f0a0086;

    /** The Exo shuffle button. */
    public static final int al_exo_shuffle = 0x7f0a0087;

    /** The Exo shutter view. */
    public static final int al_exo_shutter = 0x7f0a0088;

    /** The Exo subtitle text view. */
    public static final int al_exo_subtitle = 0x7f0a0089;

    /** The Exo subtitles view. */
    public static final int al_exo_subtitles = 0x7f0a008a;

    /** The Exo time view. */
    public static final int al_exo_time = 0x7f0a008b;

    /** The Exo vr button. */
    public static final int al_exo_vr = 0x7f0a008c;

    /** The Alert title. */
    public static final int alertTitle = 0x7f0a008d;

    /** The Aligned. */
    public static final int aligned = 0x7f0a008e;

    /** The All. */
    public static final int all = 0x7f0a0090;

    /** The All states. */
    public static final int allStates = 0x7f0a0091;

    /** The Always. */
    public static final int always = 0x7f0a0092;

    /** The Analytics purposes switch. */
    public static final int analytics_purposes_switch = 0x7f0a0093;

    /** The Analytics purposes switch textview. */
    public static final int analytics_purposes_switch_textview = 0x7f0a0094;

    /** The Animate to end. */
    public static final int animateToEnd = 0x7f0a0098;

    /** The Animate to start. */
    public static final int animateToStart = 0x7f0a0099;

    /** The Anti clockwise. */
    public static final int antiClockwise = 0x7f0a009b;

    /** The Anticipate. */
    public static final int anticipate = 0x7f0a009c;

    /** The App bar layout id. */
    public static final int appBarLayout = 0x7f0a009d;

    /** The App open ad control button. */
    public static final int app_open_ad_control_button = 0x7f0a009e;

    /** The App open ad control view. */
    public static final int app_open_ad_control_view = 0x7f0a009f;

    /** The Applovin native ad badge and title text view. */
    public static final int applovin_native_ad_badge_and_title_text_view = 0x7f0a00a5;

    /** The Applovin native ad content linear layout. */
    public static final int applovin_native_ad_content_linear_layout = 0x7f0a00a6;

    /** The Applovin native ad view container. */
    public static final int applovin_native_ad_view_container = 0x7f0a00a7;

    /** The Applovin native advertiser text view. */
    public static final int applovin_native_advertiser_text_view = 0x7f0a00a8;

    /** The Applovin native badge text view. */
    public static final int applovin_native_badge_text_view = 0x7f0a00a9;

    /** The Applovin native body text view. */
    public static final int applovin_native_body_text_view = 0x7f0a00aa;

    /** The Applovin native cta button. */
    public static final int applovin_native_cta_button = 0x7f0a00ab;

    /** The Applovin native guideline. */
    public static final int applovin_native_guideline = 0x7f0a00ac;

    /** The Applovin native icon and text layout. */
    public static final int applovin_native_icon_and_text_layout = 0x7f0a00ad;

    /** The Applovin native icon image view. */
    public static final int applovin_native_icon_image_view = 0x7f0a00ae;

    /** The Applovin native icon view. */
    public static final int applovin_native_icon_view = 0x7f0a00af;

    /** The Applovin native inner linear layout. */
    public static final int applovin_native_inner_linear_layout = 0x7f0a00b0;

    /** The Applovin native inner parent layout. */
    public static final int applovin_native_inner_parent_layout = 0x7f0a00b1;

    /** The Applovin native leader icon and text layout. */
    public static final int applovin_native_leader_icon_and_text_layout = 0x7f0a00b2;

    /** The Applovin native media content view. */
    public static final int applovin_native_media_content_view = 0x7f0a00b3;

    /** The Applovin native options view. */
    public static final int applovin_native_options_view = 0x7f0a00b4;

    /** The Applovin native star rating view. */
    public static final int applovin_native_star_rating_view = 0x7f0a00b5;

    /** The Applovin native title text view. */
    public static final int applovin_native_title_text_view = 0x7f0a00b6;

    /** The Apply loading. */
    public static final int applyLoading = 0x7f0a00b8;

    /** The Apply loading progress bar. */
    public static final int applyLoadingProgressBar = 0x7f0a00b9;

    /** The Arc. */
    public static final int arc = 0x7f0a00ba;

    /** The As configured. */
    public static final int asConfigured = 0x7f0a00bb;

    /** The Async. */
    public static final int async = 0x7f0a00bc;

    /** The Auto. */
    public static final int auto = 0x7f0a00bd;

    /** The Auto complete. */
    public static final int autoComplete = 0x7f0a00be;

    /** The Auto complete to end. */
    public static final int autoCompleteToEnd = 0x7f0a00bf;

    /** The Auto complete to start. */
    public static final int autoCompleteToStart = 0x7f0a00c0;

    /** The Back button. */
    public static final int back_button = 0x7f0a00c2;

    /** The id of banner. */
    public static final int banner = 0x7f0a00cc;

    /** The Banner ad view container. */
    public static final int banner_ad_view_container = 0x7f0a00ce;

    /** The Banner container. */
    public static final int banner_container = 0x7f0a00cf;

    /** The Banner control button. */
    public static final int banner_control_button = 0x7f0a00d0;

    /** The Banner control view. */
    public static final int banner_control_view = 0x7f0a00d1;

    /** The Banner label. */
    public static final int banner_label = 0x7f0a00d2;

    /** The Barrier. */
    public static final int barrier = 0x7f0a00d3;

    /** The Base tabbed title container scroller. */
    public static final int base_tabbed_title_container_scroller = 0x7f0a00d4;

    /** The Baseline. */
    public static final int baseline = 0x7f0a00d5;

    /** The Basic text. */
    public static final int basic_text = 0x7f0a00d6;

    /** The Best choice. */
    public static final int bestChoice = 0x7f0a00da;

    /** The Between header and features. */
    public static final int between_header_and_features = 0x7f0a00db;

    /** The Between x and header. */
    public static final int between_x_and_header = 0x7f0a00dc;

    /** The Bitmap load references tag. */
    public static final int bitmap_load_references_tag = 0x7f0a00dd;

    /** The Blocking. */
    public static final int blocking = 0x7f0a00de;

    /** The Body. */
    public static final int body = 0x7f0a00e0;

    /** The Body container. */
    public static final int body_container = 0x7f0a00e1;

    /** The Body text view. */
    public static final int body_text_view = 0x7f0a00e2;

    /** The Bottom. */
    public static final int bottom = 0x7f0a00e4;

    /** The Bottom to top. */
    public static final int bottom_to_top = 0x7f0a00e6;

    /** The Bounce. */
    public static final int bounce = 0x7f0a00e7;

    /** The Browser actions header text. */
    public static final int browser_actions_header_text = 0x7f0a00eb;

    /** The Browser actions menu item icon. */
    public static final int browser_actions_menu_item_icon = 0x7f0a00ec;

    /** The Browser actions menu item text. */
    public static final int browser_actions_menu_item_text = 0x7f0a00ed;

    /** The Browser actions menu items. */
    public static final int browser_actions_menu_items = 0x7f0a00ee;

    /** The Browser actions menu view. */
    public static final int browser_actions_menu_view = 0x7f0a00ef;

    /** The Btn send feedback. */
    public static final int btnSendFeedback = 0x7f0a00f6;

    /** The Button cancel id. */
    public static final int buttonCancel = 0x7f0a00fe;

    /** The Button ok id. */
    public static final int buttonOk = 0x7f0a0101;

    /** The Button panel. */
    public static final int buttonPanel = 0x7f0a0103;

    /** The Button size height id. */
    public static final int buttonSizeHeight = 0x7f0a0109;

    /** The Button size width id. */
    public static final int buttonSizeWidth = 0x7f0a010a;

    /** The Button send. */
    public static final int button_send = 0x7f0a0135;

    /** The Call measure. */
    public static final int callMeasure = 0x7f0a0138;

    /** The Call to action. */
    public static final int call_to_action = 0x7f0a0139;

    /** The Cancel action. */
    public static final int cancel_action = 0x7f0a013c;

    /** The Cancel button. */
    public static final int cancel_button = 0x7f0a013d;

    /** The Carry velocity. */
    public static final int carryVelocity = 0x7f0a0145;

    /** The Center. */
    public static final int center = 0x7f0a0146;

    /** The Center crop. */
    public static final int centerCrop = 0x7f0a0147;

    /** The Center inside. */
    public static final int centerInside = 0x7f0a0148;

    /** The Center horizontal. */
    public static final int center_horizontal = 0x7f0a0149;

    /** The Center vertical. */
    public static final int center_vertical = 0x7f0a014a;

    /** The Chain. */
    public static final int chain = 0x7f0a014b;

    /** The Chain 2. */
    public static final int chain2 = 0x7f0a014c;

    /** The Checkbox. */
    public static final int checkbox = 0x7f0a014e;

    /** The Checked. */
    public static final int checked = 0x7f0a014f;

    /** The Chronometer. */
    public static final int chronometer = 0x7f0a0150;

    /** The Circle center. */
    public static final int circle_center = 0x7f0a0151;

    /** The Clear text. */
    public static final int clear_text = 0x7f0a0153;

    /** The Clip horizontal. */
    public static final int clip_horizontal = 0x7f0a0154;

    /** The Clip vertical. */
    public static final int clip_vertical = 0x7f0a0155;

    /** The Clockwise. */
    public static final int clockwise = 0x7f0a0156;

    /** The Close. */
    public static final int close = 0x7f0a0157;

    /** The Close button. */
    public static final int close_button = 0x7f0a0158;

    /** The Closest. */
    public static final int closest = 0x7f0a0159;

    /** The Compress. */
    public static final int compress = 0x7f0a016f;

    /** The Confirm button. */
    public static final int confirm_button = 0x7f0a0170;

    /** The Confirm exit text. */
    public static final int confirm_exit_text = 0x7f0a0171;

    /** The Constraint. */
    public static final int constraint = 0x7f0a0172;

    /** The Container. */
    public static final int container = 0x7f0a0173;

    /** The Content. */
    public static final int content = 0x7f0a017d;

    /** The Content panel. */
    public static final int contentPanel = 0x7f0a017e;

    /** The Contiguous. */
    public static final int contiguous = 0x7f0a017f;

    /** The Continue button. */
    public static final int continue_button = 0x7f0a0180;

    /** The Continuous velocity. */
    public static final int continuousVelocity = 0x7f0a0181;

    /** The Controls view. */
    public static final int controls_view = 0x7f0a0182;

    /** The Coordinator. */
    public static final int coordinator = 0x7f0a0183;

    /** The Cos. */
    public static final int cos = 0x7f0a0184;

    /** The Counterclockwise. */
    public static final int counterclockwise = 0x7f0a0185;

    /** The Cradle. */
    public static final int cradle = 0x7f0a0186;

    /** Id of the Croppy View. */
    public static final int cropView = 0x7f0a0188;

    /** The Crown image. */
    public static final int crown_image = 0x7f0a0189;

    /** The Cta. */
    public static final int cta = 0x7f0a018a;

    /** The Cta button. */
    public static final int cta_button = 0x7f0a018b;

    /** The Current state. */
    public static final int currentState = 0x7f0a018c;

    /** The Custom. */
    public static final int custom = 0x7f0a018d;

    /** The Custom panel. */
    public static final int customPanel = 0x7f0a018e;

    /** The Cut. */
    public static final int cut = 0x7f0a018f;

    /** The Dark. */
    public static final int dark = 0x7f0a0190;

    /** The Data binding. */
    public static final int dataBinding = 0x7f0a0191;

    /** The Date picker actions. */
    public static final int date_picker_actions = 0x7f0a0192;

    /** The Debug panel root. */
    public static final int debug_panel_root = 0x7f0a0193;

    /** The Decelerate. */
    public static final int decelerate = 0x7f0a0194;

    /** The Decelerate and complete. */
    public static final int decelerateAndComplete = 0x7f0a0195;

    /** The Decor content parent. */
    public static final int decor_content_parent = 0x7f0a0196;

    /** The Default activity button. */
    public static final int default_activity_button = 0x7f0a0197;

    /** The Delta relative. */
    public static final int deltaRelative = 0x7f0a0198;

    /** The Design bottom sheet. */
    public static final int design_bottom_sheet = 0x7f0a019a;

    /** The Design menu item action area. */
    public static final int design_menu_item_action_area = 0x7f0a019b;

    /** The Design menu item action area stub. */
    public static final int design_menu_item_action_area_stub = 0x7f0a019c;

    /** The Design menu item text. */
    public static final int design_menu_item_text = 0x7f0a019d;

    /** The Design navigation view. */
    public static final int design_navigation_view = 0x7f0a019e;

    /** The Detail image view. */
    public static final int detailImageView = 0x7f0a019f;

    /** The Dialog button. */
    public static final int dialog_button = 0x7f0a01a0;

    /** The Dialog view. */
    public static final int dialog_view = 0x7f0a01a1;

    /** The Disjoint. */
    public static final int disjoint = 0x7f0a01a9;

    /** The Div additional background layer tag. */
    public static final int div_additional_background_layer_tag = 0x7f0a01aa;

    /** The Div custom tag. */
    public static final int div_custom_tag = 0x7f0a01ab;

    /** The Div default background list tag. */
    public static final int div_default_background_list_tag = 0x7f0a01ac;

    /** The Div focused background list tag. */
    public static final int div_focused_background_list_tag = 0x7f0a01ad;

    /** The Div gallery. */
    public static final int div_gallery = 0x7f0a01ae;

    /** The Div gallery item index. */
    public static final int div_gallery_item_index = 0x7f0a01af;

    /** The Div non transition alpha. */
    public static final int div_non_transition_alpha = 0x7f0a01b0;

    /** The Div pager item clip id. */
    public static final int div_pager_item_clip_id = 0x7f0a01b1;

    /** The Div penetrating longtap tag. */
    public static final int div_penetrating_longtap_tag = 0x7f0a01b2;

    /** The Div releasable list. */
    public static final int div_releasable_list = 0x7f0a01b3;

    /** The Div tabbed tab title item. */
    public static final int div_tabbed_tab_title_item = 0x7f0a01b4;

    /** The Div tabs block. */
    public static final int div_tabs_block = 0x7f0a01b5;

    /** The Div tabs container helper. */
    public static final int div_tabs_container_helper = 0x7f0a01b6;

    /** The Div tabs divider. */
    public static final int div_tabs_divider = 0x7f0a01b7;

    /** The Div tabs pager container. */
    public static final int div_tabs_pager_container = 0x7f0a01b8;

    /** The Div tooltips tag. */
    public static final int div_tooltips_tag = 0x7f0a01b9;

    /** The Div transition position. */
    public static final int div_transition_position = 0x7f0a01ba;

    /** The Domain. */
    public static final int domain = 0x7f0a01bb;

    /** The Dot indicator. */
    public static final int dot_indicator = 0x7f0a01be;

    /** The Drag anticlockwise. */
    public static final int dragAnticlockwise = 0x7f0a01c3;

    /** The Drag clockwise. */
    public static final int dragClockwise = 0x7f0a01c4;

    /** The Drag down. */
    public static final int dragDown = 0x7f0a01c5;

    /** The Drag end. */
    public static final int dragEnd = 0x7f0a01c6;

    /** The Drag left. */
    public static final int dragLeft = 0x7f0a01c7;

    /** The Drag right. */
    public static final int dragRight = 0x7f0a01c8;

    /** The Drag start. */
    public static final int dragStart = 0x7f0a01c9;

    /** The Drag up. */
    public static final int dragUp = 0x7f0a01ca;

    /** The Dropdown menu. */
    public static final int dropdown_menu = 0x7f0a01cd;

    /** The Ease in. */
    public static final int easeIn = 0x7f0a01d0;

    /** The Ease in out. */
    public static final int easeInOut = 0x7f0a01d1;

    /** The Ease out. */
    public static final int easeOut = 0x7f0a01d2;

    /** The East. */
    public static final int east = 0x7f0a01d3;

    /** The Edge. */
    public static final int edge = 0x7f0a01d4;

    /** The id of to editTextInput. */
    public static final int editTextInput = 0x7f0a01d5;

    /** The Edit query. */
    public static final int edit_query = 0x7f0a01d7;

    /** The Edit text. */
    public static final int edit_text = 0x7f0a01d8;

    /** The Edit text id. */
    public static final int edit_text_id = 0x7f0a01d9;

    /** The Elastic. */
    public static final int elastic = 0x7f0a01dd;

    /** The Email report tv. */
    public static final int email_report_tv = 0x7f0a01de;

    /** The Embed. */
    public static final int embed = 0x7f0a01df;

    /** The End. */
    public static final int end = 0x7f0a01e1;

    /** The End to start. */
    public static final int endToStart = 0x7f0a01e2;

    /** The End padder. */
    public static final int end_padder = 0x7f0a01e3;

    /** The Exo check. */
    public static final int exo_check = 0x7f0a01e7;

    /** The Exo icon. */
    public static final int exo_icon = 0x7f0a01e8;

    /** The Exo main text. */
    public static final int exo_main_text = 0x7f0a01e9;

    /** The Exo settings listview. */
    public static final int exo_settings_listview = 0x7f0a01ea;

    /** The Exo sub text. */
    public static final int exo_sub_text = 0x7f0a01eb;

    /** The Exo text. */
    public static final int exo_text = 0x7f0a01ec;

    /** The Exo track selection view. */
    public static final int exo_track_selection_view = 0x7f0a01ed;

    /** The Expand activities button. */
    public static final int expand_activities_button = 0x7f0a01ee;

    /** The Expanded menu. */
    public static final int expanded_menu = 0x7f0a01ef;

    /** The Fade. */
    public static final int fade = 0x7f0a01f0;

    /** The Favicon. */
    public static final int favicon = 0x7f0a01f1;

    /** The Feature 1 check. */
    public static final int feature_1_check = 0x7f0a01f2;

    /** The Feature 1 text. */
    public static final int feature_1_text = 0x7f0a01f3;

    /** The Feature 2 check. */
    public static final int feature_2_check = 0x7f0a01f4;

    /** The Feature 2 text. */
    public static final int feature_2_text = 0x7f0a01f5;

    /** The Feature 3 check. */
    public static final int feature_3_check = 0x7f0a01f6;

    /** The Feature 3 text. */
    public static final int feature_3_text = 0x7f0a01f7;

    /** The Feature 4 check. */
    public static final int feature_4_check = 0x7f0a01f8;

    /** The Feature 4 text. */
    public static final int feature_4_text = 0x7f0a01f9;

    /** The Feature 5 check. */
    public static final int feature_5_check = 0x7f0a01fa;

    /** The Feature 5 text. */
    public static final int feature_5_text = 0x7f0a01fb;

    /** The Features layout. */
    public static final int features_layout = 0x7f0a01fc;

    /** The Feed progressbar. */
    public static final int feed_progressbar = 0x7f0a01fd;

    /** The Feedback. */
    public static final int feedback = 0x7f0a01fe;

    /** The Fill. */
    public static final int fill = 0x7f0a01ff;

    /** The Fill horizontal. */
    public static final int fill_horizontal = 0x7f0a0200;

    /** The Fill vertical. */
    public static final int fill_vertical = 0x7f0a0201;

    /** The Filled. */
    public static final int filled = 0x7f0a0202;

    /** The Fit. */
    public static final int fit = 0x7f0a0205;

    /** The Fit center. */
    public static final int fitCenter = 0x7f0a0206;

    /** The Fit end. */
    public static final int fitEnd = 0x7f0a0207;

    /** The Fit start. */
    public static final int fitStart = 0x7f0a0208;

    /** The Fit xy. */
    public static final int fitXY = 0x7f0a020a;

    /** The Fixed. */
    public static final int fixed = 0x7f0a020b;

    /** The Fixed height. */
    public static final int fixed_height = 0x7f0a020c;

    /** The Fixed width. */
    public static final int fixed_width = 0x7f0a020d;

    /** The Flip. */
    public static final int flip = 0x7f0a020e;

    /** The Floating. */
    public static final int floating = 0x7f0a020f;

    /** The Forever. */
    public static final int forever = 0x7f0a0214;

    /** The Fragment container. */
    public static final int fragment_container = 0x7f0a0217;

    /** The Fragment container view tag. */
    public static final int fragment_container_view_tag = 0x7f0a0218;

    /** The Frost. */
    public static final int frost = 0x7f0a021c;

    /** The Full banner. */
    public static final int full_banner = 0x7f0a021d;

    /** The Fullscreen header. */
    public static final int fullscreen_header = 0x7f0a021e;

    /** The Ghost view. */
    public static final int ghost_view = 0x7f0a0223;

    /** The Ghost view holder. */
    public static final int ghost_view_holder = 0x7f0a0224;

    /** The Gone. */
    public static final int gone = 0x7f0a0227;

    /** The Group divider. */
    public static final int group_divider = 0x7f0a0234;

    /** The Guideline. */
    public static final int guideline = 0x7f0a0239;

    /** The Header layout. */
    public static final int header_layout = 0x7f0a023b;

    /** The Header title. */
    public static final int header_title = 0x7f0a023c;

    /** The Heading layout. */
    public static final int heading_layout = 0x7f0a023d;

    /** The Hide ime id. */
    public static final int hide_ime_id = 0x7f0a023f;

    /** The Home. */
    public static final int home = 0x7f0a0243;

    /** The Honor request. */
    public static final int honorRequest = 0x7f0a0248;

    /** The Horizontal only. */
    public static final int horizontal_only = 0x7f0a024a;

    /** The Icon. */
    public static final int icon = 0x7f0a024b;

    /** The Icon frame. */
    public static final int icon_frame = 0x7f0a024c;

    /** The Icon group. */
    public static final int icon_group = 0x7f0a024d;

    /** The Icon image view. */
    public static final int icon_image_view = 0x7f0a024e;

    /** The Icon large. */
    public static final int icon_large = 0x7f0a024f;

    /** The Icon only. */
    public static final int icon_only = 0x7f0a0250;

    /** The Icon placeholder. */
    public static final int icon_placeholder = 0x7f0a0251;

    /** The Icon small. */
    public static final int icon_small = 0x7f0a0252;

    /** The Ignore. */
    public static final int ignore = 0x7f0a0254;

    /** The Ignore request. */
    public static final int ignoreRequest = 0x7f0a0255;

    /** The Image. */
    public static final int image = 0x7f0a0256;

    /** Image view id. */
    public static final int imageView = 0x7f0a025f;

    /** The id of imageViewApply. */
    public static final int imageViewApply = 0x7f0a0263;

    /** The id of imageViewCancel. */
    public static final int imageViewCancel = 0x7f0a026c;

    /** The id of imageViewFlipHorizontal. */
    public static final int imageViewFlipHorizontal = 0x7f0a0277;

    /** The id of imageViewFlipVertical. */
    public static final int imageViewFlipVertical = 0x7f0a0278;

    /** The id of imageViewRotate. */
    public static final int imageViewRotate = 0x7f0a028a;

    /** The Image loaded flag. */
    public static final int image_loaded_flag = 0x7f0a02a1;

    /** Image view id 2. */
    public static final int image_view = 0x7f0a02a2;

    /** The Immediate stop. */
    public static final int immediateStop = 0x7f0a02cb;

    /** The Included. */
    public static final int included = 0x7f0a02cc;

    /** The Indeterminate. */
    public static final int indeterminate = 0x7f0a02cd;

    /** The Info. */
    public static final int info = 0x7f0a02cf;

    /** The Instream call to action. */
    public static final int instream_call_to_action = 0x7f0a02d0;

    /** The Instream cta container. */
    public static final int instream_cta_container = 0x7f0a02d1;

    /** The Instream mute button. */
    public static final int instream_mute = 0x7f0a02d2;

    /** The Instream progress display view. */
    public static final int instream_progress_display_view = 0x7f0a02d3;

    /** The Instream skip button. */
    public static final int instream_skip = 0x7f0a02d4;

    /** The Interstitial control button. */
    public static final int interstitial_control_button = 0x7f0a02d5;

    /** The Interstitial control view. */
    public static final int interstitial_control_view = 0x7f0a02d6;

    /** The Invisible. */
    public static final int invisible = 0x7f0a02d7;

    /** The Inward. */
    public static final int inward = 0x7f0a02d8;

    /** The Italic. */
    public static final int italic = 0x7f0a02da;

    /** The Item ad unit format. */
    public static final int item_ad_unit_format = 0x7f0a02df;

    /** The Item ad unit id. */
    public static final int item_ad_unit_id = 0x7f0a02e0;

    /** The Item button. */
    public static final int item_button = 0x7f0a02e1;

    /** The Item divider. */
    public static final int item_divider = 0x7f0a02e2;

    /** The Item info first. */
    public static final int item_info_first = 0x7f0a02e3;

    /** The Item info list. */
    public static final int item_info_list = 0x7f0a02e4;

    /** The Item info second. */
    public static final int item_info_second = 0x7f0a02e5;

    /** The Item logo. */
    public static final int item_logo = 0x7f0a02e6;

    /** The Item mediation adapter. */
    public static final int item_mediation_adapter = 0x7f0a02e7;

    /** The Item name. */
    public static final int item_name = 0x7f0a02e8;

    /** The Item subtitle. */
    public static final int item_subtitle = 0x7f0a02ea;

    /** The Item switch. */
    public static final int item_switch = 0x7f0a02eb;

    /** The Item text. */
    public static final int item_text = 0x7f0a02ec;

    /** The Item title. */
    public static final int item_title = 0x7f0a02ed;

    /** The Item touch helper previous elevation. */
    public static final int item_touch_helper_previous_elevation = 0x7f0a02ee;

    /** The Item warning button. */
    public static final int item_warning_button = 0x7f0a02ef;

    /** The Iv arrow hint. */
    public static final int ivArrowHint = 0x7f0a02f0;

    /** The Iv reaction. */
    public static final int ivReaction = 0x7f0a02f1;

    /** The Jump to end. */
    public static final int jumpToEnd = 0x7f0a02f2;

    /** The Jump to start. */
    public static final int jumpToStart = 0x7f0a02f3;

    /** The Labeled. */
    public static final int labeled = 0x7f0a02f4;

    /** The Large banner. */
    public static final int large_banner = 0x7f0a02f5;

    /** The Layout. */
    public static final int layout = 0x7f0a02f6;

    /** The id of layoutBitmapSizeDisplayer. */
    public static final int layoutBitmapSizeDisplayer = 0x7f0a030c;

    /** The Leaderboard. */
    public static final int leaderboard = 0x7f0a0350;

    /** The Learn more button. */
    public static final int learn_more_button = 0x7f0a0351;

    /** The Left. */
    public static final int left = 0x7f0a0352;

    /** The Left to right. */
    public static final int leftToRight = 0x7f0a0353;

    /** The Left scroll control button. */
    public static final int left_scroll_control_button = 0x7f0a0354;

    /** The Left to right id. */
    public static final int left_to_right = 0x7f0a0355;

    /** The Legacy. */
    public static final int legacy = 0x7f0a0356;

    /** The Light. */
    public static final int light = 0x7f0a0357;

    /** The Line 1. */
    public static final int line1 = 0x7f0a0358;

    /** The Line 3. */
    public static final int line3 = 0x7f0a0359;

    /** The Linear. */
    public static final int linear = 0x7f0a035b;

    /** The List mode. */
    public static final int listMode = 0x7f0a035e;

    /** The List view. */
    public static final int listView = 0x7f0a035f;

    /** The List item. */
    public static final int list_item = 0x7f0a0360;

    /** The List item divider. */
    public static final int list_item_divider = 0x7f0a0361;

    /** The List item image. */
    public static final int list_item_image = 0x7f0a0362;

    /** The List item image layout. */
    public static final int list_item_image_layout = 0x7f0a0363;

    /** The List item image left line. */
    public static final int list_item_image_left_line = 0x7f0a0364;

    /** The List item image right line. */
    public static final int list_item_image_right_line = 0x7f0a0365;

    /** The List item layout. */
    public static final int list_item_layout = 0x7f0a0366;

    /** The List item layout color. */
    public static final int list_item_layout_color = 0x7f0a0367;

    /** The List item native ad cta. */
    public static final int list_item_nativeAd_callToAction = 0x7f0a0368;

    /** The List item native ad cta container. */
    public static final int list_item_nativeAd_cta_Container = 0x7f0a0369;

    /** The List item native ad description. */
    public static final int list_item_nativeAd_description = 0x7f0a036a;

    /** The List item native ad sponsored view container. */
    public static final int list_item_nativeAd_sponsoredContainer = 0x7f0a036b;

    /** The List item native ad title. */
    public static final int list_item_nativeAd_title = 0x7f0a036c;

    /** The List item native ad download. */
    public static final int list_item_nativead_download = 0x7f0a036d;

    /** The List item native ad stars. */
    public static final int list_item_nativead_stars = 0x7f0a036e;

    /** The Load references tag. */
    public static final int load_references_tag = 0x7f0a036f;

    /** The Loading view. */
    public static final int loading_view = 0x7f0a0371;

    /** The M material side sheet. */
    public static final int m3_side_sheet = 0x7f0a0379;

    /** The Main ad container. */
    public static final int main_ad_container = 0x7f0a037d;

    /** The Main container. */
    public static final int main_container = 0x7f0a037e;

    /** The Marquee. */
    public static final int marquee = 0x7f0a0381;

    /** The Masked. */
    public static final int masked = 0x7f0a0387;

    /** The Match constraint. */
    public static final int match_constraint = 0x7f0a0388;

    /** The Match parent. */
    public static final int match_parent = 0x7f0a0389;

    /** The Material clock display. */
    public static final int material_clock_display = 0x7f0a038a;

    /** The Material clock display and toggle. */
    public static final int material_clock_display_and_toggle = 0x7f0a038b;

    /** The Material clock face. */
    public static final int material_clock_face = 0x7f0a038c;

    /** The Material clock hand. */
    public static final int material_clock_hand = 0x7f0a038d;

    /** The Material clock level. */
    public static final int material_clock_level = 0x7f0a038e;

    /** The Material clock period am button. */
    public static final int material_clock_period_am_button = 0x7f0a038f;

    /** The Material clock period pm button. */
    public static final int material_clock_period_pm_button = 0x7f0a0390;

    /** The Material clock period toggle. */
    public static final int material_clock_period_toggle = 0x7f0a0391;

    /** The Material hour text input. */
    public static final int material_hour_text_input = 0x7f0a0392;

    /** The Material hour tv. */
    public static final int material_hour_tv = 0x7f0a0393;

    /** The Material label. */
    public static final int material_label = 0x7f0a0394;

    /** The Material minute text input. */
    public static final int material_minute_text_input = 0x7f0a0395;

    /** The Material minute tv. */
    public static final int material_minute_tv = 0x7f0a0396;

    /** The Material textinput timepicker. */
    public static final int material_textinput_timepicker = 0x7f0a0397;

    /** The Material timepicker cancel button. */
    public static final int material_timepicker_cancel_button = 0x7f0a0398;

    /** The Material timepicker container. */
    public static final int material_timepicker_container = 0x7f0a0399;

    /** The Material timepicker mode button. */
    public static final int material_timepicker_mode_button = 0x7f0a039a;

    /** The Material timepicker ok button. */
    public static final int material_timepicker_ok_button = 0x7f0a039b;

    /** The Material timepicker view. */
    public static final int material_timepicker_view = 0x7f0a039c;

    /** The Material value index. */
    public static final int material_value_index = 0x7f0a039d;

    /** The Matrix. */
    public static final int matrix = 0x7f0a039e;

    /** The Media. */
    public static final int media = 0x7f0a03a6;

    /** The Media actions. */
    public static final int media_actions = 0x7f0a03a8;

    /** The Media container. */
    public static final int media_container = 0x7f0a03a9;

    /** The Media view. */
    public static final int media_view = 0x7f0a03aa;

    /** The Media view container. */
    public static final int media_view_container = 0x7f0a03ab;

    /** The Medium. */
    public static final int medium = 0x7f0a03ac;

    /** The Medium rectangle. */
    public static final int medium_rectangle = 0x7f0a03ad;

    /** The Message. */
    public static final int message = 0x7f0a03ae;

    /** The Message textview. */
    public static final int message_textview = 0x7f0a03af;

    /** The Middle. */
    public static final int middle = 0x7f0a03b0;

    /** The Mini. */
    public static final int mini = 0x7f0a03b1;

    /** The Month grid. */
    public static final int month_grid = 0x7f0a03b5;

    /** The Month navigation bar. */
    public static final int month_navigation_bar = 0x7f0a03b6;

    /** The Month navigation fragment toggle. */
    public static final int month_navigation_fragment_toggle = 0x7f0a03b7;

    /** The Month navigation next. */
    public static final int month_navigation_next = 0x7f0a03b8;

    /** The Month navigation previous. */
    public static final int month_navigation_previous = 0x7f0a03b9;

    /** The Month title. */
    public static final int month_title = 0x7f0a03ba;

    /** The Motion base. */
    public static final int motion_base = 0x7f0a03bc;

    /** The Mrec ad view container. */
    public static final int mrec_ad_view_container = 0x7f0a03bd;

    /** The Mrec control button. */
    public static final int mrec_control_button = 0x7f0a03be;

    /** The Mrec control view. */
    public static final int mrec_control_view = 0x7f0a03bf;

    /** The Mtrl anchor parent. */
    public static final int mtrl_anchor_parent = 0x7f0a03c0;

    /** The Mtrl calendar day selector frame. */
    public static final int mtrl_calendar_day_selector_frame = 0x7f0a03c1;

    /** The Mtrl calendar days of week. */
    public static final int mtrl_calendar_days_of_week = 0x7f0a03c2;

    /** The Mtrl calendar frame. */
    public static final int mtrl_calendar_frame = 0x7f0a03c3;

    /** The Mtrl calendar main pane. */
    public static final int mtrl_calendar_main_pane = 0x7f0a03c4;

    /** The Mtrl calendar months. */
    public static final int mtrl_calendar_months = 0x7f0a03c5;

    /** The Mtrl calendar selection frame. */
    public static final int mtrl_calendar_selection_frame = 0x7f0a03c6;

    /** The Mtrl calendar text input frame. */
    public static final int mtrl_calendar_text_input_frame = 0x7f0a03c7;

    /** The Mtrl calendar year selector frame. */
    public static final int mtrl_calendar_year_selector_frame = 0x7f0a03c8;

    /** The Mtrl card checked layer id. */
    public static final int mtrl_card_checked_layer_id = 0x7f0a03c9;

    /** The Mtrl child content container. */
    public static final int mtrl_child_content_container = 0x7f0a03ca;

    /** The Mtrl internal children alpha tag. */
    public static final int mtrl_internal_children_alpha_tag = 0x7f0a03cb;

    /** The Mtrl motion snapshot view. */
    public static final int mtrl_motion_snapshot_view = 0x7f0a03cc;

    /** The Mtrl picker fullscreen. */
    public static final int mtrl_picker_fullscreen = 0x7f0a03cd;

    /** The Mtrl picker header. */
    public static final int mtrl_picker_header = 0x7f0a03ce;

    /** The Mtrl picker header selection text. */
    public static final int mtrl_picker_header_selection_text = 0x7f0a03cf;

    /** The Mtrl picker header title and selection. */
    public static final int mtrl_picker_header_title_and_selection = 0x7f0a03d0;

    /** The Mtrl picker header toggle. */
    public static final int mtrl_picker_header_toggle = 0x7f0a03d1;

    /** The Mtrl picker text input date. */
    public static final int mtrl_picker_text_input_date = 0x7f0a03d2;

    /** The Mtrl picker text input range end. */
    public static final int mtrl_picker_text_input_range_end = 0x7f0a03d3;

    /** The Mtrl picker text input range start. */
    public static final int mtrl_picker_text_input_range_start = 0x7f0a03d4;

    /** The Mtrl picker title text. */
    public static final int mtrl_picker_title_text = 0x7f0a03d5;

    /** The Mtrl view tag bottom padding. */
    public static final int mtrl_view_tag_bottom_padding = 0x7f0a03d6;

    /** The Multiply. */
    public static final int multiply = 0x7f0a03d7;

    /** The Native ad label. */
    public static final int nativeAdLabel = 0x7f0a03db;

    /** The Native ad yellow badge. */
    public static final int nativeAd_ad_yellow_badge = 0x7f0a03dc;

    /** The Native ad. */
    public static final int native_ad = 0x7f0a03dd;

    /** The Native ad app stars. */
    public static final int native_ad_app_stars = 0x7f0a03de;

    /** The Native ad body. */
    public static final int native_ad_body = 0x7f0a03df;

    /** The Native ad call to action. */
    public static final int native_ad_call_to_action = 0x7f0a03e0;

    /** The Native ad call to action back. */
    public static final int native_ad_call_to_action_back = 0x7f0a03e1;

    /** The Native ad container. */
    public static final int native_ad_container = 0x7f0a03e2;

    /** The Native ad headline. */
    public static final int native_ad_headline = 0x7f0a03e3;

    /** The Native ad icon. */
    public static final int native_ad_icon = 0x7f0a03e4;

    /** The Native ad layout. */
    public static final int native_ad_layout = 0x7f0a03e5;

    /** The Native ad media. */
    public static final int native_ad_media = 0x7f0a03e6;

    /** The Native ad shimmer. */
    public static final int native_ad_shimmer = 0x7f0a03e7;

    /** The Native ad sponsored label. */
    public static final int native_ad_sponsored_label = 0x7f0a03e8;

    /** The Native ad title. */
    public static final int native_ad_title = 0x7f0a03e9;

    /** The Native ad view. */
    public static final int native_ad_view = 0x7f0a03ea;

    /** The Native ad view container. */
    public static final int native_ad_view_container = 0x7f0a03eb;

    /** The Native control button. */
    public static final int native_control_button = 0x7f0a03ec;

    /** The Native control view. */
    public static final int native_control_view = 0x7f0a03ed;

    /** The Navigation bar item active indicator view. */
    public static final int navigation_bar_item_active_indicator_view = 0x7f0a03ee;

    /** The Navigation bar item icon container. */
    public static final int navigation_bar_item_icon_container = 0x7f0a03ef;

    /** The Navigation bar item icon view. */
    public static final int navigation_bar_item_icon_view = 0x7f0a03f0;

    /** The Navigation bar item labels group. */
    public static final int navigation_bar_item_labels_group = 0x7f0a03f1;

    /** The Navigation bar item large label view. */
    public static final int navigation_bar_item_large_label_view = 0x7f0a03f2;

    /** The Navigation bar item small label view. */
    public static final int navigation_bar_item_small_label_view = 0x7f0a03f3;

    /** The Navigation header container. */
    public static final int navigation_header_container = 0x7f0a03f4;

    /** The Navigation icon. */
    public static final int navigation_icon = 0x7f0a03f5;

    /** The Never. */
    public static final int never = 0x7f0a03f6;

    /** The Never complete to end. */
    public static final int neverCompleteToEnd = 0x7f0a03f7;

    /** The Never complete to start. */
    public static final int neverCompleteToStart = 0x7f0a03f8;

    /** The No scale. */
    public static final int noScale = 0x7f0a03fa;

    /** The No state. */
    public static final int noState = 0x7f0a03fc;

    /** The None. */
    public static final int none = 0x7f0a03fd;

    /** The Normal. */
    public static final int normal = 0x7f0a03fe;

    /** The North. */
    public static final int north = 0x7f0a03ff;

    /** The Notification background. */
    public static final int notification_background = 0x7f0a0400;

    /** The Notification main column. */
    public static final int notification_main_column = 0x7f0a0401;

    /** The Notification main column container. */
    public static final int notification_main_column_container = 0x7f0a0402;

    /** The Off. */
    public static final int off = 0x7f0a0403;

    /** The Offline dialog advertiser name. */
    public static final int offline_dialog_advertiser_name = 0x7f0a0404;

    /** The Offline dialog image. */
    public static final int offline_dialog_image = 0x7f0a0405;

    /** The Offline dialog text. */
    public static final int offline_dialog_text = 0x7f0a0406;

    /** The On. */
    public static final int on = 0x7f0a0407;

    /** The On attach state change listener. */
    public static final int onAttachStateChangeListener = 0x7f0a0408;

    /** The On date changed. */
    public static final int onDateChanged = 0x7f0a040a;

    /** The Outline. */
    public static final int outline = 0x7f0a040d;

    /** The Outward. */
    public static final int outward = 0x7f0a040e;

    /** The Overflow menu. */
    public static final int overflow_menu = 0x7f0a040f;

    /** The Overshoot. */
    public static final int overshoot = 0x7f0a0413;

    /** The Packed. */
    public static final int packed = 0x7f0a0414;

    /** The Parallax. */
    public static final int parallax = 0x7f0a0416;

    /** The Parent. */
    public static final int parent = 0x7f0a0417;

    /** The Parent panel. */
    public static final int parentPanel = 0x7f0a0418;

    /** The Parent relative. */
    public static final int parentRelative = 0x7f0a0419;

    /** The Parent matrix. */
    public static final int parent_matrix = 0x7f0a041a;

    /** The Partner links textview. */
    public static final int partner_links_textview = 0x7f0a041b;

    /** The Partners content view. */
    public static final int partners_content_view = 0x7f0a041c;

    /** The Password toggle. */
    public static final int password_toggle = 0x7f0a041d;

    /** The Path. */
    public static final int path = 0x7f0a041e;

    /** The Path relative. */
    public static final int pathRelative = 0x7f0a041f;

    /** The Percent. */
    public static final int percent = 0x7f0a042d;

    /** The Personalized advertising switch. */
    public static final int personalized_advertising_switch = 0x7f0a042f;

    /** The Personalized advertising switch textview. */
    public static final int personalized_advertising_switch_textview = 0x7f0a0430;

    /** The Ph ad close background. */
    public static final int ph_ad_close_background = 0x7f0a0431;

    /** The Ph ad close container. */
    public static final int ph_ad_close_container = 0x7f0a0432;

    /** The Ph ad close progress. */
    public static final int ph_ad_close_progress = 0x7f0a0433;

    /** The Ph ad close view. */
    public static final int ph_ad_close_view = 0x7f0a0434;

    /** The Ph splash logo image. */
    public static final int ph_splash_logo_image = 0x7f0a0435;

    /** The Ph splash progress. */
    public static final int ph_splash_progress = 0x7f0a0436;

    /** The Ph splash title text. */
    public static final int ph_splash_title_text = 0x7f0a0437;

    /** The Pin. */
    public static final int pin = 0x7f0a0438;

    /** The Position. */
    public static final int position = 0x7f0a043e;

    /** The Post layout. */
    public static final int postLayout = 0x7f0a043f;

    /** The Preferences detail. */
    public static final int preferences_detail = 0x7f0a0441;

    /** The Preferences header. */
    public static final int preferences_header = 0x7f0a0442;

    /** The Preferences sliding pane layout. */
    public static final int preferences_sliding_pane_layout = 0x7f0a0443;

    /** The Premium subscription info. */
    public static final int premium_subscription_info = 0x7f0a0444;

    /** The Premium text. */
    public static final int premium_text = 0x7f0a0445;

    /** The Pressed. */
    public static final int pressed = 0x7f0a0447;

    /** The Price. */
    public static final int price = 0x7f0a0448;

    /** The Primary. */
    public static final int primary = 0x7f0a0449;

    /** The Privacy policy switch. */
    public static final int privacy_policy_switch = 0x7f0a044a;

    /** The Privacy policy switch textview. */
    public static final int privacy_policy_switch_textview = 0x7f0a044b;

    /** The Progress bar. */
    public static final int progressBar = 0x7f0a044d;

    /** The Progress circular. */
    public static final int progress_circular = 0x7f0a0455;

    /** The Progress horizontal. */
    public static final int progress_horizontal = 0x7f0a0456;

    /** The Progress layout. */
    public static final int progress_layout = 0x7f0a0458;

    /** The Radial. */
    public static final int radial = 0x7f0a045b;

    /** The Radio. */
    public static final int radio = 0x7f0a045c;

    /** The Rate dialog dismiss button. */
    public static final int rate_dialog_dismiss_button = 0x7f0a045d;

    /** The Rate dialog negative button. */
    public static final int rate_dialog_negative_button = 0x7f0a045e;

    /** The Rate dialog positive button. */
    public static final int rate_dialog_positive_button = 0x7f0a045f;

    /** The Rating. */
    public static final int rating = 0x7f0a0460;

    /** The Rating bar. */
    public static final int rating_bar = 0x7f0a0461;

    /** The Rating container. */
    public static final int rating_container = 0x7f0a0462;

    /** The Rating text. */
    public static final int rating_text = 0x7f0a0463;

    /** The Rectangles. */
    public static final int rectangles = 0x7f0a0465;

    /** id of recyclerViewAspectRatios. */
    public static final int recyclerViewAspectRatios = 0x7f0a0468;

    /** The Recycler view. */
    public static final int recycler_view = 0x7f0a048a;

    /** The Relaunch premium progress. */
    public static final int relaunch_premium_progress = 0x7f0a048d;

    /** The Relaunch premium purchase button. */
    public static final int relaunch_premium_purchase_button = 0x7f0a048e;

    /** The Relaunch premium text price. */
    public static final int relaunch_premium_text_price = 0x7f0a048f;

    /** The Relaunch premium text price strike. */
    public static final int relaunch_premium_text_price_strike = 0x7f0a0490;

    /** The Relaunch premium text time. */
    public static final int relaunch_premium_text_time = 0x7f0a0491;

    /** The Report ad button. */
    public static final int report_ad_button = 0x7f0a0492;

    /** The Report drawn. */
    public static final int report_drawn = 0x7f0a0493;

    /** The Resizer. */
    public static final int resizer = 0x7f0a0494;

    /** The Restart. */
    public static final int restart = 0x7f0a0495;

    /** The Reverse. */
    public static final int reverse = 0x7f0a0496;

    /** The Reverse sawtooth. */
    public static final int reverseSawtooth = 0x7f0a0497;

    /** The Review count. */
    public static final int review_count = 0x7f0a0498;

    /** The Rewarded control button. */
    public static final int rewarded_control_button = 0x7f0a049d;

    /** The Rewarded control view. */
    public static final int rewarded_control_view = 0x7f0a049e;

    /** The Rewarded interstitial control button. */
    public static final int rewarded_interstitial_control_button = 0x7f0a049f;

    /** The Rewarded interstitial control view. */
    public static final int rewarded_interstitial_control_view = 0x7f0a04a0;

    /** The Right. */
    public static final int right = 0x7f0a04a1;

    /** The Right to left. */
    public static final int rightToLeft = 0x7f0a04a2;

    /** The Right icon. */
    public static final int right_icon = 0x7f0a04a3;

    /** The Right scroll control button. */
    public static final int right_scroll_control_button = 0x7f0a04a4;

    /** The Right side. */
    public static final int right_side = 0x7f0a04a5;

    /** The Right to left id. */
    public static final int right_to_left = 0x7f0a04a6;

    /** The Root view. */
    public static final int rootView = 0x7f0a04ad;

    /** The Root view 2. */
    public static final int root_view = 0x7f0a04ae;

    /** The Rounded. */
    public static final int rounded = 0x7f0a04af;

    /** The Row index key. */
    public static final int row_index_key = 0x7f0a04b0;

    /** The Rv reactions. */
    public static final int rvReactions = 0x7f0a04b2;

    /** The Save container. */
    public static final int saveContainer = 0x7f0a04b3;

    /** The Save non transition alpha. */
    public static final int save_non_transition_alpha = 0x7f0a04b4;

    /** The Save overlay view. */
    public static final int save_overlay_view = 0x7f0a04b5;

    /** The Sawtooth. */
    public static final int sawtooth = 0x7f0a04b6;

    /** The Scale. */
    public static final int scale = 0x7f0a04b7;

    /** The Screen. */
    public static final int screen = 0x7f0a04b8;

    /** The Screen shader. */
    public static final int screen_shader = 0x7f0a04b9;

    /** The Scroll. */
    public static final int scroll = 0x7f0a04ba;

    /** The Scroll indicator down. */
    public static final int scrollIndicatorDown = 0x7f0a04bb;

    /** The Scroll indicator up. */
    public static final int scrollIndicatorUp = 0x7f0a04bc;

    /** The Scroll view. */
    public static final int scrollView = 0x7f0a04bd;

    /** The Scroll view 2. */
    public static final int scroll_view = 0x7f0a04be;

    /** The Scrollable. */
    public static final int scrollable = 0x7f0a04bf;

    /** The Search badge. */
    public static final int search_badge = 0x7f0a04c0;

    /** The Search bar. */
    public static final int search_bar = 0x7f0a04c1;

    /** The Search bar text view. */
    public static final int search_bar_text_view = 0x7f0a04c2;

    /** The Search button. */
    public static final int search_button = 0x7f0a04c3;

    /** The Search close btn. */
    public static final int search_close_btn = 0x7f0a04c4;

    /** The Search edit frame. */
    public static final int search_edit_frame = 0x7f0a04c5;

    /** The Search go btn. */
    public static final int search_go_btn = 0x7f0a04c6;

    /** The Search mag icon. */
    public static final int search_mag_icon = 0x7f0a04c7;

    /** The Search plate. */
    public static final int search_plate = 0x7f0a04c8;

    /** The Search src text. */
    public static final int search_src_text = 0x7f0a04c9;

    /** The Search view background. */
    public static final int search_view_background = 0x7f0a04ca;

    /** The Search view clear button. */
    public static final int search_view_clear_button = 0x7f0a04cb;

    /** The Search view content container. */
    public static final int search_view_content_container = 0x7f0a04cc;

    /** The Search view divider. */
    public static final int search_view_divider = 0x7f0a04cd;

    /** The Search view dummy toolbar. */
    public static final int search_view_dummy_toolbar = 0x7f0a04ce;

    /** The Search view edit text. */
    public static final int search_view_edit_text = 0x7f0a04cf;

    /** The Search view header container. */
    public static final int search_view_header_container = 0x7f0a04d0;

    /** The Search view root. */
    public static final int search_view_root = 0x7f0a04d1;

    /** The Search view scrim. */
    public static final int search_view_scrim = 0x7f0a04d2;

    /** The Search view search prefix. */
    public static final int search_view_search_prefix = 0x7f0a04d3;

    /** The Search view status bar spacer. */
    public static final int search_view_status_bar_spacer = 0x7f0a04d4;

    /** The Search view toolbar. */
    public static final int search_view_toolbar = 0x7f0a04d5;

    /** The Search view toolbar container. */
    public static final int search_view_toolbar_container = 0x7f0a04d6;

    /** The Search voice btn. */
    public static final int search_voice_btn = 0x7f0a04d7;

    /** The Secondary. */
    public static final int secondary = 0x7f0a04d8;

    /** The Seekbar. */
    public static final int seekbar = 0x7f0a04e8;

    /** The Seekbar value. */
    public static final int seekbar_value = 0x7f0a04fa;

    /** The Select dialog listview. */
    public static final int select_dialog_listview = 0x7f0a04fe;

    /** The Selected. */
    public static final int selected = 0x7f0a0503;

    /** The Selection type. */
    public static final int selection_type = 0x7f0a0505;

    /** The Shared value set. */
    public static final int sharedValueSet = 0x7f0a050b;

    /** The Shared value unset. */
    public static final int sharedValueUnset = 0x7f0a050c;

    /** The Shortcut. */
    public static final int shortcut = 0x7f0a050f;

    /** The Show mrec button. */
    public static final int show_mrec_button = 0x7f0a0513;

    /** The Show native button. */
    public static final int show_native_button = 0x7f0a0514;

    /** The Sin. */
    public static final int sin = 0x7f0a0515;

    /** The Skipped. */
    public static final int skipped = 0x7f0a0520;

    /** The Slide. */
    public static final int slide = 0x7f0a0521;

    /** The Small. */
    public static final int small = 0x7f0a0522;

    /** The Snackbar action. */
    public static final int snackbar_action = 0x7f0a0523;

    /** The Snackbar text. */
    public static final int snackbar_text = 0x7f0a0524;

    /** The South. */
    public static final int south = 0x7f0a0528;

    /** The Spacer. */
    public static final int spacer = 0x7f0a052e;

    /** The Special effects controller view tag. */
    public static final int special_effects_controller_view_tag = 0x7f0a052f;

    /** The Spherical gl surface view. */
    public static final int spherical_gl_surface_view = 0x7f0a0530;

    /** The Spinner. */
    public static final int spinner = 0x7f0a0531;

    /** The Spline. */
    public static final int spline = 0x7f0a0538;

    /** The Split action bar. */
    public static final int split_action_bar = 0x7f0a0539;

    /** The Sponsored. */
    public static final int sponsored = 0x7f0a053a;

    /** The Sponsored container. */
    public static final int sponsored_container = 0x7f0a053b;

    /** The Sponsored delimiter. */
    public static final int sponsored_delimiter = 0x7f0a053c;

    /** The Sponsored image. */
    public static final int sponsored_image = 0x7f0a053d;

    /** The Spread. */
    public static final int spread = 0x7f0a053e;

    /** The Spread inside. */
    public static final int spread_inside = 0x7f0a053f;

    /** The Spring. */
    public static final int spring = 0x7f0a0540;

    /** The Square. */
    public static final int square = 0x7f0a0541;

    /** The Src atop. */
    public static final int src_atop = 0x7f0a0542;

    /** The Src in. */
    public static final int src_in = 0x7f0a0543;

    /** The Src over. */
    public static final int src_over = 0x7f0a0544;

    /** The Standard. */
    public static final int standard = 0x7f0a0545;

    /** The Star 5 guideline. */
    public static final int star5guideline = 0x7f0a0546;

    /** The Stars container. */
    public static final int stars_container = 0x7f0a0547;

    /** The Start. */
    public static final int start = 0x7f0a0548;

    /** The Start horizontal. */
    public static final int startHorizontal = 0x7f0a0549;

    /** The Start to end. */
    public static final int startToEnd = 0x7f0a054b;

    /** The Start vertical. */
    public static final int startVertical = 0x7f0a054c;

    /** The Start like pro premium purchase button. */
    public static final int start_like_pro_premium_purchase_button = 0x7f0a054d;

    /** The Start like pro price text. */
    public static final int start_like_pro_price_text = 0x7f0a054e;

    /** The Start like pro progress. */
    public static final int start_like_pro_progress = 0x7f0a054f;

    /** The Start like pro terms text. */
    public static final int start_like_pro_terms_text = 0x7f0a0550;

    /** The Start like pro try limited button. */
    public static final int start_like_pro_try_limited_button = 0x7f0a0551;

    /** The Static layout. */
    public static final int staticLayout = 0x7f0a0553;

    /** The Static post layout. */
    public static final int staticPostLayout = 0x7f0a0554;

    /** The Status bar latest event content. */
    public static final int status_bar_latest_event_content = 0x7f0a0555;

    /** The Status textview. */
    public static final int status_textview = 0x7f0a0556;

    /** The Stop. */
    public static final int stop = 0x7f0a0559;

    /** The Stretch. */
    public static final int stretch = 0x7f0a055c;

    /** The Submenuarrow. */
    public static final int submenuarrow = 0x7f0a055e;

    /** The Submit area. */
    public static final int submit_area = 0x7f0a055f;

    /** The Subtitle. */
    public static final int subtitle = 0x7f0a0561;

    /** The Subtitle text. */
    public static final int subtitle_text = 0x7f0a0562;

    /** The Surface view. */
    public static final int surface_view = 0x7f0a0564;

    /** The Switch widget. */
    public static final int switchWidget = 0x7f0a0566;

    /** The Tab mode. */
    public static final int tabMode = 0x7f0a0570;

    /** The Tab height cache. */
    public static final int tab_height_cache = 0x7f0a0571;

    /** The Tab sliding oval indicator. */
    public static final int tab_sliding_oval_indicator = 0x7f0a0572;

    /** The Tag accessibility actions. */
    public static final int tag_accessibility_actions = 0x7f0a0573;

    /** The Tag accessibility clickable spans. */
    public static final int tag_accessibility_clickable_spans = 0x7f0a0574;

    /** The Tag accessibility heading. */
    public static final int tag_accessibility_heading = 0x7f0a0575;

    /** The Tag accessibility pane title. */
    public static final int tag_accessibility_pane_title = 0x7f0a0576;

    /** The Tag on apply window listener. */
    public static final int tag_on_apply_window_listener = 0x7f0a0577;

    /** The Tag on receive content listener. */
    public static final int tag_on_receive_content_listener = 0x7f0a0578;

    /** The Tag on receive content mime types. */
    public static final int tag_on_receive_content_mime_types = 0x7f0a0579;

    /** The Tag screen reader focusable. */
    public static final int tag_screen_reader_focusable = 0x7f0a057a;

    /** The Tag state description. */
    public static final int tag_state_description = 0x7f0a057b;

    /** The Tag transition group. */
    public static final int tag_transition_group = 0x7f0a057c;

    /** The Tag unhandled key event manager. */
    public static final int tag_unhandled_key_event_manager = 0x7f0a057d;

    /** The Tag unhandled key listeners. */
    public static final int tag_unhandled_key_listeners = 0x7f0a057e;

    /** The Tag window insets animation callback. */
    public static final int tag_window_insets_animation_callback = 0x7f0a057f;

    /** The Text. */
    public static final int text = 0x7f0a0580;

    /** The Text 2. */
    public static final int text2 = 0x7f0a0581;

    /** The Text spacer no buttons. */
    public static final int textSpacerNoButtons = 0x7f0a0584;

    /** The Text spacer no title. */
    public static final int textSpacerNoTitle = 0x7f0a0585;

    /** The Text view. */
    public static final int textView = 0x7f0a0588;

    /** The id of textViewAspectRatio. */
    public static final int textViewAspectRatio = 0x7f0a0591;

    /** The id of textViewInputTitle. */
    public static final int textViewInputTitle = 0x7f0a05a2;

    /** The Text watcher. */
    public static final int textWatcher = 0x7f0a05bb;

    /** The Text input end icon. */
    public static final int text_input_end_icon = 0x7f0a05bc;

    /** The Text input error icon. */
    public static final int text_input_error_icon = 0x7f0a05bd;

    /** The Text input start icon. */
    public static final int text_input_start_icon = 0x7f0a05be;

    /** The Textinput counter. */
    public static final int textinput_counter = 0x7f0a05d1;

    /** The Textinput error. */
    public static final int textinput_error = 0x7f0a05d2;

    /** The Textinput helper text. */
    public static final int textinput_helper_text = 0x7f0a05d3;

    /** The Textinput placeholder. */
    public static final int textinput_placeholder = 0x7f0a05d4;

    /** The Textinput prefix text. */
    public static final int textinput_prefix_text = 0x7f0a05d5;

    /** The Textinput suffix text. */
    public static final int textinput_suffix_text = 0x7f0a05d6;

    /** The Texture view. */
    public static final int texture_view = 0x7f0a05da;

    /** The Time. */
    public static final int time = 0x7f0a05db;

    /** The Timer container. */
    public static final int timer_container = 0x7f0a05dc;

    /** The Timer value. */
    public static final int timer_value = 0x7f0a05dd;

    /** The Title. */
    public static final int title = 0x7f0a05de;

    /** The Title divider no custom. */
    public static final int titleDividerNoCustom = 0x7f0a05df;

    /** The Title template. */
    public static final int title_template = 0x7f0a05e0;

    /** The Title text. */
    public static final int title_text = 0x7f0a05e1;

    /** The Title text view. */
    public static final int title_text_view = 0x7f0a05e2;

    /** The Title textview. */
    public static final int title_textview = 0x7f0a05e3;

    /** The Toolbar. */
    public static final int toolbar = 0x7f0a05e7;

    /** The Toolbar navigation button. */
    public static final int toolbar_navigation_button = 0x7f0a05eb;

    /** The Toolbar share button. */
    public static final int toolbar_share_button = 0x7f0a05ec;

    /** The Toolbar title. */
    public static final int toolbar_title = 0x7f0a05ed;

    /** The Top. */
    public static final int top = 0x7f0a05ee;

    /** The Top panel. */
    public static final int topPanel = 0x7f0a05f0;

    /** The Top to bottom. */
    public static final int top_to_bottom = 0x7f0a05f1;

    /** The Touch outside. */
    public static final int touch_outside = 0x7f0a05f2;

    /** The Trademark delimiter. */
    public static final int trademark_delimiter = 0x7f0a05f3;

    /** The Trademark icon. */
    public static final int trademark_icon = 0x7f0a05f4;

    /** The Transition current scene. */
    public static final int transition_current_scene = 0x7f0a05f8;

    /** The Transition layout save. */
    public static final int transition_layout_save = 0x7f0a05f9;

    /** The Transition position. */
    public static final int transition_position = 0x7f0a05fa;

    /** The Transition scene layoutid cache. */
    public static final int transition_scene_layoutid_cache = 0x7f0a05fb;

    /** The Transition transform. */
    public static final int transition_transform = 0x7f0a05fc;

    /** The Triangle. */
    public static final int triangle = 0x7f0a05fd;

    /** The Tv description. */
    public static final int tvDescription = 0x7f0a0607;

    /** The Tv hint. */
    public static final int tvHint = 0x7f0a060e;

    /** The Tv ph version. */
    public static final int tvPhVersion = 0x7f0a0615;

    /** The Tv ph version title. */
    public static final int tvPhVersionTitle = 0x7f0a0616;

    /** The Tv title. */
    public static final int tvTitle = 0x7f0a0626;

    /** The Tv offer name. */
    public static final int tv_offer_name = 0x7f0a0628;

    /** The Tv one time payment. */
    public static final int tv_one_time_payment = 0x7f0a0629;

    /** The Unchecked. */
    public static final int unchecked = 0x7f0a062a;

    /** The Understand and confirm button. */
    public static final int understand_and_confirm_button = 0x7f0a062b;

    /** The Uniform. */
    public static final int uniform = 0x7f0a062d;

    /** The Unlabeled. */
    public static final int unlabeled = 0x7f0a062e;

    /** The Up. */
    public static final int up = 0x7f0a062f;

    /** The Verification close button. */
    public static final int verification_close = 0x7f0a0631;

    /** The Verification dismiss button. */
    public static final int verification_dismiss = 0x7f0a0632;

    /** The Verification text. */
    public static final int verification_text = 0x7f0a0633;

    /** The Verification title. */
    public static final int verification_title = 0x7f0a0634;

    /** The Vertical only. */
    public static final int vertical_only = 0x7f0a0636;

    /** The Video count down control. */
    public static final int video_count_down_control = 0x7f0a0639;

    /** The Video decoder gl surface view. */
    public static final int video_decoder_gl_surface_view = 0x7f0a063a;

    /** The Video mute control. */
    public static final int video_mute_control = 0x7f0a063b;

    /** The Video progress control. */
    public static final int video_progress_control = 0x7f0a063c;

    /** The View offset helper. */
    public static final int view_offset_helper = 0x7f0a0656;

    /** The View prices. */
    public static final int view_prices = 0x7f0a0657;

    /** The View transition. */
    public static final int view_transition = 0x7f0a0658;

    /** The View tree lifecycle owner. */
    public static final int view_tree_lifecycle_owner = 0x7f0a0659;

    /** The View tree on back pressed dispatcher owner. */
    public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a065a;

    /** The View tree saved state registry owner. */
    public static final int view_tree_saved_state_registry_owner = 0x7f0a065b;

    /** The View tree view model store owner. */
    public static final int view_tree_view_model_store_owner = 0x7f0a065c;

    /** The Visible. */
    public static final int visible = 0x7f0a065d;

    /** The Visible removing fragment view tag. */
    public static final int visible_removing_fragment_view_tag = 0x7f0a065e;

    /** The Warning. */
    public static final int warning = 0x7f0a0660;

    /** The West. */
    public static final int west = 0x7f0a0661;

    /** The When playing. */
    public static final int when_playing = 0x7f0a0662;

    /** The Wide. */
    public static final int wide = 0x7f0a0663;

    /** The With icon. */
    public static final int with_icon = 0x7f0a0666;

    /** The Within bounds. */
    public static final int withinBounds = 0x7f0a0667;

    /** The Wrap. */
    public static final int wrap = 0x7f0a0668;

    /** The Wrap content. */
    public static final int wrap_content = 0x7f0a0669;

    /** The Wrap content constrained. */
    public static final int wrap_content_constrained = 0x7f0a066a;

    /** The X left. */
    public static final int x_left = 0x7f0a066b;

    /** The X right. */
    public static final int x_right = 0x7f0a066c;

    /** The Zoom. */
    public static final int zoom = 0x7f0a066d;
}
