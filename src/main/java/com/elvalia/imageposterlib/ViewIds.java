/*
 * Holds integer view-id constants as public static final int fields of a final class that has no
 * methods, so other code reads them as ViewIds.NAME without creating an instance. Most fields take
 * a literal in their declaration. That makes them compile-time constants, which the Java compiler
 * copies straight into any class that reads them. Fourteen fields are blank finals that get their
 * values in the static initializer at the end. Reads of those fourteen go to this class at run
 * time, and the first such read triggers its initialization. No field can be reassigned once
 * initialization finishes.
 */
package com.elvalia.imageposterlib;

/** View resource ids. */
public final class ViewIds {
  /**
   * The upper-case names BOTTOM_END to TOP_START come first, and their values, from 2131361793 to
   * 2131361805, sit below accelerate's 2131361806. Each field that takes a literal here is a
   * compile-time constant: the compiler copies 2131361793 into every class that reads BOTTOM_END.
   * After a value changes here, every class that uses it must be recompiled, or it keeps the old
   * number. These fields can serve as switch case labels and annotation values, and reading them
   * never triggers initialization of this class.
   */
  public static final int BOTTOM_END = 2131361793;

  public static final int BOTTOM_START = 2131361794;

  /**
   * NO_DEBUG (2131361798) and SHOW_ALL (2131361800) are distinct ints, and so are SHOW_PATH and
   * SHOW_PROGRESS. The int type gives no check on which constant is passed where, so swapping two
   * of these names still compiles.
   */
  public static final int NO_DEBUG = 2131361798;

  public static final int SHOW_ALL = 2131361800;

  public static final int SHOW_PATH = 2131361801;

  public static final int SHOW_PROGRESS = 2131361802;

  public static final int TOP_END = 2131361804;

  public static final int TOP_START = 2131361805;

  public static final int accelerate = 2131361806;

  public static final int accessibility_action_clickable_span = 2131361807;

  /**
   * The numbered accessibility_custom_action_ fields are ordered by the text of their names, not
   * by the numeric suffix: _0 is 2131361808, _1 is 2131361809, _10 is 2131361810 and _2 is
   * 2131361820. Adding a suffix to a base value gives the wrong field. For example, 2131361808 + 2
   * = 2131361810 is _10, not _2, so code that needs the id for index n has to name the field or
   * build its own table.
   */
  public static final int accessibility_custom_action_0 = 2131361808;

  public static final int accessibility_custom_action_1 = 2131361809;

  public static final int accessibility_custom_action_10 = 2131361810;

  public static final int accessibility_custom_action_11 = 2131361811;

  public static final int accessibility_custom_action_12 = 2131361812;

  public static final int accessibility_custom_action_13 = 2131361813;

  public static final int accessibility_custom_action_14 = 2131361814;

  public static final int accessibility_custom_action_15 = 2131361815;

  public static final int accessibility_custom_action_16 = 2131361816;

  public static final int accessibility_custom_action_17 = 2131361817;

  public static final int accessibility_custom_action_18 = 2131361818;

  public static final int accessibility_custom_action_19 = 2131361819;

  /**
   * accessibility_custom_action_2 (2131361820) comes after _19 (2131361819) and before _20
   * (2131361821), in line with the text ordering of the numbered names.
   */
  public static final int accessibility_custom_action_2 = 2131361820;

  public static final int accessibility_custom_action_20 = 2131361821;

  public static final int accessibility_custom_action_21 = 2131361822;

  public static final int accessibility_custom_action_22 = 2131361823;

  public static final int accessibility_custom_action_23 = 2131361824;

  public static final int accessibility_custom_action_24 = 2131361825;

  public static final int accessibility_custom_action_25 = 2131361826;

  public static final int accessibility_custom_action_26 = 2131361827;

  public static final int accessibility_custom_action_27 = 2131361828;

  public static final int accessibility_custom_action_28 = 2131361829;

  public static final int accessibility_custom_action_29 = 2131361830;

  /**
   * accessibility_custom_action_3 takes 2131361831, right after _29 (2131361830), again because
   * "3" sorts after "29" as text.
   */
  public static final int accessibility_custom_action_3 = 2131361831;

  public static final int accessibility_custom_action_30 = 2131361832;

  public static final int accessibility_custom_action_31 = 2131361833;

  public static final int accessibility_custom_action_4 = 2131361834;

  public static final int accessibility_custom_action_5 = 2131361835;

  public static final int accessibility_custom_action_6 = 2131361836;

  public static final int accessibility_custom_action_7 = 2131361837;

  public static final int accessibility_custom_action_8 = 2131361838;

  public static final int accessibility_custom_action_9 = 2131361839;

  /**
   * action0 (2131361840) is a separate id from action_bar (2131361845), action_container
   * (2131361852) and the other action_ names. The only difference between action0 and the
   * underscore forms is the spelling.
   */
  public static final int action0 = 2131361840;

  /**
   * actionDown, actionDownUp and actionUp take 2131361842, 2131361843 and 2131361844. They are
   * three distinct values, so the combined name is not the two single ones joined in any
   * arithmetic way.
   */
  public static final int actionDown = 2131361842;

  public static final int actionDownUp = 2131361843;

  public static final int actionUp = 2131361844;

  public static final int action_bar = 2131361845;

  public static final int action_bar_activity_content = 2131361846;

  public static final int action_bar_container = 2131361847;

  public static final int action_bar_root = 2131361848;

  public static final int action_bar_spinner = 2131361849;

  public static final int action_bar_subtitle = 2131361850;

  public static final int action_bar_title = 2131361851;

  public static final int action_container = 2131361852;

  public static final int action_context_bar = 2131361853;

  public static final int action_divider = 2131361854;

  public static final int action_image = 2131361855;

  public static final int action_menu_divider = 2131361856;

  public static final int action_menu_presenter = 2131361857;

  public static final int action_mode_bar = 2131361858;

  public static final int action_mode_bar_stub = 2131361859;

  public static final int action_mode_close_button = 2131361860;

  public static final int action_share = 2131361861;

  public static final int action_text = 2131361862;

  public static final int actions = 2131361863;

  public static final int activity_chooser_view_content = 2131361864;

  public static final int ad_badge = 2131361865;

  public static final int ad_choices_container = 2131361866;

  public static final int ad_container = 2131361867;

  public static final int ad_control_button = 2131361868;

  public static final int ad_controls_view = 2131361869;

  public static final int ad_notification_view = 2131361870;

  public static final int ad_options_view = 2131361871;

  public static final int ad_position = 2131361872;

  public static final int ad_presenter_view = 2131361873;

  public static final int ad_view = 2131361874;

  public static final int ad_view_container = 2131361875;

  public static final int adaptive = 2131361876;

  public static final int adaptive_anchored = 2131361877;

  public static final int add = 2131361878;

  public static final int adjust_height = 2131361881;

  public static final int adjust_width = 2131361882;

  public static final int adtune_background_view = 2131361884;

  public static final int adtune_content_container = 2131361885;

  public static final int adtune_drag_view_container = 2131361886;

  public static final int adtune_webview_container = 2131361887;

  public static final int advertiser_textView = 2131361888;

  public static final int age = 2131361889;

  public static final int age_divider = 2131361890;

