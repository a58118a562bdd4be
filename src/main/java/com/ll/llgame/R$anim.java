/*
 * Holds integer IDs for the app's animation resources as compile-time constants, so code can refer
 * to an animation by field name instead of a raw number. Every value shares the 0x7f01 prefix, and
 * the low part rises by one per field in the alphabetical order of the names, so no two fields in
 * the class share an ID.
 */
package com.ll.llgame;

public final class R$anim {
	/**
	 * Each field is a static final int set from a constant, so javac inlines its value into the
	 * code that reads it. Callers compiled against an old value keep that value until they are
	 * recompiled too.
	 */
	public static final int abc_fade_in          = 0x7f010000;
	public static final int abc_fade_out         = 0x7f010001;
	public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
	public static final int abc_popup_enter      = 0x7f010003;
	public static final int abc_popup_exit       = 0x7f010004;
	public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
	public static final int abc_slide_in_bottom  = 0x7f010006;
	public static final int abc_slide_in_top     = 0x7f010007;
	public static final int abc_slide_out_bottom = 0x7f010008;
	public static final int abc_slide_out_top    = 0x7f010009;
	public static final int abc_tooltip_enter    = 0x7f01000a;
	public static final int abc_tooltip_exit     = 0x7f01000b;
	/**
	 * The sequence carries straight on across name prefixes: activity_in_from_bottom is
	 * 0x7f01000c, one past abc_tooltip_exit at 0x7f01000b.
	 */
	public static final int activity_in_from_bottom = 0x7f01000c;
	public static final int anim_album_list_appear = 0x7f01000d;
	public static final int anim_album_list_dismiss = 0x7f01000e;
	public static final int bottom_dialog_in     = 0x7f01000f;
	public static final int bottom_dialog_out    = 0x7f010010;
	/**
	 * The checkbox and radio entries fill 0x7f010011 through 0x7f01001c, six checkbox IDs followed
	 * by six radio IDs with no gaps.
	 */
	public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010011;
	public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010012;
	public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010013;
	public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010014;
	public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010015;
	public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010016;
	public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010017;
	public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010018;
	public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010019;
	public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001a;
	public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001b;
	public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001c;
	public static final int design_bottom_sheet_slide_in = 0x7f01001d;
	public static final int design_bottom_sheet_slide_out = 0x7f01001e;
	public static final int design_snackbar_in   = 0x7f01001f;
	public static final int design_snackbar_out  = 0x7f010020;
	public static final int dialog_choose_image_appera = 0x7f010021;
	public static final int dialog_choose_image_disappera = 0x7f010022;
	public static final int fragment_fast_out_extra_slow_in = 0x7f010023;
	public static final int inputsystem_album_list_appear = 0x7f010024;
	public static final int inputsystem_album_list_disappear = 0x7f010025;
	public static final int loading_progress_white = 0x7f010026;
	/**
	 * The mini_sdk entries take twelve consecutive IDs, from 0x7f010027 to 0x7f010032.
	 */
	public static final int mini_sdk_actionsheet_enter = 0x7f010027;
	public static final int mini_sdk_actionsheet_exit = 0x7f010028;
	public static final int mini_sdk_activity_slide_in_from_bottom = 0x7f010029;
	public static final int mini_sdk_activity_slide_out_to_back = 0x7f01002a;
	public static final int mini_sdk_decelerate_cubic = 0x7f01002b;
	public static final int mini_sdk_dialog_enter = 0x7f01002c;
	public static final int mini_sdk_dialog_exit = 0x7f01002d;
	public static final int mini_sdk_page_slide_in_from_right = 0x7f01002e;
	public static final int mini_sdk_page_slide_out_to_right = 0x7f01002f;
	public static final int mini_sdk_slide_in_from_bottom = 0x7f010030;
	public static final int mini_sdk_toast_enter_anim = 0x7f010031;
	public static final int mini_sdk_toast_exit_anim = 0x7f010032;
	public static final int mtrl_bottom_sheet_slide_in = 0x7f010033;
	public static final int mtrl_bottom_sheet_slide_out = 0x7f010034;
	public static final int mtrl_card_lowers_interpolator = 0x7f010035;
	public static final int slide_in_left        = 0x7f010036;
	public static final int slide_in_right       = 0x7f010037;
	public static final int slide_out_left       = 0x7f010038;
	public static final int slide_out_right      = 0x7f010039;
	public static final int umcsdk_anim_loading  = 0x7f01003a;
	public static final int zoom_in              = 0x7f01003b;
	/**
	 * zoom_out at 0x7f01003c is the highest ID; counting from 0x7f010000 gives 0x3c + 1 = 61
	 * constants.
	 */
	public static final int zoom_out             = 0x7f01003c;
}
