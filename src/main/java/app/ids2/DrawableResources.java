/*
 * Holds integer identifiers as public static final int fields of a final class that has no
 * methods, so other code uses it only as a namespace of constants. Most fields have a literal
 * initializer, which makes them compile-time constants. Javac copies those numbers into every
 * class that reads them, so editing one here has no effect on callers until they are recompiled.
 * Fourteen fields are blank finals that are assigned once in the static block at the end. Reading
 * any of those fourteen loads and initializes this class and returns the value that block stored.
 * Nothing in the class checks that values are distinct, and nothing changes them after
 * initialization.
 */
package app.ids2;

/**
 * Declared final, so it cannot be subclassed. With no constructor written, Java supplies a public
 * no-argument one, but an instance carries no state because every field is static.
 */
public final class DrawableResources {
  /**
   * A literal-initialized static final int like this one is a constant variable. It can appear as
   * a switch case label or an annotation element value. Reading it from another class neither
   * loads nor initializes this class, because the number is copied into the reader at compile
   * time. If two such fields ever held the same number, a switch listing both would fail to
   * compile with a duplicate case label.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230782;

  public static final int abc_action_bar_item_background_material = 2131230783;

  public static final int abc_btn_borderless_material = 2131230784;

  public static final int abc_btn_check_material = 2131230785;

  public static final int abc_btn_check_material_anim = 2131230786;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230787;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230788;

  public static final int abc_btn_colored_material = 2131230789;

  public static final int abc_btn_default_mtrl_shape = 2131230790;

  public static final int abc_btn_radio_material = 2131230791;

  public static final int abc_btn_radio_material_anim = 2131230792;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230793;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230794;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230795;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230796;

  public static final int abc_cab_background_internal_bg = 2131230797;

  public static final int abc_cab_background_top_material = 2131230798;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230799;

  public static final int abc_control_background_material = 2131230800;

  public static final int abc_dialog_material_background = 2131230801;

  public static final int abc_edit_text_material = 2131230802;

  public static final int abc_ic_ab_back_material = 2131230803;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230804;

  public static final int abc_ic_clear_material = 2131230805;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230806;

  public static final int abc_ic_go_search_api_material = 2131230807;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230808;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230809;

  public static final int abc_ic_menu_overflow_material = 2131230810;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230811;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230812;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230813;

  public static final int abc_ic_search_api_material = 2131230814;

  public static final int abc_ic_voice_search_api_material = 2131230815;

  public static final int abc_item_background_holo_dark = 2131230816;

  public static final int abc_item_background_holo_light = 2131230817;

  public static final int abc_list_divider_material = 2131230818;

  public static final int abc_list_divider_mtrl_alpha = 2131230819;

  public static final int abc_list_focused_holo = 2131230820;

  public static final int abc_list_longpressed_holo = 2131230821;

  public static final int abc_list_pressed_holo_dark = 2131230822;

  public static final int abc_list_pressed_holo_light = 2131230823;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230824;

  public static final int abc_list_selector_background_transition_holo_light = 2131230825;

  public static final int abc_list_selector_disabled_holo_dark = 2131230826;

  public static final int abc_list_selector_disabled_holo_light = 2131230827;

  public static final int abc_list_selector_holo_dark = 2131230828;

  public static final int abc_list_selector_holo_light = 2131230829;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230830;

  public static final int abc_popup_background_mtrl_mult = 2131230831;

  public static final int abc_ratingbar_indicator_material = 2131230832;

  public static final int abc_ratingbar_material = 2131230833;

  public static final int abc_ratingbar_small_material = 2131230834;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230835;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230836;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230837;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230838;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230839;

  public static final int abc_seekbar_thumb_material = 2131230840;

  public static final int abc_seekbar_tick_mark_material = 2131230841;

  public static final int abc_seekbar_track_material = 2131230842;

  public static final int abc_spinner_mtrl_am_alpha = 2131230843;

  public static final int abc_spinner_textfield_background_material = 2131230844;

  public static final int abc_star_black_48dp = 2131230845;

  public static final int abc_star_half_black_48dp = 2131230846;

  public static final int abc_switch_thumb_material = 2131230847;

  public static final int abc_switch_track_mtrl_alpha = 2131230848;

  public static final int abc_tab_indicator_material = 2131230849;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230850;

  public static final int abc_text_cursor_material = 2131230851;

  public static final int abc_text_select_handle_left_mtrl = 2131230852;

  public static final int abc_text_select_handle_middle_mtrl = 2131230853;

  public static final int abc_text_select_handle_right_mtrl = 2131230854;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230855;

  public static final int abc_textfield_default_mtrl_alpha = 2131230856;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230857;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230858;

  public static final int abc_textfield_search_material = 2131230859;

  public static final int abc_vector_test = 2131230860;

  public static final int adlib_native_ad_badge = 2131230862;

  public static final int adlib_native_btn_bg = 2131230863;

  public static final int adlib_native_card_bg_dark = 2131230864;

  public static final int adlib_native_card_bg_light = 2131230865;

  public static final int admob_close_button_black_circle_white_cross = 2131230866;

  public static final int admob_close_button_white_circle_black_cross = 2131230867;

  public static final int admob_close_button_white_cross = 2131230868;

  public static final int al_exo_controls_fastforward = 2131230869;

  public static final int al_exo_controls_fullscreen_enter = 2131230870;

  public static final int al_exo_controls_fullscreen_exit = 2131230871;

  public static final int al_exo_controls_next = 2131230872;

  public static final int al_exo_controls_pause = 2131230873;

  public static final int al_exo_controls_play = 2131230874;

  public static final int al_exo_controls_previous = 2131230875;

  public static final int al_exo_controls_repeat_all = 2131230876;

  public static final int al_exo_controls_repeat_off = 2131230877;

  public static final int al_exo_controls_repeat_one = 2131230878;

  public static final int al_exo_controls_rewind = 2131230879;

  public static final int al_exo_controls_shuffle_off = 2131230880;

  public static final int al_exo_controls_shuffle_on = 2131230881;

  public static final int al_exo_controls_vr = 2131230882;

  public static final int al_exo_notification_fastforward = 2131230883;

  public static final int al_exo_notification_next = 2131230884;

  public static final int al_exo_notification_pause = 2131230885;

  public static final int al_exo_notification_play = 2131230886;

  public static final int al_exo_notification_previous = 2131230887;

  public static final int al_exo_notification_rewind = 2131230888;

  public static final int al_exo_notification_small_icon = 2131230889;

  public static final int al_exo_notification_stop = 2131230890;

  public static final int al_exo_styled_controls_audiotrack = 2131230891;

  public static final int al_exo_styled_controls_check = 2131230892;

  public static final int al_exo_styled_controls_fastforward = 2131230893;

  public static final int al_exo_styled_controls_fullscreen_enter = 2131230894;

  public static final int al_exo_styled_controls_fullscreen_exit = 2131230895;

  public static final int al_exo_styled_controls_next = 2131230896;

  public static final int al_exo_styled_controls_overflow_hide = 2131230897;

  public static final int al_exo_styled_controls_overflow_show = 2131230898;

  public static final int al_exo_styled_controls_pause = 2131230899;

  public static final int al_exo_styled_controls_play = 2131230900;

  public static final int al_exo_styled_controls_previous = 2131230901;

  public static final int al_exo_styled_controls_repeat_all = 2131230902;

  public static final int al_exo_styled_controls_repeat_off = 2131230903;

  public static final int al_exo_styled_controls_repeat_one = 2131230904;

  public static final int al_exo_styled_controls_rewind = 2131230905;

  public static final int al_exo_styled_controls_settings = 2131230906;

  public static final int al_exo_styled_controls_shuffle_off = 2131230907;

  public static final int al_exo_styled_controls_shuffle_on = 2131230908;

  public static final int al_exo_styled_controls_speed = 2131230909;

  public static final int al_exo_styled_controls_subtitle_off = 2131230910;

  public static final int al_exo_styled_controls_subtitle_on = 2131230911;

  public static final int al_exo_styled_controls_vr = 2131230912;

  public static final int android_core_ic_premium_item = 2131230913;

  public static final int android_core_item_try_icon = 2131230914;

  public static final int angelic_sticker_1 = 2131230915;

  public static final int angelic_sticker_10 = 2131230916;

  public static final int angelic_sticker_11 = 2131230917;

  public static final int angelic_sticker_12 = 2131230918;

  public static final int angelic_sticker_13 = 2131230919;

  public static final int angelic_sticker_14 = 2131230920;

  public static final int angelic_sticker_15 = 2131230921;

  public static final int angelic_sticker_16 = 2131230922;

  public static final int angelic_sticker_17 = 2131230923;

  public static final int angelic_sticker_18 = 2131230924;

  public static final int angelic_sticker_19 = 2131230925;

  public static final int angelic_sticker_2 = 2131230926;

  public static final int angelic_sticker_20 = 2131230927;

  public static final int angelic_sticker_21 = 2131230928;

  public static final int angelic_sticker_22 = 2131230929;

  public static final int angelic_sticker_23 = 2131230930;

  public static final int angelic_sticker_24 = 2131230931;

  public static final int angelic_sticker_25 = 2131230932;

  public static final int angelic_sticker_3 = 2131230933;

  public static final int angelic_sticker_4 = 2131230934;

  public static final int angelic_sticker_5 = 2131230935;

  public static final int angelic_sticker_6 = 2131230936;

  public static final int angelic_sticker_7 = 2131230937;

  public static final int angelic_sticker_8 = 2131230938;

  public static final int angelic_sticker_9 = 2131230939;

  public static final int applovin_consent_flow_gdpr_flow_switch_thumb = 2131230940;

  public static final int applovin_consent_flow_gdpr_flow_switch_track = 2131230941;

  public static final int applovin_consent_flow_gdpr_positive_button_background = 2131230942;

  public static final int applovin_consent_flow_gdpr_rounded_background = 2131230943;

  public static final int applovin_creative_debugger_report_ad_rounded_button = 2131230944;

  public static final int applovin_exo_edit_mode_logo = 2131230945;

  public static final int applovin_exo_ic_audiotrack = 2131230946;

  public static final int applovin_exo_ic_check = 2131230947;

  public static final int applovin_exo_ic_chevron_left = 2131230948;

  public static final int applovin_exo_ic_chevron_right = 2131230949;

  public static final int applovin_exo_ic_default_album_image = 2131230950;

  public static final int applovin_exo_ic_forward = 2131230951;

  public static final int applovin_exo_ic_fullscreen_enter = 2131230952;

  public static final int applovin_exo_ic_fullscreen_exit = 2131230953;

  public static final int applovin_exo_ic_pause_circle_filled = 2131230954;

  public static final int applovin_exo_ic_play_circle_filled = 2131230955;

  public static final int applovin_exo_ic_rewind = 2131230956;

  public static final int applovin_exo_ic_settings = 2131230957;

  public static final int applovin_exo_ic_skip_next = 2131230958;

  public static final int applovin_exo_ic_skip_previous = 2131230959;

  public static final int applovin_exo_ic_speed = 2131230960;

  public static final int applovin_exo_ic_subtitle_off = 2131230961;

  public static final int applovin_exo_ic_subtitle_on = 2131230962;

  public static final int applovin_exo_icon_circular_play = 2131230963;

  public static final int applovin_exo_icon_fastforward = 2131230964;

  public static final int applovin_exo_icon_fullscreen_enter = 2131230965;

  public static final int applovin_exo_icon_fullscreen_exit = 2131230966;

  public static final int applovin_exo_icon_next = 2131230967;

  public static final int applovin_exo_icon_pause = 2131230968;

  public static final int applovin_exo_icon_play = 2131230969;

  public static final int applovin_exo_icon_previous = 2131230970;

  public static final int applovin_exo_icon_repeat_all = 2131230971;

  public static final int applovin_exo_icon_repeat_off = 2131230972;

  public static final int applovin_exo_icon_repeat_one = 2131230973;

  public static final int applovin_exo_icon_rewind = 2131230974;

  public static final int applovin_exo_icon_shuffle_off = 2131230975;

  public static final int applovin_exo_icon_shuffle_on = 2131230976;

  public static final int applovin_exo_icon_stop = 2131230977;

  public static final int applovin_exo_icon_vr = 2131230978;

  public static final int applovin_exo_rounded_rectangle = 2131230979;

  public static final int applovin_ic_baseline_add_circle_outline = 2131230980;

  public static final int applovin_ic_check_mark_bordered = 2131230981;

  public static final int applovin_ic_check_mark_borderless = 2131230982;

  public static final int applovin_ic_disclosure_arrow = 2131230983;

  public static final int applovin_ic_mediation_adcolony = 2131230984;

  public static final int applovin_ic_mediation_admob = 2131230985;

  public static final int applovin_ic_mediation_amazon_marketplace = 2131230986;

  public static final int applovin_ic_mediation_applovin = 2131230987;

  public static final int applovin_ic_mediation_bidmachine = 2131230988;

  public static final int applovin_ic_mediation_chartboost = 2131230989;

  public static final int applovin_ic_mediation_criteo = 2131230990;

  public static final int applovin_ic_mediation_facebook = 2131230991;

  public static final int applovin_ic_mediation_fyber = 2131230992;

  public static final int applovin_ic_mediation_google_ad_manager = 2131230993;

  public static final int applovin_ic_mediation_hyprmx = 2131230994;

  public static final int applovin_ic_mediation_inmobi = 2131230995;

  public static final int applovin_ic_mediation_ironsource = 2131230996;

  public static final int applovin_ic_mediation_line = 2131230997;

  public static final int applovin_ic_mediation_maio = 2131230998;

  public static final int applovin_ic_mediation_mintegral = 2131230999;

  public static final int applovin_ic_mediation_mobilefuse = 2131231000;

  public static final int applovin_ic_mediation_mytarget = 2131231001;

  public static final int applovin_ic_mediation_nend = 2131231002;

  public static final int applovin_ic_mediation_ogury_presage = 2131231003;

  public static final int applovin_ic_mediation_pangle = 2131231004;

  public static final int applovin_ic_mediation_placeholder = 2131231005;

  public static final int applovin_ic_mediation_smaato = 2131231006;

  public static final int applovin_ic_mediation_tapjoy = 2131231007;

  public static final int applovin_ic_mediation_tiktok = 2131231008;

  public static final int applovin_ic_mediation_unity = 2131231009;

  public static final int applovin_ic_mediation_verve = 2131231010;

  public static final int applovin_ic_mediation_vungle = 2131231011;

  public static final int applovin_ic_mediation_yandex = 2131231012;

  public static final int applovin_ic_mute_to_unmute = 2131231013;

  public static final int applovin_ic_pause_icon = 2131231014;

  public static final int applovin_ic_play_icon = 2131231015;

  public static final int applovin_ic_privacy_icon = 2131231016;

  public static final int applovin_ic_privacy_icon_layered_list = 2131231017;

  public static final int applovin_ic_replay_icon = 2131231018;

  public static final int applovin_ic_unmute_to_mute = 2131231019;

  public static final int applovin_ic_warning = 2131231020;

  public static final int applovin_ic_warning_outline = 2131231021;

  public static final int applovin_ic_white_small = 2131231022;

  public static final int applovin_ic_x_mark = 2131231023;

  public static final int applovin_rounded_black_background = 2131231024;

  public static final int applovin_rounded_button = 2131231025;

  public static final int applovin_rounded_text_view_border = 2131231026;

  public static final int avd_hide_password = 2131231030;

  public static final int avd_show_password = 2131231031;

  public static final int back_white = 2131231032;

  public static final int background_dialog_light = 2131231033;

  public static final int background_gray = 2131231034;

  public static final int background_rectangle = 2131231036;

  public static final int background_rounded_text = 2131231037;

  public static final int background_white = 2131231039;

  public static final int baseline_expand_more_24 = 2131231040;

  public static final int baseline_tune_24 = 2131231042;

  public static final int bg_adjust_icon_oval = 2131231043;

  public static final int bg_apply_lib = 2131231044;

  public static final int bg_button_available_type = 2131231046;

  public static final int bg_button_download = 2131231047;

  public static final int bg_button_native_cta = 2131231048;

  public static final int bg_button_use = 2131231049;

  public static final int bg_collection_more_text = 2131231050;

  public static final int bg_download_button = 2131231051;

  public static final int bg_downloading_button = 2131231052;

  public static final int bg_gradient_pro = 2131231067;

  public static final int bg_pro_lib = 2131231076;

  public static final int bg_pro_white = 2131231077;

  public static final int bg_save_to_gallery = 2131231078;

  public static final int bg_stroke = 2131231080;

  public static final int billinguilib_bg_first_step = 2131231084;

  public static final int billinguilib_bg_first_to_second_step = 2131231085;

  public static final int billinguilib_bg_play_store_btn = 2131231086;

  public static final int billinguilib_bg_purchase_btn = 2131231087;

  public static final int billinguilib_bg_purchase_btn_ripple = 2131231088;

  public static final int billinguilib_bg_second_step = 2131231089;

  public static final int billinguilib_bg_second_to_third_step = 2131231090;

  public static final int billinguilib_bg_store_error = 2131231091;

  public static final int billinguilib_bg_third_step = 2131231092;

  public static final int billinguilib_bg_third_step_to_bottom = 2131231093;

  public static final int billinguilib_bottom_text_bg = 2131231094;

  public static final int billinguilib_gradient = 2131231095;

  public static final int billinguilib_gradient_bottom = 2131231096;

  public static final int billinguilib_ic_ad = 2131231097;

  public static final int billinguilib_ic_close = 2131231098;

  public static final int billinguilib_ic_endless = 2131231099;

  public static final int billinguilib_ic_lock = 2131231100;

  public static final int billinguilib_ic_no_connection = 2131231101;

  public static final int billinguilib_ic_notification = 2131231102;

  public static final int billinguilib_ic_star = 2131231103;

  public static final int billinguilib_ic_watermark = 2131231104;

  public static final int billinguilib_play_store_icon = 2131231105;

  public static final int billinguilib_restore_text_bg = 2131231106;

  public static final int billinguilib_shimmer_placeholder = 2131231107;

  public static final int btn_checkbox_checked_mtrl = 2131231108;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231109;

  public static final int btn_checkbox_unchecked_mtrl = 2131231110;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231111;

  public static final int btn_radio_off_mtrl = 2131231112;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131231113;

  public static final int btn_radio_on_mtrl = 2131231114;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131231115;

  public static final int button_background = 2131231116;

  public static final int button_pro = 2131231117;

  public static final int button_round_corners_yellow = 2131231118;

  public static final int circle_adjust_item = 2131231119;

  public static final int circle_blue_dot = 2131231120;

  public static final int circle_white = 2131231122;

  public static final int collections_black = 2131231503;

  public static final int color_none = 2131231504;

  public static final int common_full_open_on_phone = 2131231506;

  public static final int common_google_signin_btn_icon_dark = 2131231507;

  public static final int common_google_signin_btn_icon_dark_focused = 2131231508;

  public static final int common_google_signin_btn_icon_dark_normal = 2131231509;

  public static final int common_google_signin_btn_icon_dark_normal_background = 2131231510;

  public static final int common_google_signin_btn_icon_disabled = 2131231511;

  public static final int common_google_signin_btn_icon_light = 2131231512;

  public static final int common_google_signin_btn_icon_light_focused = 2131231513;

  public static final int common_google_signin_btn_icon_light_normal = 2131231514;

  public static final int common_google_signin_btn_icon_light_normal_background = 2131231515;

  public static final int common_google_signin_btn_text_dark = 2131231516;

  public static final int common_google_signin_btn_text_dark_focused = 2131231517;

  public static final int common_google_signin_btn_text_dark_normal = 2131231518;

  public static final int common_google_signin_btn_text_dark_normal_background = 2131231519;

  public static final int common_google_signin_btn_text_disabled = 2131231520;

  public static final int common_google_signin_btn_text_light = 2131231521;

  public static final int common_google_signin_btn_text_light_focused = 2131231522;

  public static final int common_google_signin_btn_text_light_normal = 2131231523;

  public static final int common_google_signin_btn_text_light_normal_background = 2131231524;

  public static final int common_libs_ic_back = 2131231525;

  public static final int common_libs_ic_redo = 2131231526;

  public static final int common_libs_ic_undo = 2131231527;

  public static final int cute_selfies_sticker_1 = 2131231529;

  public static final int cute_selfies_sticker_10 = 2131231530;

  public static final int cute_selfies_sticker_100 = 2131231531;

  public static final int cute_selfies_sticker_101 = 2131231532;

  public static final int cute_selfies_sticker_102 = 2131231533;

  public static final int cute_selfies_sticker_103 = 2131231534;

  public static final int cute_selfies_sticker_104 = 2131231535;

  public static final int cute_selfies_sticker_105 = 2131231536;

  public static final int cute_selfies_sticker_106 = 2131231537;

  public static final int cute_selfies_sticker_107 = 2131231538;

  public static final int cute_selfies_sticker_108 = 2131231539;

  public static final int cute_selfies_sticker_109 = 2131231540;

  public static final int cute_selfies_sticker_11 = 2131231541;

  public static final int cute_selfies_sticker_110 = 2131231542;

  public static final int cute_selfies_sticker_111 = 2131231543;

  public static final int cute_selfies_sticker_112 = 2131231544;

  public static final int cute_selfies_sticker_113 = 2131231545;

  public static final int cute_selfies_sticker_114 = 2131231546;

  public static final int cute_selfies_sticker_115 = 2131231547;

  public static final int cute_selfies_sticker_116 = 2131231548;

  public static final int cute_selfies_sticker_117 = 2131231549;

  public static final int cute_selfies_sticker_118 = 2131231550;

  public static final int cute_selfies_sticker_119 = 2131231551;

  public static final int cute_selfies_sticker_12 = 2131231552;

  public static final int cute_selfies_sticker_120 = 2131231553;

  public static final int cute_selfies_sticker_121 = 2131231554;

  public static final int cute_selfies_sticker_122 = 2131231555;

  public static final int cute_selfies_sticker_123 = 2131231556;

  public static final int cute_selfies_sticker_124 = 2131231557;

  public static final int cute_selfies_sticker_125 = 2131231558;

  public static final int cute_selfies_sticker_126 = 2131231559;

  public static final int cute_selfies_sticker_127 = 2131231560;

  public static final int cute_selfies_sticker_128 = 2131231561;

  public static final int cute_selfies_sticker_129 = 2131231562;

  public static final int cute_selfies_sticker_13 = 2131231563;

  public static final int cute_selfies_sticker_130 = 2131231564;

  public static final int cute_selfies_sticker_131 = 2131231565;

  public static final int cute_selfies_sticker_132 = 2131231566;

  public static final int cute_selfies_sticker_133 = 2131231567;

  public static final int cute_selfies_sticker_134 = 2131231568;

  public static final int cute_selfies_sticker_135 = 2131231569;

  public static final int cute_selfies_sticker_136 = 2131231570;

  public static final int cute_selfies_sticker_137 = 2131231571;

  public static final int cute_selfies_sticker_138 = 2131231572;

  public static final int cute_selfies_sticker_139 = 2131231573;

  public static final int cute_selfies_sticker_14 = 2131231574;

  public static final int cute_selfies_sticker_140 = 2131231575;

  public static final int cute_selfies_sticker_141 = 2131231576;

  public static final int cute_selfies_sticker_142 = 2131231577;

  public static final int cute_selfies_sticker_143 = 2131231578;

  public static final int cute_selfies_sticker_15 = 2131231579;

  public static final int cute_selfies_sticker_16 = 2131231580;

  public static final int cute_selfies_sticker_17 = 2131231581;

  public static final int cute_selfies_sticker_18 = 2131231582;

  public static final int cute_selfies_sticker_19 = 2131231583;

  public static final int cute_selfies_sticker_2 = 2131231584;

  public static final int cute_selfies_sticker_20 = 2131231585;

  public static final int cute_selfies_sticker_21 = 2131231586;

  public static final int cute_selfies_sticker_22 = 2131231587;

  public static final int cute_selfies_sticker_23 = 2131231588;

  public static final int cute_selfies_sticker_24 = 2131231589;

  public static final int cute_selfies_sticker_25 = 2131231590;

  public static final int cute_selfies_sticker_26 = 2131231591;

  public static final int cute_selfies_sticker_27 = 2131231592;

  public static final int cute_selfies_sticker_28 = 2131231593;

  public static final int cute_selfies_sticker_29 = 2131231594;

  public static final int cute_selfies_sticker_3 = 2131231595;

  public static final int cute_selfies_sticker_30 = 2131231596;

  public static final int cute_selfies_sticker_31 = 2131231597;

  public static final int cute_selfies_sticker_32 = 2131231598;

  public static final int cute_selfies_sticker_33 = 2131231599;

  public static final int cute_selfies_sticker_34 = 2131231600;

  public static final int cute_selfies_sticker_35 = 2131231601;

  public static final int cute_selfies_sticker_36 = 2131231602;

  public static final int cute_selfies_sticker_37 = 2131231603;

  public static final int cute_selfies_sticker_38 = 2131231604;

  public static final int cute_selfies_sticker_39 = 2131231605;

  public static final int cute_selfies_sticker_4 = 2131231606;

  public static final int cute_selfies_sticker_40 = 2131231607;

  public static final int cute_selfies_sticker_41 = 2131231608;

  public static final int cute_selfies_sticker_42 = 2131231609;

  public static final int cute_selfies_sticker_43 = 2131231610;

  public static final int cute_selfies_sticker_44 = 2131231611;

  public static final int cute_selfies_sticker_45 = 2131231612;

  public static final int cute_selfies_sticker_46 = 2131231613;

  public static final int cute_selfies_sticker_47 = 2131231614;

  public static final int cute_selfies_sticker_48 = 2131231615;

  public static final int cute_selfies_sticker_49 = 2131231616;

  public static final int cute_selfies_sticker_5 = 2131231617;

  public static final int cute_selfies_sticker_50 = 2131231618;

  public static final int cute_selfies_sticker_51 = 2131231619;

  public static final int cute_selfies_sticker_52 = 2131231620;

  public static final int cute_selfies_sticker_53 = 2131231621;

  public static final int cute_selfies_sticker_54 = 2131231622;

  public static final int cute_selfies_sticker_55 = 2131231623;

  public static final int cute_selfies_sticker_56 = 2131231624;

  public static final int cute_selfies_sticker_57 = 2131231625;

  public static final int cute_selfies_sticker_58 = 2131231626;

  public static final int cute_selfies_sticker_59 = 2131231627;

  public static final int cute_selfies_sticker_6 = 2131231628;

  public static final int cute_selfies_sticker_60 = 2131231629;

  public static final int cute_selfies_sticker_61 = 2131231630;

  public static final int cute_selfies_sticker_62 = 2131231631;

  public static final int cute_selfies_sticker_63 = 2131231632;

  public static final int cute_selfies_sticker_64 = 2131231633;

  public static final int cute_selfies_sticker_65 = 2131231634;

  public static final int cute_selfies_sticker_66 = 2131231635;

  public static final int cute_selfies_sticker_67 = 2131231636;

  public static final int cute_selfies_sticker_68 = 2131231637;

  public static final int cute_selfies_sticker_69 = 2131231638;

  public static final int cute_selfies_sticker_7 = 2131231639;

  public static final int cute_selfies_sticker_70 = 2131231640;

  public static final int cute_selfies_sticker_71 = 2131231641;

  public static final int cute_selfies_sticker_72 = 2131231642;

  public static final int cute_selfies_sticker_73 = 2131231643;

  public static final int cute_selfies_sticker_74 = 2131231644;

  public static final int cute_selfies_sticker_75 = 2131231645;

  public static final int cute_selfies_sticker_76 = 2131231646;

  public static final int cute_selfies_sticker_77 = 2131231647;

  public static final int cute_selfies_sticker_78 = 2131231648;

  public static final int cute_selfies_sticker_79 = 2131231649;

  public static final int cute_selfies_sticker_8 = 2131231650;

  public static final int cute_selfies_sticker_80 = 2131231651;

  public static final int cute_selfies_sticker_81 = 2131231652;

  public static final int cute_selfies_sticker_82 = 2131231653;

  public static final int cute_selfies_sticker_83 = 2131231654;

  public static final int cute_selfies_sticker_84 = 2131231655;

  public static final int cute_selfies_sticker_85 = 2131231656;

  public static final int cute_selfies_sticker_86 = 2131231657;

  public static final int cute_selfies_sticker_87 = 2131231658;

  public static final int cute_selfies_sticker_88 = 2131231659;

  public static final int cute_selfies_sticker_89 = 2131231660;

  public static final int cute_selfies_sticker_9 = 2131231661;

  public static final int cute_selfies_sticker_90 = 2131231662;

  public static final int cute_selfies_sticker_91 = 2131231663;

  public static final int cute_selfies_sticker_92 = 2131231664;

  public static final int cute_selfies_sticker_93 = 2131231665;

  public static final int cute_selfies_sticker_94 = 2131231666;

  public static final int cute_selfies_sticker_95 = 2131231667;

  public static final int cute_selfies_sticker_96 = 2131231668;

  public static final int cute_selfies_sticker_97 = 2131231669;

  public static final int cute_selfies_sticker_98 = 2131231670;

  public static final int cute_selfies_sticker_99 = 2131231671;

  public static final int debug_panel_icon_arrow_back = 2131231672;

  public static final int debug_panel_icon_arrow_navigate = 2131231673;

  public static final int debug_panel_icon_button_background = 2131231674;

  public static final int debug_panel_icon_error = 2131231675;

  public static final int debug_panel_icon_share = 2131231676;

  public static final int debug_panel_icon_success = 2131231677;

  public static final int debug_panel_icon_warning = 2131231678;

  public static final int debug_panel_item_action_button_background = 2131231679;

  public static final int debug_panel_item_mediation_adapter_background = 2131231680;

  public static final int debug_panel_item_mediation_adapter_icon_shape = 2131231681;

  public static final int debug_panel_item_navigation_background = 2131231682;

  public static final int default_sketch_item_bg = 2131231683;

  public static final int design_fab_background = 2131231684;

  public static final int design_ic_visibility = 2131231685;

  public static final int design_ic_visibility_off = 2131231686;

  public static final int design_password_eye = 2131231687;

  public static final int design_snackbar_background = 2131231688;

  public static final int dialogslib_action_bottom_sheet_bg = 2131231689;

  public static final int dialogslib_action_bottom_sheet_indicator = 2131231690;

  public static final int dialogslib_action_bottom_sheet_primary_btn_bg = 2131231691;

  public static final int dialogslib_action_bottom_sheet_secondary_btn_bg = 2131231692;

  public static final int dialogslib_cross_promo_app_icon = 2131231693;

  public static final int dialogslib_cross_promo_bg = 2131231694;

  public static final int dialogslib_cross_promo_btn_bg = 2131231695;

  public static final int dialogslib_cross_promo_google_play_icon = 2131231696;

  public static final int dialogslib_cross_promo_wheat = 2131231697;

  public static final int dialogslib_force_update_btn_bg = 2131231698;

  public static final int dialogslib_force_update_google_play_icon = 2131231699;

  public static final int dialogslib_force_update_gplay = 2131231700;

  public static final int dialogslib_ic_cancel = 2131231701;

  public static final int dialogslib_ic_empty_star = 2131231702;

  public static final int dialogslib_ic_filled_star = 2131231703;

  public static final int dialogslib_ic_rate_star_corner = 2131231704;

  public static final int dialogslib_notification_permission_bg = 2131231705;

  public static final int dialogslib_notification_permission_btn_bg = 2131231706;

  public static final int dialogslib_notification_permission_icon = 2131231707;

  public static final int dialogslib_play_detect_bg = 2131231708;

  public static final int dialogslib_play_detect_btn_bg = 2131231709;

  public static final int dialogslib_play_detect_google_play_icon = 2131231710;

  public static final int dialogslib_play_detect_top_image = 2131231711;

  public static final int dialogslib_rate_1_star_emoji = 2131231712;

  public static final int dialogslib_rate_2_star_emoji = 2131231713;

  public static final int dialogslib_rate_3_star_emoji = 2131231714;

  public static final int dialogslib_rate_4_star_emoji = 2131231715;

  public static final int dialogslib_rate_5_star_emoji = 2131231716;

  public static final int dialogslib_rate_bg = 2131231717;

  public static final int dialogslib_rate_btn_bg = 2131231718;

  public static final int dialogslib_rate_btn_bg_12dp = 2131231719;

  public static final int dialogslib_rate_default_emoji = 2131231720;

  public static final int dialogslib_rewarded_bg = 2131231721;

  public static final int div_button_background = 2131231722;

  public static final int div_gallery_item_border = 2131231723;

  public static final int done_big = 2131231724;

  public static final int dot_new = 2131231725;

  public static final int dropshadow = 2131231727;

  /**
   * Declared without an initializer, so this is a blank final whose only value comes from the
   * static block at the end of the class. Within this class's own static code, reading it before
   * that assignment would not compile. Callers outside the class always see the assigned value,
   * because their first read triggers class initialization.
   */
  public static final int effect_baseline_style_24;