  /**
   * The al_exo_ names hold the consecutive values 2131361891 through 2131361932, one per name,
   * with age_divider at 2131361890 just below and alertTitle at 2131361933 just above. No value in
   * that span is left over within this class.
   */
  public static final int al_exo_ad_overlay = 2131361891;

  public static final int al_exo_artwork = 2131361892;

  public static final int al_exo_audio_track = 2131361893;

  public static final int al_exo_basic_controls = 2131361894;

  public static final int al_exo_bottom_bar = 2131361895;

  public static final int al_exo_buffering = 2131361896;

  public static final int al_exo_center_controls = 2131361897;

  public static final int al_exo_content_frame = 2131361898;

  public static final int al_exo_controller = 2131361899;

  public static final int al_exo_controller_placeholder = 2131361900;

  public static final int al_exo_controls_background = 2131361901;

  public static final int al_exo_duration = 2131361902;

  public static final int al_exo_error_message = 2131361903;

  public static final int al_exo_extra_controls = 2131361904;

  public static final int al_exo_extra_controls_scroll_view = 2131361905;

  public static final int al_exo_ffwd = 2131361906;

  public static final int al_exo_ffwd_with_amount = 2131361907;

  public static final int al_exo_fullscreen = 2131361908;

  public static final int al_exo_minimal_controls = 2131361909;

  public static final int al_exo_minimal_fullscreen = 2131361910;

  public static final int al_exo_next = 2131361911;

  public static final int al_exo_overflow_hide = 2131361912;

  public static final int al_exo_overflow_show = 2131361913;

  public static final int al_exo_overlay = 2131361914;

  public static final int al_exo_pause = 2131361915;

  public static final int al_exo_play = 2131361916;

  public static final int al_exo_play_pause = 2131361917;

  public static final int al_exo_playback_speed = 2131361918;

  public static final int al_exo_position = 2131361919;

  public static final int al_exo_prev = 2131361920;

  public static final int al_exo_progress = 2131361921;

  public static final int al_exo_progress_placeholder = 2131361922;

  public static final int al_exo_repeat_toggle = 2131361923;

  public static final int al_exo_rew = 2131361924;

  public static final int al_exo_rew_with_amount = 2131361925;

  public static final int al_exo_settings = 2131361926;

  public static final int al_exo_shuffle = 2131361927;

  public static final int al_exo_shutter = 2131361928;

  public static final int al_exo_subtitle = 2131361929;

  public static final int al_exo_subtitles = 2131361930;

  public static final int al_exo_time = 2131361931;

  public static final int al_exo_vr = 2131361932;

  public static final int alertTitle = 2131361933;

  public static final int aligned = 2131361934;

  /**
   * all (2131361936) and allStates (2131361937) are distinct constants, even though one name is a
   * prefix of the other.
   */
  public static final int all = 2131361936;

  public static final int allStates = 2131361937;

  public static final int always = 2131361938;

  public static final int analytics_purposes_switch = 2131361939;

  public static final int analytics_purposes_switch_textview = 2131361940;

  public static final int animateToEnd = 2131361944;

  public static final int animateToStart = 2131361945;

  public static final int antiClockwise = 2131361947;

  public static final int anticipate = 2131361948;

  public static final int appBarLayout = 2131361949;

  public static final int app_open_ad_control_button = 2131361950;

  public static final int app_open_ad_control_view = 2131361951;

  public static final int appinstall_app_icon = 2131361952;

  public static final int appinstall_body = 2131361953;

  public static final int appinstall_call_to_action = 2131361954;

  public static final int appinstall_headline = 2131361955;

  public static final int appinstall_media = 2131361956;

  public static final int applovin_native_ad_badge_and_title_text_view = 2131361957;

  public static final int applovin_native_ad_content_linear_layout = 2131361958;

  public static final int applovin_native_ad_view_container = 2131361959;

  public static final int applovin_native_advertiser_text_view = 2131361960;

  public static final int applovin_native_badge_text_view = 2131361961;

  public static final int applovin_native_body_text_view = 2131361962;

  public static final int applovin_native_cta_button = 2131361963;

  public static final int applovin_native_guideline = 2131361964;

  public static final int applovin_native_icon_and_text_layout = 2131361965;

  public static final int applovin_native_icon_image_view = 2131361966;

  public static final int applovin_native_icon_view = 2131361967;

  public static final int applovin_native_inner_linear_layout = 2131361968;

  public static final int applovin_native_inner_parent_layout = 2131361969;

  public static final int applovin_native_leader_icon_and_text_layout = 2131361970;

  public static final int applovin_native_media_content_view = 2131361971;

  public static final int applovin_native_options_view = 2131361972;

  public static final int applovin_native_star_rating_view = 2131361973;

  public static final int applovin_native_title_text_view = 2131361974;

  public static final int arc = 2131361978;

  public static final int asConfigured = 2131361979;

  public static final int async = 2131361980;

  public static final int auto = 2131361981;

  public static final int autoComplete = 2131361982;

  public static final int autoCompleteToEnd = 2131361983;

  public static final int autoCompleteToStart = 2131361984;

  /**
   * back_button (2131361986) is distinct from button_back (2131362062) further down, and from
   * imageViewBack (2131362407). Code must name the exact field its layout uses.
   */
  public static final int back_button = 2131361986;

  /**
   * banner (2131361996) is a compile-time constant, while bannerAd just below is a blank final. A
   * switch can use banner as a case label but not bannerAd.
   */
  public static final int banner = 2131361996;

  /**
   * A blank final, set to 2131361997 in the static initializer, which places it between banner
   * (2131361996) and banner_ad_view_container (2131361998). It is not a constant expression, so it
   * cannot be a switch case label or an annotation value. Each read loads the field from this
   * class, and the first read runs the static initializer.
   */
  public static final int bannerAd;

  public static final int banner_ad_view_container = 2131361998;

  public static final int banner_container = 2131361999;

  public static final int banner_control_button = 2131362000;

  public static final int banner_control_view = 2131362001;

  public static final int banner_label = 2131362002;

  public static final int barrier = 2131362003;

  public static final int base_tabbed_title_container_scroller = 2131362004;

  public static final int baseline = 2131362005;

  public static final int basic_text = 2131362006;

  public static final int bestChoice = 2131362010;

  public static final int between_header_and_features = 2131362011;

  public static final int between_x_and_header = 2131362012;

  /**
   * bitmap_load_references_tag and the other _tag names are plain ints like every other field.
   * Nothing in their type separates a tag key from a view id.
   */
  public static final int bitmap_load_references_tag = 2131362013;

  public static final int blocking = 2131362014;

  public static final int body = 2131362016;

  public static final int body_container = 2131362017;

  public static final int body_text_view = 2131362018;

  /**
   * bottom (2131362020) and bottom_to_top (2131362022) are separate values, as are top
   * (2131363310) and top_to_bottom (2131363313) later on. The lower-case bottom is also a
   * different field from the upper-case BOTTOM_END and BOTTOM_START.
   */
  public static final int bottom = 2131362020;

  public static final int bottomSheetRoot = 2131362021;

  public static final int bottom_to_top = 2131362022;

  public static final int bounce = 2131362023;

  public static final int browser_actions_header_text = 2131362027;

  public static final int browser_actions_menu_item_icon = 2131362028;

  public static final int browser_actions_menu_item_text = 2131362029;

  public static final int browser_actions_menu_items = 2131362030;

  public static final int browser_actions_menu_view = 2131362031;

