package com.elvalia.magiclib.magiclibdata.data.model;

import enums.EnumEntryList;

import json.JsonKey;

import kotlin.enums.a_2;

/**
 * The JsonKey values "paywall" and "card" are the serialised forms. Renaming a constant does not
 * change what is read or written.
 */
public enum ProType {

    @JsonKey("paywall")
    PAYWALL,

    @JsonKey("card")
    CARD;

    public static EnumEntryList<ProType> getEntries() {
        return entries;
    }

    private static final EnumEntryList entries = a_2.a(values());
}
