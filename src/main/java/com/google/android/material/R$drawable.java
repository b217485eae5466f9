/*
 * Declares static final int identifiers for Android drawable resources, one per field, which other
 * code passes wherever a drawable id is expected. There are no methods or mutable state, only
 * constants. Because every initializer is a constant expression, readers of these fields embed the
 * literal numbers at compile time. Renumbering a field here therefore has no effect on
 * already-compiled callers until they are rebuilt. The values rise strictly in declaration order
 * with some gaps between groups, so no two fields share a number.
 */
package com.google.android.material;

public final class R$drawable {

    /**
     * This opening run climbs by exactly one per field, from 2131230734 up to 2131230819 at the
     * last field of the run. Every value is distinct and constant, so any of these fields can sit
     * together as case labels in one switch statement without a duplicate-label error.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230734;

    public static final int abc_action_bar_item_background_material = 2131230735;

    public static final int abc_btn_borderless_material = 2131230736;

    public static final int abc_btn_check_material = 2131230737;

    public static final int abc_btn_check_material_anim = 2131230738;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230739;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230740;

    public static final int abc_btn_colored_material = 2131230741;

    public static final int abc_btn_default_mtrl_shape = 2131230742;

    public static final int abc_btn_radio_material = 2131230743;

    public static final int abc_btn_radio_material_anim = 2131230744;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230745;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230746;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230747;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230748;

    public static final int abc_cab_background_internal_bg = 2131230749;

    public static final int abc_cab_background_top_material = 2131230750;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230751;

    public static final int abc_control_background_material = 2131230752;

    public static final int abc_dialog_material_background = 2131230753;

    public static final int abc_edit_text_material = 2131230754;

    public static final int abc_ic_ab_back_material = 2131230755;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230756;

    public static final int abc_ic_clear_material = 2131230757;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230758;

    public static final int abc_ic_go_search_api_material = 2131230759;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230760;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230761;

    public static final int abc_ic_menu_overflow_material = 2131230762;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230763;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230764;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230765;

    public static final int abc_ic_search_api_material = 2131230766;

    public static final int abc_ic_star_black_16dp = 2131230767;

    public static final int abc_ic_star_black_36dp = 2131230768;

    public static final int abc_ic_star_black_48dp = 2131230769;

    public static final int abc_ic_star_half_black_16dp = 2131230770;

    public static final int abc_ic_star_half_black_36dp = 2131230771;

    public static final int abc_ic_star_half_black_48dp = 2131230772;

    public static final int abc_ic_voice_search_api_material = 2131230773;

    public static final int abc_item_background_holo_dark = 2131230774;

    public static final int abc_item_background_holo_light = 2131230775;

    public static final int abc_list_divider_material = 2131230776;

    public static final int abc_list_divider_mtrl_alpha = 2131230777;

    public static final int abc_list_focused_holo = 2131230778;

    public static final int abc_list_longpressed_holo = 2131230779;

    public static final int abc_list_pressed_holo_dark = 2131230780;

    public static final int abc_list_pressed_holo_light = 2131230781;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230782;

    public static final int abc_list_selector_background_transition_holo_light = 2131230783;

    public static final int abc_list_selector_disabled_holo_dark = 2131230784;

    public static final int abc_list_selector_disabled_holo_light = 2131230785;

    public static final int abc_list_selector_holo_dark = 2131230786;

    public static final int abc_list_selector_holo_light = 2131230787;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230788;

    public static final int abc_popup_background_mtrl_mult = 2131230789;

    public static final int abc_ratingbar_indicator_material = 2131230790;

    public static final int abc_ratingbar_material = 2131230791;

    public static final int abc_ratingbar_small_material = 2131230792;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230793;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230794;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230795;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230796;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230797;

    public static final int abc_seekbar_thumb_material = 2131230798;

    public static final int abc_seekbar_tick_mark_material = 2131230799;

    public static final int abc_seekbar_track_material = 2131230800;

    public static final int abc_spinner_mtrl_am_alpha = 2131230801;

    public static final int abc_spinner_textfield_background_material = 2131230802;

    public static final int abc_switch_thumb_material = 2131230803;

    public static final int abc_switch_track_mtrl_alpha = 2131230804;

    public static final int abc_tab_indicator_material = 2131230805;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230806;

    public static final int abc_text_cursor_material = 2131230807;

    public static final int abc_text_select_handle_left_mtrl_dark = 2131230808;

    public static final int abc_text_select_handle_left_mtrl_light = 2131230809;

    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230810;

    public static final int abc_text_select_handle_middle_mtrl_light = 2131230811;

    public static final int abc_text_select_handle_right_mtrl_dark = 2131230812;

    public static final int abc_text_select_handle_right_mtrl_light = 2131230813;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230814;

    public static final int abc_textfield_default_mtrl_alpha = 2131230815;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230816;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230817;

    public static final int abc_textfield_search_material = 2131230818;

    public static final int abc_vector_test = 2131230819;

    /**
     * The value jumps from 2131230819 to 2131230827 here, so the seven numbers 2131230820 through
     * 2131230826 are held by no field in this class. A lookup by one of those numbers will never
     * match any constant declared here.
     */
    public static final int avd_hide_password = 2131230827;

    public static final int avd_show_password = 2131230828;