  /**
   * btnGoPlayStore (2131362032) and btnGoStore (2131362033) differ only by part of the name and
   * hold adjacent but distinct values.
   */
  public static final int btnGoPlayStore = 2131362032;

  public static final int btnGoStore = 2131362033;

  public static final int btnInstall = 2131362034;

  public static final int btnPrimary = 2131362035;

  public static final int btnPurchase = 2131362036;

  public static final int btnSecondary = 2131362037;

  public static final int btnSendFeedback = 2131362038;

  public static final int btnUpdateNow = 2131362039;

  public static final int buttonPanel = 2131362051;

  public static final int button_back = 2131362062;

  /**
   * button_home (2131362095) is a different id from home (2131362371). A lookup by one will not
   * find a view tagged with the other.
   */
  public static final int button_home = 2131362095;

  public static final int button_send = 2131362101;

  public static final int button_zoom = 2131362102;

  public static final int callMeasure = 2131362104;

  public static final int call_to_action = 2131362105;

  /**
   * Blank final, given 2131362106 in the static initializer, between call_to_action (2131362105)
   * and cancel_action (2131362108). Like the other blank finals, it has to be compared with == or
   * equals-style checks rather than used as a case label.
   */
  public static final int cancelApplyHolder;

  public static final int cancel_action = 2131362108;

  public static final int cancel_button = 2131362109;

  /**
   * Blank final holding 2131362110 once the static initializer has run. It falls between
   * cancel_button (2131362109) and cardViewRoot (2131362112).
   */
  public static final int cardBannerAd;

  public static final int cardViewRoot = 2131362112;

  public static final int card_saved = 2131362114;

  public static final int carryVelocity = 2131362117;

  public static final int center = 2131362118;

  public static final int centerCrop = 2131362119;

  public static final int centerInside = 2131362120;

  public static final int center_horizontal = 2131362121;

  public static final int center_vertical = 2131362122;

  public static final int chain = 2131362123;

  public static final int chain2 = 2131362124;

  public static final int checkbox = 2131362126;

  public static final int checked = 2131362127;

  public static final int chronometer = 2131362128;

  public static final int circle_center = 2131362129;

  public static final int clearHolder = 2131362130;

  public static final int clear_text = 2131362131;

  public static final int clip_horizontal = 2131362132;

  public static final int clip_vertical = 2131362133;

  public static final int clockwise = 2131362134;

  /**
   * close (2131362135) and close_button (2131362136) are distinct constants, so handlers keyed on
   * one do not fire for the other.
   */
  public static final int close = 2131362135;

  public static final int close_button = 2131362136;

  public static final int closest = 2131362137;

  public static final int compress = 2131362159;

  public static final int confirm_button = 2131362160;

  public static final int confirm_exit_text = 2131362161;

  public static final int constraint = 2131362162;

  /**
   * container (2131362163) is a compile-time constant. containerItem, declared next, is a blank
   * final whose value arrives only at class initialization.
   */
  public static final int container = 2131362163;

  /**
   * Blank final, assigned 2131362164 in the static initializer, one above container (2131362163)
   * and below containerSelectedMode (2131362167).
   */
  public static final int containerItem;

  public static final int containerSelectedMode = 2131362167;

  public static final int containerSubscription = 2131362169;

  public static final int container_preview = 2131362171;

  public static final int container_share_items = 2131362172;

  public static final int content = 2131362173;

  public static final int contentPanel = 2131362174;

  public static final int contiguous = 2131362175;

  public static final int continue_button = 2131362176;

  public static final int continuousVelocity = 2131362177;

  public static final int controls_view = 2131362178;

  public static final int coordinator = 2131362179;

  public static final int cos = 2131362180;

  public static final int counterclockwise = 2131362181;

  public static final int cradle = 2131362182;

  public static final int crown_image = 2131362185;

  public static final int cta = 2131362186;

  public static final int cta_button = 2131362187;

  public static final int currentState = 2131362188;

  public static final int custom = 2131362189;

  public static final int customPanel = 2131362190;

  public static final int cut = 2131362191;

  public static final int dark = 2131362192;

  public static final int dataBinding = 2131362193;

  public static final int date_picker_actions = 2131362194;

  public static final int debug_panel_root = 2131362195;

  public static final int decelerate = 2131362196;

  public static final int decelerateAndComplete = 2131362197;

  public static final int decor_content_parent = 2131362198;

  public static final int default_activity_button = 2131362199;

  public static final int deltaRelative = 2131362200;

  public static final int design_bottom_sheet = 2131362202;

  public static final int design_menu_item_action_area = 2131362203;

  public static final int design_menu_item_action_area_stub = 2131362204;

  public static final int design_menu_item_text = 2131362205;

  public static final int design_navigation_view = 2131362206;

  public static final int detailImageView = 2131362207;

  public static final int dialog_button = 2131362208;

  public static final int dialog_view = 2131362209;

  public static final int disjoint = 2131362217;

  public static final int div_additional_background_layer_tag = 2131362218;

  public static final int div_custom_tag = 2131362219;

  public static final int div_default_background_list_tag = 2131362220;

  public static final int div_focused_background_list_tag = 2131362221;

  /**
   * div_gallery (2131362222) and div_gallery_item_index (2131362223) hold different values, one
   * being a prefix of the other by name only.
   */
  public static final int div_gallery = 2131362222;

  public static final int div_gallery_item_index = 2131362223;

  public static final int div_non_transition_alpha = 2131362224;

  public static final int div_pager_item_clip_id = 2131362225;

  public static final int div_penetrating_longtap_tag = 2131362226;

  public static final int div_releasable_list = 2131362227;

  public static final int div_tabbed_tab_title_item = 2131362228;

  public static final int div_tabs_block = 2131362229;

  public static final int div_tabs_container_helper = 2131362230;

  public static final int div_tabs_divider = 2131362231;

  public static final int div_tabs_pager_container = 2131362232;

  public static final int div_tooltips_tag = 2131362233;

  public static final int div_transition_position = 2131362234;

  public static final int domain = 2131362235;

  public static final int dot_indicator = 2131362238;

  public static final int dragAnticlockwise = 2131362243;

  public static final int dragClockwise = 2131362244;

  public static final int dragDown = 2131362245;

  public static final int dragEnd = 2131362246;

  public static final int dragLeft = 2131362247;

  public static final int dragRight = 2131362248;

  public static final int dragStart = 2131362249;

  public static final int dragUp = 2131362250;

  public static final int dropdown_menu = 2131362253;

  public static final int easeIn = 2131362256;

  public static final int easeInOut = 2131362257;

  public static final int easeOut = 2131362258;

  public static final int east = 2131362259;

  public static final int edge = 2131362260;

  public static final int edit_query = 2131362263;

  public static final int edit_text = 2131362264;

  public static final int edit_text_id = 2131362265;

  public static final int elastic = 2131362269;

  public static final int email_report_tv = 2131362270;

  public static final int embed = 2131362271;

  public static final int end = 2131362273;

  public static final int endToStart = 2131362274;

  public static final int end_padder = 2131362275;

  public static final int exo_check = 2131362279;

  public static final int exo_icon = 2131362280;

  public static final int exo_main_text = 2131362281;

  public static final int exo_settings_listview = 2131362282;

  public static final int exo_sub_text = 2131362283;

