/*
 * Enum with two values that Gson writes and reads as the lowercase strings "paywall" and "card".
 */
package com.elvalia.magiclib.magiclibdata.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProType {

    @SerializedName("paywall")
    PAYWALL,

    @SerializedName("card")
    CARD;

    public static EnumEntries<ProType> getEntries() {
        return entries;
    }

    /**
     * Built once from values() and returned by getEntries.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
