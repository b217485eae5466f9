/*
 * Holds one int constant per drawable resource name, each a fixed identifier that other code can
 * pass wherever a drawable resource id is expected. The class has no state, no behaviour and no
 * instances; every member is a public static final int whose value is written as a literal. All
 * values share the high half 0x7f08 and differ only in the low 16 bits, which run without gaps
 * from 0x0007 to 0x0221, one value per constant, so no two names map to the same id. Because each
 * field is a compile-time constant, Java copies its value into any class that reads it.
 */
package com.zentalix.tgm.agent;

/**
 * Declared final with a private constructor, so the type can be neither subclassed nor
 * instantiated and serves only as a namespace for the constants below. Its 539 fields cover every
 * low-half value from 0x0007 through 0x0221 inclusive, since 0x221 minus 0x7 is 538 and both ends
 * are counted. A lookup by value can therefore subtract 0x7f080007 to get a zero-based position in
 * this list, while the values stay as written.
 */
public final class R$drawable {
    /**
     * A Java identifier cannot begin with a digit, so names that would otherwise open with one
     * carry a leading underscore. Underscore sorts before lowercase letters, so these entries hold
     * the lowest values in the list. This one is 0x7f080007, the smallest value in the class, and
     * the next six names continue with 0x7f080008 through 0x7f08000d.
     */
    public static final int _1bbbe39_oval = 0x7f080007;
    public static final int _2579f2_oval = 0x7f080008;
    public static final int _2579f2_radius4_shape = 0x7f080009;
    public static final int _4c96ff_oval = 0x7f08000a;
    public static final int _e8e8e8_oval = 0x7f08000b;
    public static final int _f8f8f8_shape_4 = 0x7f08000c;
    public static final int _f8f8f8_shape_8 = 0x7f08000d;
    /**
     * The long run of names with this shared prefix starts at 0x7f08000e and runs through
     * abc_vector_test at 0x7f080063. That is 0x63 minus 0xe plus one, or 86 consecutive values.
     * Names that share a prefix sit next to each other because the list is in name order, so their
     * ids also form one contiguous block.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08000e;
    public static final int abc_action_bar_item_background_material = 0x7f08000f;
    public static final int abc_btn_borderless_material = 0x7f080010;
    public static final int abc_btn_check_material = 0x7f080011;
    public static final int abc_btn_check_material_anim = 0x7f080012;
    /**
     * The paired suffixes _000 and _015 here, like _00001 and _00012 a few entries later, are
     * different names and get separate, adjacent ids. Nothing in this class links the two values
     * or relates one to the other beyond their order.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080013;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080014;
    public static final int abc_btn_colored_material = 0x7f080015;
    public static final int abc_btn_default_mtrl_shape = 0x7f080016;
    public static final int abc_btn_radio_material = 0x7f080017;
    public static final int abc_btn_radio_material_anim = 0x7f080018;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080019;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08001a;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08001b;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08001c;
    public static final int abc_cab_background_internal_bg = 0x7f08001d;
    public static final int abc_cab_background_top_material = 0x7f08001e;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08001f;
    public static final int abc_control_background_material = 0x7f080020;
    public static final int abc_dialog_material_background = 0x7f080021;
    public static final int abc_edit_text_material = 0x7f080022;
    public static final int abc_ic_ab_back_material = 0x7f080023;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080024;
    public static final int abc_ic_clear_material = 0x7f080025;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_go_search_api_material = 0x7f080027;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080028;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080029;
    public static final int abc_ic_menu_overflow_material = 0x7f08002a;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08002b;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08002c;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08002d;
    public static final int abc_ic_search_api_material = 0x7f08002e;
    public static final int abc_ic_star_black_16dp = 0x7f08002f;
    public static final int abc_ic_star_black_36dp = 0x7f080030;
    public static final int abc_ic_star_black_48dp = 0x7f080031;
    public static final int abc_ic_star_half_black_16dp = 0x7f080032;
    public static final int abc_ic_star_half_black_36dp = 0x7f080033;
    public static final int abc_ic_star_half_black_48dp = 0x7f080034;
    public static final int abc_ic_voice_search_api_material = 0x7f080035;
    public static final int abc_item_background_holo_dark = 0x7f080036;
    public static final int abc_item_background_holo_light = 0x7f080037;
    public static final int abc_list_divider_material = 0x7f080038;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080039;
    public static final int abc_list_focused_holo = 0x7f08003a;
    public static final int abc_list_longpressed_holo = 0x7f08003b;
    public static final int abc_list_pressed_holo_dark = 0x7f08003c;
    public static final int abc_list_pressed_holo_light = 0x7f08003d;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f08003e;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f08003f;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080040;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080041;
    public static final int abc_list_selector_holo_dark = 0x7f080042;
    public static final int abc_list_selector_holo_light = 0x7f080043;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080044;
    public static final int abc_popup_background_mtrl_mult = 0x7f080045;
    public static final int abc_ratingbar_indicator_material = 0x7f080046;
    public static final int abc_ratingbar_material = 0x7f080047;
    public static final int abc_ratingbar_small_material = 0x7f080048;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080049;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08004a;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08004b;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08004c;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f08004d;
    public static final int abc_seekbar_thumb_material = 0x7f08004e;
    public static final int abc_seekbar_tick_mark_material = 0x7f08004f;
    public static final int abc_seekbar_track_material = 0x7f080050;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080051;
    public static final int abc_spinner_textfield_background_material = 0x7f080052;
    public static final int abc_switch_thumb_material = 0x7f080053;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080054;
    public static final int abc_tab_indicator_material = 0x7f080055;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080056;
    public static final int abc_text_cursor_material = 0x7f080057;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080058;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080059;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f08005a;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f08005b;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f08005c;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f08005d;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f08005e;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f08005f;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080060;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080061;
    public static final int abc_textfield_search_material = 0x7f080062;
    /**
     * This is the last entry of the abc_ block, at 0x7f080063. The next constant, active_10_shape,
     * continues directly at 0x7f080064, so the lowercase names that follow pick up exactly where
     * the prefixed block ends.
     */
    public static final int abc_vector_test = 0x7f080063;
    public static final int active_10_shape = 0x7f080064;
    public static final int active_4_stork = 0x7f080065;
    public static final int activebtn2_gradient = 0x7f080066;
    public static final int activebtn_gradient = 0x7f080067;
    public static final int agentteam_gradient = 0x7f080068;
    public static final int all_shape = 0x7f080069;
    public static final int allcheck_shape = 0x7f08006a;
    /**
     * The two names that share the avd_ prefix take adjacent values, 0x7f08006b and 0x7f08006c, in
     * name order: hide sorts before show. Code that switches on either one can use the constant
     * directly in a case label, because a static final int set from a literal is a constant
     * expression.
     */
    public static final int avd_hide_password = 0x7f08006b;
    public static final int avd_show_password = 0x7f08006c;
    public static final int banksearch_shape = 0x7f08006d;
    public static final int bgcolor10_corners = 0x7f08006e;
    public static final int bgcolor8_corners = 0x7f08006f;
    public static final int bgcolor_0_shape = 0x7f080070;
    public static final int bgcolor_4_shape = 0x7f080071;
    /**
     * The eight btn_ names from here to btn_radio_on_to_off_mtrl_animation occupy 0x7f080072
     * through 0x7f080079. Checked and unchecked forms, and the animation between them, are
     * separate ids; choosing among them is left to the code that reads these fields.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080072;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080073;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080074;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080075;
    public static final int btn_radio_off_mtrl = 0x7f080076;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080077;
    public static final int btn_radio_on_mtrl = 0x7f080078;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080079;
    public static final int camerabtn_shape = 0x7f08007a;
    public static final int center_check = 0x7f08007b;
    public static final int check_background = 0x7f08007c;
    public static final int choose = 0x7f08007d;
    public static final int choose_mer_bg = 0x7f08007e;
    /**
     * The five entries sharing this prefix run from 0x7f08007f to 0x7f080083. Each name ends in a
     * size-like suffix, but that suffix is only part of the identifier and plays no role in the
     * value.
     */
    public static final int chuck_ic_delete_white_24dp = 0x7f08007f;
    public static final int chuck_ic_https_grey_24dp = 0x7f080080;
    public static final int chuck_ic_notification_white_24dp = 0x7f080081;
    public static final int chuck_ic_search_white_24dp = 0x7f080082;
    public static final int chuck_ic_share_white_24dp = 0x7f080083;
    public static final int d8_radius2_shape = 0x7f080084;
    /**
     * The name is used exactly as spelled, including the uppercase B in the middle. A reference
     * must match this spelling exactly or it will not compile. Renaming the field is not a local
     * change either: every reference to it must change at the same time.
     */
    public static final int dafault_indexBar_background = 0x7f080085;
    public static final int day_shape = 0x7f080086;
    public static final int daycheck_shape = 0x7f080087;
    public static final int design_fab_background = 0x7f080088;
    public static final int design_ic_visibility = 0x7f080089;
    public static final int design_ic_visibility_off = 0x7f08008a;
    public static final int design_password_eye = 0x7f08008b;
    public static final int design_snackbar_background = 0x7f08008c;
    public static final int dialog_waiting = 0x7f08008d;
    public static final int discern_check_background = 0x7f08008e;
    public static final int e8e8e8_2_storkl = 0x7f08008f;
    public static final int e8e8e8_5_storkl = 0x7f080090;
    public static final int e8e8e8_7_shape = 0x7f080091;
    public static final int e8e8e8_oval = 0x7f080092;
    public static final int enter = 0x7f080093;
    public static final int exit = 0x7f080094;
    /**
     * The exo_ prefix covers a long contiguous block, from exo_controls_fastforward at 0x7f080095
     * to exo_styled_controls_vr at 0x7f0800e3. That is 0xe3 minus 0x95 plus one, or 79 values.
     * Within the block, names split by the next segment (controls, ic, icon, notification,
     * styled_controls) and each segment's names stay together.
     */
    public static final int exo_controls_fastforward = 0x7f080095;
    public static final int exo_controls_fullscreen_enter = 0x7f080096;
    public static final int exo_controls_fullscreen_exit = 0x7f080097;
    public static final int exo_controls_next = 0x7f080098;
    public static final int exo_controls_pause = 0x7f080099;
    public static final int exo_controls_play = 0x7f08009a;
    public static final int exo_controls_previous = 0x7f08009b;
    public static final int exo_controls_repeat_all = 0x7f08009c;
    public static final int exo_controls_repeat_off = 0x7f08009d;
    public static final int exo_controls_repeat_one = 0x7f08009e;
    public static final int exo_controls_rewind = 0x7f08009f;
    public static final int exo_controls_shuffle_off = 0x7f0800a0;
    public static final int exo_controls_shuffle_on = 0x7f0800a1;
    public static final int exo_controls_vr = 0x7f0800a2;
    public static final int exo_edit_mode_logo = 0x7f0800a3;
    public static final int exo_ic_audiotrack = 0x7f0800a4;
    public static final int exo_ic_check = 0x7f0800a5;
    public static final int exo_ic_chevron_left = 0x7f0800a6;
    public static final int exo_ic_chevron_right = 0x7f0800a7;
    public static final int exo_ic_default_album_image = 0x7f0800a8;
    public static final int exo_ic_forward = 0x7f0800a9;
    public static final int exo_ic_fullscreen_enter = 0x7f0800aa;
    public static final int exo_ic_fullscreen_exit = 0x7f0800ab;
    public static final int exo_ic_pause_circle_filled = 0x7f0800ac;
    public static final int exo_ic_play_circle_filled = 0x7f0800ad;
    public static final int exo_ic_rewind = 0x7f0800ae;
    public static final int exo_ic_settings = 0x7f0800af;
    public static final int exo_ic_skip_next = 0x7f0800b0;
    public static final int exo_ic_skip_previous = 0x7f0800b1;
    public static final int exo_ic_speed = 0x7f0800b2;
    public static final int exo_ic_subtitle_off = 0x7f0800b3;
    public static final int exo_ic_subtitle_on = 0x7f0800b4;
    public static final int exo_icon_circular_play = 0x7f0800b5;
    public static final int exo_icon_fastforward = 0x7f0800b6;
    public static final int exo_icon_fullscreen_enter = 0x7f0800b7;
    public static final int exo_icon_fullscreen_exit = 0x7f0800b8;
    public static final int exo_icon_next = 0x7f0800b9;
    public static final int exo_icon_pause = 0x7f0800ba;
    public static final int exo_icon_play = 0x7f0800bb;
    public static final int exo_icon_previous = 0x7f0800bc;
    public static final int exo_icon_repeat_all = 0x7f0800bd;
    public static final int exo_icon_repeat_off = 0x7f0800be;
    public static final int exo_icon_repeat_one = 0x7f0800bf;
    public static final int exo_icon_rewind = 0x7f0800c0;
    public static final int exo_icon_shuffle_off = 0x7f0800c1;
    public static final int exo_icon_shuffle_on = 0x7f0800c2;
    public static final int exo_icon_stop = 0x7f0800c3;
    public static final int exo_icon_vr = 0x7f0800c4;
    public static final int exo_notification_fastforward = 0x7f0800c5;
    public static final int exo_notification_next = 0x7f0800c6;
    public static final int exo_notification_pause = 0x7f0800c7;
    public static final int exo_notification_play = 0x7f0800c8;
    public static final int exo_notification_previous = 0x7f0800c9;
    public static final int exo_notification_rewind = 0x7f0800ca;
    public static final int exo_notification_small_icon = 0x7f0800cb;
    public static final int exo_notification_stop = 0x7f0800cc;
    public static final int exo_rounded_rectangle = 0x7f0800cd;
    public static final int exo_styled_controls_audiotrack = 0x7f0800ce;
    public static final int exo_styled_controls_check = 0x7f0800cf;
    public static final int exo_styled_controls_fastforward = 0x7f0800d0;
    public static final int exo_styled_controls_fullscreen_enter = 0x7f0800d1;
    public static final int exo_styled_controls_fullscreen_exit = 0x7f0800d2;
    public static final int exo_styled_controls_next = 0x7f0800d3;
    public static final int exo_styled_controls_overflow_hide = 0x7f0800d4;
    public static final int exo_styled_controls_overflow_show = 0x7f0800d5;
    public static final int exo_styled_controls_pause = 0x7f0800d6;
    public static final int exo_styled_controls_play = 0x7f0800d7;
    public static final int exo_styled_controls_previous = 0x7f0800d8;
    public static final int exo_styled_controls_repeat_all = 0x7f0800d9;
    public static final int exo_styled_controls_repeat_off = 0x7f0800da;
    public static final int exo_styled_controls_repeat_one = 0x7f0800db;
    public static final int exo_styled_controls_rewind = 0x7f0800dc;
    public static final int exo_styled_controls_settings = 0x7f0800dd;
    public static final int exo_styled_controls_shuffle_off = 0x7f0800de;
    public static final int exo_styled_controls_shuffle_on = 0x7f0800df;
    public static final int exo_styled_controls_speed = 0x7f0800e0;
    public static final int exo_styled_controls_subtitle_off = 0x7f0800e1;
    public static final int exo_styled_controls_subtitle_on = 0x7f0800e2;
    public static final int exo_styled_controls_vr = 0x7f0800e3;
    /**
     * From here through fff0de_3_shape, names start with a lowercase letter even though they
     * contain hex-like text, so no underscore prefix is needed. They sort among the other f names
     * rather than with the underscore-prefixed entries near the top.
     */
    public static final int f8f8f8_6_shape = 0x7f0800e4;
    public static final int ff3434_oval = 0x7f0800e5;
    public static final int ff8981_oval = 0x7f0800e6;
    public static final int ff9f2_shape_3 = 0x7f0800e7;
    public static final int ffbc64_oval = 0x7f0800e8;
    public static final int fff0de_3_shape = 0x7f0800e9;
    /**
     * Both fingerprint_ entries sit at 0x7f0800ea and 0x7f0800eb. The three geti_ entries that
     * follow, ordered center, left, right, take 0x7f0800ec through 0x7f0800ee.
     */
    public static final int fingerprint_dialog_error = 0x7f0800ea;
    public static final int fingerprint_dialog_fp_icon = 0x7f0800eb;
    public static final int geti_center_click = 0x7f0800ec;
    public static final int geti_left_click = 0x7f0800ed;
    public static final int geti_right_click = 0x7f0800ee;
    public static final int global_drawable_circle_gray = 0x7f0800ef;
    public static final int global_drawable_circle_select = 0x7f0800f0;
    public static final int global_drawable_select_time = 0x7f0800f1;
    public static final int gray_circle_bg = 0x7f0800f2;
    public static final int gray_square_circle_bg_white_stroke = 0x7f0800f3;
    public static final int group_adapter_empty_view_image = 0x7f0800f4;
    /**
     * The homecolor names take 0x7f0800f5 through 0x7f0800fd. Here homecolor10 sorts before
     * homecolor14 and homecolor24, but homecolor4 and homecolor8 come after them. The ordering is
     * character by character, not numeric, and the ids follow that textual order.
     */
    public static final int homecolor10_corners = 0x7f0800f5;
    public static final int homecolor14_corners = 0x7f0800f6;
    public static final int homecolor24_corners = 0x7f0800f7;
    public static final int homecolor24_stork = 0x7f0800f8;
    public static final int homecolor4_corners = 0x7f0800f9;
    public static final int homecolor8_corners = 0x7f0800fa;
    public static final int homecolor_2_shape = 0x7f0800fb;
    public static final int homecolor_oval = 0x7f0800fc;
    public static final int homecolor_right3_corners = 0x7f0800fd;
    /**
     * Everything from ic_action_close at 0x7f0800fe up to ic_tip at 0x7f08010e shares this prefix,
     * 17 values in all. The value 0x7f080100 for ic_arrow_folding shows the low half passing 0xff
     * with no break, since the whole low half is 16 bits wide.
     */
    public static final int ic_action_close = 0x7f0800fe;
    public static final int ic_arrow_expanding = 0x7f0800ff;
    public static final int ic_arrow_folding = 0x7f080100;
    public static final int ic_clock_black_24dp = 0x7f080101;
    public static final int ic_keyboard_black_24dp = 0x7f080102;
    public static final int ic_launcher_background = 0x7f080103;
    public static final int ic_launcher_foreground = 0x7f080104;
    public static final int ic_loading_rotate = 0x7f080105;
    public static final int ic_m3_chip_check = 0x7f080106;
    public static final int ic_m3_chip_checked_circle = 0x7f080107;
    public static final int ic_m3_chip_close = 0x7f080108;
    public static final int ic_mtrl_checked_circle = 0x7f080109;
    public static final int ic_mtrl_chip_checked_black = 0x7f08010a;
    public static final int ic_mtrl_chip_checked_circle = 0x7f08010b;
    public static final int ic_mtrl_chip_close_circle = 0x7f08010c;
    public static final int ic_pulltorefresh_arrow = 0x7f08010d;
    public static final int ic_tip = 0x7f08010e;
    public static final int icon_download_new = 0x7f08010f;
    public static final int income_titlebg_gradient = 0x7f080110;
    public static final int incomebg_shape = 0x7f080111;
    public static final int indexable_bg_center_overlay = 0x7f080112;
    public static final int indexable_bg_md_overlay = 0x7f080113;
    /**
     * The jpush_ block spans 0x7f080114 through 0x7f08011c, nine entries. Each is an ordinary
     * constant like the rest; the class gives this group no special handling.
     */
    public static final int jpush_btn_blue_bg = 0x7f080114;
    public static final int jpush_btn_grey_bg = 0x7f080115;
    public static final int jpush_cancel_btn_bg = 0x7f080116;
    public static final int jpush_close = 0x7f080117;
    public static final int jpush_ic_richpush_actionbar_back = 0x7f080118;
    public static final int jpush_ic_richpush_actionbar_divider = 0x7f080119;
    public static final int jpush_interstitial_bg = 0x7f08011a;
    public static final int jpush_richpush_btn_selector = 0x7f08011b;
    public static final int jpush_richpush_progressbar = 0x7f08011c;
    public static final int ksw_md_thumb = 0x7f08011d;
    public static final int layout_click = 0x7f08011e;
    public static final int layout_click_previous = 0x7f08011f;
    public static final int load_failed = 0x7f080120;
    /**
     * The twelve loading_ frames are contiguous: loading_01 is 0x7f080121 and loading_12 is
     * 0x7f08012c, which is 0x121 plus 11. While the values stay as written, frame k has id
     * loading_01 plus (k minus 1). For example, loading_05 is 0x7f080121 plus 4, or 0x7f080125.
     * Zero-padded numbers keep textual order equal to numeric order here, unlike the homecolor
     * names above.
     */
    public static final int loading_01 = 0x7f080121;
    public static final int loading_02 = 0x7f080122;
    public static final int loading_03 = 0x7f080123;
    public static final int loading_04 = 0x7f080124;
    public static final int loading_05 = 0x7f080125;
    public static final int loading_06 = 0x7f080126;
    public static final int loading_07 = 0x7f080127;
    public static final int loading_08 = 0x7f080128;
    public static final int loading_09 = 0x7f080129;
    public static final int loading_10 = 0x7f08012a;
    public static final int loading_11 = 0x7f08012b;
    public static final int loading_12 = 0x7f08012c;
    public static final int login_gradient = 0x7f08012d;
    /**
     * The m3_, material_ and mtrl_ names are three separate prefixes, so they form three blocks
     * rather than one. The m3_ entries run 0x7f08012e to 0x7f080135, material_ runs 0x7f080136 to
     * 0x7f08013f, and mtrl_ follows after merchantloss_gradient and the mine_ names.
     */
    public static final int m3_appbar_background = 0x7f08012e;
    public static final int m3_popupmenu_background_overlay = 0x7f08012f;
    public static final int m3_radiobutton_ripple = 0x7f080130;
    public static final int m3_selection_control_ripple = 0x7f080131;
    public static final int m3_tabs_background = 0x7f080132;
    public static final int m3_tabs_line_indicator = 0x7f080133;
    public static final int m3_tabs_rounded_line_indicator = 0x7f080134;
    public static final int m3_tabs_transparent_background = 0x7f080135;
    public static final int material_cursor_drawable = 0x7f080136;
    public static final int material_ic_calendar_black_24dp = 0x7f080137;
    public static final int material_ic_clear_black_24dp = 0x7f080138;
    public static final int material_ic_edit_black_24dp = 0x7f080139;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08013a;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08013b;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08013c;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08013d;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08013e;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08013f;
    public static final int merchantloss_gradient = 0x7f080140;
    public static final int mine_17left_corners = 0x7f080141;
    public static final int mine_titlebg_gradient = 0x7f080142;
    public static final int mine_titlebg_gradient2 = 0x7f080143;
    public static final int mtrl_dialog_background = 0x7f080144;
    public static final int mtrl_dropdown_arrow = 0x7f080145;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080146;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080147;
    public static final int mtrl_ic_cancel = 0x7f080148;
    public static final int mtrl_ic_error = 0x7f080149;
    public static final int mtrl_navigation_bar_item_background = 0x7f08014a;
    public static final int mtrl_popupmenu_background = 0x7f08014b;
    public static final int mtrl_popupmenu_background_overlay = 0x7f08014c;
    public static final int mtrl_tabs_default_indicator = 0x7f08014d;
    public static final int mypursehead_gradient = 0x7f08014e;
    public static final int navigation_empty_icon = 0x7f08014f;
    public static final int nextshape_2 = 0x7f080150;
    /**
     * The notification_ entries, from 0x7f080151 to 0x7f08015b, are followed by
     * notify_panel_notification_icon_bg at 0x7f08015c. Notify sorts after notification because the
     * character y comes after t at the point where the two names first differ.
     */
    public static final int notification_action_background = 0x7f080151;
    public static final int notification_bg = 0x7f080152;
    public static final int notification_bg_low = 0x7f080153;
    public static final int notification_bg_low_normal = 0x7f080154;
    public static final int notification_bg_low_pressed = 0x7f080155;
    public static final int notification_bg_normal = 0x7f080156;
    public static final int notification_bg_normal_pressed = 0x7f080157;
    public static final int notification_icon_background = 0x7f080158;
    public static final int notification_template_icon_bg = 0x7f080159;
    public static final int notification_template_icon_low_bg = 0x7f08015a;
    public static final int notification_tile_bg = 0x7f08015b;
    public static final int notify_panel_notification_icon_bg = 0x7f08015c;
    /**
     * A two-letter name is used as it stands. Its value is 0x7f08015d, which gives a low-half
     * entry of 0x15d, or 349.
     */
    public static final int pg = 0x7f08015d;
    public static final int photobtn_shape = 0x7f08015e;
    public static final int picture_ic_camera = 0x7f08015f;
    public static final int picture_ic_flash_auto = 0x7f080160;
    public static final int picture_ic_flash_off = 0x7f080161;
    public static final int picture_ic_flash_on = 0x7f080162;
    public static final int progressbar = 0x7f080163;
    public static final int progressloading = 0x7f080164;
    public static final int protocolimg_check_select = 0x7f080165;
    public static final int protocolimg_uncheck_select = 0x7f080166;
    /**
     * The ps_ prefix holds the largest block in the class, from ps_album_bg at 0x7f080167 to
     * ps_view_press at 0x7f0801a3. That is 0x1a3 minus 0x167 plus one, or 61 values. Normal,
     * selected, pressed and selector variants of one element each get their own id.
     */
    public static final int ps_album_bg = 0x7f080167;
    public static final int ps_anim_progress = 0x7f080168;
    public static final int ps_audio_placeholder = 0x7f080169;
    public static final int ps_btn_left_bottom_selector = 0x7f08016a;
    public static final int ps_btn_left_normal = 0x7f08016b;
    public static final int ps_btn_left_select = 0x7f08016c;
    public static final int ps_btn_right_bottom_selector = 0x7f08016d;
    public static final int ps_btn_right_normal = 0x7f08016e;
    public static final int ps_btn_right_select = 0x7f08016f;
    public static final int ps_btn_selector = 0x7f080170;
    public static final int ps_cancel_default_bg = 0x7f080171;
    public static final int ps_checkbox_selector = 0x7f080172;
    public static final int ps_default_num_oval_normal = 0x7f080173;
    public static final int ps_default_num_oval_selected = 0x7f080174;
    public static final int ps_default_num_selector = 0x7f080175;
    public static final int ps_dialog_loading_bg = 0x7f080176;
    public static final int ps_dialog_shadow = 0x7f080177;
    public static final int ps_gif_tag = 0x7f080178;
    public static final int ps_ic_audio = 0x7f080179;
    public static final int ps_ic_audio_placeholder = 0x7f08017a;
    public static final int ps_ic_audio_play = 0x7f08017b;
    public static final int ps_ic_audio_play_cover = 0x7f08017c;
    public static final int ps_ic_audio_stop = 0x7f08017d;
    public static final int ps_ic_back = 0x7f08017e;
    public static final int ps_ic_black_back = 0x7f08017f;
    public static final int ps_ic_camera = 0x7f080180;
    public static final int ps_ic_default_arrow = 0x7f080181;
    public static final int ps_ic_delete = 0x7f080182;
    public static final int ps_ic_editor = 0x7f080183;
    public static final int ps_ic_fast_play = 0x7f080184;
    public static final int ps_ic_grey_arrow = 0x7f080185;
    public static final int ps_ic_no_data = 0x7f080186;
    public static final int ps_ic_normal = 0x7f080187;
    public static final int ps_ic_normal_back = 0x7f080188;
    public static final int ps_ic_placeholder = 0x7f080189;
    public static final int ps_ic_preview_selected = 0x7f08018a;
    public static final int ps_ic_progress = 0x7f08018b;
    public static final int ps_ic_seek_bar_thumb = 0x7f08018c;
    public static final int ps_ic_selected = 0x7f08018d;
    public static final int ps_ic_shadow_bg = 0x7f08018e;
    public static final int ps_ic_slow_audio = 0x7f08018f;
    /**
     * Names here that differ by one segment, such as ps_ic_trans_1px, ps_ic_video and
     * ps_ic_video_play, still sit side by side with consecutive values, 0x7f080190 to 0x7f080192.
     * A reference to the wrong neighbour compiles without complaint, so a typo in a name is not
     * caught by the compiler.
     */
    public static final int ps_ic_trans_1px = 0x7f080190;
    public static final int ps_ic_video = 0x7f080191;
    public static final int ps_ic_video_play = 0x7f080192;
    public static final int ps_image_placeholder = 0x7f080193;
    public static final int ps_item_select_bg = 0x7f080194;
    public static final int ps_layer_progress = 0x7f080195;
    public static final int ps_num_oval = 0x7f080196;
    public static final int ps_orange_oval = 0x7f080197;
    public static final int ps_original_checkbox = 0x7f080198;
    public static final int ps_original_wechat_normal = 0x7f080199;
    public static final int ps_original_wechat_selected = 0x7f08019a;
    public static final int ps_preview_checkbox_selector = 0x7f08019b;
    public static final int ps_preview_gallery_bg = 0x7f08019c;
    public static final int ps_preview_gallery_frame = 0x7f08019d;
    public static final int ps_seek_bar_thumb_normal = 0x7f08019e;
    public static final int ps_seek_bar_thumb_pressed = 0x7f08019f;
    public static final int ps_select_complete_bg = 0x7f0801a0;
    public static final int ps_select_complete_normal_bg = 0x7f0801a1;
    public static final int ps_view_normal = 0x7f0801a2;
    public static final int ps_view_press = 0x7f0801a3;
    public static final int radiobutton_bg = 0x7f0801a4;
    public static final int scan_shape = 0x7f0801a5;
    /**
     * The scankit_ entries take 0x7f0801a6 through 0x7f0801b8. Off and on forms of the same
     * element always appear as adjacent pairs, because off sorts before on.
     */
    public static final int scankit_appbar_pressed_selected = 0x7f0801a6;
    public static final int scankit_appbar_pressed_shape = 0x7f0801a7;
    public static final int scankit_back = 0x7f0801a8;
    public static final int scankit_dialog_bg = 0x7f0801a9;
    public static final int scankit_flash_selected_selector2 = 0x7f0801aa;
    public static final int scankit_flash_selector = 0x7f0801ab;
    public static final int scankit_flashlight_layer_off = 0x7f0801ac;
    public static final int scankit_flashlight_layer_on = 0x7f0801ad;
    public static final int scankit_flashlight_off = 0x7f0801ae;
    public static final int scankit_flashlight_on = 0x7f0801af;
    public static final int scankit_hivision_light = 0x7f0801b0;
    public static final int scankit_ic_back = 0x7f0801b1;
    public static final int scankit_ic_back_mirroring = 0x7f0801b2;
    public static final int scankit_ic_light_off = 0x7f0801b3;
    public static final int scankit_ic_light_on = 0x7f0801b4;
    public static final int scankit_ic_photo = 0x7f0801b5;
    public static final int scankit_photo = 0x7f0801b6;
    public static final int scankit_scan_light = 0x7f0801b7;
    public static final int scankit_scan_tail = 0x7f0801b8;
    public static final int secondarycolor2_4_corners = 0x7f0801b9;
    public static final int secondarycolor4_corners = 0x7f0801ba;
    public static final int selector_pickerview_btn = 0x7f0801bb;
    public static final int selector_stockstatus = 0x7f0801bc;
    /**
     * The shape_ block, from 0x7f0801bd to 0x7f0801e2, spans 38 values. Its names mix radius
     * numbers and hex-like text, and the ids follow textual order. For example,
     * shape_radius17_f8f8f8 at 0x7f0801c7 comes before shape_radius2_f5f5f5 at 0x7f0801c8, because
     * the character 1 sorts before 2.
     */
    public static final int shape_bottoom8_f8f8f8 = 0x7f0801bd;
    public static final int shape_e8stroke_radius10 = 0x7f0801be;
    public static final int shape_flow_record_1 = 0x7f0801bf;
    public static final int shape_flow_record_2 = 0x7f0801c0;
    public static final int shape_flow_record_3 = 0x7f0801c1;
    public static final int shape_home_top20 = 0x7f0801c2;
    public static final int shape_indicator_bg = 0x7f0801c3;
    public static final int shape_left_radius3_f8f8f8 = 0x7f0801c4;
    public static final int shape_left_radius3_fff0de = 0x7f0801c5;
    public static final int shape_public_wt_fff_bg = 0x7f0801c6;
    public static final int shape_radius17_f8f8f8 = 0x7f0801c7;
    public static final int shape_radius2_f5f5f5 = 0x7f0801c8;
    public static final int shape_radius2_f8f8f8 = 0x7f0801c9;
    public static final int shape_radius2_ff6b03 = 0x7f0801ca;
    public static final int shape_radius2_fff0de = 0x7f0801cb;
    public static final int shape_radius3_f8f8f8 = 0x7f0801cc;
    public static final int shape_radius3_fff0de = 0x7f0801cd;
    public static final int shape_radius3_fff9f2 = 0x7f0801ce;
    public static final int shape_radius4_e4eff = 0x7f0801cf;
    public static final int shape_radius8_fbfbfb = 0x7f0801d0;
    public static final int shape_radius8_fff0de = 0x7f0801d1;
    public static final int shape_radius8_fff9f2 = 0x7f0801d2;
    public static final int shape_radius_red_point = 0x7f0801d3;
    public static final int shape_right_radius3_f8f8f8 = 0x7f0801d4;
    public static final int shape_right_radius3_fff0de = 0x7f0801d5;
    public static final int shape_stroke_radius10 = 0x7f0801d6;
    public static final int shape_strokeradius2_1bbe39 = 0x7f0801d7;
    public static final int shape_strokeradius2_e8e8e8 = 0x7f0801d8;
    public static final int shape_strokeradius2_ff6b03 = 0x7f0801d9;
    public static final int shape_strokeradius3_ff6b03 = 0x7f0801da;
    public static final int shape_strokeradius5_e8e8e8 = 0x7f0801db;
    public static final int shape_white8 = 0x7f0801dc;
    public static final int shape_white8_e8e8 = 0x7f0801dd;
    public static final int shape_white8_transparent = 0x7f0801de;
    public static final int shape_white8check_e8e8 = 0x7f0801df;
    public static final int shape_white_bottom8 = 0x7f0801e0;
    public static final int shape_white_top20 = 0x7f0801e1;
    public static final int shape_white_top8 = 0x7f0801e2;
    /**
     * The six skin_btn_ entries sit at 0x7f0801e3 through 0x7f0801e8. skin_btn_check sorts before
     * skin_btn_check_box because a name that is a prefix of another comes first.
     */
    public static final int skin_btn_check = 0x7f0801e3;
    public static final int skin_btn_check_box = 0x7f0801e4;
    public static final int skin_btn_check_box_outline_blank = 0x7f0801e5;
    public static final int skin_btn_radio = 0x7f0801e6;
    public static final int skin_btn_radio_checked = 0x7f0801e7;
    public static final int skin_btn_radio_unchecked = 0x7f0801e8;
    public static final int storecheck_click = 0x7f0801e9;
    public static final int storesach_shape = 0x7f0801ea;
    public static final int temp_gradient = 0x7f0801eb;
    public static final int test_custom_background = 0x7f0801ec;
    public static final int titlecheck_center_click = 0x7f0801ed;
    public static final int titlecheck_left_click = 0x7f0801ee;
    public static final int titlecheck_right_click = 0x7f0801ef;
    public static final int tooltip_frame_dark = 0x7f0801f0;
    public static final int tooltip_frame_light = 0x7f0801f1;
    /**
     * The ucrop_ block runs from 0x7f0801f2 to 0x7f080206, 21 values. Selected and unselected
     * forms such as ucrop_ic_crop and ucrop_ic_crop_unselected are distinct ids side by side.
     */
    public static final int ucrop_crop = 0x7f0801f2;
    public static final int ucrop_gallery_bg = 0x7f0801f3;
    public static final int ucrop_gallery_current = 0x7f0801f4;
    public static final int ucrop_ic_angle = 0x7f0801f5;
    public static final int ucrop_ic_crop = 0x7f0801f6;
    public static final int ucrop_ic_crop_unselected = 0x7f0801f7;
    public static final int ucrop_ic_cross = 0x7f0801f8;
    public static final int ucrop_ic_done = 0x7f0801f9;
    public static final int ucrop_ic_next = 0x7f0801fa;
    public static final int ucrop_ic_reset = 0x7f0801fb;
    public static final int ucrop_ic_rotate = 0x7f0801fc;
    public static final int ucrop_ic_rotate_unselected = 0x7f0801fd;
    public static final int ucrop_ic_scale = 0x7f0801fe;
    public static final int ucrop_ic_scale_unselected = 0x7f0801ff;
    public static final int ucrop_rotate = 0x7f080200;
    public static final int ucrop_scale = 0x7f080201;
    public static final int ucrop_shadow_upside = 0x7f080202;
    public static final int ucrop_vector_ic_crop = 0x7f080203;
    public static final int ucrop_vector_loader = 0x7f080204;
    public static final int ucrop_vector_loader_animated = 0x7f080205;
    public static final int ucrop_wrapper_controls_shape = 0x7f080206;
    public static final int updataincom_center_click = 0x7f080207;
    public static final int updataincom_left_click = 0x7f080208;
    public static final int updataincom_right_click = 0x7f080209;
    public static final int update_image_agin = 0x7f08020a;
    public static final int uponshape_2 = 0x7f08020b;
    /**
     * The white names that lead with digits and those that lead with radius or left/right text
     * interleave by character order. For example, white_12_shape, at 0x7f08020f, comes before
     * white_25_shape, at 0x7f080210, and both come before white_2_shape, at 0x7f080212, since the
     * character 5 sorts before the underscore that follows 2.
     */
    public static final int white10_corners = 0x7f08020c;
    public static final int white10_top_corners = 0x7f08020d;
    public static final int white8_top_corners = 0x7f08020e;
    public static final int white_12_shape = 0x7f08020f;
    public static final int white_25_shape = 0x7f080210;
    public static final int white_25_stork = 0x7f080211;
    public static final int white_2_shape = 0x7f080212;
    public static final int white_4_shape = 0x7f080213;
    public static final int white_5_shape = 0x7f080214;
    public static final int white_8_shape = 0x7f080215;
    public static final int white_left3_corners = 0x7f080216;
    public static final int white_radius15_shape = 0x7f080217;
    public static final int white_radius25_top_shape = 0x7f080218;
    public static final int white_radiustop20_shape = 0x7f080219;
    public static final int white_right3_corners = 0x7f08021a;
    /**
     * This is the only name here that begins with a lowercase letter and contains an uppercase one
     * besides dafault_indexBar_background. Uppercase letters sort before lowercase in character
     * order, but here the difference falls after a shared lowercase start, so the name still lands
     * among the w entries.
     */
    public static final int windowBackground = 0x7f08021b;
    public static final int xiaowei_center_click = 0x7f08021c;
    public static final int xiaowei_left_click = 0x7f08021d;
    public static final int xiaowei_right_click = 0x7f08021e;
    /**
     * The three zxl_ entries close the list: off, on, then selector, at 0x7f08021f through
     * 0x7f080221. Adding a constant with a value beyond 0x7f080221 would extend the range.
     * Changing an existing value silently breaks any compiled class that copied the old literal
     * until that class is recompiled.
     */
    public static final int zxl_flashlight_off = 0x7f08021f;
    public static final int zxl_flashlight_on = 0x7f080220;
    public static final int zxl_flashlight_selector = 0x7f080221;

    /**
     * This private constructor is the only constructor, so no code outside the class can create an
     * instance. The constants are read directly as static fields, for example through the class
     * name followed by the field name.
     */
    private R$drawable() {
    }
}
