/*
 * Holds a fixed table of named int constants and does nothing else: it has no methods, no instance
 * fields and no logic that runs. Each constant is a static final int set from a literal, so it is
 * a compile-time constant. Javac copies its value into every class that reads it, and reading it
 * does not trigger initialization of this class. Every value has the same upper half, 0x7f08, and
 * differs only in the low 16 bits, which run from 0x003e to 0x0a44. The values rise strictly as
 * the names go down in character-code order, so all 537 of them are distinct.
 */
package com.elvalia.portraitlib;

/**
 * Declared final, so no subclass can add or hide constants. Callers reach each value only through
 * the class name. For example, PortraitLibColors.abc_ab_share_pack_mtrl_alpha compiles straight to
 * the literal 0x7f08003e, which is 2131230720 + 62 = 2131230782 in decimal. Every value has its
 * top byte at 0x7f, below 0x80, so the sign bit is clear and every constant is a positive int.
 */
public final class PortraitLibColors {
  /**
   * Starts the first unbroken run: 79 constants from 0x7f08003e to 0x7f08008c, each one exactly
   * one above the line before it (0x8c - 0x3e = 0x4e = 78 steps, plus the start gives 79). Because
   * each value is inlined into compiled callers, editing a number here changes nothing in classes
   * that were compiled earlier until they are compiled again.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f08003e;
  public static final int abc_action_bar_item_background_material=0x7f08003f;
  public static final int abc_btn_borderless_material=0x7f080040;
  public static final int abc_btn_check_material=0x7f080041;
  public static final int abc_btn_check_material_anim=0x7f080042;
  /**
   * Digit suffixes are sorted as characters, not as numbers. That is why the _000 name gets 0x43
   * and the _015 name gets 0x44, and the same holds for the radio and scrubber pairs further down.
   */
  public static final int abc_btn_check_to_on_mtrl_000=0x7f080043;
  public static final int abc_btn_check_to_on_mtrl_015=0x7f080044;
  public static final int abc_btn_colored_material=0x7f080045;
  public static final int abc_btn_default_mtrl_shape=0x7f080046;
  public static final int abc_btn_radio_material=0x7f080047;
  public static final int abc_btn_radio_material_anim=0x7f080048;
  public static final int abc_btn_radio_to_on_mtrl_000=0x7f080049;
  public static final int abc_btn_radio_to_on_mtrl_015=0x7f08004a;
  /**
   * The _00001 and _00012 names compare equal up to the fourth digit, where '0' sorts before '1'.
   * That keeps them in this order, with the values 0x4b and 0x4c.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f08004b;
  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f08004c;
  public static final int abc_cab_background_internal_bg=0x7f08004d;
  public static final int abc_cab_background_top_material=0x7f08004e;
  public static final int abc_cab_background_top_mtrl_alpha=0x7f08004f;
  public static final int abc_control_background_material=0x7f080050;
  public static final int abc_dialog_material_background=0x7f080051;
  public static final int abc_edit_text_material=0x7f080052;
  public static final int abc_ic_ab_back_material=0x7f080053;
  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f080054;
  public static final int abc_ic_clear_material=0x7f080055;
  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f080056;
  public static final int abc_ic_go_search_api_material=0x7f080057;
  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080058;
  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080059;
  public static final int abc_ic_menu_overflow_material=0x7f08005a;
  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f08005b;
  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f08005c;
  public static final int abc_ic_menu_share_mtrl_alpha=0x7f08005d;
  public static final int abc_ic_search_api_material=0x7f08005e;
  public static final int abc_ic_voice_search_api_material=0x7f08005f;
  public static final int abc_item_background_holo_dark=0x7f080060;
  public static final int abc_item_background_holo_light=0x7f080061;
  public static final int abc_list_divider_material=0x7f080062;
  public static final int abc_list_divider_mtrl_alpha=0x7f080063;
  public static final int abc_list_focused_holo=0x7f080064;
  public static final int abc_list_longpressed_holo=0x7f080065;
  public static final int abc_list_pressed_holo_dark=0x7f080066;
  public static final int abc_list_pressed_holo_light=0x7f080067;
  /**
   * Names that share a long prefix are ordered by the first character that differs.
   * background_transition (0x68 and 0x69) comes before disabled (0x6a and 0x6b) and then holo
   * (0x6c and 0x6d), and each dark/light pair takes two adjacent values.
   */
  public static final int abc_list_selector_background_transition_holo_dark=0x7f080068;
  public static final int abc_list_selector_background_transition_holo_light=0x7f080069;
  public static final int abc_list_selector_disabled_holo_dark=0x7f08006a;
  public static final int abc_list_selector_disabled_holo_light=0x7f08006b;
  public static final int abc_list_selector_holo_dark=0x7f08006c;
  public static final int abc_list_selector_holo_light=0x7f08006d;
  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f08006e;
  public static final int abc_popup_background_mtrl_mult=0x7f08006f;
  public static final int abc_ratingbar_indicator_material=0x7f080070;
  public static final int abc_ratingbar_material=0x7f080071;
  public static final int abc_ratingbar_small_material=0x7f080072;
  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f080073;
  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080074;
  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080075;
  public static final int abc_scrubber_primary_mtrl_alpha=0x7f080076;
  public static final int abc_scrubber_track_mtrl_alpha=0x7f080077;
  public static final int abc_seekbar_thumb_material=0x7f080078;
  public static final int abc_seekbar_tick_mark_material=0x7f080079;
  public static final int abc_seekbar_track_material=0x7f08007a;
  public static final int abc_spinner_mtrl_am_alpha=0x7f08007b;
  public static final int abc_spinner_textfield_background_material=0x7f08007c;
  public static final int abc_star_black_48dp=0x7f08007d;
  public static final int abc_star_half_black_48dp=0x7f08007e;
  public static final int abc_switch_thumb_material=0x7f08007f;
  public static final int abc_switch_track_mtrl_alpha=0x7f080080;
  public static final int abc_tab_indicator_material=0x7f080081;
  public static final int abc_tab_indicator_mtrl_alpha=0x7f080082;
  public static final int abc_text_cursor_material=0x7f080083;
  public static final int abc_text_select_handle_left_mtrl=0x7f080084;
  public static final int abc_text_select_handle_middle_mtrl=0x7f080085;
  public static final int abc_text_select_handle_right_mtrl=0x7f080086;
  public static final int abc_textfield_activated_mtrl_alpha=0x7f080087;
  public static final int abc_textfield_default_mtrl_alpha=0x7f080088;
  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080089;
  public static final int abc_textfield_search_default_mtrl_alpha=0x7f08008a;
  public static final int abc_textfield_search_material=0x7f08008b;
  /**
   * Closes the first run at 0x7f08008c. The next constant is 0x7f080092, so the five low values
   * 0x8d through 0x91 go to no name in this class.
   */
  public static final int abc_vector_test=0x7f08008c;
  /**
   * This group of three takes 0x92, 0x93 and 0x94. The following group goes on from 0x95 with no
   * gap, so 0x92 through 0xc2 form one unbroken run of 49 values (0xc2 - 0x92 = 0x30 = 48, plus
   * one).
   */
  public static final int admob_close_button_black_circle_white_cross=0x7f080092;
  public static final int admob_close_button_white_circle_black_cross=0x7f080093;
  public static final int admob_close_button_white_cross=0x7f080094;
  /**
   * Starts a 44-entry block from 0x95 to 0xc0. It splits by the word after the shared prefix:
   * controls takes 14 values (0x95 to 0xa2), notification takes 8 (0xa3 to 0xaa) and
   * styled_controls takes 22 (0xab to 0xc0). Since 14 + 8 + 22 = 44, the three sub-blocks together
   * fill the span with no overlap.
   */
  public static final int al_exo_controls_fastforward=0x7f080095;
  public static final int al_exo_controls_fullscreen_enter=0x7f080096;
  public static final int al_exo_controls_fullscreen_exit=0x7f080097;
  public static final int al_exo_controls_next=0x7f080098;
  public static final int al_exo_controls_pause=0x7f080099;
  public static final int al_exo_controls_play=0x7f08009a;
  public static final int al_exo_controls_previous=0x7f08009b;
  public static final int al_exo_controls_repeat_all=0x7f08009c;
  public static final int al_exo_controls_repeat_off=0x7f08009d;
  public static final int al_exo_controls_repeat_one=0x7f08009e;
  public static final int al_exo_controls_rewind=0x7f08009f;
  public static final int al_exo_controls_shuffle_off=0x7f0800a0;
  public static final int al_exo_controls_shuffle_on=0x7f0800a1;
  public static final int al_exo_controls_vr=0x7f0800a2;
  /**
   * The notification sub-block holds eight consecutive values, 0xa3 through 0xaa. It sits between
   * the other two sub-blocks because "n" sorts after "c" and before "s".
   */
  public static final int al_exo_notification_fastforward=0x7f0800a3;
  public static final int al_exo_notification_next=0x7f0800a4;
  public static final int al_exo_notification_pause=0x7f0800a5;
  public static final int al_exo_notification_play=0x7f0800a6;
  public static final int al_exo_notification_previous=0x7f0800a7;
  public static final int al_exo_notification_rewind=0x7f0800a8;
  public static final int al_exo_notification_small_icon=0x7f0800a9;
  public static final int al_exo_notification_stop=0x7f0800aa;
  /**
   * The styled_controls sub-block runs 22 values from 0xab to 0xc0. Its repeat and shuffle names
   * keep the same relative order as the plain controls sub-block above, offset by 0x1a (for
   * example, repeat_all moves from 0x9c to 0xb6).
   */
  public static final int al_exo_styled_controls_audiotrack=0x7f0800ab;
  public static final int al_exo_styled_controls_check=0x7f0800ac;
  public static final int al_exo_styled_controls_fastforward=0x7f0800ad;
  public static final int al_exo_styled_controls_fullscreen_enter=0x7f0800ae;
  public static final int al_exo_styled_controls_fullscreen_exit=0x7f0800af;
  public static final int al_exo_styled_controls_next=0x7f0800b0;
  public static final int al_exo_styled_controls_overflow_hide=0x7f0800b1;
  public static final int al_exo_styled_controls_overflow_show=0x7f0800b2;
  public static final int al_exo_styled_controls_pause=0x7f0800b3;
  public static final int al_exo_styled_controls_play=0x7f0800b4;
  public static final int al_exo_styled_controls_previous=0x7f0800b5;
  public static final int al_exo_styled_controls_repeat_all=0x7f0800b6;
  public static final int al_exo_styled_controls_repeat_off=0x7f0800b7;
  public static final int al_exo_styled_controls_repeat_one=0x7f0800b8;
  public static final int al_exo_styled_controls_rewind=0x7f0800b9;
  public static final int al_exo_styled_controls_settings=0x7f0800ba;
  public static final int al_exo_styled_controls_shuffle_off=0x7f0800bb;
  public static final int al_exo_styled_controls_shuffle_on=0x7f0800bc;
  public static final int al_exo_styled_controls_speed=0x7f0800bd;
  public static final int al_exo_styled_controls_subtitle_off=0x7f0800be;
  public static final int al_exo_styled_controls_subtitle_on=0x7f0800bf;
  public static final int al_exo_styled_controls_vr=0x7f0800c0;
  /**
   * These two values, 0xc1 and 0xc2, end the 49-value run. The next group starts at 0xdc, which
   * leaves the 25 low values 0xc3 through 0xdb (0xdb - 0xc3 + 1) with no name here.
   */
  public static final int android_core_ic_premium_item=0x7f0800c1;
  public static final int android_core_item_try_icon=0x7f0800c2;
  /**
   * Starts an 87-entry unbroken run from 0xdc to 0x132, counted as 0x132 - 0xdc = 0x56 = 86 steps
   * plus one. By its third word it splits into consent_flow (4 values), creative (1), exo (35), ic
   * (44) and rounded (3), which adds up to 87.
   */
  public static final int applovin_consent_flow_gdpr_flow_switch_thumb=0x7f0800dc;
  public static final int applovin_consent_flow_gdpr_flow_switch_track=0x7f0800dd;
  public static final int applovin_consent_flow_gdpr_positive_button_background=0x7f0800de;
  public static final int applovin_consent_flow_gdpr_rounded_background=0x7f0800df;
  public static final int applovin_creative_debugger_report_ad_rounded_button=0x7f0800e0;
  /**
   * The exo sub-block spans 0xe1 to 0x103, 35 values. The ic_ names sort ahead of the icon_ names
   * because '_' (0x5f) is lower than 'o' (0x6f), so every ic_ constant here has a smaller value
   * than every icon_ constant.
   */
  public static final int applovin_exo_edit_mode_logo=0x7f0800e1;
  public static final int applovin_exo_ic_audiotrack=0x7f0800e2;
  public static final int applovin_exo_ic_check=0x7f0800e3;
  public static final int applovin_exo_ic_chevron_left=0x7f0800e4;
  public static final int applovin_exo_ic_chevron_right=0x7f0800e5;
  public static final int applovin_exo_ic_default_album_image=0x7f0800e6;
  public static final int applovin_exo_ic_forward=0x7f0800e7;
  public static final int applovin_exo_ic_fullscreen_enter=0x7f0800e8;
  public static final int applovin_exo_ic_fullscreen_exit=0x7f0800e9;
  public static final int applovin_exo_ic_pause_circle_filled=0x7f0800ea;
  public static final int applovin_exo_ic_play_circle_filled=0x7f0800eb;
  public static final int applovin_exo_ic_rewind=0x7f0800ec;
  public static final int applovin_exo_ic_settings=0x7f0800ed;
  public static final int applovin_exo_ic_skip_next=0x7f0800ee;
  public static final int applovin_exo_ic_skip_previous=0x7f0800ef;
  public static final int applovin_exo_ic_speed=0x7f0800f0;
  public static final int applovin_exo_ic_subtitle_off=0x7f0800f1;
  public static final int applovin_exo_ic_subtitle_on=0x7f0800f2;
  public static final int applovin_exo_icon_circular_play=0x7f0800f3;
  public static final int applovin_exo_icon_fastforward=0x7f0800f4;
  public static final int applovin_exo_icon_fullscreen_enter=0x7f0800f5;
  public static final int applovin_exo_icon_fullscreen_exit=0x7f0800f6;
  public static final int applovin_exo_icon_next=0x7f0800f7;
  public static final int applovin_exo_icon_pause=0x7f0800f8;
  public static final int applovin_exo_icon_play=0x7f0800f9;
  public static final int applovin_exo_icon_previous=0x7f0800fa;
  public static final int applovin_exo_icon_repeat_all=0x7f0800fb;
  public static final int applovin_exo_icon_repeat_off=0x7f0800fc;
  public static final int applovin_exo_icon_repeat_one=0x7f0800fd;
  public static final int applovin_exo_icon_rewind=0x7f0800fe;
  public static final int applovin_exo_icon_shuffle_off=0x7f0800ff;
  public static final int applovin_exo_icon_shuffle_on=0x7f080100;
  public static final int applovin_exo_icon_stop=0x7f080101;
  public static final int applovin_exo_icon_vr=0x7f080102;
  public static final int applovin_exo_rounded_rectangle=0x7f080103;
  /**
   * The ic sub-block runs 44 values, 0x104 to 0x12f. Its mediation names alone take 29 consecutive
   * values, 0x108 to 0x124.
   */
  public static final int applovin_ic_baseline_add_circle_outline=0x7f080104;
  public static final int applovin_ic_check_mark_bordered=0x7f080105;
  public static final int applovin_ic_check_mark_borderless=0x7f080106;
  public static final int applovin_ic_disclosure_arrow=0x7f080107;
  /**
   * In the 29 mediation names that start here, the placeholder name at 0x11d sits in alphabetical
   * position among the others. So an offset from 0x108 counts names in sort order and does not
   * group them by any other property.
   */
  public static final int applovin_ic_mediation_adcolony=0x7f080108;
  public static final int applovin_ic_mediation_admob=0x7f080109;
  public static final int applovin_ic_mediation_amazon_marketplace=0x7f08010a;
  public static final int applovin_ic_mediation_applovin=0x7f08010b;
  public static final int applovin_ic_mediation_bidmachine=0x7f08010c;
  public static final int applovin_ic_mediation_chartboost=0x7f08010d;
  public static final int applovin_ic_mediation_criteo=0x7f08010e;
  public static final int applovin_ic_mediation_facebook=0x7f08010f;
  public static final int applovin_ic_mediation_fyber=0x7f080110;
  public static final int applovin_ic_mediation_google_ad_manager=0x7f080111;
  public static final int applovin_ic_mediation_hyprmx=0x7f080112;
  public static final int applovin_ic_mediation_inmobi=0x7f080113;
  public static final int applovin_ic_mediation_ironsource=0x7f080114;
  public static final int applovin_ic_mediation_line=0x7f080115;
  public static final int applovin_ic_mediation_maio=0x7f080116;
  public static final int applovin_ic_mediation_mintegral=0x7f080117;
  public static final int applovin_ic_mediation_mobilefuse=0x7f080118;
  public static final int applovin_ic_mediation_mytarget=0x7f080119;
  public static final int applovin_ic_mediation_nend=0x7f08011a;
  public static final int applovin_ic_mediation_ogury_presage=0x7f08011b;
  public static final int applovin_ic_mediation_pangle=0x7f08011c;
  public static final int applovin_ic_mediation_placeholder=0x7f08011d;
  public static final int applovin_ic_mediation_smaato=0x7f08011e;
  public static final int applovin_ic_mediation_tapjoy=0x7f08011f;
  public static final int applovin_ic_mediation_tiktok=0x7f080120;
  public static final int applovin_ic_mediation_unity=0x7f080121;
  public static final int applovin_ic_mediation_verve=0x7f080122;
  public static final int applovin_ic_mediation_vungle=0x7f080123;
  public static final int applovin_ic_mediation_yandex=0x7f080124;
  public static final int applovin_ic_mute_to_unmute=0x7f080125;
  public static final int applovin_ic_pause_icon=0x7f080126;
  public static final int applovin_ic_play_icon=0x7f080127;
  public static final int applovin_ic_privacy_icon=0x7f080128;
  public static final int applovin_ic_privacy_icon_layered_list=0x7f080129;
  public static final int applovin_ic_replay_icon=0x7f08012a;
  public static final int applovin_ic_unmute_to_mute=0x7f08012b;
  public static final int applovin_ic_warning=0x7f08012c;
  public static final int applovin_ic_warning_outline=0x7f08012d;
  public static final int applovin_ic_white_small=0x7f08012e;
  public static final int applovin_ic_x_mark=0x7f08012f;
  /**
   * The three rounded names take 0x130 to 0x132 and end this run. The next value is 0x136, which
   * leaves 0x133 to 0x135 unassigned in this class.
   */
  public static final int applovin_rounded_black_background=0x7f080130;
  public static final int applovin_rounded_button=0x7f080131;
  public static final int applovin_rounded_text_view_border=0x7f080132;
  /**
   * This pair takes 0x136 and 0x137. The hide name comes before the show name because 'h' sorts
   * before 's'.
   */
  public static final int avd_hide_password=0x7f080136;
  public static final int avd_show_password=0x7f080137;
  /**
   * A single value, 0x13d, sits six above the pair before it. Adjacent names here can therefore
   * have values several apart, so no value can be found by adding one to its neighbour.
   */
  public static final int background_rounded_text=0x7f08013d;
  /**
   * The four bg_ values are scattered: 0x144, 0x148, 0x15b and 0x168, with steps of 4, 19 and 13.
   * No fixed offset turns one of them into another.
   */
  public static final int bg_apply_lib=0x7f080144;
  public static final int bg_button_native_cta=0x7f080148;
  public static final int bg_gradient_pro=0x7f08015b;
  public static final int bg_stroke=0x7f080168;
  /**
   * Eight consecutive values from 0x184 to 0x18b. Within each name family, the resting form sorts
   * just before its matching _to_..._animation form, so each takes the next value. For example,
   * the radio off state is 0x188 and its off-to-on animation is 0x189.
   */
  public static final int btn_checkbox_checked_mtrl=0x7f080184;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f080185;
  public static final int btn_checkbox_unchecked_mtrl=0x7f080186;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f080187;
  public static final int btn_radio_off_mtrl=0x7f080188;
  public static final int btn_radio_off_to_on_mtrl_animation=0x7f080189;
  public static final int btn_radio_on_mtrl=0x7f08018a;
  public static final int btn_radio_on_to_off_mtrl_animation=0x7f08018b;
  /**
   * button_background takes 0x18c and follows the btn_ run with no gap, because "btn" sorts before
   * "but". The next name skips 0x18d and takes 0x18e.
   */
  public static final int button_background=0x7f08018c;
  public static final int button_round_corners_yellow=0x7f08018e;
  /**
   * After 0x18e the values jump to 0x312, a step of 0x184 (388). The common_ block that starts
   * here holds 22 consecutive values up to 0x327. Its sign-in names split into nine icon variants
   * (0x313 to 0x31b) and nine text variants (0x31c to 0x324).
   */
  public static final int common_full_open_on_phone=0x7f080312;
  public static final int common_google_signin_btn_icon_dark=0x7f080313;
  public static final int common_google_signin_btn_icon_dark_focused=0x7f080314;
  public static final int common_google_signin_btn_icon_dark_normal=0x7f080315;
  public static final int common_google_signin_btn_icon_dark_normal_background=0x7f080316;
  public static final int common_google_signin_btn_icon_disabled=0x7f080317;
  public static final int common_google_signin_btn_icon_light=0x7f080318;
  public static final int common_google_signin_btn_icon_light_focused=0x7f080319;
  public static final int common_google_signin_btn_icon_light_normal=0x7f08031a;
  public static final int common_google_signin_btn_icon_light_normal_background=0x7f08031b;
  public static final int common_google_signin_btn_text_dark=0x7f08031c;
  public static final int common_google_signin_btn_text_dark_focused=0x7f08031d;
  public static final int common_google_signin_btn_text_dark_normal=0x7f08031e;
  public static final int common_google_signin_btn_text_dark_normal_background=0x7f08031f;
  public static final int common_google_signin_btn_text_disabled=0x7f080320;
  public static final int common_google_signin_btn_text_light=0x7f080321;
  public static final int common_google_signin_btn_text_light_focused=0x7f080322;
  public static final int common_google_signin_btn_text_light_normal=0x7f080323;
  public static final int common_google_signin_btn_text_light_normal_background=0x7f080324;
  /**
   * The three common_libs names take 0x325 to 0x327 and end the common_ block. The next value is
   * 0x3b8.
   */
  public static final int common_libs_ic_back=0x7f080325;
  public static final int common_libs_ic_redo=0x7f080326;
  public static final int common_libs_ic_undo=0x7f080327;
  /**
   * Eleven consecutive values from 0x3b8 to 0x3c2. The seven icon names (0x3b8 to 0x3be) sort
   * ahead of the four item names (0x3bf to 0x3c2) because 'c' is lower than 't' in "icon" against
   * "item".
   */
  public static final int debug_panel_icon_arrow_back=0x7f0803b8;
  public static final int debug_panel_icon_arrow_navigate=0x7f0803b9;
  public static final int debug_panel_icon_button_background=0x7f0803ba;
  public static final int debug_panel_icon_error=0x7f0803bb;
  public static final int debug_panel_icon_share=0x7f0803bc;
  public static final int debug_panel_icon_success=0x7f0803bd;
  public static final int debug_panel_icon_warning=0x7f0803be;
  public static final int debug_panel_item_action_button_background=0x7f0803bf;
  public static final int debug_panel_item_mediation_adapter_background=0x7f0803c0;
  public static final int debug_panel_item_mediation_adapter_icon_shape=0x7f0803c1;
  public static final int debug_panel_item_navigation_background=0x7f0803c2;
  /**
   * These five run 0x3c4 to 0x3c8 and skip 0x3c3. So the debug_panel and design blocks are
   * separate runs even though their values are only two apart.
   */
  public static final int design_fab_background=0x7f0803c4;
  public static final int design_ic_visibility=0x7f0803c5;
  public static final int design_ic_visibility_off=0x7f0803c6;
  public static final int design_password_eye=0x7f0803c7;
  public static final int design_snackbar_background=0x7f0803c8;
  /**
   * The div_ pair takes 0x3ea and 0x3eb. The next constant jumps 600 (0x258) to 0x643, the widest
   * single step between neighbours in the first half of the table.
   */
  public static final int div_button_background=0x7f0803ea;
  public static final int div_gallery_item_border=0x7f0803eb;
  public static final int error_counter_background=0x7f080643;
  /**
   * This pair takes 0x646 and 0x647, three above the single value before it.
   */
  public static final int googleg_disabled_color_18=0x7f080646;
  public static final int googleg_standard_color_18=0x7f080647;
  /**
   * The ic_ names that start here spread 58 constants across 0x6bf to 0x7b0. That span holds 242
   * possible values (0xf1 + 1), so fewer than a quarter of them are named. The first nine, through
   * the aspect icons, are consecutive from 0x6bf to 0x6c7.
   */
  public static final int ic_arrow_back_24px=0x7f0806bf;
  public static final int ic_arrow_back_black_24=0x7f0806c0;
  public static final int ic_arrow_down_24dp=0x7f0806c1;
  public static final int ic_aspect_icon_facebook=0x7f0806c2;
  public static final int ic_aspect_icon_free=0x7f0806c3;
  public static final int ic_aspect_icon_instagram=0x7f0806c4;
  public static final int ic_aspect_icon_pinterest=0x7f0806c5;
  public static final int ic_aspect_icon_twitter=0x7f0806c6;
  public static final int ic_aspect_icon_youtube=0x7f0806c7;
  public static final int ic_brush=0x7f0806cf;
  /**
   * ic_brush at 0x6cf and the six call names up to 0x6d5 form a run of seven. The call names pair
   * each form with its _low form, as in 0x6d0 and 0x6d1.
   */
  public static final int ic_call_answer=0x7f0806d0;
  public static final int ic_call_answer_low=0x7f0806d1;
  public static final int ic_call_answer_video=0x7f0806d2;
  public static final int ic_call_answer_video_low=0x7f0806d3;
  public static final int ic_call_decline=0x7f0806d4;
  public static final int ic_call_decline_low=0x7f0806d5;
  /**
   * The values from here to ic_close go 0x6d7, 0x6d8, 0x6da, 0x6dc, 0x6de, 0x6df and 0x6e0. These
   * steps of one and two show that even close neighbours in name order are not always neighbours
   * in value.
   */
  public static final int ic_cancel=0x7f0806d7;
  public static final int ic_check=0x7f0806d8;
  public static final int ic_check_lib=0x7f0806da;
  public static final int ic_clear=0x7f0806dc;
  public static final int ic_clear_black_24=0x7f0806de;
  public static final int ic_clock_black_24dp=0x7f0806df;
  public static final int ic_close=0x7f0806e0;
  public static final int ic_crop_with_border=0x7f0806eb;
  public static final int ic_drip_background=0x7f0806f9;
  public static final int ic_error_24px=0x7f0806fd;
  /**
   * The four feature names take 0x708 to 0x70b. The _2 name sorts before _3, and both sort before
   * check and dash, because digits are lower than letters.
   */
  public static final int ic_feature_2_basic=0x7f080708;
  public static final int ic_feature_3_basic=0x7f080709;
  public static final int ic_feature_check=0x7f08070a;
  public static final int ic_feature_dash=0x7f08070b;
  public static final int ic_finger_left=0x7f080710;
  public static final int ic_finger_right=0x7f080711;
  public static final int ic_keyboard_black_24dp=0x7f080750;
  public static final int ic_launcher=0x7f080751;
  /**
   * The three m3 chip names take 0x757 to 0x759. They come before ic_mask at 0x75e because '3'
   * sorts before 'a'.
   */
  public static final int ic_m3_chip_check=0x7f080757;
  public static final int ic_m3_chip_checked_circle=0x7f080758;
  public static final int ic_m3_chip_close=0x7f080759;
  public static final int ic_mask_edit_person=0x7f08075e;
  public static final int ic_more_vert_white_24dp=0x7f080761;
  /**
   * These five run 0x763 to 0x767, and ic_none closes the run. It follows the mtrl names because
   * "mt" sorts before "no".
   */
  public static final int ic_mtrl_checked_circle=0x7f080763;
  public static final int ic_mtrl_chip_checked_black=0x7f080764;
  public static final int ic_mtrl_chip_checked_circle=0x7f080765;
  public static final int ic_mtrl_chip_close_circle=0x7f080766;
  public static final int ic_none=0x7f080767;
  public static final int ic_palette_24px=0x7f08076d;
  /**
   * The ph_ names here line up with their digit: ic_ph_feature_n equals 0x76e + n. For example,
   * feature_3 = 0x76e + 3 = 0x771 and feature_5 = 0x773. Nothing in the class enforces that
   * relation; it holds only for these literal values.
   */
  public static final int ic_ph_crown=0x7f08076e;
  public static final int ic_ph_feature_1=0x7f08076f;
  public static final int ic_ph_feature_2=0x7f080770;
  public static final int ic_ph_feature_3=0x7f080771;
  public static final int ic_ph_feature_4=0x7f080772;
  public static final int ic_ph_feature_5=0x7f080773;
  public static final int ic_preference_lock=0x7f08077a;
  public static final int ic_rate_us_rating_star=0x7f08077c;
  public static final int ic_redo=0x7f08077d;
  public static final int ic_search_black_24=0x7f080786;
  public static final int ic_thumb_drawable=0x7f0807a6;
  public static final int ic_tick=0x7f0807a9;
  public static final int ic_undo=0x7f0807b0;
  /**
   * The single value 0x7b7 comes after every ic_ constant because "ic_" sorts before "ico". The
   * two img names follow at 0x7c5 and 0x7c6.
   */
  public static final int icon_portrait=0x7f0807b7;
  public static final int img_star_not_selected=0x7f0807c5;
  public static final int img_star_selected=0x7f0807c6;
  /**
   * Eleven consecutive values, 0x7fe to 0x808. The two password animation names and password_eye
   * sit in alphabetical order between appbar_background and popupmenu.
   */
  public static final int m3_appbar_background=0x7f0807fe;
  public static final int m3_avd_hide_password=0x7f0807ff;
  public static final int m3_avd_show_password=0x7f080800;
  public static final int m3_password_eye=0x7f080801;
  public static final int m3_popupmenu_background_overlay=0x7f080802;
  public static final int m3_radiobutton_ripple=0x7f080803;
  public static final int m3_selection_control_ripple=0x7f080804;
  public static final int m3_tabs_background=0x7f080805;
  public static final int m3_tabs_line_indicator=0x7f080806;
  public static final int m3_tabs_rounded_line_indicator=0x7f080807;
  public static final int m3_tabs_transparent_background=0x7f080808;
  /**
   * Ten consecutive values, 0x811 to 0x81a. Across these keyboard arrow names, "left" comes before
   * "next", then "previous", then "right", following the letter order l, n, p, r.
   */
  public static final int material_cursor_drawable=0x7f080811;
  public static final int material_ic_calendar_black_24dp=0x7f080812;
  public static final int material_ic_clear_black_24dp=0x7f080813;
  public static final int material_ic_edit_black_24dp=0x7f080814;
  public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f080815;
  public static final int material_ic_keyboard_arrow_next_black_24dp=0x7f080816;
  public static final int material_ic_keyboard_arrow_previous_black_24dp=0x7f080817;
  public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f080818;
  public static final int material_ic_menu_arrow_down_black_24dp=0x7f080819;
  public static final int material_ic_menu_arrow_up_black_24dp=0x7f08081a;
  /**
   * Starts the longest unbroken run in the table: 94 values from 0x85b to 0x8b8, counted as 0x8b8
   * - 0x85b = 0x5d = 93 steps plus one. The first eight, the instream names up to 0x862, sort
   * before the internal names because 's' is lower than 't'.
   */
  public static final int monetization_ads_instream_internal_advertiser=0x7f08085b;
  public static final int monetization_ads_instream_internal_advertiser_social=0x7f08085c;
  public static final int monetization_ads_instream_internal_click_button=0x7f08085d;
  public static final int monetization_ads_instream_internal_progress_display=0x7f08085e;
  public static final int monetization_ads_instream_internal_progress_display_v2=0x7f08085f;
  public static final int monetization_ads_instream_internal_skip=0x7f080860;
  public static final int monetization_ads_instream_internal_skip_focused=0x7f080861;
  public static final int monetization_ads_instream_internal_skip_unfocused=0x7f080862;
  /**
   * The internal names start at 0x863. Focused and unfocused variants directly follow their base
   * name, as in sound_off_default at 0x884, then _focused at 0x885 and _unfocused at 0x886.
   */
  public static final int monetization_ads_internal_adtune_control_shape_white=0x7f080863;
  public static final int monetization_ads_internal_adtune_webview_container_shape_white=0x7f080864;
  public static final int monetization_ads_internal_adtune_white=0x7f080865;
  public static final int monetization_ads_internal_adtune_white_background=0x7f080866;
  public static final int monetization_ads_internal_app_install_circle_for_dark_background=0x7f080867;
  public static final int monetization_ads_internal_app_install_circle_for_light_background=0x7f080868;
  public static final int monetization_ads_internal_app_install_close_grey=0x7f080869;
  public static final int monetization_ads_internal_app_install_close_white=0x7f08086a;
  public static final int monetization_ads_internal_app_install_feedback_grey=0x7f08086b;
  public static final int monetization_ads_internal_app_install_feedback_white=0x7f08086c;
  public static final int monetization_ads_internal_call_to_action_background=0x7f08086d;
  public static final int monetization_ads_internal_call_to_action_background_dark=0x7f08086e;
  public static final int monetization_ads_internal_call_to_action_background_light=0x7f08086f;
  public static final int monetization_ads_internal_call_to_action_background_shape_blue=0x7f080870;
  public static final int monetization_ads_internal_call_to_action_blue_solid_background=0x7f080871;
  public static final int monetization_ads_internal_call_to_action_blue_stroke_background=0x7f080872;
  public static final int monetization_ads_internal_call_to_action_gradient_yellow_background=0x7f080873;
  public static final int monetization_ads_internal_call_to_action_green_solid_background=0x7f080874;
  public static final int monetization_ads_internal_circle_progress_bar=0x7f080875;
  public static final int monetization_ads_internal_circular_close_progress=0x7f080876;
  public static final int monetization_ads_internal_close_light=0x7f080877;
  public static final int monetization_ads_internal_controls_background=0x7f080878;
  public static final int monetization_ads_internal_default_adtune_feedback_icon=0x7f080879;
  public static final int monetization_ads_internal_feed_progress=0x7f08087a;
  public static final int monetization_ads_internal_fullscreen_content_v1_background_tile=0x7f08087b;
  public static final int monetization_ads_internal_fullscreen_content_v1_background_tile_dark=0x7f08087c;
  public static final int monetization_ads_internal_fullscreen_content_v1_close_disabled=0x7f08087d;
  public static final int monetization_ads_internal_fullscreen_content_v1_close_enabled=0x7f08087e;
  public static final int monetization_ads_internal_fullscreen_content_v1_close_selector=0x7f08087f;
  public static final int monetization_ads_internal_fullscreen_content_v1_icon_background=0x7f080880;
  public static final int monetization_ads_internal_google_play_icon_white=0x7f080881;
  public static final int monetization_ads_internal_ic_close_gray=0x7f080882;
  public static final int monetization_ads_internal_ic_sound_off_app_install=0x7f080883;
  public static final int monetization_ads_internal_ic_sound_off_default=0x7f080884;
  public static final int monetization_ads_internal_ic_sound_off_default_focused=0x7f080885;
  public static final int monetization_ads_internal_ic_sound_off_default_unfocused=0x7f080886;
  public static final int monetization_ads_internal_ic_sound_off_fullscreen_content_v1=0x7f080887;
  public static final int monetization_ads_internal_ic_sound_off_fullscreen_content_v2=0x7f080888;
  public static final int monetization_ads_internal_ic_sound_on_app_install=0x7f080889;
  public static final int monetization_ads_internal_ic_sound_on_default=0x7f08088a;
  public static final int monetization_ads_internal_ic_sound_on_default_focused=0x7f08088b;
  public static final int monetization_ads_internal_ic_sound_on_default_unfocused=0x7f08088c;
  public static final int monetization_ads_internal_ic_sound_on_fullscreen_content_v1=0x7f08088d;
  public static final int monetization_ads_internal_ic_sound_on_fullscreen_content_v2=0x7f08088e;
  public static final int monetization_ads_internal_icon_empty=0x7f08088f;
  public static final int monetization_ads_internal_icon_grey_solid_background_large_corners=0x7f080890;
  public static final int monetization_ads_internal_icon_grey_solid_background_small_corners=0x7f080891;
  public static final int monetization_ads_internal_instream_adtune_control_v2=0x7f080892;
  public static final int monetization_ads_internal_instream_adtune_control_v2_focused=0x7f080893;
  public static final int monetization_ads_internal_instream_adtune_control_v2_unfocused=0x7f080894;
  public static final int monetization_ads_internal_instream_advertiser_block_background=0x7f080895;
  public static final int monetization_ads_internal_instream_advertiser_block_background_focused=0x7f080896;
  public static final int monetization_ads_internal_instream_advertiser_block_background_unfocused=0x7f080897;
  public static final int monetization_ads_internal_instream_call_to_action_background=0x7f080898;
  public static final int monetization_ads_internal_instream_ic_sound_off_v2=0x7f080899;
  public static final int monetization_ads_internal_instream_ic_sound_off_v2_focused=0x7f08089a;
  public static final int monetization_ads_internal_instream_ic_sound_on_v2=0x7f08089b;
  public static final int monetization_ads_internal_instream_ic_sound_on_v2_focused=0x7f08089c;
  public static final int monetization_ads_internal_instream_mute_checkable_v2=0x7f08089d;
  public static final int monetization_ads_internal_instream_skip_arrow=0x7f08089e;
  public static final int monetization_ads_internal_instream_trademark_icon=0x7f08089f;
  public static final int monetization_ads_internal_landscape_close_button=0x7f0808a0;
  public static final int monetization_ads_internal_multibanner_left_button_icon=0x7f0808a1;
  public static final int monetization_ads_internal_multibanner_right_button_icon=0x7f0808a2;
  public static final int monetization_ads_internal_mute_checkable_app_install=0x7f0808a3;
  public static final int monetization_ads_internal_mute_checkable_default=0x7f0808a4;
  public static final int monetization_ads_internal_mute_checkable_fullscreen_content_v1=0x7f0808a5;
  public static final int monetization_ads_internal_rating_bar=0x7f0808a6;
  public static final int monetization_ads_internal_reward_timer_view_shape_gray=0x7f0808a7;
  public static final int monetization_ads_internal_rewarded_close=0x7f0808a8;
  public static final int monetization_ads_internal_rewarded_close_shape_gray=0x7f0808a9;
  public static final int monetization_ads_internal_rewarded_close_verification_background=0x7f0808aa;
  public static final int monetization_ads_internal_rewarded_close_verification_button_close_background=0x7f0808ab;
  public static final int monetization_ads_internal_rewarded_close_verification_button_dismiss_background=0x7f0808ac;
  public static final int monetization_ads_internal_rewarded_close_with_padding=0x7f0808ad;
  public static final int monetization_ads_internal_rewarded_feedback=0x7f0808ae;
  public static final int monetization_ads_internal_rewarded_feedback_with_padding=0x7f0808af;
  public static final int monetization_ads_internal_rewarded_timer_background=0x7f0808b0;
  public static final int monetization_ads_internal_sponsored_container_background=0x7f0808b1;
  public static final int monetization_ads_internal_star_black=0x7f0808b2;
  public static final int monetization_ads_internal_star_black_16dp=0x7f0808b3;
  public static final int monetization_ads_internal_star_half_black=0x7f0808b4;
  public static final int monetization_ads_internal_star_half_black_16dp=0x7f0808b5;
  /**
   * These last three names of the run take 0x8b6 to 0x8b8. The next value is 0x8ba, which leaves
   * 0x8b9 unused.
   */
  public static final int monetization_ads_progress_view_background=0x7f0808b6;
  public static final int monetization_ads_video_ic_replay=0x7f0808b7;
  public static final int monetization_ads_video_progress_bar_background=0x7f0808b8;
  /**
   * Starts 37 consecutive values from 0x8ba to 0x8de. The ten checkbox_button names run 0x8bb to
   * 0x8c4, and each two-state name uses the word order of its states, so checked_unchecked and
   * unchecked_checked are distinct constants.
   */
  public static final int mtrl_bottomsheet_drag_handle=0x7f0808ba;
  public static final int mtrl_checkbox_button=0x7f0808bb;
  public static final int mtrl_checkbox_button_checked_unchecked=0x7f0808bc;
  public static final int mtrl_checkbox_button_icon=0x7f0808bd;
  public static final int mtrl_checkbox_button_icon_checked_indeterminate=0x7f0808be;
  public static final int mtrl_checkbox_button_icon_checked_unchecked=0x7f0808bf;
  public static final int mtrl_checkbox_button_icon_indeterminate_checked=0x7f0808c0;
  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked=0x7f0808c1;
  public static final int mtrl_checkbox_button_icon_unchecked_checked=0x7f0808c2;
  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate=0x7f0808c3;
  public static final int mtrl_checkbox_button_unchecked_checked=0x7f0808c4;
  public static final int mtrl_dialog_background=0x7f0808c5;
  public static final int mtrl_dropdown_arrow=0x7f0808c6;
  public static final int mtrl_ic_arrow_drop_down=0x7f0808c7;
  public static final int mtrl_ic_arrow_drop_up=0x7f0808c8;
  public static final int mtrl_ic_cancel=0x7f0808c9;
  public static final int mtrl_ic_check_mark=0x7f0808ca;
  public static final int mtrl_ic_checkbox_checked=0x7f0808cb;
  public static final int mtrl_ic_checkbox_unchecked=0x7f0808cc;
  public static final int mtrl_ic_error=0x7f0808cd;
  public static final int mtrl_ic_indeterminate=0x7f0808ce;
  public static final int mtrl_navigation_bar_item_background=0x7f0808cf;
  public static final int mtrl_popupmenu_background=0x7f0808d0;
  public static final int mtrl_popupmenu_background_overlay=0x7f0808d1;
  /**
   * The ten switch_thumb names take 0x8d2 to 0x8db. Every state pair appears in both orders, so
   * pressed_checked (0x8d7) and checked_pressed (0x8d4) are separate values.
   */
  public static final int mtrl_switch_thumb=0x7f0808d2;
  public static final int mtrl_switch_thumb_checked=0x7f0808d3;
  public static final int mtrl_switch_thumb_checked_pressed=0x7f0808d4;
  public static final int mtrl_switch_thumb_checked_unchecked=0x7f0808d5;
  public static final int mtrl_switch_thumb_pressed=0x7f0808d6;
  public static final int mtrl_switch_thumb_pressed_checked=0x7f0808d7;
  public static final int mtrl_switch_thumb_pressed_unchecked=0x7f0808d8;
  public static final int mtrl_switch_thumb_unchecked=0x7f0808d9;
  public static final int mtrl_switch_thumb_unchecked_checked=0x7f0808da;
  public static final int mtrl_switch_thumb_unchecked_pressed=0x7f0808db;
  public static final int mtrl_switch_track=0x7f0808dc;
  public static final int mtrl_switch_track_decoration=0x7f0808dd;
  public static final int mtrl_tabs_default_indicator=0x7f0808de;
  /**
   * native_animation_background at 0x8df carries the mtrl run on with no gap. The navigation name
   * then skips to 0x8e1.
   */
  public static final int native_animation_background=0x7f0808df;
  public static final int navigation_empty_icon=0x7f0808e1;
  /**
   * Sixteen consecutive values follow, from 0x8e3 up to overflow_menu_button at 0x8f2.
   * notify_panel takes 0x8ef because "notific" sorts before "notify".
   */
  public static final int notification_action_background=0x7f0808e3;
  public static final int notification_bg=0x7f0808e4;
  public static final int notification_bg_low=0x7f0808e5;
  public static final int notification_bg_low_normal=0x7f0808e6;
  public static final int notification_bg_low_pressed=0x7f0808e7;
  public static final int notification_bg_normal=0x7f0808e8;
  public static final int notification_bg_normal_pressed=0x7f0808e9;
  public static final int notification_icon_background=0x7f0808ea;
  public static final int notification_oversize_large_icon_bg=0x7f0808eb;
  public static final int notification_template_icon_bg=0x7f0808ec;
  public static final int notification_template_icon_low_bg=0x7f0808ed;
  public static final int notification_tile_bg=0x7f0808ee;
  public static final int notify_panel_notification_icon_bg=0x7f0808ef;
  public static final int offline_dialog_background=0x7f0808f0;
  public static final int offline_dialog_default_icon_42dp=0x7f0808f1;
  public static final int overflow_menu_button=0x7f0808f2;
  /**
   * After 0x8f2 the values jump 161 (0xa1) to 0x993. The fifteen ph_ names take 0x993 to 0x9a1 in
   * one run.
   */
  public static final int ph_app_version=0x7f080993;
  public static final int ph_cta_button_bg=0x7f080994;
  public static final int ph_cta_button_shape=0x7f080995;
  public static final int ph_ic_close=0x7f080996;
  public static final int ph_ic_consent=0x7f080997;
  public static final int ph_ic_customer_support=0x7f080998;
  public static final int ph_ic_delete_account=0x7f080999;
  public static final int ph_ic_privacy_policy=0x7f08099a;
  public static final int ph_ic_rate_us=0x7f08099b;
  public static final int ph_ic_remove_ads=0x7f08099c;
  public static final int ph_ic_settings=0x7f08099d;
  public static final int ph_ic_share=0x7f08099e;
  public static final int ph_ic_terms=0x7f08099f;
  public static final int ph_ic_thumb_down=0x7f0809a0;
  public static final int ph_ic_thumb_up=0x7f0809a1;
  /**
   * These two take 0x9a6 and 0x9a8, with nothing named at 0x9a7 between them.
   */
  public static final int preference_list_divider_material=0x7f0809a6;
  public static final int progress_seekbar=0x7f0809a8;
  /**
   * Each rate_smile_n equals 0x9a9 + n. So rate_smile_1 is 0x9aa and rate_smile_5 is 0x9ae, a
   * relation that holds only through these literals.
   */
  public static final int rate_smile_1=0x7f0809aa;
  public static final int rate_smile_2=0x7f0809ab;
  public static final int rate_smile_3=0x7f0809ac;
  public static final int rate_smile_4=0x7f0809ad;
  public static final int rate_smile_5=0x7f0809ae;
  /**
   * This name takes 0x9af, right after rate_smile_5, because '_' (0x5f) sorts before 'u' (0x75).
   */
  public static final int rateus_hint_arrow=0x7f0809af;
  /**
   * The table jumps from 0x9af to 0xa28, a step of 121. The remaining names spread eight constants
   * over 0xa28 to 0xa44.
   */
  public static final int stroke_selected_color=0x7f080a28;
  /**
   * tab_indicator (0xa2a) comes before tabs_default_indicator (0xa2c) because '_' sorts before
   * 's'. The value between them is not named here.
   */
  public static final int tab_indicator=0x7f080a2a;
  public static final int tabs_default_indicator=0x7f080a2c;
  public static final int test_level_drawable=0x7f080a2d;
  /**
   * This pair takes 0xa40 and 0xa41, nineteen above test_level_drawable at 0xa2d.
   */
  public static final int tooltip_frame_dark=0x7f080a40;
  public static final int tooltip_frame_light=0x7f080a41;
  public static final int warning_counter_background=0x7f080a43;
  /**
   * The last and largest value is 0x7f080a44, which is 2131233348 in decimal. From 0x7f08003e to
   * this value there are 0xa06 + 1 = 2567 possible numbers, of which the 537 names in this class
   * use 537.
   */
  public static final int warning_error_counter_background=0x7f080a44;
}
