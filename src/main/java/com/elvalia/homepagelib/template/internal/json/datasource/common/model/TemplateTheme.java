/*
 * Lists the two template themes, LIGHT and DARK, and keeps them in a static Kotlin entries list
 * returned by getEntries.
 */
package com.elvalia.homepagelib.template.internal.json.datasource.common.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TemplateTheme {
    LIGHT, DARK;
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TemplateTheme> getEntries() {
        return entries;
    }
}
