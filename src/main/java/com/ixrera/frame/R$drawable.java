/*
 * Maps each drawable resource name to a fixed int identifier, which Android code passes to lookups
 * such as Resources.getDrawable or ImageView.setImageResource to load the image or state list. The
 * class holds only compile-time constants and declares no methods, so there is no shared state,
 * data flow or required call order between its members. Each field is a static final int
 * initialized with a literal, so javac copies the number into every class that reads it. Changing
 * a value here therefore has no effect on already-compiled callers until they are rebuilt as well.
 */
package com.ixrera.frame;

/**
 * Declared final and made of static constants only, so callers refer to the fields through the
 * class name and nothing is gained by subclassing or creating an instance. Every value is nonzero,
 * so none can be mistaken for 0, which Resources.getIdentifier returns when a name is not found
 * and which setImageResource treats as clearing the image.
 */
public final class R$drawable {
    /**
     * From here the values rise by one per field in alphabetical name order, for example
     * 2131230727 here and 2131230728 on the next field. Within such a run, name order and numeric
     * order agree, but callers should still pick a drawable by its field name rather than by
     * adding an offset to a neighbour's number.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

    public static final int abc_action_bar_item_background_material = 2131230728;

    public static final int abc_btn_borderless_material = 2131230729;

    public static final int abc_btn_check_material = 2131230730;

    public static final int abc_btn_check_material_anim = 2131230731;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

    public static final int abc_btn_colored_material = 2131230734;

    public static final int abc_btn_default_mtrl_shape = 2131230735;

    public static final int abc_btn_radio_material = 2131230736;

    public static final int abc_btn_radio_material_anim = 2131230737;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

    /**
     * This pair jumps from the 00001 frame to the 00012 frame, yet the two values are still
     * consecutive, 2131230740 and 2131230741. The numbers therefore count fields, not the frame
     * numbers that appear in the names.
     */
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

    /**
     * This is the last value of the first consecutive run, 2131230812. The next field holds
     * 2131230821, a gap of nine, so the IDs in this class do not form one contiguous range.
     */
    public static final int abc_vector_test = 2131230812;

    /**
     * Because of that gap, a loop from the first value to the last would also produce numbers that
     * no field here names. Any code that scans a numeric span has to check each number instead of
     * assuming it maps to a drawable.
     */
    public static final int avd_hide_password = 2131230821;

    public static final int avd_show_password = 2131230822;

    public static final int brvah_sample_footer_loading = 2131230829;

    public static final int brvah_sample_footer_loading_progress = 2131230830;

    public static final int btn_checkbox_checked_mtrl = 2131230831;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230832;

    public static final int btn_checkbox_unchecked_mtrl = 2131230833;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230834;

    public static final int btn_radio_off_mtrl = 2131230835;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230836;

    public static final int btn_radio_on_mtrl = 2131230837;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230838;

    /**
     * The value jumps again, from 2131230838 on the previous field to 2131230862. A switch or
     * lookup table keyed on these IDs must list each constant it handles rather than use ranges.
     */
    public static final int design_bottom_navigation_item_background = 2131230862;

    public static final int design_fab_background = 2131230863;

    public static final int design_ic_visibility = 2131230864;

    public static final int design_ic_visibility_off = 2131230865;

    public static final int design_password_eye = 2131230866;

    public static final int design_snackbar_background = 2131230867;

    /**
     * Another break, from 2131230867 to 2131230935, after which the run continues by one per field
     * through 2131230937.
     */
    public static final int ic_mtrl_chip_checked_black = 2131230935;

    public static final int ic_mtrl_chip_checked_circle = 2131230936;

    public static final int ic_mtrl_chip_close_circle = 2131230937;

    /**
     * Here the values resume at 2131230961 and rise by one per field through 2131231010. This is
     * the longest unbroken stretch in the class, and its names all share one prefix.
     */
    public static final int lb_action_bg = 2131230961;

    public static final int lb_action_bg_focused = 2131230962;

    public static final int lb_background = 2131230963;

    public static final int lb_card_foreground = 2131230964;

    public static final int lb_card_shadow_focused = 2131230965;

    public static final int lb_card_shadow_normal = 2131230966;

    public static final int lb_control_button_primary = 2131230967;

    public static final int lb_control_button_secondary = 2131230968;

