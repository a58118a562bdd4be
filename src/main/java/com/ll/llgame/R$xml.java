/*
 * Holds integer IDs for the app's XML resources as constants, one per field, numbered
 * consecutively from 0x7f110000 to 0x7f110007.
 */
package com.ll.llgame;

public final class R$xml {
	public static final int file_paths           = 0x7f110000;
	public static final int gdt_file_path        = 0x7f110001;
	public static final int mini_sdk_permissions = 0x7f110002;
	/**
	 * The five standalone_badge IDs run from 0x7f110003 to 0x7f110007.
	 */
	public static final int standalone_badge     = 0x7f110003;
	public static final int standalone_badge_gravity_bottom_end = 0x7f110004;
	public static final int standalone_badge_gravity_bottom_start = 0x7f110005;
	public static final int standalone_badge_gravity_top_start = 0x7f110006;
	public static final int standalone_badge_offset = 0x7f110007;
}