  public static final int exo_text = 2131362284;

  public static final int exo_track_selection_view = 2131362285;

  public static final int expand_activities_button = 2131362286;

  public static final int expanded_menu = 2131362287;

  public static final int fade = 2131362288;

  public static final int favicon = 2131362289;

  public static final int feature_1_check = 2131362290;

  public static final int feature_1_text = 2131362291;

  public static final int feature_2_check = 2131362292;

  public static final int feature_2_text = 2131362293;

  public static final int feature_3_check = 2131362294;

  public static final int feature_3_text = 2131362295;

  public static final int feature_4_check = 2131362296;

  public static final int feature_4_text = 2131362297;

  public static final int feature_5_check = 2131362298;

  public static final int feature_5_text = 2131362299;

  public static final int features_layout = 2131362300;

  public static final int feed_progressbar = 2131362301;

  public static final int feedback = 2131362302;

  public static final int fill = 2131362303;

  public static final int fill_horizontal = 2131362304;

  public static final int fill_vertical = 2131362305;

  public static final int filled = 2131362306;

  public static final int fit = 2131362309;

  public static final int fitCenter = 2131362310;

  public static final int fitEnd = 2131362311;

  public static final int fitStart = 2131362312;

  public static final int fitXY = 2131362314;

  public static final int fixed = 2131362315;

  public static final int fixed_height = 2131362316;

  public static final int fixed_width = 2131362317;

  public static final int flip = 2131362318;

  public static final int floating = 2131362319;

  public static final int forever = 2131362324;

  /**
   * fragmentContainer (2131362325) and fragment_container (2131362327) differ only in spelling
   * style and hold different values. Using one where a layout declares the other finds no view.
   */
  public static final int fragmentContainer = 2131362325;

  public static final int fragment_container = 2131362327;

  public static final int fragment_container_view_tag = 2131362328;

  public static final int frgToolbar = 2131362331;

  public static final int frost = 2131362332;

  public static final int full_banner = 2131362333;

  public static final int fullscreen_header = 2131362334;

  public static final int ghost_view = 2131362339;

  public static final int ghost_view_holder = 2131362340;

  public static final int gone = 2131362343;

  public static final int groupNoConnection = 2131362353;

  public static final int groupPlayStore = 2131362354;

  public static final int groupProductLoadedUI = 2131362355;

  public static final int group_divider = 2131362356;

  public static final int guideline = 2131362361;

  public static final int header_layout = 2131362363;

  public static final int header_title = 2131362364;

  public static final int heading_layout = 2131362365;

  public static final int hide_ime_id = 2131362367;

  /**
   * home (2131362371) is unrelated to button_home (2131362095) above, despite the shared word.
   */
  public static final int home = 2131362371;

  public static final int honorRequest = 2131362376;

  public static final int horizontal_only = 2131362378;

  public static final int icon = 2131362379;

  public static final int icon_frame = 2131362380;

  public static final int icon_group = 2131362381;

  public static final int icon_image_view = 2131362382;

  public static final int icon_large = 2131362383;

  public static final int icon_only = 2131362384;

  public static final int icon_placeholder = 2131362385;

  public static final int icon_small = 2131362386;

  public static final int ignore = 2131362388;

  public static final int ignoreRequest = 2131362389;

  /**
   * image (2131362390), image_view (2131362466) and imageView (2131362399) are three separate ids.
   * The camel-case and underscore forms are not interchangeable.
   */
  public static final int image = 2131362390;

  /**
   * Blank final, assigned 2131362397 at class initialization. It is just below imagePosterView
   * (2131362398) and imageView (2131362399).
   */
  public static final int imagePosterFragmentContainer;

  /**
   * Blank final holding 2131362398 after the static initializer runs, one below the compile-time
   * constant imageView at 2131362399.
   */
  public static final int imagePosterView;

  public static final int imageView = 2131362399;

  /**
   * Blank final, set to 2131362403 in the static initializer, between imageView (2131362399) and
   * imageViewBack (2131362407).
   */
  public static final int imageViewApply;

  public static final int imageViewBack = 2131362407;

  /**
   * Blank final with value 2131362412 from the static initializer, between imageViewBack
   * (2131362407) and imageViewMaskEdit (2131362433).
   */
  public static final int imageViewCancel;

  public static final int imageViewMaskEdit = 2131362433;

  /**
   * Blank final, assigned 2131362440 at class initialization. It sits above imageViewMaskEdit
   * (2131362433) and below image_loaded_flag (2131362465), and it is a different id from
   * image_view_preview (2131362469).
   */
  public static final int imageViewPreview;

  public static final int image_loaded_flag = 2131362465;

  public static final int image_view = 2131362466;

  /**
   * image_view_preview (2131362469) is a compile-time constant, while imageViewPreview is a blank
   * final with 2131362440. The two names look alike but their values and initialization differ.
   */
  public static final int image_view_preview = 2131362469;

  public static final int imgAppIcon = 2131362471;

  public static final int imgBtnIcon = 2131362473;

  public static final int imgCancel = 2131362474;

  public static final int imgClear = 2131362476;

  public static final int imgClose = 2131362477;

  public static final int imgCrossPromoSS = 2131362479;

  public static final int imgFirstStep = 2131362481;

  public static final int imgGPlay = 2131362482;

  public static final int imgGooglePlayIcon = 2131362483;

  public static final int imgIcon = 2131362484;

  public static final int imgNoConnection = 2131362486;

  public static final int imgNotification = 2131362487;

  public static final int imgPaint = 2131362488;

  public static final int imgPlayIcon = 2131362489;

  public static final int imgPlayStore = 2131362490;

  /**
   * imgRedo (2131362492) and imgUndo (2131362504) are separate from tvRedo, tvUndo, redoHolder and
   * undoHolder further on. Each undo or redo element has its own int.
   */
  public static final int imgRedo = 2131362492;

  public static final int imgSecondStep = 2131362495;

  public static final int imgThirdStep = 2131362503;

  public static final int imgUndo = 2131362504;

  public static final int imgWheatEnd = 2131362505;

  public static final int imgWheatStart = 2131362506;

  public static final int immediateStop = 2131362507;

  public static final int included = 2131362508;

  public static final int indeterminate = 2131362509;

  public static final int info = 2131362511;

  public static final int instream_call_to_action = 2131362512;

  public static final int instream_cta_container = 2131362513;

  public static final int instream_mute = 2131362514;

  public static final int instream_progress_display_view = 2131362515;

  public static final int instream_skip = 2131362516;

  public static final int interstitial_control_button = 2131362517;

  public static final int interstitial_control_view = 2131362518;

  public static final int invisible = 2131362519;

  public static final int inward = 2131362520;

  public static final int italic = 2131362522;

  public static final int item_ad_unit_format = 2131362527;

  public static final int item_ad_unit_id = 2131362528;

  public static final int item_button = 2131362529;

  public static final int item_divider = 2131362530;

  public static final int item_info_first = 2131362531;

  public static final int item_info_list = 2131362532;

  public static final int item_info_second = 2131362533;

  public static final int item_logo = 2131362534;

  public static final int item_mediation_adapter = 2131362535;

  public static final int item_name = 2131362536;

  public static final int item_subtitle = 2131362538;

  public static final int item_switch = 2131362539;

  public static final int item_text = 2131362540;

  public static final int item_title = 2131362541;

