/*
 * Maps each drawable resource name to a fixed integer identifier, again as public static final int
 * fields with no methods, no mutable state and no required call order. The values are all larger
 * than every identifier in the dimension class and ascend with the alphabetical order of the
 * names. Runs are consecutive inside the abc_, btn_, notification_ and tooltip_ groups but jump
 * between them, so identifiers must be referenced by name and never derived from a neighbour.
 */
package androidx.appcompat;

/**
 * Like the dimension class, this class is final and holds only static constants. Because the
 * values are compile-time constants, the Java compiler inlines them into the classes that read
 * them, and those classes keep the old number until they themselves are rebuilt.
 */
public final class R$drawable {
    /**
     * This is the lowest drawable identifier here, 2131230727. The abc_ block then climbs by one
     * per name to abc_vector_test at 2131230812, 86 values in all.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    /**
     * Names with _anim, _to_on_ and numbered suffixes such as _000 and _015 sit next to their
     * plain counterparts only because of sort order; the constants themselves carry no link to one
     * another.
     */
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    /**
     * The star icons at three sizes occupy 2131230760 to 2131230765, with full stars first and
     * half stars second, because _black_ sorts before _half_.
     */
    public static final int abc_ic_star_black_16dp = 2131230760;
    public static final int abc_ic_star_black_36dp = 2131230761;
    public static final int abc_ic_star_black_48dp = 2131230762;
    public static final int abc_ic_star_half_black_16dp = 2131230763;
    public static final int abc_ic_star_half_black_36dp = 2131230764;
    public static final int abc_ic_star_half_black_48dp = 2131230765;
    public static final int abc_ic_voice_search_api_material = 2131230766;
    public static final int abc_item_background_holo_dark = 2131230767;
    public static final int abc_item_background_holo_light = 2131230768;
    public static final int abc_list_divider_material = 2131230769;
    public static final int abc_list_divider_mtrl_alpha = 2131230770;
    public static final int abc_list_focused_holo = 2131230771;
    public static final int abc_list_longpressed_holo = 2131230772;
    public static final int abc_list_pressed_holo_dark = 2131230773;
    public static final int abc_list_pressed_holo_light = 2131230774;
    /**
     * The list selector transitions, the longest names in the class, still follow the one-step
     * rule: _dark is 2131230775 and _light is 2131230776.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
    public static final int abc_list_selector_background_transition_holo_light = 2131230776;
    public static final int abc_list_selector_disabled_holo_dark = 2131230777;
    public static final int abc_list_selector_disabled_holo_light = 2131230778;
    public static final int abc_list_selector_holo_dark = 2131230779;
    public static final int abc_list_selector_holo_light = 2131230780;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    public static final int abc_popup_background_mtrl_mult = 2131230782;
    public static final int abc_ratingbar_indicator_material = 2131230783;
    public static final int abc_ratingbar_material = 2131230784;
    public static final int abc_ratingbar_small_material = 2131230785;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
    public static final int abc_seekbar_thumb_material = 2131230791;
    public static final int abc_seekbar_tick_mark_material = 2131230792;
    public static final int abc_seekbar_track_material = 2131230793;
    public static final int abc_spinner_mtrl_am_alpha = 2131230794;
    public static final int abc_spinner_textfield_background_material = 2131230795;
    public static final int abc_switch_thumb_material = 2131230796;
    public static final int abc_switch_track_mtrl_alpha = 2131230797;
    public static final int abc_tab_indicator_material = 2131230798;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
    public static final int abc_text_cursor_material = 2131230800;
    /**
     * The text selection handles form three _dark and _light pairs, for left, middle and right, at
     * 2131230801 to 2131230806, with the two members of each pair one apart.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_material = 2131230811;
    public static final int abc_vector_test = 2131230812;
    /**
     * The btn_ block starts 58 after abc_vector_test (2131230870 − 2131230812).
     */
    public static final int btn_checkbox_checked_mtrl = 2131230870;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230871;
    public static final int btn_checkbox_unchecked_mtrl = 2131230872;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230873;
    /**
     * The value 2131230874 is skipped between btn_checkbox_unchecked_to_checked_mtrl_animation
     * (2131230873) and this constant. Even inside a block, then, two adjacent names need not have
     * adjacent values.
     */
    public static final int btn_radio_off_mtrl = 2131230875;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230876;
    public static final int btn_radio_on_mtrl = 2131230877;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230878;
    /**
     * The notification_ drawables run from 2131231247 to 2131231258, twelve consecutive values.
     * notify_panel_notification_icon_bg sorts last because notify_ follows notification_.
     */
    public static final int notification_action_background = 2131231247;
    /**
     * notification_bg, notification_bg_low and notification_bg_normal, with their _normal and
     * _pressed forms, occupy the consecutive stretch 2131231248 to 2131231253. Each state is still
     * a separate constant that must be named on its own.
     */
    public static final int notification_bg = 2131231248;
    public static final int notification_bg_low = 2131231249;
    public static final int notification_bg_low_normal = 2131231250;
    public static final int notification_bg_low_pressed = 2131231251;
    public static final int notification_bg_normal = 2131231252;
    public static final int notification_bg_normal_pressed = 2131231253;
    public static final int notification_icon_background = 2131231254;
    public static final int notification_template_icon_bg = 2131231255;
    public static final int notification_template_icon_low_bg = 2131231256;
    public static final int notification_tile_bg = 2131231257;
    public static final int notify_panel_notification_icon_bg = 2131231258;
    /**
     * This pair holds the highest values in the class, 2131231401 and 2131231402, reached after a
     * jump of 143 from notify_panel_notification_icon_bg at 2131231258.
     */
    public static final int tooltip_frame_dark = 2131231401;
    public static final int tooltip_frame_light = 2131231402;
}
