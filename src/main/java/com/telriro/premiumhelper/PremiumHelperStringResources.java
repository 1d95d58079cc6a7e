/*
 * Maps string resource names to fixed int ids, one public static final int per name, so other code
 * can name a string symbolically instead of writing its raw number. Most fields get their value in
 * the declaration and are compile-time constants, which the Java compiler copies into each class
 * that reads them. The rest are blank finals that the static block at the end fills in, so they
 * are read from this class at run time after it has been initialized. The class declares no
 * methods and no instance state. The only ordering it relies on is Java's own: the static block
 * finishes before another class can read any of these fields.
 */
package com.telriro.premiumhelper;

// String resource ids.
public final class PremiumHelperStringResources {
  /**
   * Values rise in the same order as the field names are listed: abc_action_bar_home_description
   * is 0x7f130002 and the next name, abc_action_bar_up_description, is 0x7f130003. Because the
   * values strictly increase, no two names share an id, so no two names can end up looking up the
   * same entry. A caller compiled against a constant field keeps the number it saw at compile
   * time, so after any value here changes, each class that reads it must be recompiled or it will
   * keep using the old id.
   */
  public static final int abc_action_bar_home_description = 0x7f130002;
  public static final int abc_action_bar_up_description = 0x7f130003;
  public static final int abc_action_menu_overflow_description = 0x7f130004;
  public static final int abc_action_mode_done = 0x7f130005;
  public static final int abc_activity_chooser_view_see_all = 0x7f130006;
  public static final int abc_activitychooserview_choose_application = 0x7f130007;
  public static final int abc_capital_off = 0x7f130008;
  public static final int abc_capital_on = 0x7f130009;
  public static final int abc_menu_alt_shortcut_label = 0x7f13000a;
  public static final int abc_menu_ctrl_shortcut_label = 0x7f13000b;
  public static final int abc_menu_delete_shortcut_label = 0x7f13000c;
  public static final int abc_menu_enter_shortcut_label = 0x7f13000d;
  public static final int abc_menu_function_shortcut_label = 0x7f13000e;
  public static final int abc_menu_meta_shortcut_label = 0x7f13000f;
  public static final int abc_menu_shift_shortcut_label = 0x7f130010;
  public static final int abc_menu_space_shortcut_label = 0x7f130011;
  public static final int abc_menu_sym_shortcut_label = 0x7f130012;
  public static final int abc_prepend_shortcut_label = 0x7f130013;
  public static final int abc_search_hint = 0x7f130014;
  public static final int abc_searchview_description_clear = 0x7f130015;
  public static final int abc_searchview_description_query = 0x7f130016;
  public static final int abc_searchview_description_search = 0x7f130017;
  public static final int abc_searchview_description_submit = 0x7f130018;
  public static final int abc_searchview_description_voice = 0x7f130019;
  public static final int abc_shareactionprovider_share_with = 0x7f13001a;
  public static final int abc_shareactionprovider_share_with_application = 0x7f13001b;
  /**
   * The ids are not contiguous. This entry is 0x7f13001c and ad_units on the next line jumps to
   * 0x7f130026, so code must never derive one id from another by adding an offset.
   */
  public static final int abc_toolbar_collapse_description = 0x7f13001c;
  public static final int ad_units = 0x7f130026;
  public static final int ads_sdk_version = 0x7f130030;
  public static final int advertisement_network_settings = 0x7f130031;
  public static final int age_restricted_user = 0x7f130032;
  /**
   * The al_exo_ block is one unbroken run of 54 ids, one per line, from 0x7f130033 here down to
   * 0x7f130068 at al_exo_track_unknown. Inserting a name inside this run without renumbering would
   * break the ascending order that the rest of the class keeps.
   */
  public static final int al_exo_controls_cc_disabled_description = 0x7f130033;
  public static final int al_exo_controls_cc_enabled_description = 0x7f130034;
  public static final int al_exo_controls_custom_playback_speed = 0x7f130035;
  public static final int al_exo_controls_fastforward_description = 0x7f130036;
  public static final int al_exo_controls_fullscreen_enter_description = 0x7f130037;
  public static final int al_exo_controls_fullscreen_exit_description = 0x7f130038;
  public static final int al_exo_controls_hide = 0x7f130039;
  public static final int al_exo_controls_next_description = 0x7f13003a;
  public static final int al_exo_controls_overflow_hide_description = 0x7f13003b;
  public static final int al_exo_controls_overflow_show_description = 0x7f13003c;
  public static final int al_exo_controls_pause_description = 0x7f13003d;
  public static final int al_exo_controls_play_description = 0x7f13003e;
  public static final int al_exo_controls_playback_speed = 0x7f13003f;
  public static final int al_exo_controls_playback_speed_normal = 0x7f130040;
  public static final int al_exo_controls_previous_description = 0x7f130041;
  public static final int al_exo_controls_repeat_all_description = 0x7f130042;
  public static final int al_exo_controls_repeat_off_description = 0x7f130043;
  public static final int al_exo_controls_repeat_one_description = 0x7f130044;
  public static final int al_exo_controls_rewind_description = 0x7f130045;
  public static final int al_exo_controls_seek_bar_description = 0x7f130046;
  public static final int al_exo_controls_settings_description = 0x7f130047;
  public static final int al_exo_controls_show = 0x7f130048;
  public static final int al_exo_controls_shuffle_off_description = 0x7f130049;
  public static final int al_exo_controls_shuffle_on_description = 0x7f13004a;
  public static final int al_exo_controls_stop_description = 0x7f13004b;
  public static final int al_exo_controls_time_placeholder = 0x7f13004c;
  public static final int al_exo_controls_vr_description = 0x7f13004d;
  public static final int al_exo_download_completed = 0x7f13004e;
  public static final int al_exo_download_description = 0x7f13004f;
  public static final int al_exo_download_downloading = 0x7f130050;
  public static final int al_exo_download_failed = 0x7f130051;
  public static final int al_exo_download_notification_channel_name = 0x7f130052;
  public static final int al_exo_download_paused = 0x7f130053;
  public static final int al_exo_download_paused_for_network = 0x7f130054;
  public static final int al_exo_download_paused_for_wifi = 0x7f130055;
  public static final int al_exo_download_removing = 0x7f130056;
  public static final int al_exo_item_list = 0x7f130057;
  public static final int al_exo_track_bitrate = 0x7f130058;
  public static final int al_exo_track_mono = 0x7f130059;
  public static final int al_exo_track_resolution = 0x7f13005a;
  public static final int al_exo_track_role_alternate = 0x7f13005b;
  public static final int al_exo_track_role_closed_captions = 0x7f13005c;
  public static final int al_exo_track_role_commentary = 0x7f13005d;
  public static final int al_exo_track_role_supplementary = 0x7f13005e;
  public static final int al_exo_track_selection_auto = 0x7f13005f;
  public static final int al_exo_track_selection_none = 0x7f130060;
  public static final int al_exo_track_selection_title_audio = 0x7f130061;
  public static final int al_exo_track_selection_title_text = 0x7f130062;
  public static final int al_exo_track_selection_title_video = 0x7f130063;
  public static final int al_exo_track_stereo = 0x7f130064;
  public static final int al_exo_track_surround = 0x7f130065;
  public static final int al_exo_track_surround_5_point_1 = 0x7f130066;
  public static final int al_exo_track_surround_7_point_1 = 0x7f130067;
  public static final int al_exo_track_unknown = 0x7f130068;
  /**
   * The step from al_exo_track_unknown at 0x7f130068 to androidx_startup at 0x7f13006b is another
   * gap, so neighbouring lines are not always one apart.
   */
  public static final int androidx_startup = 0x7f13006b;
  public static final int api_level = 0x7f13006c;
  /**
   * app_name has no initializer. It is a blank final that the static block sets to 0x7f13006d,
   * which still fits between api_level at 0x7f13006c and app_review_status at 0x7f13006e. Because
   * it is not a constant expression, it cannot serve as a switch case label or an annotation
   * element value, and readers load it from this class at run time instead of holding a
   * compiled-in copy.
   */
  public static final int app_name;
  public static final int app_review_status = 0x7f13006e;
  public static final int app_version = 0x7f13006f;
  public static final int appbar_scrolling_view_behavior = 0x7f130070;
  public static final int application_info = 0x7f130075;
  /**
   * This block is another contiguous run of 33 ids, from 0x7f130076 here to 0x7f130096 on the last
   * line before bottom_sheet_behavior.
   */
  public static final int applovin_agree_message = 0x7f130076;
  public static final int applovin_alt_privacy_policy_text = 0x7f130077;
  public static final int applovin_continue_button_text = 0x7f130078;
  public static final int applovin_creative_debugger_disabled_text = 0x7f130079;
  public static final int applovin_creative_debugger_no_ads_text = 0x7f13007a;
  public static final int applovin_gdpr_advertising_partners_screen_message = 0x7f13007b;
  public static final int applovin_gdpr_advertising_partners_screen_title = 0x7f13007c;
  public static final int applovin_gdpr_analytics_partners_screen_message = 0x7f13007d;
  public static final int applovin_gdpr_analytics_partners_screen_title = 0x7f13007e;
  public static final int applovin_gdpr_are_you_sure_screen_message = 0x7f13007f;
  public static final int applovin_gdpr_are_you_sure_screen_title = 0x7f130080;
  public static final int applovin_gdpr_back_button_text = 0x7f130081;
  public static final int applovin_gdpr_learn_more_screen_bullet_1 = 0x7f130082;
  public static final int applovin_gdpr_learn_more_screen_bullet_2 = 0x7f130083;
  public static final int applovin_gdpr_learn_more_screen_bullet_3 = 0x7f130084;
  public static final int applovin_gdpr_learn_more_screen_bullet_4 = 0x7f130085;
  public static final int applovin_gdpr_learn_more_screen_message_1 = 0x7f130086;
  public static final int applovin_gdpr_learn_more_screen_message_2 = 0x7f130087;
  public static final int applovin_gdpr_main_screen_analytics_purposes_switch_text = 0x7f130088;
  public static final int applovin_gdpr_main_screen_learn_more_button_text = 0x7f130089;
  public static final int applovin_gdpr_main_screen_message = 0x7f13008a;
  public static final int applovin_gdpr_main_screen_personalized_advertising_purposes_switch_text = 0x7f13008b;
  public static final int applovin_gdpr_main_screen_pp_and_tos_switch_text = 0x7f13008c;
  public static final int applovin_gdpr_main_screen_privacy_policy_switch_text = 0x7f13008d;
  public static final int applovin_gdpr_main_screen_title = 0x7f13008e;
  public static final int applovin_gdpr_understand_and_continue_button_text = 0x7f13008f;
  public static final int applovin_learn_more_screen_title = 0x7f130090;
  public static final int applovin_list_item_image_description = 0x7f130091;
  public static final int applovin_pp_and_tos_title = 0x7f130092;
  public static final int applovin_pp_title = 0x7f130093;
  public static final int applovin_privacy_policy_text = 0x7f130094;
  public static final int applovin_terms_of_service_text = 0x7f130095;
  public static final int applovin_terms_of_use_text = 0x7f130096;
  /**
   * A field name that reads like a class or behaviour is still only an int id here. This class
   * records numbers and holds none of the text they resolve to.
   */
  public static final int bottom_sheet_behavior = 0x7f1300ed;
  public static final int bottomsheet_action_expand_halfway = 0x7f1300f0;
  public static final int call_notification_answer_action = 0x7f1300fa;
  public static final int call_notification_answer_video_action = 0x7f1300fb;
  public static final int call_notification_decline_action = 0x7f1300fc;
  public static final int call_notification_hang_up_action = 0x7f1300fd;
  public static final int call_notification_incoming_text = 0x7f1300fe;
  public static final int call_notification_ongoing_text = 0x7f1300ff;
  public static final int call_notification_screening_text = 0x7f130100;
  /**
   * cancel is 0x7f130102 and the line before it is 0x7f130100, so alphabetical neighbours are not
   * always consecutive numbers even inside one stretch of names.
   */
  public static final int cancel = 0x7f130102;
  public static final int character_counter_content_description = 0x7f13010f;
  public static final int character_counter_overflowed_content_description = 0x7f130110;
  public static final int character_counter_pattern = 0x7f130111;
  public static final int clear_text_end_icon_content_description = 0x7f130114;
  public static final int common_google_play_services_enable_button = 0x7f130195;
  public static final int common_google_play_services_enable_text = 0x7f130196;
  public static final int common_google_play_services_enable_title = 0x7f130197;
  public static final int common_google_play_services_install_button = 0x7f130198;
  public static final int common_google_play_services_install_text = 0x7f130199;
  public static final int common_google_play_services_install_title = 0x7f13019a;
  public static final int common_google_play_services_notification_channel_name = 0x7f13019b;
  public static final int common_google_play_services_notification_ticker = 0x7f13019c;
  public static final int common_google_play_services_unknown_issue = 0x7f13019d;
  public static final int common_google_play_services_unsupported_text = 0x7f13019e;
  public static final int common_google_play_services_update_button = 0x7f13019f;
  public static final int common_google_play_services_update_text = 0x7f1301a0;
  public static final int common_google_play_services_update_title = 0x7f1301a1;
  public static final int common_google_play_services_updating_text = 0x7f1301a2;
  public static final int common_google_play_services_wear_update_text = 0x7f1301a3;
  public static final int common_open_on_phone = 0x7f1301a4;
  public static final int common_signin_button_text = 0x7f1301a5;
  public static final int common_signin_button_text_long = 0x7f1301a6;
  public static final int completed_integration = 0x7f1301b4;
  /**
   * contact_support_title and contact_vip_support_title are blank finals like app_name. Java
   * requires each one to be assigned exactly once in the static block, and omitting or repeating
   * that assignment is a compile error. Adding a new blank field here therefore also means adding
   * its assignment below.
   */
  public static final int contact_support_title;
  public static final int contact_vip_support_title;
  /**
   * copy at 0x7f1301be and copy_toast_msg at 0x7f1301bf follow the blank contact_ pair (0x7f1301b5
   * and 0x7f1301b6 in the static block). Constant and blank fields share one ascending sequence.
   */
  public static final int copy = 0x7f1301be;
  public static final int copy_toast_msg = 0x7f1301bf;
  public static final int debug_panel_ad_unit_format = 0x7f1301cb;
  public static final int debug_panel_ad_unit_id = 0x7f1301cc;
  public static final int disable = 0x7f1301f0;
  public static final int div_slider_range_end = 0x7f1301f2;
  public static final int div_slider_range_start = 0x7f1301f3;
  public static final int do_you_want_to_enable_logging = 0x7f1301f4;
  public static final int enable = 0x7f130217;
  public static final int error_icon_content_description = 0x7f13021e;
  public static final int exit_confirm = 0x7f130220;
  public static final int expand_button_title = 0x7f130222;
  public static final int exposed_dropdown_menu_content_description = 0x7f130223;
  public static final int fab_transformation_scrim_behavior = 0x7f130241;
  public static final int fab_transformation_sheet_behavior = 0x7f130242;
  public static final int fallback_menu_item_copy_link = 0x7f13024a;
  public static final int fallback_menu_item_open_in_browser = 0x7f13024b;
  public static final int fallback_menu_item_share_link = 0x7f13024c;
  public static final int fcm_fallback_notification_channel_label = 0x7f13024f;
  public static final int features = 0x7f130250;
  public static final int has_location_consent = 0x7f13029f;
  public static final int has_user_consent = 0x7f1302a0;
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1302da;
  public static final int icon_content_description = 0x7f130362;
  public static final int integrated = 0x7f13036b;
  public static final int integration_errors = 0x7f13036c;
  public static final int invalid_integration = 0x7f13036e;
  public static final int invalid_mediation_adapter_version = 0x7f13036f;
  public static final int item_view_role_description = 0x7f130371;
  public static final int logging_is_disabled = 0x7f13037c;
  public static final int logging_is_enabled = 0x7f13037d;
  /**
   * The m3_ block is a contiguous run of 15 ids, 0x7f130380 through 0x7f13038e, ending at
   * m3_sys_motion_easing_standard_decelerate.
   */
  public static final int m3_ref_typeface_brand_medium = 0x7f130380;
  public static final int m3_ref_typeface_brand_regular = 0x7f130381;
  public static final int m3_ref_typeface_plain_medium = 0x7f130382;
  public static final int m3_ref_typeface_plain_regular = 0x7f130383;
  public static final int m3_sys_motion_easing_emphasized = 0x7f130384;
  public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f130385;
  public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f130386;
  public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f130387;
  public static final int m3_sys_motion_easing_legacy = 0x7f130388;
  public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f130389;
  public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f13038a;
  public static final int m3_sys_motion_easing_linear = 0x7f13038b;
  public static final int m3_sys_motion_easing_standard = 0x7f13038c;
  public static final int m3_sys_motion_easing_standard_accelerate = 0x7f13038d;
  public static final int m3_sys_motion_easing_standard_decelerate = 0x7f13038e;
  /**
   * The material_ block has gaps. material_clock_toggle_content_description is 0x7f1303a1 and
   * material_hour_selection is 0x7f1303a3, so lookups must use each field by name rather than by
   * position.
   */
  public static final int material_clock_display_divider = 0x7f1303a0;
  public static final int material_clock_toggle_content_description = 0x7f1303a1;
  public static final int material_hour_selection = 0x7f1303a3;
  public static final int material_hour_suffix = 0x7f1303a4;
  public static final int material_minute_selection = 0x7f1303a5;
  public static final int material_minute_suffix = 0x7f1303a6;
  public static final int material_motion_easing_accelerated = 0x7f1303a7;
  public static final int material_motion_easing_decelerated = 0x7f1303a8;
  public static final int material_motion_easing_emphasized = 0x7f1303a9;
  public static final int material_motion_easing_linear = 0x7f1303aa;
  public static final int material_motion_easing_standard = 0x7f1303ab;
  public static final int material_slider_range_end = 0x7f1303ac;
  public static final int material_slider_range_start = 0x7f1303ad;
  public static final int material_timepicker_am = 0x7f1303af;
  public static final int material_timepicker_clock_mode_description = 0x7f1303b0;
  public static final int material_timepicker_hour = 0x7f1303b1;
  public static final int material_timepicker_minute = 0x7f1303b2;
  public static final int material_timepicker_pm = 0x7f1303b3;
  public static final int material_timepicker_select_time = 0x7f1303b4;
  public static final int material_timepicker_text_input_mode_description = 0x7f1303b5;
  public static final int missing_integration = 0x7f130415;
  /**
   * The monetization_ads_internal_ block is one contiguous run of 28 ids, 0x7f130416 through
   * 0x7f130431, each on its own line down to the ..._tools_warning_text entry.
   */
  public static final int monetization_ads_internal_after_timer_value = 0x7f130416;
  public static final int monetization_ads_internal_before_timer_value = 0x7f130417;
  public static final int monetization_ads_internal_go = 0x7f130418;
  public static final int monetization_ads_internal_install = 0x7f130419;
  public static final int monetization_ads_internal_install_from_google_play = 0x7f13041a;
  public static final int monetization_ads_internal_instream_ad_position = 0x7f13041b;
  public static final int monetization_ads_internal_instream_call_to_action = 0x7f13041c;
  public static final int monetization_ads_internal_instream_skip = 0x7f13041d;
  public static final int monetization_ads_internal_instream_sponsored_default = 0x7f13041e;
  public static final int monetization_ads_internal_instream_sponsored_social = 0x7f13041f;
  public static final int monetization_ads_internal_rewarded_close_verification_button_close = 0x7f130420;
  public static final int monetization_ads_internal_rewarded_close_verification_button_dismiss = 0x7f130421;
  public static final int monetization_ads_internal_rewarded_close_verification_text = 0x7f130422;
  public static final int monetization_ads_internal_rewarded_close_verification_title = 0x7f130423;
  public static final int monetization_ads_internal_text_divider = 0x7f130424;
  public static final int monetization_ads_internal_text_divider_with_space = 0x7f130425;
  public static final int monetization_ads_internal_tools_age_text = 0x7f130426;
  public static final int monetization_ads_internal_tools_app_install_call_to_action_text = 0x7f130427;
  public static final int monetization_ads_internal_tools_app_install_call_to_action_text_large = 0x7f130428;
  public static final int monetization_ads_internal_tools_body_text = 0x7f130429;
  public static final int monetization_ads_internal_tools_call_to_action_text = 0x7f13042a;
  public static final int monetization_ads_internal_tools_domain_text = 0x7f13042b;
  public static final int monetization_ads_internal_tools_price_text = 0x7f13042c;
  public static final int monetization_ads_internal_tools_rating_text = 0x7f13042d;
  public static final int monetization_ads_internal_tools_review_count_text = 0x7f13042e;
  public static final int monetization_ads_internal_tools_sponsored_text = 0x7f13042f;
  public static final int monetization_ads_internal_tools_title_text = 0x7f130430;
  public static final int monetization_ads_internal_tools_warning_text = 0x7f130431;
  /**
   * The mtrl_ block starts at 0x7f130437, then jumps to 0x7f130443 on the next line, and continues
   * with gaps through mtrl_timepicker_confirm at 0x7f130474.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f130437;
  public static final int mtrl_chip_close_icon_content_description = 0x7f130443;
  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f130444;
  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f130445;
  public static final int mtrl_picker_a11y_next_month = 0x7f130446;
  public static final int mtrl_picker_a11y_prev_month = 0x7f130447;
  public static final int mtrl_picker_announce_current_selection = 0x7f130449;
  public static final int mtrl_picker_cancel = 0x7f13044b;
  public static final int mtrl_picker_confirm = 0x7f13044c;
  public static final int mtrl_picker_date_header_selected = 0x7f13044d;
  public static final int mtrl_picker_date_header_title = 0x7f13044e;
  public static final int mtrl_picker_date_header_unselected = 0x7f13044f;
  public static final int mtrl_picker_day_of_week_column_header = 0x7f130450;
  public static final int mtrl_picker_invalid_format = 0x7f130452;
  public static final int mtrl_picker_invalid_format_example = 0x7f130453;
  public static final int mtrl_picker_invalid_format_use = 0x7f130454;
  public static final int mtrl_picker_invalid_range = 0x7f130455;
  public static final int mtrl_picker_navigate_to_year_description = 0x7f130457;
  public static final int mtrl_picker_out_of_range = 0x7f130458;
  public static final int mtrl_picker_range_header_only_end_selected = 0x7f130459;
  public static final int mtrl_picker_range_header_only_start_selected = 0x7f13045a;
  public static final int mtrl_picker_range_header_selected = 0x7f13045b;
  public static final int mtrl_picker_range_header_title = 0x7f13045c;
  public static final int mtrl_picker_range_header_unselected = 0x7f13045d;
  public static final int mtrl_picker_save = 0x7f13045e;
  public static final int mtrl_picker_text_input_date_hint = 0x7f130460;
  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f130461;
  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f130462;
  public static final int mtrl_picker_text_input_day_abbr = 0x7f130463;
  public static final int mtrl_picker_text_input_month_abbr = 0x7f130464;
  public static final int mtrl_picker_text_input_year_abbr = 0x7f130465;
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f130467;
  public static final int mtrl_picker_toggle_to_day_selection = 0x7f130468;
  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f130469;
  public static final int mtrl_picker_toggle_to_year_selection = 0x7f13046a;
  public static final int mtrl_timepicker_confirm = 0x7f130474;
  public static final int native_ads_ad = 0x7f13047a;
  public static final int native_body = 0x7f13047b;
  public static final int native_headline = 0x7f13047c;
  public static final int native_media_view = 0x7f13047d;
  /**
   * Short names such as no, ok and yes are ordinary entries in the same sequence. no is
   * 0x7f13047e, ok is 0x7f1304a0 and yes is 0x7f1306c2, each placed by its spelling among the
   * longer names.
   */
  public static final int no = 0x7f13047e;
  public static final int no_value_set = 0x7f13048c;
  public static final int not_integrated = 0x7f130492;
  public static final int not_set = 0x7f130494;
  public static final int notifications_permission_confirm = 0x7f130495;
  public static final int notifications_permission_decline = 0x7f130496;
  public static final int notifications_permission_title = 0x7f130497;
  public static final int offline_dialog_image_description = 0x7f130498;
  public static final int offline_dialog_text = 0x7f130499;
  public static final int offline_notification_title = 0x7f13049a;
  public static final int offline_notification_title_with_advertiser = 0x7f13049b;
  public static final int offline_opt_in_confirm = 0x7f13049c;
  public static final int offline_opt_in_decline = 0x7f13049d;
  public static final int offline_opt_in_message = 0x7f13049e;
  public static final int offline_opt_in_title = 0x7f13049f;
  public static final int ok = 0x7f1304a0;
  public static final int password_toggle_content_description = 0x7f1304b2;
  public static final int path_password_eye = 0x7f1304b3;
  public static final int path_password_eye_mask_strike_through = 0x7f1304b4;
  public static final int path_password_eye_mask_visible = 0x7f1304b5;
  public static final int path_password_strike_through = 0x7f1304b6;
  public static final int personalized_ads = 0x7f1304c1;
  /**
   * The ph_ block mixes both kinds of field. Entries with an initializer, such as ph_feature_1
   * through ph_feature_5, are constants and can be switch case labels. Entries like this one and
   * its _summary partner are set in the static block and cannot. Each _summary partner in this
   * block gets a larger id than its base name: here 0x7f1304c4 and 0x7f1304c5.
   */
  public static final int ph_customer_support;
  public static final int ph_customer_support_summary;
  public static final int ph_delete_account;
  public static final int ph_delete_account_summary;
  /**
   * ph_feature_1 through ph_feature_5 run 0x7f1304ca to 0x7f1304ce, with digits ordering them the
   * same way as their numbers.
   */
  public static final int ph_feature_1 = 0x7f1304ca;
  public static final int ph_feature_2 = 0x7f1304cb;
  public static final int ph_feature_3 = 0x7f1304cc;
  public static final int ph_feature_4 = 0x7f1304cd;
  public static final int ph_feature_5 = 0x7f1304ce;
  public static final int ph_get_special_price = 0x7f1304cf;
  public static final int ph_limited_time_offer = 0x7f1304d1;
  public static final int ph_offer_basic = 0x7f1304d4;
  public static final int ph_offer_premium = 0x7f1304d5;
  public static final int ph_one_time_offer_name = 0x7f1304d6;
  public static final int ph_one_time_payment = 0x7f1304d7;
  public static final int ph_open_settings;
  public static final int ph_open_settings_summary;
  public static final int ph_personalized_ads;
  public static final int ph_personalized_ads_summary;
  /**
   * ph_privacy_policy and ph_privacy_policy_summary are set to 0x7f1304dc and 0x7f1304de in the
   * static block, two apart rather than one. Pairing a base id with its summary by adding 1 would
   * therefore give the wrong value here.
   */
  public static final int ph_privacy_policy;
  public static final int ph_privacy_policy_summary;
  public static final int ph_rate_us;
  public static final int ph_rate_us_summary;
  public static final int ph_remove_ads;
  public static final int ph_remove_ads_summary;
  public static final int ph_settings = 0x7f1304e4;
  public static final int ph_share_app;
  public static final int ph_share_app_summary;
  public static final int ph_singular_api_key;
  public static final int ph_singular_secret_key;
  /**
   * The 30-day entry comes before the 3-day one because these ids follow character-by-character
   * name order, where '0' sorts before '_'. The 30, 3 and 7 day entries therefore get 0x7f1304e9,
   * 0x7f1304ea and 0x7f1304eb in that order.
   */
  public static final int ph_start_30_day_trial_cta = 0x7f1304e9;
  public static final int ph_start_3_day_trial_cta = 0x7f1304ea;
  public static final int ph_start_7_day_trial_cta = 0x7f1304eb;
  public static final int ph_start_free_trial = 0x7f1304ec;
  public static final int ph_start_like_pro = 0x7f1304ed;
  /**
   * ph_start_premium_cta and ph_start_trial_cta are blank and receive 0x7f1304ee and 0x7f1304ef in
   * the static block. These values fall between ph_start_like_pro at 0x7f1304ed and
   * ph_support_email at 0x7f1304f0.
   */
  public static final int ph_start_premium_cta;
  public static final int ph_start_trial_cta;
  public static final int ph_support_email = 0x7f1304f0;
  public static final int ph_support_email_vip = 0x7f1304f1;
  /**
   * ph_terms and ph_terms_summary receive 0x7f1304f2 and 0x7f1304f4, again two apart. The constant
   * ph_try_limited at 0x7f1304f5 follows directly after the summary.
   */
  public static final int ph_terms;
  public static final int ph_terms_summary;
  public static final int ph_try_limited = 0x7f1304f5;
  public static final int ph_unlock_all_features = 0x7f1304f6;
  public static final int ph_version;
  public static final int ph_vip_customer_support;
  public static final int preference_copied = 0x7f130515;
  /**
   * premium_subscription_info and premium_terms_and_conditions are blank and get 0x7f13051b and
   * 0x7f13051c. These are above preference_copied at 0x7f130515 and below provided at 0x7f13054e.
   */
  public static final int premium_subscription_info;
  public static final int premium_terms_and_conditions;
  public static final int provided = 0x7f13054e;
  public static final int rate = 0x7f130553;
  public static final int rate_dialog_subtitle = 0x7f130558;
  /**
   * rate_dialog_thanks is blank and gets 0x7f130559 in the static block. That value sits exactly
   * between the constants rate_dialog_subtitle at 0x7f130558 and rate_dialog_title at 0x7f13055a,
   * so the sequence stays strictly ascending across both kinds of field.
   */
  public static final int rate_dialog_thanks;
  public static final int rate_dialog_title = 0x7f13055a;
  public static final int rate_us_description = 0x7f130562;
  public static final int rate_us_hint = 0x7f130563;
  public static final int rate_us_title;
  public static final int s1 = 0x7f130586;
  public static final int s2 = 0x7f130587;
  public static final int s3 = 0x7f130588;
  public static final int s4 = 0x7f130589;
  public static final int s5 = 0x7f13058a;
  public static final int s6 = 0x7f13058b;
  public static final int s7 = 0x7f13058c;
  public static final int sample_terms_and_conditions = 0x7f13058d;
  public static final int sdk_integration = 0x7f1305cf;
  public static final int sdk_integration_status = 0x7f1305d0;
  public static final int sdk_undefined = 0x7f1305d1;
  public static final int search_menu_title = 0x7f1305d2;
  public static final int send = 0x7f1305ed;
  public static final int send_us_a_feedback = 0x7f1305ef;
  /**
   * The sku_price_ ids follow the same character order. For monthly, 30d_trial (0x7f130607)
   * precedes 3d_trial (0x7f130608) because '0' sorts before 'd', then 7d_trial (0x7f130609), then
   * no_trial (0x7f13060a). The weekly and yearly groups repeat that pattern.
   */
  public static final int sku_price_default = 0x7f130606;
  public static final int sku_price_monthly_30d_trial = 0x7f130607;
  public static final int sku_price_monthly_3d_trial = 0x7f130608;
  public static final int sku_price_monthly_7d_trial = 0x7f130609;
  public static final int sku_price_monthly_no_trial = 0x7f13060a;
  /**
   * sku_price_onetime is blank and gets 0x7f13060b. That value falls between the last monthly id,
   * 0x7f13060a, and the first weekly id, 0x7f13060c, matching where its name sorts.
   */
  public static final int sku_price_onetime;
  public static final int sku_price_weekly_30d_trial = 0x7f13060c;
  public static final int sku_price_weekly_3d_trial = 0x7f13060d;
  public static final int sku_price_weekly_7d_trial = 0x7f13060e;
  public static final int sku_price_weekly_no_trial = 0x7f13060f;
  public static final int sku_price_yearly_30d_trial = 0x7f130610;
  public static final int sku_price_yearly_3d_trial = 0x7f130611;
  public static final int sku_price_yearly_7d_trial = 0x7f130612;
  public static final int sku_price_yearly_no_trial = 0x7f130613;
  public static final int status_bar_notification_info_overflow = 0x7f130632;
  public static final int summary_collapsed_preference_list = 0x7f13065a;
  public static final int support_hint = 0x7f13065b;
  public static final int system = 0x7f13065c;
  public static final int tcf_consent = 0x7f13065f;
  public static final int user_privacy = 0x7f1306b2;
  /**
   * v7_preference_off at 0x7f1306b3 precedes v7_preference_on at 0x7f1306b4 only because "off"
   * sorts before "on". The numbers carry no meaning of their own beyond that order.
   */
  public static final int v7_preference_off = 0x7f1306b3;
  public static final int v7_preference_on = 0x7f1306b4;
  public static final int watermark_label_prefix = 0x7f1306bb;
  public static final int yandex_mobileads_age_restricted_user = 0x7f1306bf;
  public static final int yandex_mobileads_automatic_sdk_initialization = 0x7f1306c0;
  public static final int yandex_mobileads_enable_logging = 0x7f1306c1;
  /**
   * yes at 0x7f1306c2 is the largest id in the class, and abc_action_bar_home_description at
   * 0x7f130002 is the smallest. All 414 declared values lie between them.
   */
  public static final int yes = 0x7f1306c2;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // There are 32 blank fields above and 32 assignments here, in the same order as their
    // declarations, which makes it easy to check that each field is assigned once. Java
    // initializes the class before another class reads any of these non-constant fields. Since
    // this block calls nothing outside the class, other classes never see their default value of
    // 0.
    app_name = 0x7f13006d;
    contact_support_title = 0x7f1301b5;
    contact_vip_support_title = 0x7f1301b6;
    // The ph_ assignments from here through ph_vip_customer_support continue the ascending order.
    // Each _summary line directly follows its base line and holds a larger value.
    ph_customer_support = 0x7f1304c4;
    ph_customer_support_summary = 0x7f1304c5;
    ph_delete_account = 0x7f1304c6;
    ph_delete_account_summary = 0x7f1304c7;
    ph_open_settings = 0x7f1304d8;
    ph_open_settings_summary = 0x7f1304d9;
    ph_personalized_ads = 0x7f1304da;
    ph_personalized_ads_summary = 0x7f1304db;
    ph_privacy_policy = 0x7f1304dc;
    ph_privacy_policy_summary = 0x7f1304de;
    ph_rate_us = 0x7f1304df;
    ph_rate_us_summary = 0x7f1304e0;
    ph_remove_ads = 0x7f1304e1;
    ph_remove_ads_summary = 0x7f1304e2;
    ph_share_app = 0x7f1304e5;
    ph_share_app_summary = 0x7f1304e6;
    ph_singular_api_key = 0x7f1304e7;
    ph_singular_secret_key = 0x7f1304e8;
    // These two values, 0x7f1304ee and 0x7f1304ef, sit between the constants ph_start_like_pro and
    // ph_support_email. Constant and blank fields therefore form a single ordered sequence, not
    // two separate ones.
    ph_start_premium_cta = 0x7f1304ee;
    ph_start_trial_cta = 0x7f1304ef;
    ph_terms = 0x7f1304f2;
    ph_terms_summary = 0x7f1304f4;
    ph_version = 0x7f1304f7;
    ph_vip_customer_support = 0x7f1304f8;
    premium_subscription_info = 0x7f13051b;
    premium_terms_and_conditions = 0x7f13051c;
    // rate_dialog_thanks and rate_us_title are assigned here and not in their declarations, so
    // neither can appear as a switch case label, even though their values are fixed.
    rate_dialog_thanks = 0x7f130559;
    rate_us_title = 0x7f130564;
    // This is the last assignment. Once it runs, class initialization is complete and every blank
    // field holds its final id.
    sku_price_onetime = 0x7f13060b;
  }
}
