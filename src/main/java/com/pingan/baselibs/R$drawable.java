/*
 * Maps drawable resource names to the int ids that Android resource lookups take, so code in this
 * package can pass a symbolic name instead of a raw number. Every member is a public static final
 * int with a literal value, so there is no state, no method and no call order to respect. The
 * values rise strictly as the names run in alphabetical order, but not always by one, so each id
 * must be read from its own field.
 */
package com.pingan.baselibs;

/**
 * Because each field is a compile-time constant, Java copies the value into every class that reads
 * it when that class is compiled, so changing a number here reaches those callers only after they
 * are recompiled too.
 */
public final class R$drawable {
    /**
     * The abc_ entries start at 2131231026 and rise by exactly one per line up to abc_vector_test
     * at 2131231109, which makes 84 entries, since 2131231109 minus 2131231026 is 83, plus one.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131231026;
    public static final int abc_action_bar_item_background_material = 2131231027;
    public static final int abc_btn_borderless_material = 2131231028;
    public static final int abc_btn_check_material = 2131231029;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131231030;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131231031;
    public static final int abc_btn_colored_material = 2131231032;
    public static final int abc_btn_default_mtrl_shape = 2131231033;
    public static final int abc_btn_radio_material = 2131231034;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131231035;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131231036;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231037;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231038;
    public static final int abc_cab_background_internal_bg = 2131231039;
    public static final int abc_cab_background_top_material = 2131231040;
    public static final int abc_cab_background_top_mtrl_alpha = 2131231041;
    public static final int abc_control_background_material = 2131231042;
    public static final int abc_dialog_material_background = 2131231043;
    public static final int abc_edit_text_material = 2131231044;
    public static final int abc_ic_ab_back_material = 2131231045;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131231046;
    public static final int abc_ic_clear_material = 2131231047;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231048;
    public static final int abc_ic_go_search_api_material = 2131231049;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231050;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131231051;
    public static final int abc_ic_menu_overflow_material = 2131231052;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231053;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231054;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131231055;
    public static final int abc_ic_search_api_material = 2131231056;
    public static final int abc_ic_star_black_16dp = 2131231057;
    public static final int abc_ic_star_black_36dp = 2131231058;
    public static final int abc_ic_star_black_48dp = 2131231059;
    public static final int abc_ic_star_half_black_16dp = 2131231060;
    public static final int abc_ic_star_half_black_36dp = 2131231061;
    public static final int abc_ic_star_half_black_48dp = 2131231062;
    public static final int abc_ic_voice_search_api_material = 2131231063;
    public static final int abc_item_background_holo_dark = 2131231064;
    public static final int abc_item_background_holo_light = 2131231065;
    public static final int abc_list_divider_material = 2131231066;
    public static final int abc_list_divider_mtrl_alpha = 2131231067;
    public static final int abc_list_focused_holo = 2131231068;
    public static final int abc_list_longpressed_holo = 2131231069;
    public static final int abc_list_pressed_holo_dark = 2131231070;
    public static final int abc_list_pressed_holo_light = 2131231071;
    public static final int abc_list_selector_background_transition_holo_dark = 2131231072;
    public static final int abc_list_selector_background_transition_holo_light = 2131231073;
    public static final int abc_list_selector_disabled_holo_dark = 2131231074;
    public static final int abc_list_selector_disabled_holo_light = 2131231075;
    public static final int abc_list_selector_holo_dark = 2131231076;
    public static final int abc_list_selector_holo_light = 2131231077;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231078;
    public static final int abc_popup_background_mtrl_mult = 2131231079;
    public static final int abc_ratingbar_indicator_material = 2131231080;
    public static final int abc_ratingbar_material = 2131231081;
    public static final int abc_ratingbar_small_material = 2131231082;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131231083;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231084;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231085;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131231086;
    public static final int abc_scrubber_track_mtrl_alpha = 2131231087;
    public static final int abc_seekbar_thumb_material = 2131231088;
    public static final int abc_seekbar_tick_mark_material = 2131231089;
    public static final int abc_seekbar_track_material = 2131231090;
    public static final int abc_spinner_mtrl_am_alpha = 2131231091;
    public static final int abc_spinner_textfield_background_material = 2131231092;
    public static final int abc_switch_thumb_material = 2131231093;
    public static final int abc_switch_track_mtrl_alpha = 2131231094;
    public static final int abc_tab_indicator_material = 2131231095;
    public static final int abc_tab_indicator_mtrl_alpha = 2131231096;
    public static final int abc_text_cursor_material = 2131231097;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131231098;
    public static final int abc_text_select_handle_left_mtrl_light = 2131231099;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131231100;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131231101;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131231102;
    public static final int abc_text_select_handle_right_mtrl_light = 2131231103;
    public static final int abc_textfield_activated_mtrl_alpha = 2131231104;
    public static final int abc_textfield_default_mtrl_alpha = 2131231105;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231106;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131231107;
    public static final int abc_textfield_search_material = 2131231108;
    public static final int abc_vector_test = 2131231109;
    /**
     * The run breaks here: abc_vector_test is 2131231109 and anim_rolling is 2131231120, so ten
     * values in between belong to no field in this class, and adding an offset to an earlier id
     * would not land on this one.
     */
    public static final int anim_rolling =  2131231120;
    /**
     * The hide and show password entries sit next to each other, at 2131231181 and 2131231182, so
     * they differ by one.
     */
    public static final int avd_hide_password = 2131231181;
    public static final int avd_show_password = 2131231182;
    /**
     * The two placeholder error entries are far apart, 2131231212 and 2131231314, a gap of 102,
     * even though their names nearly match.
     */
    public static final int bg_circle_placeholder_error = 2131231212;
    public static final int bg_placeholder_error =  2131231314;
    public static final int bg_protocol_tip = 2131231320;
    public static final int bg_surface_cover_b = 2131231331;
    public static final int bg_surface_cover_t = 2131231332;
    /**
     * The common_ block has gaps inside it: 2131231478 is followed by 2131231480, skipping
     * 2131231479, and 2131231487 is followed by 2131231489, skipping 2131231488, so a shared name
     * prefix does not mean contiguous ids.
     */
    public static final int common_bg_gray_f3f4f6_30r = 2131231477;
    public static final int common_bg_gray_round = 2131231478;
    public static final int common_bg_gray_round_sp =  2131231480;
    public static final int common_bg_pink_num_sp = 2131231482;
    public static final int common_bg_pink_oval_shape = 2131231483;
    public static final int common_bg_pink_round10_sp = 2131231484;
    public static final int common_bg_pink_round30_sp = 2131231485;
    public static final int common_bg_pink_round5_sp = 2131231486;
    public static final int common_bg_pink_shade25_sp = 2131231487;
    public static final int common_bg_theme_shade25_sp = 2131231489;
    public static final int common_bg_toast_shape = 2131231490;
    public static final int common_bg_white_cricle30_sp = 2131231491;
    public static final int common_bg_white_round10_sp = 2131231492;
    public static final int common_bg_white_round15_sp = 2131231493;
    public static final int common_bg_white_round30_sp = 2131231494;
    /**
     * The six design_ entries run without a gap from 2131231507 to 2131231512.
     */
    public static final int design_bottom_navigation_item_background = 2131231507;
    public static final int design_fab_background = 2131231508;
    public static final int design_ic_visibility = 2131231509;
    public static final int design_ic_visibility_off = 2131231510;
    public static final int design_password_eye = 2131231511;
    public static final int design_snackbar_background = 2131231512;
    /**
     * The dkplayer_ block runs without a gap from 2131231521 to 2131231559, which is 39 entries,
     * matching the 39 names listed through dkplayer_shape_status_view_btn.
     */
    public static final int dkplayer_battery_level = 2131231521;
    public static final int dkplayer_ic_action_arrow_back = 2131231522;
    public static final int dkplayer_ic_action_autorenew = 2131231523;
    public static final int dkplayer_ic_action_battery = 2131231524;
    /**
     * The battery level suffixes step by ten while their ids step by one: battery_10 is 2131231525
     * and battery_50 is 2131231529, four above it. Picking an icon for a level by arithmetic on
     * these ids would hold only while the nine entries stay adjacent in this order.
     */
    public static final int dkplayer_ic_action_battery_10 = 2131231525;
    public static final int dkplayer_ic_action_battery_20 = 2131231526;
    public static final int dkplayer_ic_action_battery_30 = 2131231527;
    public static final int dkplayer_ic_action_battery_40 = 2131231528;
    public static final int dkplayer_ic_action_battery_50 = 2131231529;
    public static final int dkplayer_ic_action_battery_60 = 2131231530;
    public static final int dkplayer_ic_action_battery_70 = 2131231531;
    public static final int dkplayer_ic_action_battery_80 = 2131231532;
    public static final int dkplayer_ic_action_battery_90 = 2131231533;
    public static final int dkplayer_ic_action_brightness = 2131231534;
    public static final int dkplayer_ic_action_close = 2131231535;
    public static final int dkplayer_ic_action_fast_forward = 2131231536;
    public static final int dkplayer_ic_action_fast_rewind = 2131231537;
    public static final int dkplayer_ic_action_fullscreen = 2131231538;
    public static final int dkplayer_ic_action_fullscreen_exit = 2131231539;
    public static final int dkplayer_ic_action_lock_close = 2131231540;
    public static final int dkplayer_ic_action_lock_open = 2131231541;
    public static final int dkplayer_ic_action_pause = 2131231542;
    public static final int dkplayer_ic_action_play_arrow = 2131231543;
    public static final int dkplayer_ic_action_replay = 2131231544;
    public static final int dkplayer_ic_action_volume_off = 2131231545;
    public static final int dkplayer_ic_action_volume_up = 2131231546;
    public static final int dkplayer_layer_progress_bar = 2131231547;
    public static final int dkplayer_progress_loading = 2131231548;
    public static final int dkplayer_seekbar_thumb = 2131231549;
    public static final int dkplayer_seekbar_thumb_normal = 2131231550;
    public static final int dkplayer_seekbar_thumb_pressed = 2131231551;
    public static final int dkplayer_selector_full_screen_button = 2131231552;
    public static final int dkplayer_selector_lock_button = 2131231553;
    public static final int dkplayer_selector_play_button = 2131231554;
    public static final int dkplayer_shape_back_bg = 2131231555;
    public static final int dkplayer_shape_play_bg = 2131231556;
    public static final int dkplayer_shape_standard_controller_top_bg = 2131231557;
    /**
     * This name is spelled differently from the one above it, and callers must use it exactly as
     * written here, because a field is found only by its exact name.
     */
    public static final int dkplayer_shape_stardard_controller_bottom_bg = 2131231558;
    public static final int dkplayer_shape_status_view_btn = 2131231559;
    /**
     * The ic_dice_ entries are ten consecutive ids, 2131231707 to 2131231716. With these values
     * ic_dice_1 plus five gives ic_dice_6 at 2131231712, and one more step gives ic_dice_f1 at
     * 2131231713 rather than a seventh face.
     */
    public static final int ic_dice_1 = 2131231707;
    public static final int ic_dice_2 = 2131231708;
    public static final int ic_dice_3 = 2131231709;
    public static final int ic_dice_4 = 2131231710;
    public static final int ic_dice_5 = 2131231711;
    public static final int ic_dice_6 = 2131231712;
    public static final int ic_dice_f1 = 2131231713;
    public static final int ic_dice_f2 = 2131231714;
    public static final int ic_dice_f3 = 2131231715;
    public static final int ic_dice_f4 = 2131231716;
    /**
     * The three ic_game_ entries are adjacent, 2131231734 to 2131231736, and sort between
     * ic_dice_f4 and ic_launcher as their names do.
     */
    public static final int ic_game_big = 2131231734;
    public static final int ic_game_close = 2131231735;
    public static final int ic_game_small = 2131231736;
    public static final int ic_launcher = 2131231765;
    /**
     * The three ic_mtrl_chip_ entries are adjacent at 2131231792 to 2131231794.
     */
    public static final int ic_mtrl_chip_checked_black = 2131231792;
    public static final int ic_mtrl_chip_checked_circle = 2131231793;
    public static final int ic_mtrl_chip_close_circle = 2131231794;
    /**
     * Between ic_mtrl_chip_close_circle at 2131231794 and msg_top at 2131232220 the values jump by
     * 426.
     */
    public static final int msg_top = 2131232220;
    public static final int mtrl_snackbar_background = 2131232221;
    public static final int mtrl_tabs_default_indicator = 2131232222;
    public static final int navigation_empty_icon = 2131232230;
    /**
     * The notification_ entries run from 2131232416 to 2131232422, skip 2131232423, and resume at
     * 2131232424. Because notify_panel_notification_icon_bg sorts after them, it continues the run
     * at 2131232428.
     */
    public static final int notification_action_background = 2131232416;
    public static final int notification_bg = 2131232417;
    public static final int notification_bg_low = 2131232418;
    public static final int notification_bg_low_normal = 2131232419;
    public static final int notification_bg_low_pressed = 2131232420;
    public static final int notification_bg_normal = 2131232421;
    public static final int notification_bg_normal_pressed = 2131232422;
    public static final int notification_icon_background = 2131232424;
    public static final int notification_template_icon_bg = 2131232425;
    public static final int notification_template_icon_low_bg = 2131232426;
    public static final int notification_tile_bg = 2131232427;
    public static final int notify_panel_notification_icon_bg = 2131232428;
    /**
     * The two sample_footer_ entries are adjacent at 2131232479 and 2131232480.
     */
    public static final int sample_footer_loading = 2131232479;
    public static final int sample_footer_loading_progress = 2131232480;
    /**
     * shape_white_circle_shadow and splash_bg are nine apart, 2131232523 and 2131232532, and the
     * two tooltip_frame_ entries after them are adjacent at 2131232588 and 2131232589.
     */
    public static final int shape_white_circle_shadow = 2131232523;
    public static final int splash_bg = 2131232532;
    public static final int tooltip_frame_dark = 2131232588;
    public static final int tooltip_frame_light = 2131232589;
    /**
     * The twelve ucrop_ entries run without a gap from 2131232609 to 2131232620.
     */
    public static final int ucrop_ic_angle = 2131232609;
    public static final int ucrop_ic_crop = 2131232610;
    public static final int ucrop_ic_cross = 2131232611;
    public static final int ucrop_ic_done = 2131232612;
    public static final int ucrop_ic_next = 2131232613;
    public static final int ucrop_ic_reset = 2131232614;
    public static final int ucrop_ic_rotate = 2131232615;
    public static final int ucrop_ic_scale = 2131232616;
    public static final int ucrop_shadow_upside = 2131232617;
    public static final int ucrop_vector_ic_crop = 2131232618;
    public static final int ucrop_vector_loader = 2131232619;
    public static final int ucrop_vector_loader_animated = 2131232620;
    /**
     * The upsdk_ entries close the class as six adjacent ids, 2131232642 to 2131232647. The last
     * of them is the largest value declared, so the fields in this class span 2131231026 to
     * 2131232647.
     */
    public static final int upsdk_btn_emphasis_normal_layer = 2131232642;
    public static final int upsdk_cancel_bg = 2131232643;
    public static final int upsdk_cancel_normal = 2131232644;
    public static final int upsdk_cancel_pressed_bg = 2131232645;
    public static final int upsdk_third_download_bg = 2131232646;
    public static final int upsdk_update_all_button = 2131232647;
}