  public static final int item_touch_helper_previous_elevation = 2131362542;

  public static final int item_warning_button = 2131362543;

  public static final int ivArrowHint = 2131362544;

  public static final int ivReaction = 2131362545;

  public static final int jumpToEnd = 2131362546;

  public static final int jumpToStart = 2131362547;

  public static final int labeled = 2131362548;

  public static final int large_banner = 2131362549;

  public static final int layout = 2131362550;

  public static final int layoutAppBarActions = 2131362564;

  public static final int layoutBackground = 2131362568;

  public static final int layoutMainLoading = 2131362597;

  public static final int layoutRoot = 2131362608;

  public static final int layoutSelectPhoto = 2131362613;

  public static final int layoutTakePhoto = 2131362630;

  public static final int layout_inner_card = 2131362639;

  public static final int leaderboard = 2131362640;

  public static final int learn_more_button = 2131362641;

  public static final int left = 2131362642;

  /**
   * leftToRight (2131362643) and left_to_right (2131362645) are distinct values, and so is left
   * (2131362642).
   */
  public static final int leftToRight = 2131362643;

  public static final int left_scroll_control_button = 2131362644;

  public static final int left_to_right = 2131362645;

  public static final int legacy = 2131362646;

  public static final int light = 2131362647;

  public static final int line1 = 2131362648;

  public static final int line3 = 2131362649;

  public static final int linear = 2131362651;

  public static final int listMode = 2131362654;

  public static final int listView = 2131362655;

  public static final int list_item = 2131362656;

  public static final int list_item_divider = 2131362657;

  public static final int list_item_image = 2131362658;

  public static final int list_item_image_layout = 2131362659;

  public static final int list_item_image_left_line = 2131362660;

  public static final int list_item_image_right_line = 2131362661;

  public static final int list_item_layout = 2131362662;

  public static final int list_item_layout_color = 2131362663;

  public static final int list_item_nativeAd_callToAction = 2131362664;

  public static final int list_item_nativeAd_cta_Container = 2131362665;

  public static final int list_item_nativeAd_description = 2131362666;

  public static final int list_item_nativeAd_sponsoredContainer = 2131362667;

  public static final int list_item_nativeAd_title = 2131362668;

  public static final int list_item_nativead_download = 2131362669;

  public static final int list_item_nativead_stars = 2131362670;

  public static final int load_references_tag = 2131362671;

  public static final int loadingContainer = 2131362672;

  public static final int loading_view = 2131362673;

  public static final int lySaveContainer = 2131362679;

  public static final int lyShareContainer = 2131362680;

  public static final int m3_side_sheet = 2131362681;

  public static final int main_ad_container = 2131362685;

  public static final int main_container = 2131362686;

  public static final int marquee = 2131362689;

  /**
   * maskEditView (2131362692) is a compile-time constant, and the next blank final,
   * maskSelectionView, sits two above it once initialized.
   */
  public static final int maskEditView = 2131362692;

  /**
   * Blank final, assigned 2131362694 in the static initializer, between maskEditView (2131362692)
   * and masked (2131362695).
   */
  public static final int maskSelectionView;

  public static final int masked = 2131362695;

  public static final int match_constraint = 2131362696;

  public static final int match_parent = 2131362697;

  public static final int material_clock_display = 2131362698;

  public static final int material_clock_display_and_toggle = 2131362699;

  public static final int material_clock_face = 2131362700;

  public static final int material_clock_hand = 2131362701;

  public static final int material_clock_level = 2131362702;

  /**
   * material_clock_period_am_button (2131362703) and material_clock_period_pm_button (2131362704)
   * are adjacent values. A one-off slip between the two names gives the other button's id with no
   * compile error.
   */
  public static final int material_clock_period_am_button = 2131362703;

  public static final int material_clock_period_pm_button = 2131362704;

  public static final int material_clock_period_toggle = 2131362705;

  public static final int material_hour_text_input = 2131362706;

  public static final int material_hour_tv = 2131362707;

  public static final int material_label = 2131362708;

  public static final int material_minute_text_input = 2131362709;

  public static final int material_minute_tv = 2131362710;

  public static final int material_textinput_timepicker = 2131362711;

  public static final int material_timepicker_cancel_button = 2131362712;

  public static final int material_timepicker_container = 2131362713;

  public static final int material_timepicker_mode_button = 2131362714;

  public static final int material_timepicker_ok_button = 2131362715;

  public static final int material_timepicker_view = 2131362716;

  public static final int material_value_index = 2131362717;

  public static final int matrix = 2131362718;

  public static final int media = 2131362726;

  public static final int media_actions = 2131362728;

  public static final int media_container = 2131362729;

  public static final int media_view = 2131362730;

  public static final int media_view_container = 2131362731;

  public static final int medium = 2131362732;

  public static final int medium_rectangle = 2131362733;

  public static final int message = 2131362734;

  public static final int message_textview = 2131362735;

  public static final int middle = 2131362736;

  public static final int mini = 2131362737;

  public static final int month_grid = 2131362741;

  public static final int month_navigation_bar = 2131362742;

  public static final int month_navigation_fragment_toggle = 2131362743;

  public static final int month_navigation_next = 2131362744;

  public static final int month_navigation_previous = 2131362745;

  public static final int month_title = 2131362746;

  public static final int motion_base = 2131362748;

  public static final int mrec_ad_view_container = 2131362749;

  public static final int mrec_control_button = 2131362750;

  public static final int mrec_control_view = 2131362751;

  public static final int mtrl_anchor_parent = 2131362752;

  public static final int mtrl_calendar_day_selector_frame = 2131362753;

  public static final int mtrl_calendar_days_of_week = 2131362754;

  public static final int mtrl_calendar_frame = 2131362755;

  public static final int mtrl_calendar_main_pane = 2131362756;

  public static final int mtrl_calendar_months = 2131362757;

  public static final int mtrl_calendar_selection_frame = 2131362758;

  public static final int mtrl_calendar_text_input_frame = 2131362759;

  public static final int mtrl_calendar_year_selector_frame = 2131362760;

  public static final int mtrl_card_checked_layer_id = 2131362761;

  public static final int mtrl_child_content_container = 2131362762;

  public static final int mtrl_internal_children_alpha_tag = 2131362763;

  public static final int mtrl_motion_snapshot_view = 2131362764;

  public static final int mtrl_picker_fullscreen = 2131362765;

  public static final int mtrl_picker_header = 2131362766;

  public static final int mtrl_picker_header_selection_text = 2131362767;

  public static final int mtrl_picker_header_title_and_selection = 2131362768;

  public static final int mtrl_picker_header_toggle = 2131362769;

  public static final int mtrl_picker_text_input_date = 2131362770;

  public static final int mtrl_picker_text_input_range_end = 2131362771;

  public static final int mtrl_picker_text_input_range_start = 2131362772;

  public static final int mtrl_picker_title_text = 2131362773;

  public static final int mtrl_view_tag_bottom_padding = 2131362774;

  public static final int multiply = 2131362775;

  public static final int nativeAdContainer = 2131362777;

  public static final int nativeAdLabel = 2131362779;

  public static final int nativeAd_ad_yellow_badge = 2131362780;

  public static final int native_ad = 2131362781;

  public static final int native_ad_app_stars = 2131362782;

  public static final int native_ad_body = 2131362783;

