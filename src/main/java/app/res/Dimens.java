/*
 * Maps dimension-style names to distinct int identifiers, one public static final field per name,
 * with no methods and no mutable state. Most fields carry their value in the declaration, so Java
 * treats each of them as a constant expression. The rest are blank finals that get their value
 * only in the static initializer at the end of the class. Taken together, the values rise strictly
 * in declaration order, and the static block fills the slots left between the initialized fields.
 * Blank finals hold their values once the class is initialized, which the first read of any of
 * them triggers.
 */
package app.res;

/**
 * Final, so it cannot be subclassed. Every member is a static int constant, so callers use it only
 * as Dimens.name and never need an instance.
 */
public final class Dimens {
    /**
     * Each initialized field is a compile-time constant. Code that refers to one, such as
     * Dimens.abc_action_bar_content_inset_material, may carry 0x7f060294 itself instead of reading
     * this field, so a changed value here does not reach that code until it is rebuilt. Through
     * this run the values step by one per field, from 0x7f060294 up to 0x7f0602e3 on
     * appcompat_dialog_background_inset.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f060294;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f060295;
    public static final int abc_action_bar_default_height_material = 0x7f060296;
    public static final int abc_action_bar_default_padding_end_material = 0x7f060297;
    public static final int abc_action_bar_default_padding_start_material = 0x7f060298;
    public static final int abc_action_bar_elevation_material = 0x7f060299;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f06029a;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f06029b;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f06029c;
    public static final int abc_action_bar_stacked_max_height = 0x7f06029d;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f06029e;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f06029f;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f0602a0;
    public static final int abc_action_button_min_height_material = 0x7f0602a1;
    public static final int abc_action_button_min_width_material = 0x7f0602a2;
    public static final int abc_action_button_min_width_overflow_material = 0x7f0602a3;
    public static final int abc_alert_dialog_button_bar_height = 0x7f0602a4;
    public static final int abc_alert_dialog_button_dimen = 0x7f0602a5;
    public static final int abc_button_inset_horizontal_material = 0x7f0602a6;
    public static final int abc_button_inset_vertical_material = 0x7f0602a7;
    public static final int abc_button_padding_horizontal_material = 0x7f0602a8;
    public static final int abc_button_padding_vertical_material = 0x7f0602a9;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f0602aa;
    /**
     * Unlike its neighbours, this name keeps mixed case. Java field names are case-sensitive, so
     * code that refers to it must use this exact spelling.
     */
    public static final int abc_config_prefDialogWidth = 0x7f0602ab;
    public static final int abc_control_corner_material = 0x7f0602ac;
    public static final int abc_control_inset_material = 0x7f0602ad;
    public static final int abc_control_padding_material = 0x7f0602ae;
    public static final int abc_dialog_corner_radius_material = 0x7f0602af;
    public static final int abc_dialog_fixed_height_major = 0x7f0602b0;
    public static final int abc_dialog_fixed_height_minor = 0x7f0602b1;
    public static final int abc_dialog_fixed_width_major = 0x7f0602b2;
    public static final int abc_dialog_fixed_width_minor = 0x7f0602b3;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f0602b4;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f0602b5;
    public static final int abc_dialog_min_width_major = 0x7f0602b6;
    public static final int abc_dialog_min_width_minor = 0x7f0602b7;
    public static final int abc_dialog_padding_material = 0x7f0602b8;
    public static final int abc_dialog_padding_top_material = 0x7f0602b9;
    public static final int abc_dialog_title_divider_material = 0x7f0602ba;
    /**
     * Alpha-named entries have the same int type as the size-named entries around them. The type
     * system therefore cannot stop one being passed where the other is meant, and only the name
     * tells them apart.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f0602bb;
    public static final int abc_disabled_alpha_material_light = 0x7f0602bc;
    public static final int abc_dropdownitem_icon_width = 0x7f0602bd;
    public static final int abc_dropdownitem_text_padding_left = 0x7f0602be;
    public static final int abc_dropdownitem_text_padding_right = 0x7f0602bf;
    public static final int abc_edit_text_inset_bottom_material = 0x7f0602c0;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f0602c1;
    public static final int abc_edit_text_inset_top_material = 0x7f0602c2;
    public static final int abc_floating_window_z = 0x7f0602c3;
    public static final int abc_list_item_height_large_material = 0x7f0602c4;
    public static final int abc_list_item_height_material = 0x7f0602c5;
    public static final int abc_list_item_height_small_material = 0x7f0602c6;
    public static final int abc_list_item_padding_horizontal_material = 0x7f0602c7;
    public static final int abc_panel_menu_list_width = 0x7f0602c8;
    public static final int abc_progress_bar_height_material = 0x7f0602c9;
    public static final int abc_search_view_preferred_height = 0x7f0602ca;
    public static final int abc_search_view_preferred_width = 0x7f0602cb;
    public static final int abc_seekbar_track_background_height_material = 0x7f0602cc;
    public static final int abc_seekbar_track_progress_height_material = 0x7f0602cd;
    public static final int abc_select_dialog_padding_start_material = 0x7f0602ce;
    public static final int abc_switch_padding = 0x7f0602cf;
    /**
     * The text size entries, body through title toolbar, take eighteen consecutive values from
     * 0x7f0602d0 to 0x7f0602e1. Values are unique across the class, so a new entry needs a number
     * that no other field holds.
     */
    public static final int abc_text_size_body_1_material = 0x7f0602d0;
    public static final int abc_text_size_body_2_material = 0x7f0602d1;
    public static final int abc_text_size_button_material = 0x7f0602d2;
    public static final int abc_text_size_caption_material = 0x7f0602d3;
    public static final int abc_text_size_display_1_material = 0x7f0602d4;
    public static final int abc_text_size_display_2_material = 0x7f0602d5;
    public static final int abc_text_size_display_3_material = 0x7f0602d6;
    public static final int abc_text_size_display_4_material = 0x7f0602d7;
    public static final int abc_text_size_headline_material = 0x7f0602d8;
    public static final int abc_text_size_large_material = 0x7f0602d9;
    public static final int abc_text_size_medium_material = 0x7f0602da;
    public static final int abc_text_size_menu_header_material = 0x7f0602db;
    public static final int abc_text_size_menu_material = 0x7f0602dc;
    public static final int abc_text_size_small_material = 0x7f0602dd;
    public static final int abc_text_size_subhead_material = 0x7f0602de;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f0602df;
    public static final int abc_text_size_title_material = 0x7f0602e0;
    public static final int abc_text_size_title_material_toolbar = 0x7f0602e1;
    /**
     * These two continue the abc run without a break at 0x7f0602e2 and 0x7f0602e3, even though
     * their names drop the prefix.
     */
    public static final int action_bar_size = 0x7f0602e2;
    public static final int appcompat_dialog_background_inset = 0x7f0602e3;
    /**
     * The value jumps here from 0x7f0602e3 to 0x7f0602e6. No field in this class holds 0x7f0602e4
     * or 0x7f0602e5, so a lookup by either number finds no name here.
     */
    public static final int cardview_compat_inset_shadow = 0x7f0602e6;
    public static final int cardview_default_elevation = 0x7f0602e7;
    public static final int cardview_default_radius = 0x7f0602e8;
    public static final int compat_button_inset_horizontal_material = 0x7f0602e9;
    public static final int compat_button_inset_vertical_material = 0x7f0602ea;
    public static final int compat_button_padding_horizontal_material = 0x7f0602eb;
    public static final int compat_button_padding_vertical_material = 0x7f0602ec;
    public static final int compat_control_corner_material = 0x7f0602ed;
    public static final int compat_notification_large_icon_max_height = 0x7f0602ee;
    public static final int compat_notification_large_icon_max_width = 0x7f0602ef;
    /**
     * This is the last initialized field before a run in which declarations interleave with blank
     * finals. The next three values, 0x7f0602f1 to 0x7f0602f3, belong to the blank finals below
     * and are set in the static block.
     */
    public static final int default_dimension = 0x7f0602f0;
    /**
     * This field has no initializer. As a blank static final, Java requires it to be assigned
     * exactly once during class initialization, here design_appbar_elevation = 0x7f0602f1 in the
     * static block. It is not a constant expression, so callers read it at run time, and it cannot
     * serve as a switch case label or as an annotation element value.
     */
    public static final int design_appbar_elevation;
    public static final int design_bottom_navigation_active_item_max_width;
    public static final int design_bottom_navigation_active_item_min_width;
    /**
     * From here, initialized fields and blank finals alternate. Read in value order, this stretch
     * gives 0x7f0602f1, f2 and f3 from the static block, then 0x7f0602f4 on this line, then
     * 0x7f0602f5 on the next.
     */
    public static final int design_bottom_navigation_active_text_size = 0x7f0602f4;
    public static final int design_bottom_navigation_elevation = 0x7f0602f5;
    /**
     * These six blank finals take 0x7f0602f6 through 0x7f0602fb in the static block. That fills
     * the gap between design_bottom_navigation_elevation at 0x7f0602f5 and
     * design_bottom_navigation_text_size at 0x7f0602fc.
     */
    public static final int design_bottom_navigation_height;
    public static final int design_bottom_navigation_icon_size;
    public static final int design_bottom_navigation_item_max_width;
    public static final int design_bottom_navigation_item_min_width;
    public static final int design_bottom_navigation_margin;
    public static final int design_bottom_navigation_shadow_height;
    public static final int design_bottom_navigation_text_size = 0x7f0602fc;
    public static final int design_bottom_sheet_elevation = 0x7f0602fd;
    public static final int design_bottom_sheet_modal_elevation = 0x7f0602fe;
    /**
     * Set to 0x7f0602ff in the static block, between the modal sheet elevation at 0x7f0602fe and
     * design_fab_border_width at 0x7f060300.
     */
    public static final int design_bottom_sheet_peek_height_min;
    public static final int design_fab_border_width = 0x7f060300;
    public static final int design_fab_elevation = 0x7f060301;
    public static final int design_fab_image_size = 0x7f060302;
    /**
     * The mini and normal sizes get 0x7f060303 and 0x7f060304 from the static block, right after
     * design_fab_image_size at 0x7f060302.
     */
    public static final int design_fab_size_mini;
    public static final int design_fab_size_normal;
    public static final int design_fab_translation_z_hovered_focused = 0x7f060305;
    public static final int design_fab_translation_z_pressed = 0x7f060306;
    public static final int design_navigation_elevation = 0x7f060307;
    public static final int design_navigation_icon_padding = 0x7f060308;
    /**
     * Set to 0x7f060309 in the static block, between the icon padding at 0x7f060308 and the item
     * horizontal padding at 0x7f06030a.
     */
    public static final int design_navigation_icon_size;
    public static final int design_navigation_item_horizontal_padding = 0x7f06030a;
    public static final int design_navigation_item_icon_padding = 0x7f06030b;
    public static final int design_navigation_max_width = 0x7f06030c;
    public static final int design_navigation_padding_bottom = 0x7f06030d;
    public static final int design_navigation_separator_vertical_padding = 0x7f06030e;
    public static final int design_snackbar_action_inline_max_width = 0x7f06030f;
    public static final int design_snackbar_action_text_color_alpha = 0x7f060310;
    public static final int design_snackbar_background_corner_radius = 0x7f060311;
    public static final int design_snackbar_elevation = 0x7f060312;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f060313;
    public static final int design_snackbar_max_width = 0x7f060314;
    public static final int design_snackbar_min_width = 0x7f060315;
    public static final int design_snackbar_padding_horizontal = 0x7f060316;
    /**
     * Both vertical padding entries are blank finals. They take 0x7f060317 and 0x7f060318 in the
     * static block, after design_snackbar_padding_horizontal at 0x7f060316.
     */
    public static final int design_snackbar_padding_vertical;
    public static final int design_snackbar_padding_vertical_2lines;
    public static final int design_snackbar_text_size = 0x7f060319;
    public static final int design_tab_max_width = 0x7f06031a;
    /**
     * Set to 0x7f06031b in the static block, between design_tab_max_width at 0x7f06031a and
     * design_tab_text_size at 0x7f06031c.
     */
    public static final int design_tab_scrollable_min_width;
    public static final int design_tab_text_size = 0x7f06031c;
    /**
     * This field and design_textinput_caption_translate_y take 0x7f06031d and 0x7f06031e from the
     * static block. They close the interleaved design run before disabled_alpha_material_dark at
     * 0x7f06031f.
     */
    public static final int design_tab_text_size_2line;
    public static final int design_textinput_caption_translate_y;
    /**
     * These two repeat abc_disabled_alpha_material_dark and _light without the prefix, yet hold
     * their own values: 0x7f06031f and 0x7f060320, against 0x7f0602bb and 0x7f0602bc. Using the
     * unprefixed name in place of the prefixed one therefore yields a different identifier.
     */
    public static final int disabled_alpha_material_dark = 0x7f06031f;
    public static final int disabled_alpha_material_light = 0x7f060320;
    public static final int fastscroll_default_thickness = 0x7f060321;
    public static final int fastscroll_margin = 0x7f060322;
    public static final int fastscroll_minimum_range = 0x7f060323;
    /**
     * Values jump from 0x7f060323 on fastscroll_minimum_range to 0x7f060335 here. No field in this
     * class holds any of the seventeen values in between.
     */
    public static final int highlight_alpha_material_colored = 0x7f060335;
    public static final int highlight_alpha_material_dark = 0x7f060336;
    public static final int highlight_alpha_material_light = 0x7f060337;
    public static final int hint_alpha_material_dark = 0x7f060338;
    public static final int hint_alpha_material_light = 0x7f060339;
    public static final int hint_pressed_alpha_material_dark = 0x7f06033a;
    public static final int hint_pressed_alpha_material_light = 0x7f06033b;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f06033c;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f06033d;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f06033e;
    public static final int material_emphasis_disabled = 0x7f06033f;
    public static final int material_emphasis_high_type = 0x7f060340;
    public static final int material_emphasis_medium = 0x7f060341;
    public static final int material_text_view_test_line_height = 0x7f060342;
    public static final int material_text_view_test_line_height_override = 0x7f060343;
    public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f060344;
    public static final int mtrl_alert_dialog_background_inset_end = 0x7f060345;
    public static final int mtrl_alert_dialog_background_inset_start = 0x7f060346;
    public static final int mtrl_alert_dialog_background_inset_top = 0x7f060347;
    public static final int mtrl_alert_dialog_picker_background_inset = 0x7f060348;
    /**
     * Four badge entries here, plus mtrl_badge_with_text_radius, are blank finals assigned
     * 0x7f060349 to 0x7f06034c and 0x7f06034e. The one initialized badge field,
     * mtrl_badge_text_size, holds the slot between them, 0x7f06034d.
     */
    public static final int mtrl_badge_horizontal_edge_offset;
    public static final int mtrl_badge_long_text_horizontal_padding;
    public static final int mtrl_badge_radius;
    public static final int mtrl_badge_text_horizontal_edge_offset;
    public static final int mtrl_badge_text_size = 0x7f06034d;
    public static final int mtrl_badge_with_text_radius;
    /**
     * From here to mtrl_calendar_day_corner, thirty-three fields run consecutively from 0x7f06034f
     * to 0x7f06036f, with no blank finals among them.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f06034f;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f060350;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f060351;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f060352;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f060353;
    public static final int mtrl_bottomappbar_height = 0x7f060354;
    /**
     * The button elevation entries and the z entries for the disabled, focused, hovered and
     * pressed states are separate names with separate values. Reading one in place of another
     * gives a different identifier.
     */
    public static final int mtrl_btn_corner_radius = 0x7f060355;
    public static final int mtrl_btn_dialog_btn_min_width = 0x7f060356;
    public static final int mtrl_btn_disabled_elevation = 0x7f060357;
    public static final int mtrl_btn_disabled_z = 0x7f060358;
    public static final int mtrl_btn_elevation = 0x7f060359;
    public static final int mtrl_btn_focused_z = 0x7f06035a;
    public static final int mtrl_btn_hovered_z = 0x7f06035b;
    public static final int mtrl_btn_icon_btn_padding_left = 0x7f06035c;
    public static final int mtrl_btn_icon_padding = 0x7f06035d;
    public static final int mtrl_btn_inset = 0x7f06035e;
    public static final int mtrl_btn_letter_spacing = 0x7f06035f;
    public static final int mtrl_btn_padding_bottom = 0x7f060360;
    public static final int mtrl_btn_padding_left = 0x7f060361;
    public static final int mtrl_btn_padding_right = 0x7f060362;
    public static final int mtrl_btn_padding_top = 0x7f060363;
    public static final int mtrl_btn_pressed_z = 0x7f060364;
    public static final int mtrl_btn_stroke_size = 0x7f060365;
    public static final int mtrl_btn_text_btn_icon_padding = 0x7f060366;
    public static final int mtrl_btn_text_btn_padding_left = 0x7f060367;
    public static final int mtrl_btn_text_btn_padding_right = 0x7f060368;
    public static final int mtrl_btn_text_size = 0x7f060369;
    public static final int mtrl_btn_z = 0x7f06036a;
    public static final int mtrl_calendar_action_height = 0x7f06036b;
    public static final int mtrl_calendar_action_padding = 0x7f06036c;
    public static final int mtrl_calendar_bottom_padding = 0x7f06036d;
    public static final int mtrl_calendar_content_padding = 0x7f06036e;
    public static final int mtrl_calendar_day_corner = 0x7f06036f;
    /**
     * Set to 0x7f060370 in the static block. It is the only blank final among the calendar
     * entries, filling the slot between day_corner at 0x7f06036f and day_horizontal_padding at
     * 0x7f060371.
     */
    public static final int mtrl_calendar_day_height;
    public static final int mtrl_calendar_day_horizontal_padding = 0x7f060371;
    public static final int mtrl_calendar_day_today_stroke = 0x7f060372;
    public static final int mtrl_calendar_day_vertical_padding = 0x7f060373;
    public static final int mtrl_calendar_day_width = 0x7f060374;
    public static final int mtrl_calendar_days_of_week_height = 0x7f060375;
    public static final int mtrl_calendar_dialog_background_inset = 0x7f060376;
    public static final int mtrl_calendar_header_content_padding = 0x7f060377;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f060378;
    public static final int mtrl_calendar_header_divider_thickness = 0x7f060379;
    public static final int mtrl_calendar_header_height = 0x7f06037a;
    public static final int mtrl_calendar_header_height_fullscreen = 0x7f06037b;
    public static final int mtrl_calendar_header_selection_line_height = 0x7f06037c;
    public static final int mtrl_calendar_header_text_padding = 0x7f06037d;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f06037e;
    public static final int mtrl_calendar_header_toggle_margin_top = 0x7f06037f;
    public static final int mtrl_calendar_landscape_header_width = 0x7f060380;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f060381;
    public static final int mtrl_calendar_month_horizontal_padding = 0x7f060382;
    public static final int mtrl_calendar_month_vertical_padding = 0x7f060383;
    public static final int mtrl_calendar_navigation_bottom_padding = 0x7f060384;
    public static final int mtrl_calendar_navigation_height = 0x7f060385;
    public static final int mtrl_calendar_navigation_top_padding = 0x7f060386;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f060387;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f060388;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f060389;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f06038a;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f06038b;
    public static final int mtrl_calendar_text_input_padding_top = 0x7f06038c;
    public static final int mtrl_calendar_title_baseline_to_top = 0x7f06038d;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f06038e;
    public static final int mtrl_calendar_year_corner = 0x7f06038f;
    public static final int mtrl_calendar_year_height = 0x7f060390;
    public static final int mtrl_calendar_year_horizontal_padding = 0x7f060391;
    public static final int mtrl_calendar_year_vertical_padding = 0x7f060392;
    public static final int mtrl_calendar_year_width = 0x7f060393;
    public static final int mtrl_card_checked_icon_margin = 0x7f060394;
    public static final int mtrl_card_checked_icon_size = 0x7f060395;
    public static final int mtrl_card_corner_radius = 0x7f060396;
    public static final int mtrl_card_dragged_z = 0x7f060397;
    public static final int mtrl_card_elevation = 0x7f060398;
    public static final int mtrl_card_spacing = 0x7f060399;
    public static final int mtrl_chip_pressed_translation_z = 0x7f06039a;
    public static final int mtrl_chip_text_size = 0x7f06039b;
    /**
     * The popup elevation and vertical padding are blank finals set to 0x7f06039c and 0x7f06039e.
     * That leaves 0x7f06039d to the vertical offset declared between them.
     */
    public static final int mtrl_exposed_dropdown_menu_popup_elevation;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f06039d;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding;
    /**
     * Thirty-nine fields run without a break from 0x7f06039f here to 0x7f0603c5 on
     * mtrl_shape_corner_size_medium_component.
     */
    public static final int mtrl_extended_fab_bottom_padding = 0x7f06039f;
    public static final int mtrl_extended_fab_corner_radius = 0x7f0603a0;
    public static final int mtrl_extended_fab_disabled_elevation = 0x7f0603a1;
    public static final int mtrl_extended_fab_disabled_translation_z = 0x7f0603a2;
    public static final int mtrl_extended_fab_elevation = 0x7f0603a3;
    public static final int mtrl_extended_fab_end_padding = 0x7f0603a4;
    public static final int mtrl_extended_fab_end_padding_icon = 0x7f0603a5;
    public static final int mtrl_extended_fab_icon_size = 0x7f0603a6;
    public static final int mtrl_extended_fab_icon_text_spacing = 0x7f0603a7;
    public static final int mtrl_extended_fab_min_height = 0x7f0603a8;
    public static final int mtrl_extended_fab_min_width = 0x7f0603a9;
    public static final int mtrl_extended_fab_start_padding = 0x7f0603aa;
    public static final int mtrl_extended_fab_start_padding_icon = 0x7f0603ab;
    public static final int mtrl_extended_fab_top_padding = 0x7f0603ac;
    public static final int mtrl_extended_fab_translation_z_base = 0x7f0603ad;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f0603ae;
    public static final int mtrl_extended_fab_translation_z_pressed = 0x7f0603af;
    public static final int mtrl_fab_elevation = 0x7f0603b0;
    public static final int mtrl_fab_min_touch_target = 0x7f0603b1;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f0603b2;
    public static final int mtrl_fab_translation_z_pressed = 0x7f0603b3;
    /**
     * The ripple alpha entries come in a high set and a low set, each in the order default,
     * focused, hovered, pressed. Each low entry is five above its high counterpart, for example
     * 0x7f0603b4 and 0x7f0603b9, because mtrl_large_touch_target at 0x7f0603b8 sits between the
     * two sets.
     */
    public static final int mtrl_high_ripple_default_alpha = 0x7f0603b4;
    public static final int mtrl_high_ripple_focused_alpha = 0x7f0603b5;
    public static final int mtrl_high_ripple_hovered_alpha = 0x7f0603b6;
    public static final int mtrl_high_ripple_pressed_alpha = 0x7f0603b7;
    public static final int mtrl_large_touch_target = 0x7f0603b8;
    public static final int mtrl_low_ripple_default_alpha = 0x7f0603b9;
    public static final int mtrl_low_ripple_focused_alpha = 0x7f0603ba;
    public static final int mtrl_low_ripple_hovered_alpha = 0x7f0603bb;
    public static final int mtrl_low_ripple_pressed_alpha = 0x7f0603bc;
    public static final int mtrl_min_touch_target_size = 0x7f0603bd;
    public static final int mtrl_navigation_elevation = 0x7f0603be;
    public static final int mtrl_navigation_item_horizontal_padding = 0x7f0603bf;
    public static final int mtrl_navigation_item_icon_padding = 0x7f0603c0;
    public static final int mtrl_navigation_item_icon_size = 0x7f0603c1;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f0603c2;
    public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f0603c3;
    public static final int mtrl_shape_corner_size_large_component = 0x7f0603c4;
    public static final int mtrl_shape_corner_size_medium_component = 0x7f0603c5;
    /**
     * Set to 0x7f0603c6 in the static block, after the large and medium corner sizes at 0x7f0603c4
     * and 0x7f0603c5.
     */
    public static final int mtrl_shape_corner_size_small_component;
    public static final int mtrl_snackbar_action_text_color_alpha = 0x7f0603c7;
    /**
     * Set to 0x7f0603c8 in the static block. The snackbar entries around it are initialized fields
     * at 0x7f0603c7 and 0x7f0603c9.
     */
    public static final int mtrl_snackbar_background_corner_radius;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f0603c9;
    public static final int mtrl_snackbar_margin = 0x7f0603ca;
    public static final int mtrl_switch_thumb_elevation = 0x7f0603cb;
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f0603cc;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f0603cd;
    /**
     * These three text input box entries take 0x7f0603ce to 0x7f0603d0 from the static block. They
     * sit between the small corner radius at 0x7f0603cd and the end icon margin at 0x7f0603d1.
     */
    public static final int mtrl_textinput_box_label_cutout_padding;
    public static final int mtrl_textinput_box_stroke_width_default;
    public static final int mtrl_textinput_box_stroke_width_focused;
    public static final int mtrl_textinput_end_icon_margin_start = 0x7f0603d1;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f0603d2;
    public static final int mtrl_textinput_start_icon_margin_end = 0x7f0603d3;
    public static final int mtrl_toolbar_default_height = 0x7f0603d4;
    /**
     * Fifteen notification entries run consecutively from 0x7f0603d5 to 0x7f0603e3.
     */
    public static final int notification_action_icon_size = 0x7f0603d5;
    public static final int notification_action_text_size = 0x7f0603d6;
    public static final int notification_big_circle_margin = 0x7f0603d7;
    public static final int notification_content_margin_start = 0x7f0603d8;
    public static final int notification_large_icon_height = 0x7f0603d9;
    public static final int notification_large_icon_width = 0x7f0603da;
    public static final int notification_main_column_padding_top = 0x7f0603db;
    public static final int notification_media_narrow_margin = 0x7f0603dc;
    public static final int notification_right_icon_size = 0x7f0603dd;
    public static final int notification_right_side_padding_top = 0x7f0603de;
    public static final int notification_small_icon_background_padding = 0x7f0603df;
    public static final int notification_small_icon_size_as_large = 0x7f0603e0;
    public static final int notification_subtext_size = 0x7f0603e1;
    public static final int notification_top_pad = 0x7f0603e2;
    public static final int notification_top_pad_large_text = 0x7f0603e3;
    /**
     * Values skip from 0x7f0603e3 to 0x7f0603e8 here, then again to 0x7f0603ea on the next line.
     * So 0x7f0603e4 to 0x7f0603e7 and 0x7f0603e9 have no name in this class.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 0x7f0603e8;
    /**
     * The tooltip entries close the table with consecutive values from 0x7f0603ea to 0x7f0603f1,
     * the highest in the class.
     */
    public static final int tooltip_corner_radius = 0x7f0603ea;
    public static final int tooltip_horizontal_padding = 0x7f0603eb;
    public static final int tooltip_margin = 0x7f0603ec;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f0603ed;
    public static final int tooltip_precise_anchor_threshold = 0x7f0603ee;
    public static final int tooltip_vertical_padding = 0x7f0603ef;
    public static final int tooltip_y_offset_non_touch = 0x7f0603f0;
    public static final int tooltip_y_offset_touch = 0x7f0603f1;

