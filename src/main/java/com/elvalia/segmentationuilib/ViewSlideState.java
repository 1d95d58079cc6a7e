/*
 * Two-state enum exposing its constants as a Kotlin EnumEntries list, built once from values()
 * when the class initializes.
 */
package com.elvalia.segmentationuilib;

public enum ViewSlideState {

	SLIDED_IN,

	SLIDED_OUT;

	public static kotlin.enums.EnumEntries<ViewSlideState> getEntries() {
		return entries;
	}

	private static final kotlin.enums.EnumEntries<ViewSlideState> entries;

	static {
		ViewSlideState[] values = values();
		entries = kotlin.enums.EnumEntriesKt.enumEntries(values);
	}
}
