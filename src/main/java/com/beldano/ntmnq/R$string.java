/*
 * Maps each string resource name to a fixed int ID that Android's Resources lookups, such as
 * getString(int), accept. Each value packs three fields into one int under the platform's resource
 * ID layout. The top byte 0x7f is the package, and the next byte 0x0e is the type, which every
 * entry here shares. The low 16 bits are the entry index. Indices run from 0x0000 to 0x0107 with
 * no gaps, so the 264 fields sit in the sorted order of their names and every ID is distinct.
 * Nothing here holds state or runs logic; callers only read the constants.
 */
package com.beldano.ntmnq;

/**
 * The name is a top-level class containing a dollar sign, which Java allows in identifiers. A
 * nested class string inside a class R would get the same binary name, com.beldano.ntmnq.R$string,
 * so the two could not exist side by side in one build. Every field is a static final int with a
 * constant initializer, so javac copies its value into each class that reads it. Changing a number
 * here has no effect on already compiled callers until they are rebuilt.
 */
public final class R$string {
    /**
     * First entry, at index 0. The value 0x7f0e0000 splits into package 0x7f, type 0x0e and entry
     * 0x0000. The top byte 0x7f is below 0x80, so every ID in this class is a positive int. None
     * is zero, which Android treats as meaning no resource.
     */
    public static final int abc_action_bar_home_description=0x7f0e0000;
    public static final int abc_action_bar_up_description=0x7f0e0001;
    public static final int abc_action_menu_overflow_description=0x7f0e0002;
    public static final int abc_action_mode_done=0x7f0e0003;
    public static final int abc_activity_chooser_view_see_all=0x7f0e0004;
    public static final int abc_activitychooserview_choose_application=0x7f0e0005;
    public static final int abc_capital_off=0x7f0e0006;
    public static final int abc_capital_on=0x7f0e0007;
    public static final int abc_font_family_body_1_material=0x7f0e0008;
    public static final int abc_font_family_body_2_material=0x7f0e0009;
    public static final int abc_font_family_button_material=0x7f0e000a;
    public static final int abc_font_family_caption_material=0x7f0e000b;
    public static final int abc_font_family_display_1_material=0x7f0e000c;
    public static final int abc_font_family_display_2_material=0x7f0e000d;
    public static final int abc_font_family_display_3_material=0x7f0e000e;
    public static final int abc_font_family_display_4_material=0x7f0e000f;
    public static final int abc_font_family_headline_material=0x7f0e0010;
    public static final int abc_font_family_menu_material=0x7f0e0011;
    public static final int abc_font_family_subhead_material=0x7f0e0012;
    public static final int abc_font_family_title_material=0x7f0e0013;
    /**
     * The nine abc_menu_ names sort together and take consecutive indices 0x14 through 0x1c, which
     * leaves 0x1d for abc_prepend_shortcut_label. Inserting a name between two existing ones would
     * shift every later entry up by one and change all of their IDs, not just the new one.
     */
    public static final int abc_menu_alt_shortcut_label=0x7f0e0014;
    public static final int abc_menu_ctrl_shortcut_label=0x7f0e0015;
    public static final int abc_menu_delete_shortcut_label=0x7f0e0016;
    public static final int abc_menu_enter_shortcut_label=0x7f0e0017;
    public static final int abc_menu_function_shortcut_label=0x7f0e0018;
    public static final int abc_menu_meta_shortcut_label=0x7f0e0019;
    public static final int abc_menu_shift_shortcut_label=0x7f0e001a;
    public static final int abc_menu_space_shortcut_label=0x7f0e001b;
    public static final int abc_menu_sym_shortcut_label=0x7f0e001c;
    public static final int abc_prepend_shortcut_label=0x7f0e001d;
    public static final int abc_search_hint=0x7f0e001e;
    public static final int abc_searchview_description_clear=0x7f0e001f;
    public static final int abc_searchview_description_query=0x7f0e0020;
    public static final int abc_searchview_description_search=0x7f0e0021;
    public static final int abc_searchview_description_submit=0x7f0e0022;
    public static final int abc_searchview_description_voice=0x7f0e0023;
    public static final int abc_shareactionprovider_share_with=0x7f0e0024;
    public static final int abc_shareactionprovider_share_with_application=0x7f0e0025;
    public static final int abc_toolbar_collapse_description=0x7f0e0026;
    /**
     * Worked example of the layout: app_name comes right after the 39 abc_ entries at indices 0 to
     * 38. Its entry index is therefore 39, which is 0x27, and 0x7f0e0000 plus 0x27 gives
     * 0x7f0e0027.
     */
    public static final int app_name=0x7f0e0027;
    /**
     * app_name sorts before appbar_scrolling_view_behavior because the underscore, 0x5f, is lower
     * than the letter b, 0x62. The indices follow this character-by-character order rather than a
     * word-by-word one.
     */
    public static final int appbar_scrolling_view_behavior=0x7f0e0028;
    public static final int bottom_sheet_behavior=0x7f0e0029;
    public static final int character_counter_content_description=0x7f0e002a;
    public static final int character_counter_pattern=0x7f0e002b;
    /**
     * The dm_noti_ entries hold 0x2c through 0x32. Names that differ only in letter case, such as
     * the capital N here, are distinct Java identifiers and would be distinct entries with their
     * own indices.
     */
    public static final int dm_noti_download_N=0x7f0e002c;
    public static final int dm_noti_download_complete=0x7f0e002d;
    public static final int dm_noti_download_default=0x7f0e002e;
    public static final int dm_noti_download_failed=0x7f0e002f;
    public static final int dm_noti_download_paused=0x7f0e0030;
    public static final int dm_noti_unknown_title=0x7f0e0031;
    public static final int dm_noti_wlan_disconnected=0x7f0e0032;
    public static final int fab_transformation_scrim_behavior=0x7f0e0033;
    public static final int fab_transformation_sheet_behavior=0x7f0e0034;
    public static final int game_view_content_description=0x7f0e0035;
    public static final int hide_bottom_view_on_scroll_behavior=0x7f0e0036;
    /**
     * The ksad_ entries run from 0x37 to 0x58, which is 34 IDs: 0x58 minus 0x37 is 0x21, or 33,
     * plus one for the first entry. Code that needs one of these strings must use the matching
     * field, since the numbers carry no meaning beyond their position.
     */
    public static final int ksad_ad_default_username_normal=0x7f0e0037;
    public static final int ksad_card_tips_interested=0x7f0e0038;
    public static final int ksad_card_tips_pre=0x7f0e0039;
    public static final int ksad_click_immediate=0x7f0e003a;
    public static final int ksad_data_error_toast=0x7f0e003b;
    public static final int ksad_deep_link_dialog_content=0x7f0e003c;
    public static final int ksad_default_no_more_tip_or_toast_txt=0x7f0e003d;
    public static final int ksad_download_kwai_waiting=0x7f0e003e;
    public static final int ksad_half_page_loading_error_tip=0x7f0e003f;
    public static final int ksad_install_tips=0x7f0e0040;
    public static final int ksad_launch_tips=0x7f0e0041;
    public static final int ksad_leave_persist=0x7f0e0042;
    public static final int ksad_left_slide_to_next=0x7f0e0043;
    public static final int ksad_live_end=0x7f0e0044;
    public static final int ksad_network_error_toast=0x7f0e0045;
    public static final int ksad_no_title_common_dialog_negativebtn_title=0x7f0e0046;
    public static final int ksad_no_title_common_dialog_positivebtn_title=0x7f0e0047;
    public static final int ksad_page_load_no_more_tip=0x7f0e0048;
    public static final int ksad_page_loading_data_error_sub_title=0x7f0e0049;
    public static final int ksad_page_loading_data_error_title=0x7f0e004a;
    public static final int ksad_page_loading_error_retry=0x7f0e004b;
    public static final int ksad_page_loading_network_error_sub_title=0x7f0e004c;
    public static final int ksad_page_loading_network_error_title=0x7f0e004d;
    public static final int ksad_request_install_content=0x7f0e004e;
    public static final int ksad_request_install_nagative=0x7f0e004f;
    public static final int ksad_request_install_positive=0x7f0e0050;
    public static final int ksad_request_install_title=0x7f0e0051;
    public static final int ksad_reward_playable_load_error_toast=0x7f0e0052;
    public static final int ksad_reward_success_tip=0x7f0e0053;
    public static final int ksad_right_slide_to_return=0x7f0e0054;
    public static final int ksad_see_detail=0x7f0e0055;
    public static final int ksad_skip_text=0x7f0e0056;
    public static final int ksad_splash_preload_tips_text=0x7f0e0057;
    public static final int ksad_watch_continue=0x7f0e0058;
    /**
     * A single entry, mtrl_chip_close_icon_content_description, sits at 0x59 between the ksad_ and
     * password_ names, because the letter m sorts after k and before p.
     */
    public static final int mtrl_chip_close_icon_content_description=0x7f0e0059;
    public static final int password_toggle_content_description=0x7f0e005a;
    /**
     * The four path_password_ entries take 0x5b through 0x5e. path_password_eye comes before the
     * two path_password_eye_mask_ names because a name that is a prefix of another sorts first.
     * path_password_strike_through comes last because s follows e.
     */
    public static final int path_password_eye=0x7f0e005b;
    public static final int path_password_eye_mask_strike_through=0x7f0e005c;
    public static final int path_password_eye_mask_visible=0x7f0e005d;
    public static final int path_password_strike_through=0x7f0e005e;
    public static final int search_menu_title=0x7f0e005f;
    public static final int status_bar_notification_info_overflow=0x7f0e0060;
    /**
     * The tt_ entries form the largest group, running from 0x61 through 0x100. That is 160 IDs:
     * 0x100 minus 0x61 is 159, plus one for the first entry. tt_00_00 leads the group because the
     * digit 0, 0x30, sorts below every letter.
     */
    public static final int tt_00_00=0x7f0e0061;
    public static final int tt_ad=0x7f0e0062;
    public static final int tt_ad_logo_txt=0x7f0e0063;
    public static final int tt_app_name=0x7f0e0064;
    public static final int tt_app_privacy_dialog_title=0x7f0e0065;
    /**
     * The tt_appdownloader_ names fill 0x66 through 0x96, which is 49 entries: 0x96 minus 0x66 is
     * 0x30, or 48, plus one. Within this run the _notification_ names are ordered by their own
     * suffixes, so 0x74 to 0x90 stay contiguous.
     */
    public static final int tt_appdownloader_button_cancel_download=0x7f0e0066;
    public static final int tt_appdownloader_button_queue_for_wifi=0x7f0e0067;
    public static final int tt_appdownloader_button_start_now=0x7f0e0068;
    public static final int tt_appdownloader_download_percent=0x7f0e0069;
    public static final int tt_appdownloader_download_remaining=0x7f0e006a;
    public static final int tt_appdownloader_download_unknown_title=0x7f0e006b;
    public static final int tt_appdownloader_duration_hours=0x7f0e006c;
    public static final int tt_appdownloader_duration_minutes=0x7f0e006d;
    public static final int tt_appdownloader_duration_seconds=0x7f0e006e;
    public static final int tt_appdownloader_jump_unknown_source=0x7f0e006f;
    public static final int tt_appdownloader_label_cancel=0x7f0e0070;
    public static final int tt_appdownloader_label_cancel_directly=0x7f0e0071;
    public static final int tt_appdownloader_label_ok=0x7f0e0072;
    public static final int tt_appdownloader_label_reserve_wifi=0x7f0e0073;
    public static final int tt_appdownloader_notification_download=0x7f0e0074;
    public static final int tt_appdownloader_notification_download_complete_open=0x7f0e0075;
    public static final int tt_appdownloader_notification_download_complete_with_install=0x7f0e0076;
    public static final int tt_appdownloader_notification_download_complete_without_install=0x7f0e0077;
    public static final int tt_appdownloader_notification_download_continue=0x7f0e0078;
    public static final int tt_appdownloader_notification_download_delete=0x7f0e0079;
    public static final int tt_appdownloader_notification_download_failed=0x7f0e007a;
    public static final int tt_appdownloader_notification_download_install=0x7f0e007b;
    public static final int tt_appdownloader_notification_download_open=0x7f0e007c;
    public static final int tt_appdownloader_notification_download_pause=0x7f0e007d;
    public static final int tt_appdownloader_notification_download_restart=0x7f0e007e;
    public static final int tt_appdownloader_notification_download_resume=0x7f0e007f;
    public static final int tt_appdownloader_notification_download_space_failed=0x7f0e0080;
    public static final int tt_appdownloader_notification_download_waiting_net=0x7f0e0081;
    public static final int tt_appdownloader_notification_download_waiting_wifi=0x7f0e0082;
    public static final int tt_appdownloader_notification_downloading=0x7f0e0083;
    public static final int tt_appdownloader_notification_install_finished_open=0x7f0e0084;
    public static final int tt_appdownloader_notification_insufficient_space_error=0x7f0e0085;
    public static final int tt_appdownloader_notification_need_wifi_for_size=0x7f0e0086;
    public static final int tt_appdownloader_notification_no_internet_error=0x7f0e0087;
    public static final int tt_appdownloader_notification_no_wifi_and_in_net=0x7f0e0088;
    public static final int tt_appdownloader_notification_paused_in_background=0x7f0e0089;
    public static final int tt_appdownloader_notification_pausing=0x7f0e008a;
    public static final int tt_appdownloader_notification_prepare=0x7f0e008b;
    public static final int tt_appdownloader_notification_request_btn_no=0x7f0e008c;
    public static final int tt_appdownloader_notification_request_btn_yes=0x7f0e008d;
    public static final int tt_appdownloader_notification_request_message=0x7f0e008e;
    public static final int tt_appdownloader_notification_request_title=0x7f0e008f;
    public static final int tt_appdownloader_notification_waiting_download_complete_handler=0x7f0e0090;
    public static final int tt_appdownloader_resume_in_wifi=0x7f0e0091;
    public static final int tt_appdownloader_tip=0x7f0e0092;
    public static final int tt_appdownloader_wifi_recommended_body=0x7f0e0093;
    public static final int tt_appdownloader_wifi_recommended_title=0x7f0e0094;
    public static final int tt_appdownloader_wifi_required_body=0x7f0e0095;
    public static final int tt_appdownloader_wifi_required_title=0x7f0e0096;
    public static final int tt_application_detail=0x7f0e0097;
    public static final int tt_auto_play_cancel_text=0x7f0e0098;
    public static final int tt_cancel=0x7f0e0099;
    public static final int tt_change_other=0x7f0e009a;
    public static final int tt_click_replay=0x7f0e009b;
    public static final int tt_comment_num=0x7f0e009c;
    public static final int tt_comment_num_backup=0x7f0e009d;
    public static final int tt_comment_score=0x7f0e009e;
    public static final int tt_common_download_app_detail=0x7f0e009f;
    public static final int tt_common_download_app_privacy=0x7f0e00a0;
    public static final int tt_common_download_cancel=0x7f0e00a1;
    public static final int tt_confirm_download=0x7f0e00a2;
    public static final int tt_confirm_download_have_app_name=0x7f0e00a3;
    public static final int tt_dislike_comment_hint=0x7f0e00a4;
    public static final int tt_dislike_feedback_repeat=0x7f0e00a5;
    public static final int tt_dislike_feedback_success=0x7f0e00a6;
    public static final int tt_dislike_header_tv_back=0x7f0e00a7;
    public static final int tt_dislike_header_tv_title=0x7f0e00a8;
    public static final int tt_dislike_other_suggest=0x7f0e00a9;
    public static final int tt_dislike_other_suggest_out=0x7f0e00aa;
    public static final int tt_dislike_submit=0x7f0e00ab;
    public static final int tt_download=0x7f0e00ac;
    public static final int tt_download_finish=0x7f0e00ad;
    public static final int tt_ecomm_page_reward_acquire=0x7f0e00ae;
    public static final int tt_ecomm_page_reward_slide_tip=0x7f0e00af;
    public static final int tt_ecomm_page_reward_tip=0x7f0e00b0;
    public static final int tt_ensure_exit=0x7f0e00b1;
    public static final int tt_feedback=0x7f0e00b2;
    public static final int tt_full_screen_skip_tx=0x7f0e00b3;
    public static final int tt_image_download_apk=0x7f0e00b4;
    public static final int tt_install=0x7f0e00b5;
    public static final int tt_label_cancel=0x7f0e00b6;
    public static final int tt_label_ok=0x7f0e00b7;
    public static final int tt_live_back_btn=0x7f0e00b8;
    public static final int tt_live_fans_text=0x7f0e00b9;
    public static final int tt_live_feed_btn=0x7f0e00ba;
    public static final int tt_live_feed_logo=0x7f0e00bb;
    public static final int tt_live_finish=0x7f0e00bc;
    public static final int tt_live_full_reward_btn=0x7f0e00bd;
    public static final int tt_live_loading_btn=0x7f0e00be;
    public static final int tt_live_loading_text=0x7f0e00bf;
    public static final int tt_live_watch_text=0x7f0e00c0;
    public static final int tt_logo_cn=0x7f0e00c1;
    public static final int tt_logo_en=0x7f0e00c2;
    public static final int tt_no_network=0x7f0e00c3;
    public static final int tt_open_app_detail_developer=0x7f0e00c4;
    public static final int tt_open_app_detail_privacy=0x7f0e00c5;
    public static final int tt_open_app_detail_privacy_list=0x7f0e00c6;
    public static final int tt_open_app_name=0x7f0e00c7;
    public static final int tt_open_app_version=0x7f0e00c8;
    public static final int tt_open_landing_page_app_name=0x7f0e00c9;
    public static final int tt_permission_denied=0x7f0e00ca;
    public static final int tt_permission_list=0x7f0e00cb;
    public static final int tt_playable_btn_play=0x7f0e00cc;
    public static final int tt_playable_play_tip=0x7f0e00cd;
    public static final int tt_privacy_back=0x7f0e00ce;
    public static final int tt_privacy_policy=0x7f0e00cf;
    public static final int tt_privacy_start_download=0x7f0e00d0;
    public static final int tt_quit=0x7f0e00d1;
    public static final int tt_request_permission_descript_external_storage=0x7f0e00d2;
    public static final int tt_request_permission_descript_location=0x7f0e00d3;
    public static final int tt_request_permission_descript_read_phone_state=0x7f0e00d4;
    public static final int tt_retain_tips_message=0x7f0e00d5;
    public static final int tt_reward_auto_jump_live=0x7f0e00d6;
    public static final int tt_reward_empty=0x7f0e00d7;
    public static final int tt_reward_feedback=0x7f0e00d8;
    public static final int tt_reward_full_skip_count_down=0x7f0e00d9;
    public static final int tt_reward_live_dialog_btn_text=0x7f0e00da;
    public static final int tt_reward_live_dialog_cancel_count_down_text=0x7f0e00db;
    public static final int tt_reward_live_dialog_cancel_text=0x7f0e00dc;
    public static final int tt_reward_live_grant=0x7f0e00dd;
    public static final int tt_reward_screen_skip_tx=0x7f0e00de;
    public static final int tt_reward_slip_up_lp_tip=0x7f0e00df;
    /**
     * The base tip name takes 0xe0 and the same name with a 2 appended takes the next index, 0xe1.
     * This is the same prefix-first rule, and it places the tt_reward_ entries before
     * tt_slide_up_3d.
     */
    public static final int tt_reward_slip_up_tip=0x7f0e00e0;
    public static final int tt_reward_slip_up_tip2=0x7f0e00e1;
    public static final int tt_slide_up_3d=0x7f0e00e2;
    public static final int tt_splash_backup_ad_btn=0x7f0e00e3;
    public static final int tt_splash_backup_ad_title=0x7f0e00e4;
    public static final int tt_splash_brush_mask_hint=0x7f0e00e5;
    public static final int tt_splash_brush_mask_title=0x7f0e00e6;
    public static final int tt_splash_click_bar_text=0x7f0e00e7;
    public static final int tt_splash_default_click_shake=0x7f0e00e8;
    public static final int tt_splash_rock_desc=0x7f0e00e9;
    public static final int tt_splash_rock_text=0x7f0e00ea;
    public static final int tt_splash_rock_top=0x7f0e00eb;
    public static final int tt_splash_rock_top_text=0x7f0e00ec;
    public static final int tt_splash_skip_tv_text=0x7f0e00ed;
    public static final int tt_splash_wriggle_text=0x7f0e00ee;
    public static final int tt_splash_wriggle_top_text=0x7f0e00ef;
    /**
     * The _style_17 variant extends tt_splash_wriggle_top_text, so it follows that name directly
     * at 0xf0. It still precedes tt_text_privacy_app_version because sp sorts before te.
     */
    public static final int tt_splash_wriggle_top_text_style_17=0x7f0e00f0;
    public static final int tt_text_privacy_app_version=0x7f0e00f1;
    public static final int tt_text_privacy_development=0x7f0e00f2;
    public static final int tt_tip=0x7f0e00f3;
    public static final int tt_unlike=0x7f0e00f4;
    /**
     * tt_video_bytesize, tt_video_bytesize_M and tt_video_bytesize_MB take 0xf5, 0xf6 and 0xf7 in
     * that order. Each longer name extends the one before it.
     */
    public static final int tt_video_bytesize=0x7f0e00f5;
    public static final int tt_video_bytesize_M=0x7f0e00f6;
    public static final int tt_video_bytesize_MB=0x7f0e00f7;
    public static final int tt_video_continue_play=0x7f0e00f8;
    public static final int tt_video_dial_phone=0x7f0e00f9;
    public static final int tt_video_dial_replay=0x7f0e00fa;
    public static final int tt_video_download_apk=0x7f0e00fb;
    public static final int tt_video_mobile_go_detail=0x7f0e00fc;
    public static final int tt_video_retry_des_txt=0x7f0e00fd;
    public static final int tt_video_without_wifi_tips=0x7f0e00fe;
    public static final int tt_web_title_default=0x7f0e00ff;
    /**
     * tt_will_play is the first entry whose index, 0x100 or 256, needs more than one byte. The
     * entry field is 16 bits wide, so indices up to 0xffff fit without reaching into the type byte
     * 0x0e.
     */
    public static final int tt_will_play=0x7f0e0100;
    /**
     * The seven vivo_ entries close the list at 0x101 through 0x107. Letters v sort after t, so
     * this group comes after every tt_ name.
     */
    public static final int vivo_app_name=0x7f0e0101;
    public static final int vivo_union_shortcut_game_calendar=0x7f0e0102;
    public static final int vivo_union_shortcut_game_forum=0x7f0e0103;
    public static final int vivo_union_shortcut_game_welfare=0x7f0e0104;
    public static final int vivo_union_shortcut_hot_news=0x7f0e0105;
    public static final int vivo_union_shortcut_player_video=0x7f0e0106;
    /**
     * Last entry, at index 0x107, which is 263. Counting from zero, that makes 264 fields in this
     * class, and the next unused index in this type is 0x108.
     */
    public static final int vivo_union_shortcut_user_remarks=0x7f0e0107;
}