    static {
        // This block runs once, when the class is initialized, and gives each blank final its
        // single permitted assignment. Removing a line here, or assigning the same field twice,
        // stops the class compiling, since a blank static final must be definitely assigned
        // exactly once. The initialized fields need no step here, because as constant variables
        // they are set before this block runs.
        design_appbar_elevation = 0x7f0602f1;
        design_bottom_navigation_active_item_max_width = 0x7f0602f2;
        design_bottom_navigation_active_item_min_width = 0x7f0602f3;
        // This assignment and the five after it fill 0x7f0602f6 to 0x7f0602fb in field order. The
        // block skips 0x7f0602f4 and 0x7f0602f5, which the initialized fields declared between
        // them already hold.
        design_bottom_navigation_height = 0x7f0602f6;
        design_bottom_navigation_icon_size = 0x7f0602f7;
        design_bottom_navigation_item_max_width = 0x7f0602f8;
        design_bottom_navigation_item_min_width = 0x7f0602f9;
        design_bottom_navigation_margin = 0x7f0602fa;
        design_bottom_navigation_shadow_height = 0x7f0602fb;
        // 0x7f0602ff is the only free value between 0x7f0602fe and 0x7f060300, so this field keeps
        // the same position by value as it has by declaration.
        design_bottom_sheet_peek_height_min = 0x7f0602ff;
        design_fab_size_mini = 0x7f060303;
        design_fab_size_normal = 0x7f060304;
        design_navigation_icon_size = 0x7f060309;
        design_snackbar_padding_vertical = 0x7f060317;
        design_snackbar_padding_vertical_2lines = 0x7f060318;
        design_tab_scrollable_min_width = 0x7f06031b;
        design_tab_text_size_2line = 0x7f06031d;
        design_textinput_caption_translate_y = 0x7f06031e;
        // The badge assignments skip 0x7f06034d, which mtrl_badge_text_size already holds, so
        // mtrl_badge_with_text_radius takes 0x7f06034e.
        mtrl_badge_horizontal_edge_offset = 0x7f060349;
        mtrl_badge_long_text_horizontal_padding = 0x7f06034a;
        mtrl_badge_radius = 0x7f06034b;
        mtrl_badge_text_horizontal_edge_offset = 0x7f06034c;
        mtrl_badge_with_text_radius = 0x7f06034e;
        mtrl_calendar_day_height = 0x7f060370;
        // 0x7f06039d is left out between these two because
        // mtrl_exposed_dropdown_menu_popup_vertical_offset holds it in its declaration.
        mtrl_exposed_dropdown_menu_popup_elevation = 0x7f06039c;
        mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f06039e;
        mtrl_shape_corner_size_small_component = 0x7f0603c6;
        mtrl_snackbar_background_corner_radius = 0x7f0603c8;
        mtrl_textinput_box_label_cutout_padding = 0x7f0603ce;
        mtrl_textinput_box_stroke_width_default = 0x7f0603cf;
        // This is the last assignment, and after the block ends every field in the class has its
        // final value. A read of a blank final from another class first initializes this class, so
        // the reader gets the value set in this block.
        mtrl_textinput_box_stroke_width_focused = 0x7f0603d0;
    }
}
