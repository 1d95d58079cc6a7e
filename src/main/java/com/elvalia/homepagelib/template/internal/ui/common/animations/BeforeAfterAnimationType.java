/*
 * Names two before/after animation styles, pairs each with a fixed lowercase key string returned
 * by getTypeName, and keeps both constants in a static Kotlin entries list.
 */
package com.elvalia.homepagelib.template.internal.ui.common.animations;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BeforeAfterAnimationType {
    SLIDE_HALF_AND_CONTINUE("slide_half_and_continue"), FADE_IN_FADE_OUT("fade_in_fade_out");
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String typeName;

    public static EnumEntries<BeforeAfterAnimationType> getEntries() {
        return entries;
    }

    private BeforeAfterAnimationType(String typeName) {
        this.typeName = typeName;
    }

    public final String getTypeName() {
        return this.typeName;
    }
}