    public static final int lb_headers_right_fading = 2131230969;

    public static final int lb_ic_actions_right_arrow = 2131230970;

    public static final int lb_ic_cc = 2131230971;

    public static final int lb_ic_fast_forward = 2131230972;

    public static final int lb_ic_fast_rewind = 2131230973;

    public static final int lb_ic_guidedactions_item_chevron = 2131230974;

    public static final int lb_ic_hq = 2131230975;

    public static final int lb_ic_in_app_search = 2131230976;

    public static final int lb_ic_loop = 2131230977;

    public static final int lb_ic_loop_one = 2131230978;

    public static final int lb_ic_more = 2131230979;

    public static final int lb_ic_nav_arrow = 2131230980;

    public static final int lb_ic_pause = 2131230981;

    public static final int lb_ic_pip = 2131230982;

    public static final int lb_ic_play = 2131230983;

    /**
     * Sits one above the lb_ic_play value on the line before it (2131230984 against 2131230983).
     * Adjacent names in this file therefore tend to have adjacent values, though the gaps
     * elsewhere show this is not a rule to rely on.
     */
    public static final int lb_ic_play_fit = 2131230984;

    public static final int lb_ic_playback_loop = 2131230985;

    public static final int lb_ic_replay = 2131230986;

    public static final int lb_ic_sad_cloud = 2131230987;

    public static final int lb_ic_search_mic = 2131230988;

    public static final int lb_ic_search_mic_out = 2131230989;

    public static final int lb_ic_shuffle = 2131230990;

    public static final int lb_ic_skip_next = 2131230991;

    public static final int lb_ic_skip_previous = 2131230992;

    public static final int lb_ic_stop = 2131230993;

    public static final int lb_ic_thumb_down = 2131230994;

    public static final int lb_ic_thumb_down_outline = 2131230995;

    public static final int lb_ic_thumb_up = 2131230996;

    public static final int lb_ic_thumb_up_outline = 2131230997;

    public static final int lb_in_app_search_bg = 2131230998;

    public static final int lb_in_app_search_shadow_focused = 2131230999;

    public static final int lb_in_app_search_shadow_normal = 2131231000;

    public static final int lb_onboarding_start_button_background = 2131231001;

    public static final int lb_playback_now_playing_bar = 2131231002;

    public static final int lb_playback_progress_bar = 2131231003;

    public static final int lb_search_orb = 2131231004;

    public static final int lb_selectable_item_rounded_rect = 2131231005;

    public static final int lb_speech_orb = 2131231006;

    public static final int lb_text_dot_one = 2131231007;

    public static final int lb_text_dot_one_small = 2131231008;

    public static final int lb_text_dot_two = 2131231009;

    public static final int lb_text_dot_two_small = 2131231010;

    /**
     * The value 2131231030 follows 2131231010 on the line before, a gap of twenty.
     */
    public static final int mtrl_tabs_default_indicator = 2131231030;

    /**
     * The notification group runs from 2131231033 to 2131231044 with no gaps. No field in this
     * class holds 2131231032.
     */
    public static final int notification_action_background = 2131231033;

    public static final int notification_bg = 2131231034;

    public static final int notification_bg_low = 2131231035;

    public static final int notification_bg_low_normal = 2131231036;

    public static final int notification_bg_low_pressed = 2131231037;

    public static final int notification_bg_normal = 2131231038;

    public static final int notification_bg_normal_pressed = 2131231039;

    public static final int notification_icon_background = 2131231040;

    public static final int notification_template_icon_bg = 2131231041;

    public static final int notification_template_icon_low_bg = 2131231042;

    public static final int notification_tile_bg = 2131231043;

    public static final int notify_panel_notification_icon_bg = 2131231044;

    /**
     * This field breaks the ascending order of the file. At 2131231031 it is numerically between
     * mtrl_tabs_default_indicator (2131231030) and notification_action_background (2131231033),
     * yet it appears after 2131231044. So field order in this source does not match numeric order,
     * and no value here is a duplicate of another.
     */
    public static final int navigation_empty_icon = 2131231031;

    /**
     * The two tooltip values, 2131231159 and 2131231160, are the highest in the class. They follow
     * a jump of more than a hundred from the notification group.
     */
    public static final int tooltip_frame_dark = 2131231159;

    public static final int tooltip_frame_light = 2131231160;
}