  public static final int emoji_icon_64x64 = 2131231730;

  public static final int emojis_activity_sticker_1 = 2131231731;

  public static final int emojis_activity_sticker_10 = 2131231732;

  public static final int emojis_activity_sticker_11 = 2131231733;

  public static final int emojis_activity_sticker_12 = 2131231734;

  public static final int emojis_activity_sticker_13 = 2131231735;

  public static final int emojis_activity_sticker_14 = 2131231736;

  public static final int emojis_activity_sticker_15 = 2131231737;

  public static final int emojis_activity_sticker_16 = 2131231738;

  public static final int emojis_activity_sticker_17 = 2131231739;

  public static final int emojis_activity_sticker_18 = 2131231740;

  public static final int emojis_activity_sticker_19 = 2131231741;

  public static final int emojis_activity_sticker_2 = 2131231742;

  public static final int emojis_activity_sticker_20 = 2131231743;

  public static final int emojis_activity_sticker_21 = 2131231744;

  public static final int emojis_activity_sticker_22 = 2131231745;

  public static final int emojis_activity_sticker_23 = 2131231746;

  public static final int emojis_activity_sticker_24 = 2131231747;

  public static final int emojis_activity_sticker_25 = 2131231748;

  public static final int emojis_activity_sticker_26 = 2131231749;