  public static final int native_ad_call_to_action = 2131362784;

  public static final int native_ad_call_to_action_back = 2131362785;

  public static final int native_ad_container = 2131362786;

  public static final int native_ad_headline = 2131362787;

  public static final int native_ad_icon = 2131362788;

  public static final int native_ad_layout = 2131362789;

  public static final int native_ad_media = 2131362790;

  public static final int native_ad_shimmer = 2131362791;

  public static final int native_ad_sponsored_label = 2131362792;

  public static final int native_ad_title = 2131362793;

  public static final int native_ad_view = 2131362794;

  public static final int native_ad_view_container = 2131362795;

  public static final int native_control_button = 2131362796;

  public static final int native_control_view = 2131362797;

  public static final int navigation_bar_item_active_indicator_view = 2131362798;

  public static final int navigation_bar_item_icon_container = 2131362799;

  public static final int navigation_bar_item_icon_view = 2131362800;

  public static final int navigation_bar_item_labels_group = 2131362801;

  public static final int navigation_bar_item_large_label_view = 2131362802;

  public static final int navigation_bar_item_small_label_view = 2131362803;

  public static final int navigation_header_container = 2131362804;

  public static final int navigation_icon = 2131362805;

  public static final int never = 2131362806;

  public static final int neverCompleteToEnd = 2131362807;

  public static final int neverCompleteToStart = 2131362808;

  public static final int noScale = 2131362810;

  public static final int noState = 2131362812;

  public static final int none = 2131362813;

  public static final int normal = 2131362814;

  public static final int north = 2131362815;

  public static final int notification_background = 2131362816;

  public static final int notification_main_column = 2131362817;

  public static final int notification_main_column_container = 2131362818;

  public static final int off = 2131362819;

  public static final int offline_dialog_advertiser_name = 2131362820;

  public static final int offline_dialog_image = 2131362821;

  public static final int offline_dialog_text = 2131362822;

  public static final int on = 2131362823;

  /**
   * onAttachStateChangeListener (2131362824) and onDateChanged (2131362826) are plain int
   * constants. Being declared here does not register any listener or callback.
   */
  public static final int onAttachStateChangeListener = 2131362824;

  /**
   * Blank final, given 2131362825 in the static initializer, between onAttachStateChangeListener
   * (2131362824) and onDateChanged (2131362826).
   */
  public static final int onBoardingGestureView;

  public static final int onDateChanged = 2131362826;

  public static final int outline = 2131362829;

  public static final int outward = 2131362830;

  public static final int overflow_menu = 2131362831;

  public static final int overshoot = 2131362835;

  public static final int packed = 2131362836;

  public static final int paintHolder = 2131362837;

  public static final int parallax = 2131362838;

  public static final int parent = 2131362839;

  public static final int parentPanel = 2131362840;

  public static final int parentRelative = 2131362841;

  public static final int parent_matrix = 2131362842;

  public static final int partner_links_textview = 2131362843;

  public static final int partners_content_view = 2131362844;

  public static final int password_toggle = 2131362845;

  public static final int path = 2131362846;

  public static final int pathRelative = 2131362847;

  public static final int percent = 2131362861;

  public static final int personalized_advertising_switch = 2131362863;

  public static final int personalized_advertising_switch_textview = 2131362864;

  public static final int ph_ad_close_background = 2131362865;

  public static final int ph_ad_close_container = 2131362866;

  public static final int ph_ad_close_progress = 2131362867;

  public static final int ph_ad_close_view = 2131362868;

  public static final int ph_splash_logo_image = 2131362869;

  public static final int ph_splash_progress = 2131362870;

  public static final int ph_splash_title_text = 2131362871;

  public static final int pin = 2131362872;

  public static final int position = 2131362878;

  public static final int postLayout = 2131362879;

  /**
   * Blank final, assigned 2131362880 at class initialization, between postLayout (2131362879) and
   * preferences_detail (2131362881).
   */
  public static final int posterItemRecyclerView;

  public static final int preferences_detail = 2131362881;

  public static final int preferences_header = 2131362882;

  public static final int preferences_sliding_pane_layout = 2131362883;

  public static final int premium_subscription_info = 2131362884;

  public static final int premium_text = 2131362885;

  public static final int pressed = 2131362887;

  public static final int price = 2131362888;

  public static final int primary = 2131362889;

  public static final int privacy_policy_switch = 2131362890;

  public static final int privacy_policy_switch_textview = 2131362891;

  public static final int proHolder = 2131362892;

  public static final int progressBar = 2131362893;

  public static final int progress_circular = 2131362901;

  public static final int progress_horizontal = 2131362902;

  public static final int progress_layout = 2131362904;

  public static final int purchaseButtonLoadingContainer = 2131362905;

  public static final int purchaseProductFragmentRoot = 2131362906;

  public static final int radial = 2131362907;

  public static final int radio = 2131362908;

  public static final int rate_dialog_dismiss_button = 2131362909;

  public static final int rate_dialog_negative_button = 2131362910;

  public static final int rate_dialog_positive_button = 2131362911;

  public static final int rating = 2131362912;

  public static final int rating_bar = 2131362913;

  public static final int rating_container = 2131362914;

  public static final int rating_text = 2131362915;

  public static final int rectangles = 2131362917;

  public static final int recyclerViewSS = 2131362941;

  public static final int recyclerViewSSPreview = 2131362942;

  public static final int recycler_view = 2131362954;

  public static final int redoHolder = 2131362956;

  public static final int relaunch_premium_progress = 2131362957;

  public static final int relaunch_premium_purchase_button = 2131362958;

  public static final int relaunch_premium_text_price = 2131362959;

  public static final int relaunch_premium_text_price_strike = 2131362960;

  public static final int relaunch_premium_text_time = 2131362961;

  public static final int report_ad_button = 2131362962;

  public static final int report_drawn = 2131362963;

  public static final int resizer = 2131362964;

  public static final int restart = 2131362965;

  public static final int reverse = 2131362966;

  public static final int reverseSawtooth = 2131362967;

  public static final int review_count = 2131362968;

  /**
   * rewardedAndPlusBottomView2 (2131362969) is a compile-time constant, while rewardedAndPlusView
   * just below is a blank final. Only the former can appear in a switch case.
   */
  public static final int rewardedAndPlusBottomView2 = 2131362969;

  /**
   * Blank final with 2131362970 from the static initializer, between rewardedAndPlusBottomView2
   * (2131362969) and rewardedBg (2131362971).
   */
  public static final int rewardedAndPlusView;

  public static final int rewardedBg = 2131362971;

  public static final int rewardedHolder = 2131362972;

  public static final int rewarded_control_button = 2131362973;

  public static final int rewarded_control_view = 2131362974;

  public static final int rewarded_interstitial_control_button = 2131362975;

  public static final int rewarded_interstitial_control_view = 2131362976;

  public static final int right = 2131362977;

  /**
   * rightToLeft (2131362978) and right_to_left (2131362982) are different values, mirroring the
   * leftToRight and left_to_right pair.
   */
  public static final int rightToLeft = 2131362978;

  public static final int right_icon = 2131362979;

  public static final int right_scroll_control_button = 2131362980;

  public static final int right_side = 2131362981;

  public static final int right_to_left = 2131362982;

  /**
   * root (2131362983), rootView (2131362989) and root_view (2131362990) are three separate ids.
   * Looking up the wrong spelling finds nothing, and no compile error results.
   */
  public static final int root = 2131362983;

