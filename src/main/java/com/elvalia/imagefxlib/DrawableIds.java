/*
 * Holds 583 named int constants in one final class, with no methods and no mutable state; callers
 * only read them. The values strictly increase in declaration order, so no two fields share a
 * value, and the run of values has gaps with no field. 581 of the fields have literal initializers
 * and are compile-time constants that the compiler copies into any class that reads them. The
 * other two are blank finals set in the static initializer at the end, so reads of those go
 * through the field and first cause the class to be initialized.
 */
package com.elvalia.imagefxlib;

/**
 * Declared final, so no subclass can add to or hide this set. No constructor is written, so the
 * compiler supplies a public no-argument one, and an instance carries nothing because every member
 * is static.
 */
public final class DrawableIds {
  /**
   * Smallest value in the table; the largest, at the bottom, is 2131233348. Any two values here
   * therefore differ by at most 2131233348 - 2131230782 = 2566, so comparing two of them by
   * subtraction cannot overflow int. Copied into an array in declaration order, the values are
   * already sorted ascending.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230782;

  /**
   * Inside a run of names the values step by exactly one, as here: 2131230783 - 2131230782 = 1.
   * The compiler does not check for duplicate values, so an entry added to a run must take a
   * number no other field uses, or lookups by value will confuse the two names.
   */
  public static final int abc_action_bar_item_background_material = 2131230783;

  /**
   * A static final int with a literal initializer is a constant variable. Its value is copied into
   * the bytecode of every class that reads it, so changing the literal here has no effect on
   * callers that were already compiled until they are rebuilt.
   */
  public static final int abc_btn_borderless_material = 2131230784;

  /**
   * Reading a constant variable such as this one does not trigger initialization of DrawableIds.
   * The static block at the bottom does not run just because fields like this are used.
   */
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

  /**
   * The previous field holds 2131230860 and this one 2131230862, so 2131230861 belongs to no field
   * here. Code that maps a value back to a name must treat numbers inside such gaps as unknown.
   */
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

  /**
   * The value jumps from 2131230914 on the line above to 2131230940 here, a difference of 26. That
   * leaves 25 numbers, 2131230915 through 2131230939, with no field.
   */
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

  /**
   * The field above holds 2131231026, so the three values 2131231027, 2131231028 and 2131231029
   * are unused before this one.
   */
  public static final int avd_hide_password = 2131231030;

  public static final int avd_show_password = 2131231031;

  public static final int background_dialog_light = 2131231033;

  /**
   * From 2131231033 above to 2131231048 here is a step of 15, which skips 14 values.
   */
  public static final int bg_button_native_cta = 2131231048;

  /**
   * Another gap: 2131231076 - 2131231048 = 28, so 27 values between these two fields are
   * unassigned.
   */
  public static final int bg_pro_lib = 2131231076;

  public static final int bg_pro_white = 2131231077;

  public static final int bg_save_to_gallery = 2131231078;

  /**
   * The field above ends a short run at 2131231078; this one starts at 2131231108, a step of 30
   * that skips 29 values.
   */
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

  /**
   * From 2131231118 above to 2131231506 here the step is 388, so 387 numbers go unused. Code that
   * sizes a lookup table by value must size it by the whole span, not by the field count.
   */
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

  /**
   * Previous value 2131231527, this one 2131231672: a step of 145 that skips 144 values.
   */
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

  /**
   * A single unused value, 2131231683, lies between the field above at 2131231682 and this one.
   */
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

  /**
   * This is the widest gap in the table. The field above holds 2131231723 and this one 2131232323,
   * a step of 600 that leaves 599 values without a field.
   */
  public static final int error_counter_background = 2131232323;

  public static final int googleg_disabled_color_18 = 2131232326;

  public static final int googleg_standard_color_18 = 2131232327;

  /**
   * From 2131232327 above to 2131232444 here is a step of 117, skipping 116 values.
   */
  public static final int ic_animated_check = 2131232444;

  public static final int ic_animated_cross = 2131232445;

  public static final int ic_arrow_back_black_24 = 2131232448;

  public static final int ic_arrow_down_24dp = 2131232449;

  public static final int ic_blur_circular_24px = 2131232460;

  public static final int ic_brightness_7_24px = 2131232462;

  public static final int ic_call_answer = 2131232464;

  public static final int ic_call_answer_low = 2131232465;

  public static final int ic_call_answer_video = 2131232466;

  public static final int ic_call_answer_video_low = 2131232467;

  public static final int ic_call_decline = 2131232468;

  public static final int ic_call_decline_low = 2131232469;

  public static final int ic_cancel = 2131232471;

  /**
   * A caller may use this constant as a case label in a switch because it is a compile-time
   * constant. ic_error_24px and ic_none, assigned in the static block, are not constant
   * expressions and are rejected as case labels.
   */
  public static final int ic_check = 2131232472;

  public static final int ic_check_circle_24px = 2131232473;

  public static final int ic_clear_24px = 2131232477;

  public static final int ic_clear_black_24 = 2131232478;

  public static final int ic_clock_black_24dp = 2131232479;

  public static final int ic_compare_24px = 2131232485;

  public static final int ic_crop_24px = 2131232488;

  public static final int ic_crop_square_24px = 2131232490;

  public static final int ic_dashboard_24px = 2131232498;

  public static final int ic_diff = 2131232500;

  public static final int ic_edit_24px = 2131232507;