  public static final int emojis_activity_sticker_27 = 2131231750;

  public static final int emojis_activity_sticker_28 = 2131231751;

  public static final int emojis_activity_sticker_29 = 2131231752;

  public static final int emojis_activity_sticker_3 = 2131231753;

  public static final int emojis_activity_sticker_30 = 2131231754;

  public static final int emojis_activity_sticker_31 = 2131231755;

  public static final int emojis_activity_sticker_32 = 2131231756;

  public static final int emojis_activity_sticker_33 = 2131231757;

  public static final int emojis_activity_sticker_34 = 2131231758;

  public static final int emojis_activity_sticker_35 = 2131231759;

  public static final int emojis_activity_sticker_36 = 2131231760;

  public static final int emojis_activity_sticker_37 = 2131231761;

  public static final int emojis_activity_sticker_38 = 2131231762;

  public static final int emojis_activity_sticker_39 = 2131231763;

  public static final int emojis_activity_sticker_4 = 2131231764;

  public static final int emojis_activity_sticker_40 = 2131231765;

  public static final int emojis_activity_sticker_41 = 2131231766;

  public static final int emojis_activity_sticker_42 = 2131231767;

  public static final int emojis_activity_sticker_43 = 2131231768;

  public static final int emojis_activity_sticker_44 = 2131231769;

  public static final int emojis_activity_sticker_45 = 2131231770;

  public static final int emojis_activity_sticker_46 = 2131231771;

  public static final int emojis_activity_sticker_47 = 2131231772;

  public static final int emojis_activity_sticker_48 = 2131231773;

  public static final int emojis_activity_sticker_49 = 2131231774;

  public static final int emojis_activity_sticker_5 = 2131231775;

  public static final int emojis_activity_sticker_6 = 2131231776;

  public static final int emojis_activity_sticker_7 = 2131231777;

  public static final int emojis_activity_sticker_8 = 2131231778;

  public static final int emojis_activity_sticker_9 = 2131231779;

  public static final int emojis_animals_nature_sticker_1 = 2131231780;

  public static final int emojis_animals_nature_sticker_10 = 2131231781;

  public static final int emojis_animals_nature_sticker_100 = 2131231782;

  public static final int emojis_animals_nature_sticker_11 = 2131231783;

  public static final int emojis_animals_nature_sticker_12 = 2131231784;

  public static final int emojis_animals_nature_sticker_13 = 2131231785;

  public static final int emojis_animals_nature_sticker_14 = 2131231786;

  public static final int emojis_animals_nature_sticker_15 = 2131231787;

  public static final int emojis_animals_nature_sticker_16 = 2131231788;

  public static final int emojis_animals_nature_sticker_17 = 2131231789;

  public static final int emojis_animals_nature_sticker_18 = 2131231790;

  public static final int emojis_animals_nature_sticker_19 = 2131231791;

  public static final int emojis_animals_nature_sticker_2 = 2131231792;

  public static final int emojis_animals_nature_sticker_20 = 2131231793;

  public static final int emojis_animals_nature_sticker_21 = 2131231794;

  public static final int emojis_animals_nature_sticker_22 = 2131231795;

  public static final int emojis_animals_nature_sticker_23 = 2131231796;

  public static final int emojis_animals_nature_sticker_24 = 2131231797;

  public static final int emojis_animals_nature_sticker_25 = 2131231798;

  public static final int emojis_animals_nature_sticker_26 = 2131231799;

  public static final int emojis_animals_nature_sticker_27 = 2131231800;

  public static final int emojis_animals_nature_sticker_28 = 2131231801;

  public static final int emojis_animals_nature_sticker_29 = 2131231802;

  public static final int emojis_animals_nature_sticker_3 = 2131231803;

  public static final int emojis_animals_nature_sticker_30 = 2131231804;

  public static final int emojis_animals_nature_sticker_31 = 2131231805;

  public static final int emojis_animals_nature_sticker_32 = 2131231806;

  public static final int emojis_animals_nature_sticker_33 = 2131231807;

  public static final int emojis_animals_nature_sticker_34 = 2131231808;

  public static final int emojis_animals_nature_sticker_35 = 2131231809;

  public static final int emojis_animals_nature_sticker_36 = 2131231810;

  public static final int emojis_animals_nature_sticker_37 = 2131231811;

  public static final int emojis_animals_nature_sticker_38 = 2131231812;

  public static final int emojis_animals_nature_sticker_39 = 2131231813;

  public static final int emojis_animals_nature_sticker_4 = 2131231814;

  public static final int emojis_animals_nature_sticker_40 = 2131231815;

  public static final int emojis_animals_nature_sticker_41 = 2131231816;

  public static final int emojis_animals_nature_sticker_42 = 2131231817;

  public static final int emojis_animals_nature_sticker_43 = 2131231818;

  public static final int emojis_animals_nature_sticker_44 = 2131231819;

  public static final int emojis_animals_nature_sticker_45 = 2131231820;

  public static final int emojis_animals_nature_sticker_46 = 2131231821;

  public static final int emojis_animals_nature_sticker_47 = 2131231822;

  public static final int emojis_animals_nature_sticker_48 = 2131231823;

  public static final int emojis_animals_nature_sticker_49 = 2131231824;

  public static final int emojis_animals_nature_sticker_5 = 2131231825;

  public static final int emojis_animals_nature_sticker_50 = 2131231826;

  public static final int emojis_animals_nature_sticker_51 = 2131231827;

  public static final int emojis_animals_nature_sticker_52 = 2131231828;

  public static final int emojis_animals_nature_sticker_53 = 2131231829;

  public static final int emojis_animals_nature_sticker_54 = 2131231830;

  public static final int emojis_animals_nature_sticker_55 = 2131231831;

  public static final int emojis_animals_nature_sticker_56 = 2131231832;

  public static final int emojis_animals_nature_sticker_57 = 2131231833;

  public static final int emojis_animals_nature_sticker_58 = 2131231834;

  public static final int emojis_animals_nature_sticker_59 = 2131231835;

  public static final int emojis_animals_nature_sticker_6 = 2131231836;

  public static final int emojis_animals_nature_sticker_60 = 2131231837;

  public static final int emojis_animals_nature_sticker_61 = 2131231838;

  public static final int emojis_animals_nature_sticker_62 = 2131231839;

  public static final int emojis_animals_nature_sticker_63 = 2131231840;

  public static final int emojis_animals_nature_sticker_64 = 2131231841;

  public static final int emojis_animals_nature_sticker_65 = 2131231842;

  public static final int emojis_animals_nature_sticker_66 = 2131231843;

  public static final int emojis_animals_nature_sticker_67 = 2131231844;

  public static final int emojis_animals_nature_sticker_68 = 2131231845;

  public static final int emojis_animals_nature_sticker_69 = 2131231846;

  public static final int emojis_animals_nature_sticker_7 = 2131231847;

  public static final int emojis_animals_nature_sticker_70 = 2131231848;

  public static final int emojis_animals_nature_sticker_71 = 2131231849;

  public static final int emojis_animals_nature_sticker_72 = 2131231850;

  public static final int emojis_animals_nature_sticker_73 = 2131231851;

  public static final int emojis_animals_nature_sticker_74 = 2131231852;

  public static final int emojis_animals_nature_sticker_75 = 2131231853;

  public static final int emojis_animals_nature_sticker_76 = 2131231854;

  public static final int emojis_animals_nature_sticker_77 = 2131231855;

  public static final int emojis_animals_nature_sticker_78 = 2131231856;

  public static final int emojis_animals_nature_sticker_79 = 2131231857;

  public static final int emojis_animals_nature_sticker_8 = 2131231858;

  public static final int emojis_animals_nature_sticker_80 = 2131231859;

