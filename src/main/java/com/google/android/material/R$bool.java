/*
 * Defines static final int identifiers for Android boolean resources, one per field, with no state
 * or behavior. Each field is a compile-time constant, so Java copies its value into every class
 * that reads it, and such classes keep the old number until recompiled.
 */
package com.google.android.material;

public final class R$bool {

    public static final int abc_action_bar_embed_tabs = 2131034112;

    public static final int abc_allow_stacked_button_bar = 2131034113;

    public static final int abc_config_actionMenuItemAllCaps = 2131034114;

    /**
     * Being private, the constructor stops instantiation, and with the class final the static
     * fields are its only use.
     */
    private R$bool() {}

    /**
     * From here to the end values rise by one, but 2131034115 is skipped after the field above, so
     * no field here holds it.
     */
    public static final int m3_sys_typescale_body_large_text_all_caps = 2131034116;

    public static final int m3_sys_typescale_body_medium_text_all_caps = 2131034117;

    public static final int m3_sys_typescale_body_small_text_all_caps = 2131034118;

    public static final int m3_sys_typescale_display_large_text_all_caps = 2131034119;

    public static final int m3_sys_typescale_display_medium_text_all_caps = 2131034120;

    public static final int m3_sys_typescale_display_small_text_all_caps = 2131034121;

    public static final int m3_sys_typescale_headline_large_text_all_caps = 2131034122;

    public static final int m3_sys_typescale_headline_medium_text_all_caps = 2131034123;

    public static final int m3_sys_typescale_headline_small_text_all_caps = 2131034124;

    public static final int m3_sys_typescale_label_large_text_all_caps = 2131034125;

    public static final int m3_sys_typescale_label_medium_text_all_caps = 2131034126;

    public static final int m3_sys_typescale_label_small_text_all_caps = 2131034127;

    public static final int m3_sys_typescale_title_large_text_all_caps = 2131034128;

    public static final int m3_sys_typescale_title_medium_text_all_caps = 2131034129;

    public static final int m3_sys_typescale_title_small_text_all_caps = 2131034130;

    public static final int mtrl_btn_textappearance_all_caps = 2131034131;
}