  /**
   * A blank final with no initializer. The static block gives it 2131232509, between 2131232507
   * above and 2131232510 below, so the ascending order still holds and 2131232508 stays unused.
   * Because it is not a constant expression, each read from another class goes through the field
   * at run time and first initializes DrawableIds.
   */
  public static final int ic_error_24px;

  public static final int ic_exposure_24px = 2131232510;

  public static final int ic_feature_2_basic = 2131232520;

  public static final int ic_feature_3_basic = 2131232521;

  public static final int ic_feature_check = 2131232522;

  public static final int ic_feature_dash = 2131232523;

  public static final int ic_flare_24px = 2131232531;

  public static final int ic_gesture_24px = 2131232548;

  public static final int ic_keyboard_black_24dp = 2131232592;

  public static final int ic_launcher = 2131232593;

  public static final int ic_m3_chip_check = 2131232599;

  public static final int ic_m3_chip_checked_circle = 2131232600;

  public static final int ic_m3_chip_close = 2131232601;

  public static final int ic_magic_black_24dp = 2131232602;

  public static final int ic_more_vert_white_24dp = 2131232609;

  public static final int ic_mtrl_checked_circle = 2131232611;

  public static final int ic_mtrl_chip_checked_black = 2131232612;

  public static final int ic_mtrl_chip_checked_circle = 2131232613;

  public static final int ic_mtrl_chip_close_circle = 2131232614;

  /**
   * Also a blank final. The static block assigns 2131232615, one above the 2131232614 on the line
   * before and three below the 2131232618 that follows, which leaves 2131232616 and 2131232617
   * unused.
   */
  public static final int ic_none;

  public static final int ic_open_camera = 2131232618;

  public static final int ic_open_gallery = 2131232619;

  public static final int ic_ph_crown = 2131232622;

  public static final int ic_ph_feature_1 = 2131232623;

  public static final int ic_ph_feature_2 = 2131232624;

  public static final int ic_ph_feature_3 = 2131232625;

  public static final int ic_ph_feature_4 = 2131232626;

  public static final int ic_ph_feature_5 = 2131232627;

  public static final int ic_pip_black_24dp = 2131232630;

  public static final int ic_portrait_24px = 2131232632;

  public static final int ic_preference_lock = 2131232634;

  public static final int ic_rate_us_rating_star = 2131232636;

  public static final int ic_save_24px = 2131232644;

  public static final int ic_scrapbook = 2131232645;

  public static final int ic_search_black_24 = 2131232646;

  public static final int ic_sketch = 2131232650;

  public static final int ic_tag_faces_24px = 2131232661;

  public static final int ic_text_fields_24px = 2131232666;

  public static final int ic_texture_24px = 2131232676;

  public static final int ic_tonality_24px = 2131232682;

  /**
   * The step from 2131232682 above to 2131232709 here is 27, so 26 values are skipped.
   */
  public static final int img_star_not_selected = 2131232709;

  public static final int img_star_selected = 2131232710;

  /**
   * A new prefix starts at 2131232766, 56 above the 2131232710 before it, leaving 55 values
   * without a field.
   */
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

  /**
   * From 2131232794 above to 2131232859 here the step is 65, so 64 numbers are skipped.
   */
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

  /**
   * Only one value, 2131232953, lies unused between the field above at 2131232952 and this one at
   * 2131232954.
   */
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

  /**
   * From 2131233010 above to 2131233171 here the step is 161, which skips 160 values.
   */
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

  /**
   * Four values, 2131233186 through 2131233189, are unused between the field above and this one.
   */
  public static final int preference_list_divider_material = 2131233190;

  public static final int rate_smile_1 = 2131233194;

  public static final int rate_smile_2 = 2131233195;

  public static final int rate_smile_3 = 2131233196;

  public static final int rate_smile_4 = 2131233197;

  public static final int rate_smile_5 = 2131233198;

  public static final int rateus_hint_arrow = 2131233199;

  /**
   * The field above holds 2131233199, so 2131233200 and 2131233201 are skipped before this value.
   */
  public static final int rewardedandplusuilib_ic_play_circle_filled_24px = 2131233202;

  public static final int shape_dialog_indicator_dark = 2131233224;

  public static final int shape_dialog_indicator_light = 2131233225;

  public static final int square_eraser = 2131233239;

  /**
   * The step from 2131233239 above to 2131233324 here is 85, leaving 84 values unassigned.
   */
  public static final int tabs_default_indicator = 2131233324;

  public static final int test_level_drawable = 2131233325;

  /**
   * From 2131233325 above to 2131233341 is a step of 16, so 15 values, 2131233326 through
   * 2131233340, have no field.
   */
  public static final int thick_seekbar_background = 2131233341;

  public static final int thick_seekbar_thumb = 2131233342;

  public static final int tooltip_frame_dark = 2131233344;

  public static final int tooltip_frame_light = 2131233345;

  public static final int warning_counter_background = 2131233347;

  /**
   * Last and largest value. Across the span from 2131230782 to 2131233348, 2567 numbers are
   * possible and 583 are used, about 23 percent. Because the values strictly increase, a map from
   * value to field name built from all 583 fields has 583 entries and no collisions.
   */
  public static final int warning_error_counter_background = 2131233348;

  static {
    // Runs once, when DrawableIds is initialized. This is the only assignment to ic_error_24px:
    // removing it fails compilation because a blank static final must be definitely assigned, and
    // adding a second assignment is rejected too.
    ic_error_24px = 2131232509;
    // Neither statement reads the other field, so the two assignments can be swapped without
    // changing either value. Both are literals that sit inside the ascending order of the fields
    // around them.
    ic_none = 2131232615;
  }
}