  public static final int emojis_animals_nature_sticker_81 = 2131231860;

  public static final int emojis_animals_nature_sticker_82 = 2131231861;

  public static final int emojis_animals_nature_sticker_83 = 2131231862;

  public static final int emojis_animals_nature_sticker_84 = 2131231863;

  public static final int emojis_animals_nature_sticker_85 = 2131231864;

  public static final int emojis_animals_nature_sticker_86 = 2131231865;

  public static final int emojis_animals_nature_sticker_87 = 2131231866;

  public static final int emojis_animals_nature_sticker_88 = 2131231867;

  public static final int emojis_animals_nature_sticker_89 = 2131231868;

  public static final int emojis_animals_nature_sticker_9 = 2131231869;

  public static final int emojis_animals_nature_sticker_90 = 2131231870;

  public static final int emojis_animals_nature_sticker_91 = 2131231871;

  public static final int emojis_animals_nature_sticker_92 = 2131231872;

  public static final int emojis_animals_nature_sticker_93 = 2131231873;

  public static final int emojis_animals_nature_sticker_94 = 2131231874;

  public static final int emojis_animals_nature_sticker_95 = 2131231875;

  public static final int emojis_animals_nature_sticker_96 = 2131231876;

  public static final int emojis_animals_nature_sticker_97 = 2131231877;

  public static final int emojis_animals_nature_sticker_98 = 2131231878;

  public static final int emojis_animals_nature_sticker_99 = 2131231879;

  public static final int emojis_face_sticker_1 = 2131231880;

  public static final int emojis_face_sticker_10 = 2131231881;

  public static final int emojis_face_sticker_100 = 2131231882;

  public static final int emojis_face_sticker_101 = 2131231883;

  public static final int emojis_face_sticker_102 = 2131231884;

  public static final int emojis_face_sticker_103 = 2131231885;

  public static final int emojis_face_sticker_104 = 2131231886;

  public static final int emojis_face_sticker_105 = 2131231887;

  public static final int emojis_face_sticker_106 = 2131231888;

  public static final int emojis_face_sticker_107 = 2131231889;

  public static final int emojis_face_sticker_108 = 2131231890;

  public static final int emojis_face_sticker_109 = 2131231891;

  public static final int emojis_face_sticker_11 = 2131231892;

  public static final int emojis_face_sticker_110 = 2131231893;

  public static final int emojis_face_sticker_111 = 2131231894;

  public static final int emojis_face_sticker_112 = 2131231895;

  public static final int emojis_face_sticker_113 = 2131231896;

  public static final int emojis_face_sticker_114 = 2131231897;

  public static final int emojis_face_sticker_115 = 2131231898;

  public static final int emojis_face_sticker_116 = 2131231899;

  public static final int emojis_face_sticker_117 = 2131231900;

  public static final int emojis_face_sticker_118 = 2131231901;

  public static final int emojis_face_sticker_119 = 2131231902;

  public static final int emojis_face_sticker_12 = 2131231903;

  public static final int emojis_face_sticker_120 = 2131231904;

  public static final int emojis_face_sticker_121 = 2131231905;

  public static final int emojis_face_sticker_122 = 2131231906;

  public static final int emojis_face_sticker_123 = 2131231907;

  public static final int emojis_face_sticker_124 = 2131231908;

  public static final int emojis_face_sticker_125 = 2131231909;

  public static final int emojis_face_sticker_126 = 2131231910;

  public static final int emojis_face_sticker_127 = 2131231911;

  public static final int emojis_face_sticker_128 = 2131231912;

  public static final int emojis_face_sticker_129 = 2131231913;

  public static final int emojis_face_sticker_13 = 2131231914;

  public static final int emojis_face_sticker_130 = 2131231915;

  public static final int emojis_face_sticker_131 = 2131231916;

  public static final int emojis_face_sticker_132 = 2131231917;

  public static final int emojis_face_sticker_133 = 2131231918;

  public static final int emojis_face_sticker_134 = 2131231919;

  public static final int emojis_face_sticker_135 = 2131231920;

  public static final int emojis_face_sticker_136 = 2131231921;

  public static final int emojis_face_sticker_137 = 2131231922;

  public static final int emojis_face_sticker_138 = 2131231923;

  public static final int emojis_face_sticker_139 = 2131231924;

  public static final int emojis_face_sticker_14 = 2131231925;

  public static final int emojis_face_sticker_15 = 2131231926;

  public static final int emojis_face_sticker_16 = 2131231927;

  public static final int emojis_face_sticker_17 = 2131231928;

  public static final int emojis_face_sticker_18 = 2131231929;

  public static final int emojis_face_sticker_19 = 2131231930;

  public static final int emojis_face_sticker_2 = 2131231931;

  public static final int emojis_face_sticker_20 = 2131231932;

  public static final int emojis_face_sticker_21 = 2131231933;

  public static final int emojis_face_sticker_22 = 2131231934;

  public static final int emojis_face_sticker_23 = 2131231935;

  public static final int emojis_face_sticker_24 = 2131231936;

  public static final int emojis_face_sticker_25 = 2131231937;

  public static final int emojis_face_sticker_26 = 2131231938;

  public static final int emojis_face_sticker_27 = 2131231939;

  public static final int emojis_face_sticker_28 = 2131231940;

  public static final int emojis_face_sticker_29 = 2131231941;

  public static final int emojis_face_sticker_3 = 2131231942;

  public static final int emojis_face_sticker_30 = 2131231943;

  public static final int emojis_face_sticker_31 = 2131231944;

  public static final int emojis_face_sticker_32 = 2131231945;

  public static final int emojis_face_sticker_33 = 2131231946;

  public static final int emojis_face_sticker_34 = 2131231947;

  public static final int emojis_face_sticker_35 = 2131231948;

  public static final int emojis_face_sticker_36 = 2131231949;

  public static final int emojis_face_sticker_37 = 2131231950;

  public static final int emojis_face_sticker_38 = 2131231951;

  public static final int emojis_face_sticker_39 = 2131231952;

  public static final int emojis_face_sticker_4 = 2131231953;

  public static final int emojis_face_sticker_40 = 2131231954;

  public static final int emojis_face_sticker_41 = 2131231955;

  public static final int emojis_face_sticker_42 = 2131231956;

  public static final int emojis_face_sticker_43 = 2131231957;

  public static final int emojis_face_sticker_44 = 2131231958;

  public static final int emojis_face_sticker_45 = 2131231959;

  public static final int emojis_face_sticker_46 = 2131231960;

  public static final int emojis_face_sticker_47 = 2131231961;

  public static final int emojis_face_sticker_48 = 2131231962;

  public static final int emojis_face_sticker_49 = 2131231963;

  public static final int emojis_face_sticker_5 = 2131231964;

  public static final int emojis_face_sticker_50 = 2131231965;

  public static final int emojis_face_sticker_51 = 2131231966;

  public static final int emojis_face_sticker_52 = 2131231967;

  public static final int emojis_face_sticker_53 = 2131231968;

  public static final int emojis_face_sticker_54 = 2131231969;

  public static final int emojis_face_sticker_55 = 2131231970;

  public static final int emojis_face_sticker_56 = 2131231971;

  public static final int emojis_face_sticker_57 = 2131231972;

  public static final int emojis_face_sticker_58 = 2131231973;

  public static final int emojis_face_sticker_59 = 2131231974;

  public static final int emojis_face_sticker_6 = 2131231975;

  public static final int emojis_face_sticker_60 = 2131231976;

  public static final int emojis_face_sticker_61 = 2131231977;

  public static final int emojis_face_sticker_62 = 2131231978;

  public static final int emojis_face_sticker_63 = 2131231979;

  public static final int emojis_face_sticker_64 = 2131231980;

  public static final int emojis_face_sticker_65 = 2131231981;

  public static final int emojis_face_sticker_66 = 2131231982;

  public static final int emojis_face_sticker_67 = 2131231983;

  public static final int emojis_face_sticker_68 = 2131231984;

  public static final int emojis_face_sticker_69 = 2131231985;

  public static final int emojis_face_sticker_7 = 2131231986;

  public static final int emojis_face_sticker_70 = 2131231987;

  public static final int emojis_face_sticker_71 = 2131231988;

  public static final int emojis_face_sticker_72 = 2131231989;

  public static final int emojis_face_sticker_73 = 2131231990;

  public static final int emojis_face_sticker_74 = 2131231991;

  public static final int emojis_face_sticker_75 = 2131231992;

  public static final int emojis_face_sticker_76 = 2131231993;

  public static final int emojis_face_sticker_77 = 2131231994;

  public static final int emojis_face_sticker_78 = 2131231995;

  public static final int emojis_face_sticker_79 = 2131231996;

  public static final int emojis_face_sticker_8 = 2131231997;

  public static final int emojis_face_sticker_80 = 2131231998;

  public static final int emojis_face_sticker_81 = 2131231999;

  public static final int emojis_face_sticker_82 = 2131232000;

  public static final int emojis_face_sticker_83 = 2131232001;

  public static final int emojis_face_sticker_84 = 2131232002;

  public static final int emojis_face_sticker_85 = 2131232003;

  public static final int emojis_face_sticker_86 = 2131232004;

  public static final int emojis_face_sticker_87 = 2131232005;

  public static final int emojis_face_sticker_88 = 2131232006;

  public static final int emojis_face_sticker_89 = 2131232007;

  public static final int emojis_face_sticker_9 = 2131232008;

  public static final int emojis_face_sticker_90 = 2131232009;

  public static final int emojis_face_sticker_91 = 2131232010;

  public static final int emojis_face_sticker_92 = 2131232011;

  public static final int emojis_face_sticker_93 = 2131232012;

  public static final int emojis_face_sticker_94 = 2131232013;

  public static final int emojis_face_sticker_95 = 2131232014;

  public static final int emojis_face_sticker_96 = 2131232015;

  public static final int emojis_face_sticker_97 = 2131232016;

  public static final int emojis_face_sticker_98 = 2131232017;

  public static final int emojis_face_sticker_99 = 2131232018;

  public static final int emojis_flags_sticker_1 = 2131232019;

  public static final int emojis_flags_sticker_10 = 2131232020;

  public static final int emojis_flags_sticker_11 = 2131232021;

  public static final int emojis_flags_sticker_12 = 2131232022;

  public static final int emojis_flags_sticker_13 = 2131232023;

  public static final int emojis_flags_sticker_14 = 2131232024;

  public static final int emojis_flags_sticker_15 = 2131232025;

  public static final int emojis_flags_sticker_16 = 2131232026;

  public static final int emojis_flags_sticker_17 = 2131232027;

  public static final int emojis_flags_sticker_18 = 2131232028;

  public static final int emojis_flags_sticker_19 = 2131232029;

  public static final int emojis_flags_sticker_2 = 2131232030;

  public static final int emojis_flags_sticker_20 = 2131232031;

  public static final int emojis_flags_sticker_21 = 2131232032;

  public static final int emojis_flags_sticker_22 = 2131232033;

  public static final int emojis_flags_sticker_23 = 2131232034;

  public static final int emojis_flags_sticker_24 = 2131232035;

  public static final int emojis_flags_sticker_25 = 2131232036;

  public static final int emojis_flags_sticker_26 = 2131232037;

  public static final int emojis_flags_sticker_27 = 2131232038;

  public static final int emojis_flags_sticker_28 = 2131232039;

  public static final int emojis_flags_sticker_29 = 2131232040;

  public static final int emojis_flags_sticker_3 = 2131232041;

  public static final int emojis_flags_sticker_30 = 2131232042;

  public static final int emojis_flags_sticker_31 = 2131232043;

  public static final int emojis_flags_sticker_32 = 2131232044;

  public static final int emojis_flags_sticker_33 = 2131232045;

  public static final int emojis_flags_sticker_34 = 2131232046;

  public static final int emojis_flags_sticker_35 = 2131232047;

  public static final int emojis_flags_sticker_36 = 2131232048;

  public static final int emojis_flags_sticker_37 = 2131232049;

  public static final int emojis_flags_sticker_38 = 2131232050;

  public static final int emojis_flags_sticker_39 = 2131232051;

  public static final int emojis_flags_sticker_4 = 2131232052;

  public static final int emojis_flags_sticker_40 = 2131232053;

  public static final int emojis_flags_sticker_41 = 2131232054;

  public static final int emojis_flags_sticker_42 = 2131232055;

  public static final int emojis_flags_sticker_43 = 2131232056;

  public static final int emojis_flags_sticker_44 = 2131232057;

  public static final int emojis_flags_sticker_45 = 2131232058;

  public static final int emojis_flags_sticker_46 = 2131232059;

  public static final int emojis_flags_sticker_47 = 2131232060;

  public static final int emojis_flags_sticker_48 = 2131232061;

  public static final int emojis_flags_sticker_49 = 2131232062;

  public static final int emojis_flags_sticker_5 = 2131232063;

  public static final int emojis_flags_sticker_50 = 2131232064;

  public static final int emojis_flags_sticker_51 = 2131232065;

  public static final int emojis_flags_sticker_52 = 2131232066;

  public static final int emojis_flags_sticker_53 = 2131232067;

  public static final int emojis_flags_sticker_54 = 2131232068;

  public static final int emojis_flags_sticker_55 = 2131232069;

  public static final int emojis_flags_sticker_56 = 2131232070;

  public static final int emojis_flags_sticker_57 = 2131232071;

  public static final int emojis_flags_sticker_58 = 2131232072;

  public static final int emojis_flags_sticker_59 = 2131232073;

  public static final int emojis_flags_sticker_6 = 2131232074;

  public static final int emojis_flags_sticker_60 = 2131232075;

  public static final int emojis_flags_sticker_61 = 2131232076;

  public static final int emojis_flags_sticker_62 = 2131232077;

  public static final int emojis_flags_sticker_63 = 2131232078;

  public static final int emojis_flags_sticker_64 = 2131232079;

  public static final int emojis_flags_sticker_65 = 2131232080;

  public static final int emojis_flags_sticker_66 = 2131232081;

  public static final int emojis_flags_sticker_67 = 2131232082;

  public static final int emojis_flags_sticker_68 = 2131232083;