    /**
     * Another gap: 2131230828 is followed by 2131230834, leaving the five numbers 2131230829 to
     * 2131230833 unused here; this run then climbs by one through 2131230841.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230834;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230835;

    public static final int btn_checkbox_unchecked_mtrl = 2131230836;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230837;

    public static final int btn_radio_off_mtrl = 2131230838;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230839;

    public static final int btn_radio_on_mtrl = 2131230840;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230841;

    /**
     * After 2131230841 the sequence resumes at 2131230856, skipping the fourteen values 2131230842
     * to 2131230855; the run then climbs by one to 2131230860.
     */
    public static final int design_fab_background = 2131230856;

    public static final int design_ic_visibility = 2131230857;

    public static final int design_ic_visibility_off = 2131230858;

    public static final int design_password_eye = 2131230859;

    public static final int design_snackbar_background = 2131230860;

    /**
     * Placed among the fields, the constructor's position has no effect on their values. Being
     * private, it stops instantiation, so the static constants are the only way to use this class.
     */
    private R$drawable() {}

    /**
     * The largest gap in this class falls here: from 2131230860 to 2131230977, so the 116 numbers
     * 2131230861 through 2131230976 belong to no field.
     */
    public static final int ic_clock_black_24dp = 2131230977;

    public static final int ic_keyboard_black_24dp = 2131230978;

    /**
     * The next field after 2131230978 is 2131230982, which skips the three values 2131230979 to
     * 2131230981. From here the run climbs by one to 2131230988.
     */
    public static final int ic_m3_chip_check = 2131230982;

    public static final int ic_m3_chip_checked_circle = 2131230983;

    public static final int ic_m3_chip_close = 2131230984;

    public static final int ic_mtrl_checked_circle = 2131230985;

    public static final int ic_mtrl_chip_checked_black = 2131230986;

    public static final int ic_mtrl_chip_checked_circle = 2131230987;

    public static final int ic_mtrl_chip_close_circle = 2131230988;

    /**
     * The sequence jumps from 2131230988 to 2131231022, so the 33 numbers 2131230989 through
     * 2131231021 are held by no field. The run then climbs by one without a break through
     * 2131231039.
     */
    public static final int m3_appbar_background = 2131231022;

    public static final int m3_popupmenu_background_overlay = 2131231023;

    public static final int m3_radiobutton_ripple = 2131231024;

    public static final int m3_selection_control_ripple = 2131231025;

    public static final int m3_tabs_background = 2131231026;

    public static final int m3_tabs_line_indicator = 2131231027;

    public static final int m3_tabs_rounded_line_indicator = 2131231028;

    public static final int m3_tabs_transparent_background = 2131231029;

    public static final int material_cursor_drawable = 2131231030;

    public static final int material_ic_calendar_black_24dp = 2131231031;

    public static final int material_ic_clear_black_24dp = 2131231032;

    public static final int material_ic_edit_black_24dp = 2131231033;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231034;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231035;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231036;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231037;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231038;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231039;

    /**
     * After 2131231039 the values resume at 2131231044, skipping the four numbers 2131231040 to
     * 2131231043. This run then climbs by one up to 2131231053.
     */
    public static final int mtrl_dialog_background = 2131231044;

    public static final int mtrl_dropdown_arrow = 2131231045;

    public static final int mtrl_ic_arrow_drop_down = 2131231046;

    public static final int mtrl_ic_arrow_drop_up = 2131231047;

    public static final int mtrl_ic_cancel = 2131231048;

    public static final int mtrl_ic_error = 2131231049;

    public static final int mtrl_navigation_bar_item_background = 2131231050;

    public static final int mtrl_popupmenu_background = 2131231051;

    public static final int mtrl_popupmenu_background_overlay = 2131231052;

    public static final int mtrl_tabs_default_indicator = 2131231053;

    /**
     * Only a single value is skipped here: 2131231054 sits between the field above and this one,
     * which holds 2131231055.
     */
    public static final int navigation_empty_icon = 2131231055;

    /**
     * Again exactly one number is passed over, 2131231056. From this field the values rise by one
     * through 2131231068 with no further gap.
     */
    public static final int notification_action_background = 2131231057;

    public static final int notification_bg = 2131231058;

    public static final int notification_bg_low = 2131231059;

    public static final int notification_bg_low_normal = 2131231060;

    public static final int notification_bg_low_pressed = 2131231061;

    public static final int notification_bg_normal = 2131231062;

    public static final int notification_bg_normal_pressed = 2131231063;

    public static final int notification_icon_background = 2131231064;

    public static final int notification_template_icon_bg = 2131231065;

    public static final int notification_template_icon_low_bg = 2131231066;

    public static final int notification_tile_bg = 2131231067;

    public static final int notify_panel_notification_icon_bg = 2131231068;

    /**
     * The value leaps from 2131231068 to 2131231212, so the 143 numbers 2131231069 through
     * 2131231211 are not held by any field in this class.
     */
    public static final int test_custom_background = 2131231212;

    /**
     * Three values, 2131231213 to 2131231215, are skipped before this field. The next and final
     * field holds 2131231217, the largest number in the class, so every constant here lies between
     * 2131230734 and 2131231217 inclusive.
     */
    public static final int tooltip_frame_dark = 2131231216;

    public static final int tooltip_frame_light = 2131231217;
}