  public static final int rootView = 2131362989;

  public static final int root_view = 2131362990;

  public static final int rounded = 2131362991;

  public static final int row_index_key = 2131362992;

  public static final int rvReactions = 2131362994;

  public static final int save_non_transition_alpha = 2131362996;

  public static final int save_overlay_view = 2131362997;

  public static final int sawtooth = 2131362998;

  public static final int scale = 2131362999;

  public static final int screen = 2131363000;

  public static final int screen_shader = 2131363001;

  public static final int scroll = 2131363002;

  public static final int scrollIndicatorDown = 2131363003;

  public static final int scrollIndicatorUp = 2131363004;

  /**
   * scrollView (2131363005) and scroll_view (2131363006) differ by one and by spelling style only,
   * and scroll (2131363002) is a third id.
   */
  public static final int scrollView = 2131363005;

  public static final int scroll_view = 2131363006;

  public static final int scrollable = 2131363007;

  public static final int search_badge = 2131363008;

  public static final int search_bar = 2131363009;

  public static final int search_bar_text_view = 2131363010;

  public static final int search_button = 2131363011;

  public static final int search_close_btn = 2131363012;

  public static final int search_edit_frame = 2131363013;

  public static final int search_go_btn = 2131363014;

  public static final int search_mag_icon = 2131363015;

  public static final int search_plate = 2131363016;

  public static final int search_src_text = 2131363017;

  public static final int search_view_background = 2131363018;

  public static final int search_view_clear_button = 2131363019;

  public static final int search_view_content_container = 2131363020;

  public static final int search_view_divider = 2131363021;

  public static final int search_view_dummy_toolbar = 2131363022;

  public static final int search_view_edit_text = 2131363023;

  public static final int search_view_header_container = 2131363024;

  public static final int search_view_root = 2131363025;

  public static final int search_view_scrim = 2131363026;

  public static final int search_view_search_prefix = 2131363027;

  public static final int search_view_status_bar_spacer = 2131363028;

  public static final int search_view_toolbar = 2131363029;

  public static final int search_view_toolbar_container = 2131363030;

  public static final int search_voice_btn = 2131363031;

  public static final int secondary = 2131363032;

  public static final int seekBarThickness = 2131363046;

  public static final int seekbar = 2131363048;

  public static final int seekbar_value = 2131363066;

  public static final int select_dialog_listview = 2131363070;

  public static final int selected = 2131363075;

  public static final int selection_type = 2131363077;

  public static final int sharedValueSet = 2131363083;

  public static final int sharedValueUnset = 2131363084;

  public static final int shimmerFrameLayout = 2131363085;

  public static final int shimmerGradientBg = 2131363086;

  public static final int shortcut = 2131363087;

  public static final int show_mrec_button = 2131363091;

  public static final int show_native_button = 2131363092;

  public static final int sin = 2131363093;

  public static final int skipped = 2131363104;

  public static final int slide = 2131363105;

  public static final int small = 2131363106;

  public static final int snackbar_action = 2131363107;

  public static final int snackbar_text = 2131363108;

  public static final int south = 2131363112;

  public static final int spaceBetween = 2131363114;

  public static final int spaceBottom = 2131363115;

  public static final int spaceTop = 2131363117;

  public static final int spacer = 2131363118;

  public static final int special_effects_controller_view_tag = 2131363119;

  public static final int spherical_gl_surface_view = 2131363120;

  public static final int spinner = 2131363121;

  public static final int spline = 2131363128;

  public static final int split_action_bar = 2131363129;

  public static final int sponsored = 2131363130;

  public static final int sponsored_container = 2131363131;

  public static final int sponsored_delimiter = 2131363132;

  public static final int sponsored_image = 2131363133;

  public static final int spread = 2131363134;

  public static final int spread_inside = 2131363135;

  public static final int spring = 2131363136;

  public static final int square = 2131363137;

  public static final int src_atop = 2131363138;

  public static final int src_in = 2131363139;

  public static final int src_over = 2131363140;

  public static final int standard = 2131363141;

  public static final int star5guideline = 2131363142;

  public static final int stars_container = 2131363143;

  public static final int start = 2131363144;

  public static final int startHorizontal = 2131363145;

  public static final int startToEnd = 2131363147;

  public static final int startVertical = 2131363148;

  public static final int start_like_pro_premium_purchase_button = 2131363149;

  public static final int start_like_pro_price_text = 2131363150;

  public static final int start_like_pro_progress = 2131363151;

  public static final int start_like_pro_terms_text = 2131363152;

  public static final int start_like_pro_try_limited_button = 2131363153;

  public static final int staticLayout = 2131363155;

  public static final int staticPostLayout = 2131363156;

  public static final int status_bar_latest_event_content = 2131363157;

  public static final int status_textview = 2131363158;

  public static final int stop = 2131363161;

  public static final int stretch = 2131363164;

  public static final int submenuarrow = 2131363166;

  public static final int submit_area = 2131363167;

  public static final int subtitle = 2131363169;

  public static final int subtitle_text = 2131363170;

  public static final int surface_view = 2131363172;

  public static final int switchWidget = 2131363174;

  public static final int tabMode = 2131363184;

  public static final int tab_height_cache = 2131363185;

  public static final int tab_sliding_oval_indicator = 2131363186;

  public static final int tag_accessibility_actions = 2131363187;

  public static final int tag_accessibility_clickable_spans = 2131363188;

  public static final int tag_accessibility_heading = 2131363189;

  public static final int tag_accessibility_pane_title = 2131363190;

  public static final int tag_on_apply_window_listener = 2131363191;

  public static final int tag_on_receive_content_listener = 2131363192;

  public static final int tag_on_receive_content_mime_types = 2131363193;

  public static final int tag_screen_reader_focusable = 2131363194;

  public static final int tag_state_description = 2131363195;

  public static final int tag_transition_group = 2131363196;

  public static final int tag_unhandled_key_event_manager = 2131363197;

  public static final int tag_unhandled_key_listeners = 2131363198;

  public static final int tag_window_insets_animation_callback = 2131363199;

  public static final int text = 2131363200;

  public static final int text2 = 2131363201;

  public static final int textSpacerNoButtons = 2131363204;

  public static final int textSpacerNoTitle = 2131363205;

  /**
   * textView (2131363208) is distinct from text (2131363200) and text2 (2131363201). The textView
   * prefix is shared by several fields but implies no grouping in the values.
   */
  public static final int textView = 2131363208;

  public static final int textViewCancellationInformation = 2131363222;

  public static final int textViewPurchasePrimary = 2131363247;

  public static final int textViewPurchaseSecondary = 2131363248;

  public static final int textViewThickness = 2131363253;

  public static final int textWatcher = 2131363259;

  public static final int text_input_end_icon = 2131363260;

  public static final int text_input_error_icon = 2131363261;

  public static final int text_input_start_icon = 2131363262;

  public static final int textinput_counter = 2131363281;

  public static final int textinput_error = 2131363282;

  public static final int textinput_helper_text = 2131363283;

  public static final int textinput_placeholder = 2131363284;

  public static final int textinput_prefix_text = 2131363285;

  public static final int textinput_suffix_text = 2131363286;

  public static final int texture_view = 2131363290;

  public static final int time = 2131363291;