  public static final int emojis_flags_sticker_69 = 2131232084;

  public static final int emojis_flags_sticker_7 = 2131232085;

  public static final int emojis_flags_sticker_70 = 2131232086;

  public static final int emojis_flags_sticker_71 = 2131232087;

  public static final int emojis_flags_sticker_72 = 2131232088;

  public static final int emojis_flags_sticker_73 = 2131232089;

  public static final int emojis_flags_sticker_74 = 2131232090;

  public static final int emojis_flags_sticker_75 = 2131232091;

  public static final int emojis_flags_sticker_76 = 2131232092;

  public static final int emojis_flags_sticker_77 = 2131232093;

  public static final int emojis_flags_sticker_78 = 2131232094;

  public static final int emojis_flags_sticker_79 = 2131232095;

  public static final int emojis_flags_sticker_8 = 2131232096;

  public static final int emojis_flags_sticker_9 = 2131232097;

  public static final int emojis_food_drink_sticker_1 = 2131232098;

  public static final int emojis_food_drink_sticker_10 = 2131232099;

  public static final int emojis_food_drink_sticker_11 = 2131232100;

  public static final int emojis_food_drink_sticker_12 = 2131232101;

  public static final int emojis_food_drink_sticker_13 = 2131232102;

  public static final int emojis_food_drink_sticker_14 = 2131232103;

  public static final int emojis_food_drink_sticker_15 = 2131232104;

  public static final int emojis_food_drink_sticker_16 = 2131232105;

  public static final int emojis_food_drink_sticker_17 = 2131232106;

  public static final int emojis_food_drink_sticker_18 = 2131232107;

  public static final int emojis_food_drink_sticker_19 = 2131232108;

  public static final int emojis_food_drink_sticker_2 = 2131232109;

  public static final int emojis_food_drink_sticker_20 = 2131232110;

  public static final int emojis_food_drink_sticker_21 = 2131232111;

  public static final int emojis_food_drink_sticker_22 = 2131232112;

  public static final int emojis_food_drink_sticker_23 = 2131232113;

  public static final int emojis_food_drink_sticker_24 = 2131232114;

  public static final int emojis_food_drink_sticker_25 = 2131232115;

  public static final int emojis_food_drink_sticker_26 = 2131232116;

  public static final int emojis_food_drink_sticker_27 = 2131232117;

  public static final int emojis_food_drink_sticker_28 = 2131232118;

  public static final int emojis_food_drink_sticker_29 = 2131232119;

  public static final int emojis_food_drink_sticker_3 = 2131232120;

  public static final int emojis_food_drink_sticker_30 = 2131232121;

  public static final int emojis_food_drink_sticker_31 = 2131232122;

  public static final int emojis_food_drink_sticker_32 = 2131232123;

  public static final int emojis_food_drink_sticker_33 = 2131232124;

  public static final int emojis_food_drink_sticker_34 = 2131232125;

  public static final int emojis_food_drink_sticker_35 = 2131232126;

  public static final int emojis_food_drink_sticker_36 = 2131232127;

  public static final int emojis_food_drink_sticker_37 = 2131232128;

  public static final int emojis_food_drink_sticker_38 = 2131232129;

  public static final int emojis_food_drink_sticker_4 = 2131232130;

  public static final int emojis_food_drink_sticker_5 = 2131232131;

  public static final int emojis_food_drink_sticker_8 = 2131232132;

  public static final int emojis_food_drink_sticker_9 = 2131232133;

  public static final int emojis_objects_sticker_1 = 2131232134;

  public static final int emojis_objects_sticker_10 = 2131232135;

  public static final int emojis_objects_sticker_11 = 2131232136;

  public static final int emojis_objects_sticker_12 = 2131232137;

  public static final int emojis_objects_sticker_13 = 2131232138;

  public static final int emojis_objects_sticker_14 = 2131232139;

  public static final int emojis_objects_sticker_15 = 2131232140;

  public static final int emojis_objects_sticker_16 = 2131232141;

  public static final int emojis_objects_sticker_17 = 2131232142;

  public static final int emojis_objects_sticker_18 = 2131232143;

  public static final int emojis_objects_sticker_19 = 2131232144;

  public static final int emojis_objects_sticker_2 = 2131232145;

  public static final int emojis_objects_sticker_20 = 2131232146;

  public static final int emojis_objects_sticker_21 = 2131232147;

  public static final int emojis_objects_sticker_22 = 2131232148;

  public static final int emojis_objects_sticker_23 = 2131232149;

  public static final int emojis_objects_sticker_24 = 2131232150;

  public static final int emojis_objects_sticker_25 = 2131232151;

  public static final int emojis_objects_sticker_26 = 2131232152;

  public static final int emojis_objects_sticker_27 = 2131232153;

  public static final int emojis_objects_sticker_28 = 2131232154;

  public static final int emojis_objects_sticker_29 = 2131232155;

  public static final int emojis_objects_sticker_3 = 2131232156;

  public static final int emojis_objects_sticker_30 = 2131232157;

  public static final int emojis_objects_sticker_31 = 2131232158;

  public static final int emojis_objects_sticker_32 = 2131232159;

  public static final int emojis_objects_sticker_33 = 2131232160;

  public static final int emojis_objects_sticker_34 = 2131232161;

  public static final int emojis_objects_sticker_35 = 2131232162;

  public static final int emojis_objects_sticker_36 = 2131232163;

  public static final int emojis_objects_sticker_37 = 2131232164;

  public static final int emojis_objects_sticker_38 = 2131232165;

  public static final int emojis_objects_sticker_39 = 2131232166;

  public static final int emojis_objects_sticker_4 = 2131232167;

  public static final int emojis_objects_sticker_40 = 2131232168;

  public static final int emojis_objects_sticker_41 = 2131232169;

  public static final int emojis_objects_sticker_42 = 2131232170;

  public static final int emojis_objects_sticker_43 = 2131232171;

  public static final int emojis_objects_sticker_44 = 2131232172;

  public static final int emojis_objects_sticker_5 = 2131232173;

  public static final int emojis_objects_sticker_6 = 2131232174;

  public static final int emojis_objects_sticker_7 = 2131232175;

  public static final int emojis_objects_sticker_8 = 2131232176;

  public static final int emojis_objects_sticker_9 = 2131232177;

  public static final int emojis_symbols_sticker_1 = 2131232178;

  public static final int emojis_symbols_sticker_10 = 2131232179;

  public static final int emojis_symbols_sticker_11 = 2131232180;

  public static final int emojis_symbols_sticker_12 = 2131232181;

  public static final int emojis_symbols_sticker_13 = 2131232182;

  public static final int emojis_symbols_sticker_14 = 2131232183;

  public static final int emojis_symbols_sticker_15 = 2131232184;

  public static final int emojis_symbols_sticker_16 = 2131232185;

  public static final int emojis_symbols_sticker_17 = 2131232186;

  public static final int emojis_symbols_sticker_18 = 2131232187;

  public static final int emojis_symbols_sticker_19 = 2131232188;

  public static final int emojis_symbols_sticker_2 = 2131232189;

  public static final int emojis_symbols_sticker_20 = 2131232190;

  public static final int emojis_symbols_sticker_21 = 2131232191;

  public static final int emojis_symbols_sticker_22 = 2131232192;

  public static final int emojis_symbols_sticker_23 = 2131232193;

  public static final int emojis_symbols_sticker_24 = 2131232194;

  public static final int emojis_symbols_sticker_25 = 2131232195;

  public static final int emojis_symbols_sticker_26 = 2131232196;

  public static final int emojis_symbols_sticker_27 = 2131232197;

  public static final int emojis_symbols_sticker_28 = 2131232198;

  public static final int emojis_symbols_sticker_29 = 2131232199;

  public static final int emojis_symbols_sticker_3 = 2131232200;

  public static final int emojis_symbols_sticker_30 = 2131232201;

  public static final int emojis_symbols_sticker_31 = 2131232202;

  public static final int emojis_symbols_sticker_32 = 2131232203;

  public static final int emojis_symbols_sticker_33 = 2131232204;

  public static final int emojis_symbols_sticker_34 = 2131232205;

  public static final int emojis_symbols_sticker_35 = 2131232206;

  public static final int emojis_symbols_sticker_36 = 2131232207;

  public static final int emojis_symbols_sticker_37 = 2131232208;

  public static final int emojis_symbols_sticker_38 = 2131232209;

  public static final int emojis_symbols_sticker_39 = 2131232210;

  public static final int emojis_symbols_sticker_4 = 2131232211;

  public static final int emojis_symbols_sticker_40 = 2131232212;

  public static final int emojis_symbols_sticker_41 = 2131232213;

  public static final int emojis_symbols_sticker_42 = 2131232214;

  public static final int emojis_symbols_sticker_43 = 2131232215;

  public static final int emojis_symbols_sticker_44 = 2131232216;

  public static final int emojis_symbols_sticker_45 = 2131232217;

  public static final int emojis_symbols_sticker_46 = 2131232218;

  public static final int emojis_symbols_sticker_47 = 2131232219;

  public static final int emojis_symbols_sticker_48 = 2131232220;

  public static final int emojis_symbols_sticker_49 = 2131232221;

  public static final int emojis_symbols_sticker_5 = 2131232222;

  public static final int emojis_symbols_sticker_50 = 2131232223;

  public static final int emojis_symbols_sticker_51 = 2131232224;

  public static final int emojis_symbols_sticker_52 = 2131232225;

  public static final int emojis_symbols_sticker_53 = 2131232226;

  public static final int emojis_symbols_sticker_54 = 2131232227;

  public static final int emojis_symbols_sticker_55 = 2131232228;

  public static final int emojis_symbols_sticker_56 = 2131232229;

  public static final int emojis_symbols_sticker_57 = 2131232230;

  public static final int emojis_symbols_sticker_58 = 2131232231;

  public static final int emojis_symbols_sticker_59 = 2131232232;

  public static final int emojis_symbols_sticker_6 = 2131232233;

  public static final int emojis_symbols_sticker_60 = 2131232234;

  public static final int emojis_symbols_sticker_61 = 2131232235;

  public static final int emojis_symbols_sticker_62 = 2131232236;

  public static final int emojis_symbols_sticker_63 = 2131232237;

  public static final int emojis_symbols_sticker_64 = 2131232238;

  public static final int emojis_symbols_sticker_65 = 2131232239;

  public static final int emojis_symbols_sticker_66 = 2131232240;

  public static final int emojis_symbols_sticker_67 = 2131232241;

  public static final int emojis_symbols_sticker_68 = 2131232242;

  public static final int emojis_symbols_sticker_69 = 2131232243;

  public static final int emojis_symbols_sticker_7 = 2131232244;

  public static final int emojis_symbols_sticker_70 = 2131232245;

  public static final int emojis_symbols_sticker_71 = 2131232246;

  public static final int emojis_symbols_sticker_72 = 2131232247;

  public static final int emojis_symbols_sticker_73 = 2131232248;

  public static final int emojis_symbols_sticker_74 = 2131232249;

  public static final int emojis_symbols_sticker_75 = 2131232250;

  public static final int emojis_symbols_sticker_76 = 2131232251;

  public static final int emojis_symbols_sticker_77 = 2131232252;

  public static final int emojis_symbols_sticker_78 = 2131232253;

  public static final int emojis_symbols_sticker_79 = 2131232254;

  public static final int emojis_symbols_sticker_8 = 2131232255;

  public static final int emojis_symbols_sticker_80 = 2131232256;

  public static final int emojis_symbols_sticker_81 = 2131232257;

  public static final int emojis_symbols_sticker_82 = 2131232258;

  public static final int emojis_symbols_sticker_83 = 2131232259;

  public static final int emojis_symbols_sticker_84 = 2131232260;

  public static final int emojis_symbols_sticker_85 = 2131232261;

  public static final int emojis_symbols_sticker_9 = 2131232262;

  public static final int emojis_travel_places_sticker_1 = 2131232263;

  public static final int emojis_travel_places_sticker_10 = 2131232264;

  public static final int emojis_travel_places_sticker_11 = 2131232265;

  public static final int emojis_travel_places_sticker_12 = 2131232266;

  public static final int emojis_travel_places_sticker_13 = 2131232267;

  public static final int emojis_travel_places_sticker_14 = 2131232268;

  public static final int emojis_travel_places_sticker_15 = 2131232269;

  public static final int emojis_travel_places_sticker_16 = 2131232270;

  public static final int emojis_travel_places_sticker_17 = 2131232271;

  public static final int emojis_travel_places_sticker_18 = 2131232272;

  public static final int emojis_travel_places_sticker_19 = 2131232273;

  public static final int emojis_travel_places_sticker_2 = 2131232274;

  public static final int emojis_travel_places_sticker_20 = 2131232275;

  public static final int emojis_travel_places_sticker_21 = 2131232276;

  public static final int emojis_travel_places_sticker_22 = 2131232277;

  public static final int emojis_travel_places_sticker_23 = 2131232278;

  public static final int emojis_travel_places_sticker_24 = 2131232279;

  public static final int emojis_travel_places_sticker_25 = 2131232280;

  public static final int emojis_travel_places_sticker_26 = 2131232281;

  public static final int emojis_travel_places_sticker_27 = 2131232282;

  public static final int emojis_travel_places_sticker_28 = 2131232283;

  public static final int emojis_travel_places_sticker_29 = 2131232284;

  public static final int emojis_travel_places_sticker_3 = 2131232285;

  public static final int emojis_travel_places_sticker_30 = 2131232286;

  public static final int emojis_travel_places_sticker_33 = 2131232287;

  public static final int emojis_travel_places_sticker_34 = 2131232288;

  public static final int emojis_travel_places_sticker_35 = 2131232289;

  public static final int emojis_travel_places_sticker_36 = 2131232290;

  public static final int emojis_travel_places_sticker_37 = 2131232291;

  public static final int emojis_travel_places_sticker_38 = 2131232292;

  public static final int emojis_travel_places_sticker_39 = 2131232293;

  public static final int emojis_travel_places_sticker_4 = 2131232294;

  public static final int emojis_travel_places_sticker_40 = 2131232295;

