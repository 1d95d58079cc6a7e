/*
 * Pairs each blend mode with an Android PorterDuffXfermode and a flag for whether it needs a
 * software layer, so one enum value sets both the transfer mode and the layer choice; Gson maps
 * the constants to and from JSON by their SerializedName strings.
 */
package com.elvalia.imageposterlib.zalvevex;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.google.gson.annotations.SerializedName;

public enum BlendMode {

    /**
     * SerializedName values equal the constant names, so saved JSON keeps matching even if a
     * constant is later renamed.
     */
    @SerializedName("NORMAL")
    NORMAL(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER), false),

    @SerializedName("MULTIPLY")
    MULTIPLY(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY), false),

    @SerializedName("SCREEN")
    SCREEN(new PorterDuffXfermode(PorterDuff.Mode.SCREEN), false),

    @SerializedName("OVERLAY")
    OVERLAY(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY), true),

    @SerializedName("LIGHTEN")
    LIGHTEN(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN), true),

    @SerializedName("ADD")
    ADD(new PorterDuffXfermode(PorterDuff.Mode.ADD), false);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Created once per constant at class load, so getPorterDuff returns the same instance to every
     * caller.
     */
    private final PorterDuffXfermode porterDuff;

    private final boolean isSoftwareLayerTypeNeeded;

    private BlendMode(PorterDuffXfermode porterDuff, boolean isSoftwareLayerTypeNeeded) {
        this.porterDuff = porterDuff;
        this.isSoftwareLayerTypeNeeded = isSoftwareLayerTypeNeeded;
    }

    public static EnumEntries<BlendMode> getEntries() {
        return $ENTRIES;
    }

    public final PorterDuffXfermode getPorterDuff() {
        return porterDuff;
    }

    public final boolean isSoftwareLayerTypeNeeded() {
        return isSoftwareLayerTypeNeeded;
    }

    public final boolean isNormal() {
        return this == NORMAL;
    }
}
