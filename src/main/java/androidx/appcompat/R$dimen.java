/*
 * Holds integer identifiers for dimension resources, one public static final int per name, so code
 * can refer to a resource through a named constant instead of a raw number. The class has no
 * methods and no mutable state, so nothing needs initialising and there is no call order to
 * respect. Values rise with the alphabetical order of the names. They run consecutively inside the
 * abc_, compat_, notification_ and tooltip_ groups and jump between groups, so no identifier may
 * be computed from another by adding an offset.
 */
package androidx.appcompat;

/**
 * The class is final and holds only static constants, so it is not meant to be subclassed or
 * instantiated. Each field is a compile-time constant, so the Java compiler copies the number into
 * every class that reads it, and a changed value takes effect there only after those readers are
 * recompiled.
 */
public final class R$dimen {
    /**
     * This is the smallest identifier in the class, and every dimension constant here lies between
     * it and tooltip_y_offset_touch at 2131165664. That range shares no value with the drawable
     * identifiers, which start at 2131230727.
     */
    public static final int abc_action_bar_content_inset_material = 2131165185;
    /**
     * This value is one above the previous constant, 2131165185 + 1 = 2131165186, and that step of
     * one holds throughout the abc_ block up to abc_text_size_title_material_toolbar.
     */
    public static final int abc_action_bar_content_inset_with_nav = 2131165186;
    public static final int abc_action_bar_default_height_material = 2131165187;
    public static final int abc_action_bar_default_padding_end_material = 2131165188;
    public static final int abc_action_bar_default_padding_start_material = 2131165189;
    public static final int abc_action_bar_elevation_material = 2131165190;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165191;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165192;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165193;
    /**
     * The wrapped initialiser changes nothing; the constant is still 2131165194, one after
     * abc_action_bar_overflow_padding_start_material.
     */
    public static final int abc_action_bar_stacked_max_height =
            2131165194;
    public static final int abc_action_bar_stacked_tab_max_width =
            2131165195;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165196;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165197;
    public static final int abc_action_button_min_height_material = 2131165198;
    public static final int abc_action_button_min_width_material = 2131165199;
    public static final int abc_action_button_min_width_overflow_material = 2131165200;
    public static final int abc_alert_dialog_button_bar_height = 2131165201;
    public static final int abc_alert_dialog_button_dimen = 2131165202;
    public static final int abc_button_inset_horizontal_material = 2131165203;
    public static final int abc_button_inset_vertical_material = 2131165204;
    public static final int abc_button_padding_horizontal_material = 2131165205;
    public static final int abc_button_padding_vertical_material = 2131165206;
    public static final int abc_cascading_menus_min_smallest_width =
            2131165207;
    public static final int abc_config_prefDialogWidth = 2131165208;
    public static final int abc_control_corner_material = 2131165209;
    public static final int abc_control_inset_material = 2131165210;
    public static final int abc_control_padding_material = 2131165211;
    public static final int abc_dialog_corner_radius_material = 2131165212;
    public static final int abc_dialog_fixed_height_major = 2131165213;
    public static final int abc_dialog_fixed_height_minor = 2131165214;
    public static final int abc_dialog_fixed_width_major = 2131165215;
    public static final int abc_dialog_fixed_width_minor = 2131165216;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165217;
    public static final int abc_dialog_list_padding_top_no_title = 2131165218;
    public static final int abc_dialog_min_width_major = 2131165219;
    public static final int abc_dialog_min_width_minor = 2131165220;
    public static final int abc_dialog_padding_material = 2131165221;
    public static final int abc_dialog_padding_top_material = 2131165222;
    public static final int abc_dialog_title_divider_material = 2131165223;
    /**
     * Names ending in _dark and _light come in adjacent pairs that differ by one, as 2131165224
     * and 2131165225 do here. Picking the variant for a theme therefore means naming one of two
     * separate constants rather than adjusting a number.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165224;
    public static final int abc_disabled_alpha_material_light = 2131165225;
    public static final int abc_dropdownitem_icon_width =
            2131165226;
    public static final int abc_dropdownitem_text_padding_left =
            2131165227;
    public static final int abc_dropdownitem_text_padding_right = 2131165228;
    public static final int abc_edit_text_inset_bottom_material = 2131165229;
    public static final int abc_edit_text_inset_horizontal_material = 2131165230;
    public static final int abc_edit_text_inset_top_material = 2131165231;
    public static final int abc_floating_window_z = 2131165232;
    public static final int abc_list_item_height_large_material = 2131165233;
    public static final int abc_list_item_height_material = 2131165234;
    public static final int abc_list_item_height_small_material = 2131165235;
    public static final int abc_list_item_padding_horizontal_material = 2131165236;
    public static final int abc_panel_menu_list_width = 2131165237;
    public static final int abc_progress_bar_height_material = 2131165238;
    public static final int abc_search_view_preferred_height =
            2131165239;
    public static final int abc_search_view_preferred_width =
            2131165240;
    public static final int abc_seekbar_track_background_height_material = 2131165241;
    public static final int abc_seekbar_track_progress_height_material = 2131165242;
    public static final int abc_select_dialog_padding_start_material = 2131165243;
    public static final int abc_switch_padding = 2131165244;
    /**
     * The abc_text_size_ run spans 2131165245 to 2131165262, which is eighteen consecutive values,
     * one per name from body_1 through title_material_toolbar.
     */
    public static final int abc_text_size_body_1_material = 2131165245;
    public static final int abc_text_size_body_2_material = 2131165246;
    public static final int abc_text_size_button_material = 2131165247;
    public static final int abc_text_size_caption_material = 2131165248;
    public static final int abc_text_size_display_1_material = 2131165249;
    public static final int abc_text_size_display_2_material = 2131165250;
    public static final int abc_text_size_display_3_material = 2131165251;
    public static final int abc_text_size_display_4_material = 2131165252;
    public static final int abc_text_size_headline_material = 2131165253;
    public static final int abc_text_size_large_material = 2131165254;
    public static final int abc_text_size_medium_material = 2131165255;
    public static final int abc_text_size_menu_header_material = 2131165256;
    public static final int abc_text_size_menu_material = 2131165257;
    public static final int abc_text_size_small_material = 2131165258;
    public static final int abc_text_size_subhead_material = 2131165259;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165260;
    public static final int abc_text_size_title_material = 2131165261;
    public static final int abc_text_size_title_material_toolbar = 2131165262;
    /**
     * The compat_ block starts 32 above the last abc_ value (2131165294 − 2131165262), so the
     * sequence is not contiguous across blocks. Any code that steps through identifiers by
     * increment would reach numbers that name nothing in this class.
     */
    public static final int compat_button_inset_horizontal_material = 2131165294;
    public static final int compat_button_inset_vertical_material = 2131165295;
    public static final int compat_button_padding_horizontal_material = 2131165296;
    public static final int compat_button_padding_vertical_material = 2131165297;
    public static final int compat_control_corner_material = 2131165298;
    public static final int compat_notification_large_icon_max_height = 2131165299;
    public static final int compat_notification_large_icon_max_width = 2131165300;
    /**
     * Another jump: 2131165359 follows compat_notification_large_icon_max_width at 2131165300, a
     * gap of 59.
     */
    public static final int disabled_alpha_material_dark = 2131165359;
    public static final int disabled_alpha_material_light = 2131165360;
    /**
     * The highlight_ names start 26 after disabled_alpha_material_light (2131165386 − 2131165360),
     * and the hint_ names then continue the same run without a gap.
     */
    public static final int highlight_alpha_material_colored = 2131165386;
    public static final int highlight_alpha_material_dark = 2131165387;
    public static final int highlight_alpha_material_light = 2131165388;
    public static final int hint_alpha_material_dark = 2131165389;
    public static final int hint_alpha_material_light = 2131165390;
    public static final int hint_pressed_alpha_material_dark = 2131165391;
    public static final int hint_pressed_alpha_material_light = 2131165392;
    /**
     * The notification_ values start 182 above hint_pressed_alpha_material_light (2131165574 −
     * 2131165392) and run consecutively to notification_top_pad_large_text at 2131165588.
     */
    public static final int notification_action_icon_size = 2131165574;
    public static final int notification_action_text_size = 2131165575;
    public static final int notification_big_circle_margin = 2131165576;
    public static final int notification_content_margin_start = 2131165577;
    public static final int notification_large_icon_height = 2131165578;
    public static final int notification_large_icon_width = 2131165579;
    public static final int notification_main_column_padding_top = 2131165580;
    public static final int notification_media_narrow_margin = 2131165581;
    public static final int notification_right_icon_size = 2131165582;
    public static final int notification_right_side_padding_top = 2131165583;
    public static final int notification_small_icon_background_padding = 2131165584;
    public static final int notification_small_icon_size_as_large = 2131165585;
    public static final int notification_subtext_size = 2131165586;
    public static final int notification_top_pad = 2131165587;
    public static final int notification_top_pad_large_text = 2131165588;
    /**
     * The tooltip_ constants begin at 2131165657, which is 69 past the end of the notification
     * block. They close the class at 2131165664, its largest value.
     */
    public static final int tooltip_corner_radius = 2131165657;
    public static final int tooltip_horizontal_padding = 2131165658;
    public static final int tooltip_margin = 2131165659;
    public static final int tooltip_precise_anchor_extra_offset =
            2131165660;
    public static final int tooltip_precise_anchor_threshold =
            2131165661;
    public static final int tooltip_vertical_padding = 2131165662;
    /**
     * Alphabetical ordering puts tooltip_y_offset_non_touch (2131165663) directly before
     * tooltip_y_offset_touch (2131165664).
     */
    public static final int tooltip_y_offset_non_touch =
            2131165663;
    public static final int tooltip_y_offset_touch =
            2131165664;
}