  public static final int emojis_travel_places_sticker_41 = 2131232296;

  public static final int emojis_travel_places_sticker_42 = 2131232297;

  public static final int emojis_travel_places_sticker_43 = 2131232298;

  public static final int emojis_travel_places_sticker_44 = 2131232299;

  public static final int emojis_travel_places_sticker_45 = 2131232300;

  public static final int emojis_travel_places_sticker_46 = 2131232301;

  public static final int emojis_travel_places_sticker_47 = 2131232302;

  public static final int emojis_travel_places_sticker_48 = 2131232303;

  public static final int emojis_travel_places_sticker_49 = 2131232304;

  public static final int emojis_travel_places_sticker_5 = 2131232305;

  public static final int emojis_travel_places_sticker_50 = 2131232306;

  public static final int emojis_travel_places_sticker_51 = 2131232307;

  public static final int emojis_travel_places_sticker_52 = 2131232308;

  public static final int emojis_travel_places_sticker_53 = 2131232309;

  public static final int emojis_travel_places_sticker_54 = 2131232310;

  public static final int emojis_travel_places_sticker_55 = 2131232311;

  public static final int emojis_travel_places_sticker_56 = 2131232312;

  public static final int emojis_travel_places_sticker_57 = 2131232313;

  public static final int emojis_travel_places_sticker_58 = 2131232314;

  public static final int emojis_travel_places_sticker_59 = 2131232315;

  public static final int emojis_travel_places_sticker_6 = 2131232316;

  public static final int emojis_travel_places_sticker_60 = 2131232317;

  public static final int emojis_travel_places_sticker_7 = 2131232318;

  public static final int emojis_travel_places_sticker_8 = 2131232319;

  public static final int emojis_travel_places_sticker_9 = 2131232320;

  public static final int empty_photo = 2131232321;

  public static final int error = 2131232322;

  public static final int error_counter_background = 2131232323;

  public static final int frame_selected_blue = 2131232324;

  public static final int gallery_back_arrow = 2131232325;

  public static final int googleg_disabled_color_18 = 2131232326;

  public static final int googleg_standard_color_18 = 2131232327;

  public static final int grime_art_sticker_1 = 2131232332;

  public static final int grime_art_sticker_10 = 2131232333;

  public static final int grime_art_sticker_11 = 2131232334;

  public static final int grime_art_sticker_12 = 2131232335;

  public static final int grime_art_sticker_13 = 2131232336;

  public static final int grime_art_sticker_14 = 2131232337;

  public static final int grime_art_sticker_15 = 2131232338;

  public static final int grime_art_sticker_16 = 2131232339;

  public static final int grime_art_sticker_17 = 2131232340;

  public static final int grime_art_sticker_18 = 2131232341;

  public static final int grime_art_sticker_19 = 2131232342;

  public static final int grime_art_sticker_2 = 2131232343;

  public static final int grime_art_sticker_20 = 2131232344;

  public static final int grime_art_sticker_21 = 2131232345;

  public static final int grime_art_sticker_22 = 2131232346;

  public static final int grime_art_sticker_23 = 2131232347;

  public static final int grime_art_sticker_24 = 2131232348;

  public static final int grime_art_sticker_25 = 2131232349;

  public static final int grime_art_sticker_26 = 2131232350;

  public static final int grime_art_sticker_27 = 2131232351;

  public static final int grime_art_sticker_28 = 2131232352;

  public static final int grime_art_sticker_29 = 2131232353;

  public static final int grime_art_sticker_3 = 2131232354;

  public static final int grime_art_sticker_30 = 2131232355;

  public static final int grime_art_sticker_4 = 2131232356;

  public static final int grime_art_sticker_5 = 2131232357;

  public static final int grime_art_sticker_6 = 2131232358;

  public static final int grime_art_sticker_7 = 2131232359;

  public static final int grime_art_sticker_8 = 2131232360;

  public static final int grime_art_sticker_9 = 2131232361;

  /**
   * Like effect_baseline_style_24, this is not a constant expression, so it cannot serve as a
   * switch case label. Code that dispatches on it needs an if-else comparison with == instead.
   */
  public static final int ic_adjust;

  public static final int ic_align_left = 2131232443;

  public static final int ic_animated_check = 2131232444;

  public static final int ic_animated_cross = 2131232445;

  public static final int ic_arrow_back = 2131232446;

  public static final int ic_arrow_back_24px = 2131232447;

  public static final int ic_arrow_back_black_24 = 2131232448;

  public static final int ic_arrow_down_24dp = 2131232449;

  public static final int ic_aspect_icon_facebook = 2131232450;

  public static final int ic_aspect_icon_free = 2131232451;

  public static final int ic_aspect_icon_instagram = 2131232452;

  public static final int ic_aspect_icon_pinterest = 2131232453;

  public static final int ic_aspect_icon_twitter = 2131232454;

  public static final int ic_aspect_icon_youtube = 2131232455;

  public static final int ic_background_gradient = 2131232457;

  /**
   * Another blank final. The first outside read of any one of the fourteen blank finals runs the
   * whole static block once, so all of them are set together before that read returns.
   */
  public static final int ic_background_white_24dp;

  public static final int ic_blur_circular_24px = 2131232460;

  public static final int ic_brightness = 2131232461;

  public static final int ic_brightness_7_24px = 2131232462;

  public static final int ic_brush = 2131232463;

  public static final int ic_call_answer = 2131232464;

  public static final int ic_call_answer_low = 2131232465;

  public static final int ic_call_answer_video = 2131232466;

  public static final int ic_call_answer_video_low = 2131232467;

  public static final int ic_call_decline = 2131232468;

  public static final int ic_call_decline_low = 2131232469;

  public static final int ic_cancel = 2131232471;

  public static final int ic_check = 2131232472;

  public static final int ic_check_circle_24px = 2131232473;

  public static final int ic_check_lib = 2131232474;

  public static final int ic_check_selected = 2131232475;

  public static final int ic_clear = 2131232476;

  public static final int ic_clear_24px = 2131232477;

  public static final int ic_clear_black_24 = 2131232478;

  public static final int ic_clock_black_24dp = 2131232479;

  public static final int ic_close = 2131232480;

  public static final int ic_cloud_download_24px = 2131232481;

  public static final int ic_color_palette = 2131232482;

  public static final int ic_color_palette_24dp = 2131232483;

  public static final int ic_colorize_24px = 2131232484;

  public static final int ic_compare_24px = 2131232485;

  /**
   * Unlike ic_crop_24px and the other literal-initialized fields around it, this value is fetched
   * from this class at run time. A change to its assignment in the static block therefore reaches
   * callers without recompiling them.
   */
  public static final int ic_crop;

  public static final int ic_crop_24px = 2131232488;

  public static final int ic_crop_free = 2131232489;

  public static final int ic_crop_square_24px = 2131232490;

  public static final int ic_crop_with_border = 2131232491;

  public static final int ic_crown_premium_item_lib = 2131232494;

  public static final int ic_crown_premium_lib = 2131232495;

  public static final int ic_dama_pattern = 2131232497;

  public static final int ic_dashboard_24px = 2131232498;

  public static final int ic_details_24px = 2131232499;

  public static final int ic_diff = 2131232500;

  public static final int ic_done_24px = 2131232501;

  public static final int ic_draw = 2131232502;

  public static final int ic_draw_24px = 2131232503;

  /**
   * Cannot be used as an annotation element value, since those must be constant expressions. The
   * neighbouring ic_drip_background, which has a literal initializer, can be used there.
   */
  public static final int ic_drip;

  public static final int ic_drip_background = 2131232505;

  public static final int ic_drop = 2131232506;

  public static final int ic_edit_24px = 2131232507;

  public static final int ic_elevation = 2131232508;

  public static final int ic_error_24px = 2131232509;

  public static final int ic_exposure_24px = 2131232510;

  public static final int ic_fast_forward_24px = 2131232511;

  public static final int ic_fast_tab_activity_24px = 2131232512;

  public static final int ic_fast_tab_animal_24px = 2131232513;

  public static final int ic_fast_tab_emoji_24px = 2131232514;

  public static final int ic_fast_tab_flag_24px = 2131232515;

  public static final int ic_fast_tab_food_24px = 2131232516;

  public static final int ic_fast_tab_object_24px = 2131232517;

  public static final int ic_fast_tab_symbol_24px = 2131232518;

  public static final int ic_fast_tab_travel_24px = 2131232519;

  public static final int ic_feature_2_basic = 2131232520;

  public static final int ic_feature_3_basic = 2131232521;

  public static final int ic_feature_check = 2131232522;

  public static final int ic_feature_dash = 2131232523;

  /**
   * The compiler requires exactly one assignment to this blank final in the static block. Deleting
   * that assignment, or adding a second one, breaks the build.
   */
  public static final int ic_filter;

  public static final int ic_filter_hue_24px = 2131232525;

  public static final int ic_filter_main_menu = 2131232526;

  public static final int ic_finger_left = 2131232528;

  public static final int ic_finger_right = 2131232529;

  /**
   * Its value appears only in the static block, not here. When renaming or removing this field,
   * change the declaration and the matching assignment together.
   */
  public static final int ic_fit;

  public static final int ic_flare_24px = 2131232531;

  public static final int ic_flip_horizontal = 2131232532;

  public static final int ic_flip_vertical = 2131232533;

  public static final int ic_fonts = 2131232534;

  public static final int ic_format_align_center_24px = 2131232535;

  public static final int ic_format_align_left_24px = 2131232536;

  public static final int ic_format_align_right_24px = 2131232537;

  public static final int ic_fx = 2131232538;

  public static final int ic_gesture_24px = 2131232548;

  public static final int ic_grain_24px = 2131232549;

  public static final int ic_grid = 2131232550;

  public static final int ic_highlight = 2131232551;

  public static final int ic_icon_background = 2131232586;

  public static final int ic_icon_border = 2131232587;

  public static final int ic_icon_ratio = 2131232588;

  public static final int ic_image = 2131232589;

  public static final int ic_keyboard = 2131232590;

  public static final int ic_keyboard_black_24dp = 2131232592;

  public static final int ic_launcher = 2131232593;

  public static final int ic_launcher_background = 2131232594;

  public static final int ic_layers_24px = 2131232595;

  /**
   * Read at run time rather than inlined. Callers compiled against an earlier build of this class
   * therefore still get whatever the static block assigns now.
   */
  public static final int ic_light_fx;

  public static final int ic_local_mall_24px = 2131232597;

  public static final int ic_m3_chip_check = 2131232599;

  public static final int ic_m3_chip_checked_circle = 2131232600;

  public static final int ic_m3_chip_close = 2131232601;

  public static final int ic_magic_black_24dp = 2131232602;

  public static final int ic_magic_white_24dp = 2131232603;

  public static final int ic_magic_white_main_menu = 2131232604;

  public static final int ic_mask_edit_person = 2131232606;

  /**
   * A blank final, while ic_mirror_none just below is a compile-time constant. Although both are
   * static final ints, only ic_mirror_none can appear as a switch case label.
   */
  public static final int ic_mirror;

  public static final int ic_mirror_none = 2131232608;

  public static final int ic_more_vert_white_24dp = 2131232609;

  public static final int ic_mtrl_checked_circle = 2131232611;

  public static final int ic_mtrl_chip_checked_black = 2131232612;

  public static final int ic_mtrl_chip_checked_circle = 2131232613;

  public static final int ic_mtrl_chip_close_circle = 2131232614;

  public static final int ic_none = 2131232615;

  public static final int ic_opacity = 2131232616;

  public static final int ic_opacity_24px = 2131232617;

  public static final int ic_open_camera = 2131232618;

  public static final int ic_open_gallery = 2131232619;

  public static final int ic_original_24px = 2131232620;

  public static final int ic_palette_24px = 2131232621;

  public static final int ic_ph_crown = 2131232622;

  public static final int ic_ph_feature_1 = 2131232623;

  public static final int ic_ph_feature_2 = 2131232624;

  public static final int ic_ph_feature_3 = 2131232625;

  public static final int ic_ph_feature_4 = 2131232626;

  public static final int ic_ph_feature_5 = 2131232627;

  public static final int ic_pip_black_24dp = 2131232630;

  public static final int ic_play_circle_filled_24px = 2131232631;

  public static final int ic_portrait_24px = 2131232632;

  /**
   * This field reads as 0 only to code that runs during this class's own initialization, before
   * the static block assigns it. The class has no other static code, so outside readers never see
   * that default.
   */
  public static final int ic_portrait_white_24dp;

  public static final int ic_preference_lock = 2131232634;

  public static final int ic_preview_remove = 2131232635;

  public static final int ic_rate_us_rating_star = 2131232636;

  public static final int ic_redo = 2131232637;

  public static final int ic_reset = 2131232639;

  public static final int ic_rotate = 2131232640;

  public static final int ic_rotate_90_24px = 2131232641;

  public static final int ic_round_check_24px = 2131232642;

  public static final int ic_rounded_check = 2131232643;

  public static final int ic_save_24px = 2131232644;

  public static final int ic_scrapbook = 2131232645;

  public static final int ic_search_black_24 = 2131232646;

  public static final int ic_seekbar_24px = 2131232647;

  public static final int ic_settings = 2131232648;

  public static final int ic_shadow = 2131232649;

  public static final int ic_sketch = 2131232650;

  public static final int ic_sketch_adjust = 2131232651;

  public static final int ic_sketch_black_white = 2131232652;

  public static final int ic_sketch_glitch = 2131232653;

  public static final int ic_sketch_horizontal = 2131232654;

  public static final int ic_sketch_opacity = 2131232655;

  public static final int ic_sketch_thickness = 2131232656;

  public static final int ic_sketch_vertical = 2131232657;

  /**
   * Not a constant variable, so a switch over these identifiers cannot list it as a case. Compare
   * against it with == instead.
   */
  public static final int ic_spiral;

  /**
   * Reading this blank final forces class initialization. That costs little here because the
   * static block only stores fourteen literals.
   */
  public static final int ic_sticker;

  public static final int ic_stroke_text = 2131232660;

