package com.elvalia.homepagelib.template.internal.json.datasource.common.model;

import enumentries.EnumEntryList;

/**
 * Two fixed themes; getEntries lists them in declaration order, LIGHT then DARK.
 */
public enum TemplateTheme {
    LIGHT, DARK;
    private static final EnumEntryList entries = kotlin.enums.a_2.a(values());

    public static EnumEntryList<TemplateTheme> getEntries() {
        return entries;
    }
}