  public static final int timer_container = 2131363292;

  public static final int timer_value = 2131363293;

  public static final int title = 2131363294;

  public static final int titleDividerNoCustom = 2131363295;

  public static final int title_template = 2131363296;

  /**
   * title_text (2131363297), title_text_view (2131363298) and title_textview (2131363299) hold
   * consecutive but distinct values, so code must spell the exact name its layout declares.
   */
  public static final int title_text = 2131363297;

  public static final int title_text_view = 2131363298;

  public static final int title_textview = 2131363299;

  public static final int toolbar = 2131363303;

  public static final int toolbar_navigation_button = 2131363307;

  public static final int toolbar_share_button = 2131363308;

  public static final int toolbar_title = 2131363309;

  public static final int top = 2131363310;

  public static final int topPanel = 2131363312;

  public static final int top_to_bottom = 2131363313;

  public static final int touch_outside = 2131363314;

  public static final int trademark_delimiter = 2131363315;

  public static final int trademark_icon = 2131363316;

  public static final int transition_current_scene = 2131363320;

  public static final int transition_layout_save = 2131363321;

  public static final int transition_position = 2131363322;

  public static final int transition_scene_layoutid_cache = 2131363323;

  public static final int transition_transform = 2131363324;

  public static final int triangle = 2131363325;

  public static final int tvAppName = 2131363326;

  public static final int tvBtnText = 2131363330;

  public static final int tvClear = 2131363331;

  public static final int tvDesc = 2131363334;

  public static final int tvDescription = 2131363335;

  public static final int tvEditorChoice = 2131363336;

  public static final int tvFirstStepSubTitle = 2131363337;

  public static final int tvFirstStepTitle = 2131363338;

  public static final int tvFreeTrialInfo = 2131363339;

  public static final int tvFreeTrialUIRestore = 2131363340;

  public static final int tvGooglePlay = 2131363341;

  public static final int tvHint = 2131363342;

  public static final int tvInfo = 2131363343;

  public static final int tvInfo1 = 2131363344;

  public static final int tvInfo2 = 2131363345;

  public static final int tvNoConnectionSubtitle = 2131363346;

  public static final int tvNoConnectionTitle = 2131363347;

  public static final int tvPaint = 2131363348;

  public static final int tvPhVersion = 2131363349;

  public static final int tvPhVersionTitle = 2131363350;

  public static final int tvPlayStoreErrorInfo = 2131363351;

  public static final int tvPlayStoreErrorTitle = 2131363352;

  public static final int tvPrivacy = 2131363353;

  public static final int tvPublisherName = 2131363354;

  public static final int tvReadablePrice = 2131363355;

  public static final int tvRedo = 2131363356;

  public static final int tvRewardedCardFree = 2131363357;

  public static final int tvSecondStepSubTitle = 2131363358;

  public static final int tvSecondStepTitle = 2131363359;

  public static final int tvSubTitle = 2131363361;

  public static final int tvTerms = 2131363362;

  public static final int tvTermsAndPrivacySeparator = 2131363363;

  public static final int tvThirdStepSubTitle = 2131363364;

  public static final int tvThirdStepTitle = 2131363365;

  public static final int tvTitle = 2131363366;

  public static final int tvUndo = 2131363367;

  public static final int tv_offer_name = 2131363368;

  public static final int tv_one_time_payment = 2131363369;

  public static final int unchecked = 2131363370;

  public static final int understand_and_confirm_button = 2131363371;

  /**
   * undoHolder (2131363372) and redoHolder (2131362956) are far apart in value. Their order
   * follows the names, not any pairing between the two.
   */
  public static final int undoHolder = 2131363372;

  public static final int uniform = 2131363373;

  public static final int unlabeled = 2131363374;

  public static final int up = 2131363375;

  public static final int verification_close = 2131363377;

  public static final int verification_dismiss = 2131363378;

  public static final int verification_text = 2131363379;

  public static final int verification_title = 2131363380;

  public static final int vertical_only = 2131363382;

  public static final int videoViewPreview = 2131363383;

  public static final int videoViewerRoot = 2131363384;

  public static final int video_count_down_control = 2131363385;

  public static final int video_decoder_gl_surface_view = 2131363386;

  public static final int video_mute_control = 2131363387;

  public static final int video_progress_control = 2131363388;

  public static final int viewFirstToSecond = 2131363395;

  public static final int viewGradient = 2131363396;

  public static final int viewIndicator = 2131363397;

  public static final int viewPlayStoreCardBg = 2131363404;

  public static final int viewScrollViewBottomShadow = 2131363407;

  public static final int viewSecondToThird = 2131363408;

  public static final int viewStatusBarBg = 2131363412;

  public static final int viewThirdToBottom = 2131363413;

  public static final int view_offset_helper = 2131363414;

  public static final int view_prices = 2131363415;

  public static final int view_transition = 2131363416;

  public static final int view_tree_lifecycle_owner = 2131363417;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363418;

  public static final int view_tree_saved_state_registry_owner = 2131363419;

  public static final int view_tree_view_model_store_owner = 2131363420;

  public static final int visible = 2131363421;

  public static final int visible_removing_fragment_view_tag = 2131363422;

  /**
   * Blank final, assigned 2131363423 in the static initializer, between
   * visible_removing_fragment_view_tag (2131363422) and warning (2131363424).
   */
  public static final int wait_layout;

  public static final int warning = 2131363424;

  public static final int west = 2131363425;

  public static final int when_playing = 2131363426;

  public static final int wide = 2131363427;

  public static final int with_icon = 2131363430;

  public static final int withinBounds = 2131363431;

  public static final int wrap = 2131363432;

  public static final int wrap_content = 2131363433;

  public static final int wrap_content_constrained = 2131363434;

  public static final int x_left = 2131363435;

  public static final int x_right = 2131363436;

  /**
   * zoom is the last declared field and holds 2131363437. It is one above x_right (2131363436) and
   * separate from button_zoom (2131362102).
   */
  public static final int zoom = 2131363437;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // Each of the fourteen blank finals declared above gets exactly one assignment in this block.
    // The compiler rejects the class if any is left unassigned or assigned twice. The block runs
    // once, in textual order, on the first read of one of these fields or other initialization of
    // the class. Because every right-hand side is a literal, the order of these lines does not
    // change any value.
    bannerAd = 2131361997;
    cancelApplyHolder = 2131362106;
    cardBannerAd = 2131362110;
    containerItem = 2131362164;
    // imagePosterFragmentContainer, imagePosterView, imageViewApply, imageViewCancel and
    // imageViewPreview receive 2131362397, 2131362398, 2131362403, 2131362412 and 2131362440 here.
    // Each value is distinct from the compile-time constants imageView (2131362399) and
    // imageViewBack (2131362407) between them.
    imagePosterFragmentContainer = 2131362397;
    imagePosterView = 2131362398;
    imageViewApply = 2131362403;
    imageViewCancel = 2131362412;
    imageViewPreview = 2131362440;
    maskSelectionView = 2131362694;
    onBoardingGestureView = 2131362825;
    posterItemRecyclerView = 2131362880;
    rewardedAndPlusView = 2131362970;
    // wait_layout is the last blank final assigned. After this line all fourteen hold their final
    // values, and any read from another class sees 2131363423 rather than the default 0.
    wait_layout = 2131363423;
  }
}