  public static final int ic_tag_faces_24px = 2131232661;

  /**
   * Set in the static block along with the other blank finals. The ic_text_* fields right after it
   * have literal initializers, so that block does not affect them.
   */
  public static final int ic_text;

  public static final int ic_text_bg_color = 2131232663;

  public static final int ic_text_black_bar = 2131232664;

  public static final int ic_text_color_none = 2131232665;

  public static final int ic_text_fields_24px = 2131232666;

  public static final int ic_text_lib_align_center = 2131232667;

  public static final int ic_text_lib_align_left = 2131232668;

  public static final int ic_text_lib_align_right = 2131232669;

  public static final int ic_text_lib_done = 2131232670;

  public static final int ic_text_lib_font = 2131232671;

  public static final int ic_text_lib_keyboard = 2131232672;

  public static final int ic_text_lib_palette = 2131232673;

  public static final int ic_text_snap_edit2 = 2131232674;

  public static final int ic_text_snap_switch = 2131232675;

  public static final int ic_texture_24px = 2131232676;

  public static final int ic_thumb = 2131232677;

  public static final int ic_thumb_drawable = 2131232678;

  public static final int ic_thumb_drawable_color = 2131232679;

  public static final int ic_tick = 2131232681;

  public static final int ic_tonality_24px = 2131232682;

  public static final int ic_transform = 2131232683;

  public static final int ic_transform_rotate = 2131232684;

  public static final int ic_transform_x = 2131232685;

  public static final int ic_transform_y = 2131232686;

  public static final int ic_tune_24px = 2131232687;

  public static final int ic_undo = 2131232688;

  public static final int ic_vignette_24px = 2131232689;

  public static final int ic_warmth = 2131232690;

  public static final int ic_wb_auto_24px = 2131232691;

  public static final int ic_white = 2131232692;

  public static final int icon_cancel = 2131232693;

  public static final int icon_crown = 2131232694;

  public static final int icon_portrait = 2131232695;

  public static final int icon_rotate = 2131232696;

  public static final int icon_scale = 2131232697;

  public static final int icon_snap = 2131232698;

  public static final int icon_text = 2131232699;

  public static final int icon_text_adjust = 2131232700;

  public static final int image_share_lib_back_icon = 2131232702;

  public static final int image_share_lib_check_icon = 2131232703;

  public static final int image_share_lib_home_icon = 2131232704;

  public static final int image_share_lib_save_icon = 2131232705;

  public static final int image_share_lib_share_icon = 2131232706;

  public static final int image_share_lib_zoom_icon = 2131232707;

  public static final int image_transform_lib_background_save = 2131232708;

  public static final int img_star_not_selected = 2131232709;

  public static final int img_star_selected = 2131232710;

  public static final int list_icon_accesory = 2131232713;

  public static final int list_icon_animal = 2131232714;

  public static final int list_icon_beard = 2131232715;

  public static final int list_icon_candy = 2131232716;

  public static final int list_icon_cat = 2131232717;

  public static final int list_icon_comic = 2131232718;

  public static final int list_icon_emoji = 2131232719;

  public static final int list_icon_emoji_2 = 2131232720;

  public static final int list_icon_emotion_1 = 2131232721;

  public static final int list_icon_flag = 2131232722;

  public static final int list_icon_flower_crown = 2131232723;

  public static final int list_icon_glasses = 2131232724;

  public static final int list_icon_hat = 2131232725;

  public static final int list_icon_love = 2131232726;

  public static final int list_icon_love_bird = 2131232727;

  public static final int list_icon_monster = 2131232728;

  public static final int list_icon_new_arrival = 2131232729;

  public static final int list_icon_rainbow = 2131232730;

  public static final int list_icon_snap = 2131232731;

  public static final int list_icon_snap_4 = 2131232732;

  public static final int list_icon_wig = 2131232733;

  public static final int love_air1_1 = 2131232734;

  public static final int love_air1_10 = 2131232735;

  public static final int love_air1_11 = 2131232736;

  public static final int love_air1_12 = 2131232737;

  public static final int love_air1_13 = 2131232738;

  public static final int love_air1_14 = 2131232739;

  public static final int love_air1_15 = 2131232740;

  public static final int love_air1_16 = 2131232741;

  public static final int love_air1_17 = 2131232742;

  public static final int love_air1_18 = 2131232743;

  public static final int love_air1_19 = 2131232744;

  public static final int love_air1_2 = 2131232745;

  public static final int love_air1_20 = 2131232746;

  public static final int love_air1_21 = 2131232747;

  public static final int love_air1_22 = 2131232748;

  public static final int love_air1_23 = 2131232749;

  public static final int love_air1_24 = 2131232750;

  public static final int love_air1_25 = 2131232751;

  public static final int love_air1_26 = 2131232752;

  public static final int love_air1_27 = 2131232753;

  public static final int love_air1_28 = 2131232754;

  public static final int love_air1_29 = 2131232755;

  public static final int love_air1_3 = 2131232756;

  public static final int love_air1_30 = 2131232757;

  public static final int love_air1_4 = 2131232758;

  public static final int love_air1_5 = 2131232759;

  public static final int love_air1_6 = 2131232760;

  public static final int love_air1_7 = 2131232761;

  public static final int love_air1_8 = 2131232762;

  public static final int love_air1_9 = 2131232763;

  public static final int lut = 2131232764;

  public static final int m3_appbar_background = 2131232766;

  public static final int m3_avd_hide_password = 2131232767;

  public static final int m3_avd_show_password = 2131232768;

  public static final int m3_password_eye = 2131232769;

  public static final int m3_popupmenu_background_overlay = 2131232770;

  public static final int m3_radiobutton_ripple = 2131232771;

  public static final int m3_selection_control_ripple = 2131232772;

  public static final int m3_tabs_background = 2131232773;

  public static final int m3_tabs_line_indicator = 2131232774;

  public static final int m3_tabs_rounded_line_indicator = 2131232775;

  public static final int m3_tabs_transparent_background = 2131232776;

  public static final int market_detail_progress_horizontal = 2131232784;

  public static final int material_cursor_drawable = 2131232785;

  public static final int material_ic_calendar_black_24dp = 2131232786;

  public static final int material_ic_clear_black_24dp = 2131232787;

  public static final int material_ic_edit_black_24dp = 2131232788;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232789;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232790;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232791;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232792;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131232793;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131232794;

  public static final int mirror_2d_1 = 2131232798;

  public static final int mirror_2d_10 = 2131232799;

  public static final int mirror_2d_11 = 2131232800;

  public static final int mirror_2d_12 = 2131232801;

  public static final int mirror_2d_13 = 2131232802;

  public static final int mirror_2d_14 = 2131232803;

  public static final int mirror_2d_15 = 2131232804;

  public static final int mirror_2d_16 = 2131232805;

  public static final int mirror_2d_17 = 2131232806;

  public static final int mirror_2d_18 = 2131232807;

  public static final int mirror_2d_19 = 2131232808;

  public static final int mirror_2d_2 = 2131232809;

  public static final int mirror_2d_20 = 2131232810;

  public static final int mirror_2d_3 = 2131232811;

  public static final int mirror_2d_4 = 2131232812;

  public static final int mirror_2d_5 = 2131232813;

  public static final int mirror_2d_6 = 2131232814;

  public static final int mirror_2d_7 = 2131232815;

  public static final int mirror_2d_8 = 2131232816;

  public static final int mirror_2d_9 = 2131232817;

  public static final int mirror_3d_1 = 2131232818;

  public static final int mirror_3d_10 = 2131232819;

  public static final int mirror_3d_10_icon = 2131232820;

  public static final int mirror_3d_10_icon_left = 2131232821;

  public static final int mirror_3d_11 = 2131232822;

  public static final int mirror_3d_11_icon = 2131232823;

  public static final int mirror_3d_11_icon_left = 2131232824;

  public static final int mirror_3d_13 = 2131232825;

  public static final int mirror_3d_13_icon = 2131232826;

  public static final int mirror_3d_13_icon_right = 2131232827;

  public static final int mirror_3d_14 = 2131232828;

  public static final int mirror_3d_14_icon_left = 2131232829;

  public static final int mirror_3d_14_icon_right = 2131232830;

  public static final int mirror_3d_15 = 2131232831;

  public static final int mirror_3d_15_icon = 2131232832;

  public static final int mirror_3d_15_icon2 = 2131232833;

  public static final int mirror_3d_15_icon3 = 2131232834;

  public static final int mirror_3d_15_icon4 = 2131232835;

  public static final int mirror_3d_16 = 2131232836;

  public static final int mirror_3d_16_icon = 2131232837;

  public static final int mirror_3d_16_icon2 = 2131232838;

  public static final int mirror_3d_16_icon3 = 2131232839;

  public static final int mirror_3d_16_icon4 = 2131232840;

  public static final int mirror_3d_1_icon = 2131232841;

  public static final int mirror_3d_1_icon_left = 2131232842;

  public static final int mirror_3d_3 = 2131232843;

  public static final int mirror_3d_3_icon_left = 2131232844;

  public static final int mirror_3d_3_icon_right = 2131232845;

  public static final int mirror_3d_4 = 2131232846;

  public static final int mirror_3d_4_icon = 2131232847;

  public static final int mirror_3d_4_icon_left = 2131232848;

  public static final int mirror_3d_6 = 2131232849;

  public static final int mirror_3d_6_icon = 2131232850;

  public static final int mirror_3d_6_icon_left = 2131232851;

  public static final int mirror_3d_7 = 2131232852;

  public static final int mirror_3d_7_left = 2131232853;

  public static final int mirror_3d_8 = 2131232854;

  public static final int mirror_3d_8_right = 2131232855;

  public static final int mirror_3d_9 = 2131232856;

  public static final int mirror_3d_9_left = 2131232857;

  public static final int mirror_3d_9_right = 2131232858;

  public static final int monetization_ads_instream_internal_advertiser = 2131232859;

  public static final int monetization_ads_instream_internal_advertiser_social = 2131232860;

  public static final int monetization_ads_instream_internal_click_button = 2131232861;

  public static final int monetization_ads_instream_internal_progress_display = 2131232862;

  public static final int monetization_ads_instream_internal_progress_display_v2 = 2131232863;

  public static final int monetization_ads_instream_internal_skip = 2131232864;

  public static final int monetization_ads_instream_internal_skip_focused = 2131232865;

  public static final int monetization_ads_instream_internal_skip_unfocused = 2131232866;

  public static final int monetization_ads_internal_adtune_control_shape_white = 2131232867;

  public static final int monetization_ads_internal_adtune_webview_container_shape_white = 2131232868;

  public static final int monetization_ads_internal_adtune_white = 2131232869;

  public static final int monetization_ads_internal_adtune_white_background = 2131232870;

  public static final int monetization_ads_internal_app_install_circle_for_dark_background = 2131232871;

  public static final int monetization_ads_internal_app_install_circle_for_light_background = 2131232872;

  public static final int monetization_ads_internal_app_install_close_grey = 2131232873;

  public static final int monetization_ads_internal_app_install_close_white = 2131232874;

  public static final int monetization_ads_internal_app_install_feedback_grey = 2131232875;

  public static final int monetization_ads_internal_app_install_feedback_white = 2131232876;

  public static final int monetization_ads_internal_call_to_action_background = 2131232877;

  public static final int monetization_ads_internal_call_to_action_background_dark = 2131232878;

  public static final int monetization_ads_internal_call_to_action_background_light = 2131232879;

  public static final int monetization_ads_internal_call_to_action_background_shape_blue = 2131232880;

  public static final int monetization_ads_internal_call_to_action_blue_solid_background = 2131232881;

  public static final int monetization_ads_internal_call_to_action_blue_stroke_background = 2131232882;

  public static final int monetization_ads_internal_call_to_action_gradient_yellow_background = 2131232883;

  public static final int monetization_ads_internal_call_to_action_green_solid_background = 2131232884;

  public static final int monetization_ads_internal_circle_progress_bar = 2131232885;

  public static final int monetization_ads_internal_circular_close_progress = 2131232886;

  public static final int monetization_ads_internal_close_light = 2131232887;

  public static final int monetization_ads_internal_controls_background = 2131232888;

  public static final int monetization_ads_internal_default_adtune_feedback_icon = 2131232889;

  public static final int monetization_ads_internal_feed_progress = 2131232890;

  public static final int monetization_ads_internal_fullscreen_content_v1_background_tile = 2131232891;

  public static final int monetization_ads_internal_fullscreen_content_v1_background_tile_dark = 2131232892;

  public static final int monetization_ads_internal_fullscreen_content_v1_close_disabled = 2131232893;

  public static final int monetization_ads_internal_fullscreen_content_v1_close_enabled = 2131232894;

  public static final int monetization_ads_internal_fullscreen_content_v1_close_selector = 2131232895;

  public static final int monetization_ads_internal_fullscreen_content_v1_icon_background = 2131232896;

  public static final int monetization_ads_internal_google_play_icon_white = 2131232897;

  public static final int monetization_ads_internal_ic_close_gray = 2131232898;

  public static final int monetization_ads_internal_ic_sound_off_app_install = 2131232899;

  public static final int monetization_ads_internal_ic_sound_off_default = 2131232900;

  public static final int monetization_ads_internal_ic_sound_off_default_focused = 2131232901;

  public static final int monetization_ads_internal_ic_sound_off_default_unfocused = 2131232902;

  public static final int monetization_ads_internal_ic_sound_off_fullscreen_content_v1 = 2131232903;

  public static final int monetization_ads_internal_ic_sound_off_fullscreen_content_v2 = 2131232904;

  public static final int monetization_ads_internal_ic_sound_on_app_install = 2131232905;

  public static final int monetization_ads_internal_ic_sound_on_default = 2131232906;

  public static final int monetization_ads_internal_ic_sound_on_default_focused = 2131232907;

  public static final int monetization_ads_internal_ic_sound_on_default_unfocused = 2131232908;

  public static final int monetization_ads_internal_ic_sound_on_fullscreen_content_v1 = 2131232909;

  public static final int monetization_ads_internal_ic_sound_on_fullscreen_content_v2 = 2131232910;

  public static final int monetization_ads_internal_icon_empty = 2131232911;

  public static final int monetization_ads_internal_icon_grey_solid_background_large_corners = 2131232912;

  public static final int monetization_ads_internal_icon_grey_solid_background_small_corners = 2131232913;

  public static final int monetization_ads_internal_instream_adtune_control_v2 = 2131232914;

  public static final int monetization_ads_internal_instream_adtune_control_v2_focused = 2131232915;

  public static final int monetization_ads_internal_instream_adtune_control_v2_unfocused = 2131232916;

  public static final int monetization_ads_internal_instream_advertiser_block_background = 2131232917;

  public static final int monetization_ads_internal_instream_advertiser_block_background_focused = 2131232918;

  public static final int monetization_ads_internal_instream_advertiser_block_background_unfocused = 2131232919;

  public static final int monetization_ads_internal_instream_call_to_action_background = 2131232920;

  public static final int monetization_ads_internal_instream_ic_sound_off_v2 = 2131232921;

  public static final int monetization_ads_internal_instream_ic_sound_off_v2_focused = 2131232922;

  public static final int monetization_ads_internal_instream_ic_sound_on_v2 = 2131232923;

  public static final int monetization_ads_internal_instream_ic_sound_on_v2_focused = 2131232924;

  public static final int monetization_ads_internal_instream_mute_checkable_v2 = 2131232925;

  public static final int monetization_ads_internal_instream_skip_arrow = 2131232926;

  public static final int monetization_ads_internal_instream_trademark_icon = 2131232927;

  public static final int monetization_ads_internal_landscape_close_button = 2131232928;

  public static final int monetization_ads_internal_multibanner_left_button_icon = 2131232929;

  public static final int monetization_ads_internal_multibanner_right_button_icon = 2131232930;

  public static final int monetization_ads_internal_mute_checkable_app_install = 2131232931;

  public static final int monetization_ads_internal_mute_checkable_default = 2131232932;

  public static final int monetization_ads_internal_mute_checkable_fullscreen_content_v1 = 2131232933;

  public static final int monetization_ads_internal_rating_bar = 2131232934;

  public static final int monetization_ads_internal_reward_timer_view_shape_gray = 2131232935;

  public static final int monetization_ads_internal_rewarded_close = 2131232936;

  public static final int monetization_ads_internal_rewarded_close_shape_gray = 2131232937;

  public static final int monetization_ads_internal_rewarded_close_verification_background = 2131232938;

  public static final int monetization_ads_internal_rewarded_close_verification_button_close_background = 2131232939;

  public static final int monetization_ads_internal_rewarded_close_verification_button_dismiss_background = 2131232940;

  public static final int monetization_ads_internal_rewarded_close_with_padding = 2131232941;

  public static final int monetization_ads_internal_rewarded_feedback = 2131232942;

  public static final int monetization_ads_internal_rewarded_feedback_with_padding = 2131232943;

  public static final int monetization_ads_internal_rewarded_timer_background = 2131232944;

  public static final int monetization_ads_internal_sponsored_container_background = 2131232945;

  public static final int monetization_ads_internal_star_black = 2131232946;

  public static final int monetization_ads_internal_star_black_16dp = 2131232947;

  public static final int monetization_ads_internal_star_half_black = 2131232948;

  public static final int monetization_ads_internal_star_half_black_16dp = 2131232949;

  public static final int monetization_ads_progress_view_background = 2131232950;

  public static final int monetization_ads_video_ic_replay = 2131232951;

  public static final int monetization_ads_video_progress_bar_background = 2131232952;

  public static final int motion_baseline_animation_24 = 2131232953;

  public static final int mtrl_bottomsheet_drag_handle = 2131232954;

  public static final int mtrl_checkbox_button = 2131232955;

  public static final int mtrl_checkbox_button_checked_unchecked = 2131232956;

  public static final int mtrl_checkbox_button_icon = 2131232957;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131232958;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131232959;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131232960;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232961;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131232962;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232963;

  public static final int mtrl_checkbox_button_unchecked_checked = 2131232964;

  public static final int mtrl_dialog_background = 2131232965;

  public static final int mtrl_dropdown_arrow = 2131232966;

  public static final int mtrl_ic_arrow_drop_down = 2131232967;

  public static final int mtrl_ic_arrow_drop_up = 2131232968;

  public static final int mtrl_ic_cancel = 2131232969;

  public static final int mtrl_ic_check_mark = 2131232970;

  public static final int mtrl_ic_checkbox_checked = 2131232971;

  public static final int mtrl_ic_checkbox_unchecked = 2131232972;

  public static final int mtrl_ic_error = 2131232973;

  public static final int mtrl_ic_indeterminate = 2131232974;

  public static final int mtrl_navigation_bar_item_background = 2131232975;

  public static final int mtrl_popupmenu_background = 2131232976;

  public static final int mtrl_popupmenu_background_overlay = 2131232977;

  public static final int mtrl_switch_thumb = 2131232978;

  public static final int mtrl_switch_thumb_checked = 2131232979;

  public static final int mtrl_switch_thumb_checked_pressed = 2131232980;

  public static final int mtrl_switch_thumb_checked_unchecked = 2131232981;

  public static final int mtrl_switch_thumb_pressed = 2131232982;

  public static final int mtrl_switch_thumb_pressed_checked = 2131232983;

  public static final int mtrl_switch_thumb_pressed_unchecked = 2131232984;

  public static final int mtrl_switch_thumb_unchecked = 2131232985;

  public static final int mtrl_switch_thumb_unchecked_checked = 2131232986;

  public static final int mtrl_switch_thumb_unchecked_pressed = 2131232987;

  public static final int mtrl_switch_track = 2131232988;

  public static final int mtrl_switch_track_decoration = 2131232989;

  public static final int mtrl_tabs_default_indicator = 2131232990;

  public static final int native_animation_background = 2131232991;

  public static final int nav_listitem_selector = 2131232992;

  public static final int navigation_empty_icon = 2131232993;

  public static final int notification_action_background = 2131232995;

  public static final int notification_bg = 2131232996;

  public static final int notification_bg_low = 2131232997;

  public static final int notification_bg_low_normal = 2131232998;

  public static final int notification_bg_low_pressed = 2131232999;

  public static final int notification_bg_normal = 2131233000;

  public static final int notification_bg_normal_pressed = 2131233001;

  public static final int notification_icon_background = 2131233002;

  public static final int notification_oversize_large_icon_bg = 2131233003;

  public static final int notification_template_icon_bg = 2131233004;

  public static final int notification_template_icon_low_bg = 2131233005;

  public static final int notification_tile_bg = 2131233006;

  public static final int notify_panel_notification_icon_bg = 2131233007;

  public static final int offline_dialog_background = 2131233008;

  public static final int offline_dialog_default_icon_42dp = 2131233009;

  public static final int overflow_menu_button = 2131233010;

  public static final int pattern_icon_08 = 2131233164;

  public static final int ph_app_version = 2131233171;

  public static final int ph_cta_button_bg = 2131233172;

  public static final int ph_cta_button_shape = 2131233173;

  public static final int ph_ic_close = 2131233174;

  public static final int ph_ic_consent = 2131233175;

  public static final int ph_ic_customer_support = 2131233176;

  public static final int ph_ic_delete_account = 2131233177;

  public static final int ph_ic_privacy_policy = 2131233178;

  public static final int ph_ic_rate_us = 2131233179;

  public static final int ph_ic_remove_ads = 2131233180;

  public static final int ph_ic_settings = 2131233181;

  public static final int ph_ic_share = 2131233182;

  public static final int ph_ic_terms = 2131233183;

  public static final int ph_ic_thumb_down = 2131233184;

  public static final int ph_ic_thumb_up = 2131233185;

  public static final int photo_editor_lib_background_save = 2131233186;

  public static final int placeholder = 2131233187;

  public static final int placeholder_gray = 2131233188;

  public static final int preference_list_divider_material = 2131233190;

  public static final int progress_horizontal = 2131233191;

  public static final int progress_seekbar = 2131233192;

  public static final int rate_smile_1 = 2131233194;

  public static final int rate_smile_2 = 2131233195;

  public static final int rate_smile_3 = 2131233196;

  public static final int rate_smile_4 = 2131233197;

  public static final int rate_smile_5 = 2131233198;

  public static final int rateus_hint_arrow = 2131233199;

  public static final int rectangle_border_blue = 2131233200;

  public static final int remove_text = 2131233201;

  public static final int rewardedandplusuilib_ic_play_circle_filled_24px = 2131233202;

  public static final int round_redeem_24 = 2131233206;

  public static final int scale_text = 2131233208;

  public static final int seek_bar = 2131233211;

  public static final int seek_bar_thumb = 2131233212;

  public static final int selected_color_view_stroke = 2131233213;

  public static final int shadow_button_selector = 2131233220;

  public static final int shadow_left = 2131233221;

  public static final int shadow_right = 2131233222;

  public static final int shape_dialog_indicator_dark = 2131233224;

  public static final int shape_dialog_indicator_light = 2131233225;

  public static final int sketch1 = 2131233227;

  public static final int sketch2 = 2131233228;

  public static final int sketch3 = 2131233229;

  public static final int sketch4 = 2131233230;

  public static final int sketch5 = 2131233231;

  public static final int sketch6 = 2131233232;

  public static final int sketch7 = 2131233233;

  /**
   * Last of the fourteen blank finals; its assignment is the final statement of the static block.
   * The block stores only literals, so nothing in it can throw during class initialization.
   */
  public static final int sketch_icon;

  public static final int sketch_none = 2131233235;

  public static final int sketch_stroke_selected_color = 2131233236;

  public static final int square_eraser = 2131233239;

  public static final int sticker_back = 2131233240;

  public static final int sticker_flip = 2131233241;

  public static final int sticker_item_selected = 2131233242;

  public static final int sticker_new = 2131233243;

  public static final int sticker_remove_text = 2131233244;

  public static final int sticker_scale_text = 2131233245;

  public static final int stroke_selected_color = 2131233320;

  public static final int swipe_right = 2131233321;

  public static final int tab_indicator = 2131233322;

  public static final int tab_indicator_bottom = 2131233323;

  public static final int tabs_default_indicator = 2131233324;

  public static final int test_level_drawable = 2131233325;

  public static final int text_lib_toolbar_button_selector = 2131233326;

  public static final int text_preset_style_1 = 2131233327;

  public static final int text_preset_style_10 = 2131233328;

  public static final int text_preset_style_11 = 2131233329;

  public static final int text_preset_style_12 = 2131233330;

  public static final int text_preset_style_13 = 2131233331;

  public static final int text_preset_style_14 = 2131233332;

  public static final int text_preset_style_2 = 2131233333;

  public static final int text_preset_style_3 = 2131233334;

  public static final int text_preset_style_4 = 2131233335;

  public static final int text_preset_style_5 = 2131233336;

  public static final int text_preset_style_6 = 2131233337;

  public static final int text_preset_style_7 = 2131233338;

  public static final int text_preset_style_8 = 2131233339;

  public static final int text_preset_style_9 = 2131233340;

  public static final int thick_seekbar_background = 2131233341;

  public static final int thick_seekbar_thumb = 2131233342;

  public static final int tooltip_frame_dark = 2131233344;

  public static final int tooltip_frame_light = 2131233345;

  public static final int upshadow = 2131233346;

  public static final int warning_counter_background = 2131233347;

  public static final int warning_error_counter_background = 2131233348;

  public static final int watercolor1_sticker_1 = 2131233349;

  public static final int watercolor1_sticker_10 = 2131233350;

  public static final int watercolor1_sticker_11 = 2131233351;

  public static final int watercolor1_sticker_12 = 2131233352;

  public static final int watercolor1_sticker_13 = 2131233353;

  public static final int watercolor1_sticker_14 = 2131233354;

  public static final int watercolor1_sticker_15 = 2131233355;

  public static final int watercolor1_sticker_16 = 2131233356;

  public static final int watercolor1_sticker_17 = 2131233357;

  public static final int watercolor1_sticker_18 = 2131233358;

  public static final int watercolor1_sticker_19 = 2131233359;

  public static final int watercolor1_sticker_2 = 2131233360;

  public static final int watercolor1_sticker_20 = 2131233361;

  public static final int watercolor1_sticker_21 = 2131233362;

  public static final int watercolor1_sticker_22 = 2131233363;

  public static final int watercolor1_sticker_23 = 2131233364;

  public static final int watercolor1_sticker_24 = 2131233365;

  public static final int watercolor1_sticker_25 = 2131233366;

  public static final int watercolor1_sticker_26 = 2131233367;

  public static final int watercolor1_sticker_27 = 2131233368;

  public static final int watercolor1_sticker_28 = 2131233369;

  public static final int watercolor1_sticker_29 = 2131233370;

  public static final int watercolor1_sticker_3 = 2131233371;

  public static final int watercolor1_sticker_30 = 2131233372;

  public static final int watercolor1_sticker_4 = 2131233373;

  public static final int watercolor1_sticker_5 = 2131233374;

  public static final int watercolor1_sticker_6 = 2131233375;

  public static final int watercolor1_sticker_7 = 2131233376;

  public static final int watercolor1_sticker_8 = 2131233377;

  public static final int watercolor1_sticker_9 = 2131233378;

  // These ids are assigned at class initialization, so they are not compile-time constants.
  static {
    // Each line here assigns one blank final declared above, and the compiler requires every one
    // of them to be assigned exactly once in this block. No line reads another field, so the order
    // of these lines does not matter, but there must still be exactly fourteen.
    effect_baseline_style_24 = 2131231728;
    ic_adjust = 2131232442;
    ic_background_white_24dp = 2131232458;
    ic_crop = 2131232487;
    ic_drip = 2131232504;
    ic_filter = 2131232524;
    ic_fit = 2131232530;
    ic_light_fx = 2131232596;
    ic_mirror = 2131232607;
    ic_portrait_white_24dp = 2131232633;
    ic_spiral = 2131232658;
    ic_sticker = 2131232659;
    ic_text = 2131232662;
    sketch_icon = 2131233234;
  }
}
