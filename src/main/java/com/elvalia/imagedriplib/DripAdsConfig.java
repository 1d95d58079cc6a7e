/*
 * Immutable value holding banner visibility, an optional interstitial configuration and a no-ads
 * button flag, with value-based equals, hashCode and toString. It moves through a Parcel:
 * writeToParcel writes the three fields in order, and the Parcel constructor reads them back in
 * that same order. CREATOR is the entry point the platform uses to rebuild it. The no-argument
 * constructor goes through the mask constructor to get a fully defaulted instance.
 */
package com.elvalia.imagedriplib;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds ads configuration.
 * */

public final class DripAdsConfig implements Parcelable {
    public final boolean showBanner;

    @Nullable
    public final DripInterstitialAdsConfig dripInterstitialAdsConfig;

    public final boolean noAdsButtonVisible;

    @NonNull
    public String toString() {
        return "DripAdsConfig(showBanner=" + this.showBanner + ", dripInterstitialAdsConfig=" + this.dripInterstitialAdsConfig + ", noAdsButtonVisible=" + this.noAdsButtonVisible + ")";
    }

    public int hashCode() {
        // Booleans enter the hash as 1 or 0. For example, showBanner true, no interstitial config
        // and noAdsButtonVisible false give (1*31 + 0)*31 + 0 = 961.
        int hash = this.showBanner ? 1 : 0;
        if (hash != 0) {
            hash = 1;
        }

        int result = hash * 31;
        DripInterstitialAdsConfig interstitialConfig = this.dripInterstitialAdsConfig;
        // A null interstitial config adds 0 here.
        result = (result + (interstitialConfig != null ? interstitialConfig.hashCode() : 0)) * 31;
        hash = this.noAdsButtonVisible ? 1 : 0;
        if (hash != 0) {
            hash = 1;
        }

        return result + hash;
    }

    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof DripAdsConfig) {
                DripAdsConfig config = (DripAdsConfig)other;
                // Intrinsics.areEqual compares the nested configs with equals and treats two nulls
                // as equal.
                if (this.showBanner == config.showBanner && Intrinsics.areEqual(this.dripInterstitialAdsConfig, config.dripInterstitialAdsConfig) && this.noAdsButtonVisible == config.noAdsButtonVisible) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final boolean getShowBanner() {
        return this.showBanner;
    }

    @Nullable
    public final DripInterstitialAdsConfig getDripInterstitialAdsConfig() {
        return this.dripInterstitialAdsConfig;
    }

    public DripAdsConfig(boolean showBanner, @Nullable DripInterstitialAdsConfig dripInterstitialAdsConfig, boolean noAdsButtonVisible) {
        this.showBanner = showBanner;
        this.dripInterstitialAdsConfig = dripInterstitialAdsConfig;
        this.noAdsButtonVisible = noAdsButtonVisible;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public DripAdsConfig(boolean showBanner, DripInterstitialAdsConfig dripInterstitialAdsConfig, boolean noAdsButtonVisible, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? true : showBanner,
                (mask & 2) != 0 ? new DripInterstitialAdsConfig(true, 60, 0L, -1) : dripInterstitialAdsConfig,
                (mask & 4) != 0 ? false : noAdsButtonVisible);
    }

    public DripAdsConfig() {
        // Mask 7 sets bits 1, 2 and 4, so all three passed values are discarded. The result has
        // showBanner true, a fresh interstitial config built from (true, 60, 0L, -1), and
        // noAdsButtonVisible false.
        this(false, null, false, 7, null);
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeByte((byte) (this.showBanner ? 1 : 0));
        // The interstitial config may be null; writeParcelable records that, and readParcelable in
        // the Parcel constructor then returns null.
        parcel.writeParcelable(this.dripInterstitialAdsConfig, flags);
        parcel.writeByte((byte) (this.noAdsButtonVisible ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public DripAdsConfig(@NonNull Parcel parcel) {
        // Arguments are evaluated left to right, so the reads follow the write order: byte,
        // parcelable, byte.
        this(parcel.readByte() != 0, (DripInterstitialAdsConfig) parcel.readParcelable(DripInterstitialAdsConfig.class.getClassLoader()), parcel.readByte() != 0);
    }

    public static final class DripAdsConfigCreator implements Creator<DripAdsConfig> {

        public DripAdsConfigCreator(){}

        public DripAdsConfigCreator(DefaultConstructorMarker marker) {
            this();
        }

        @Nullable
        @Override
        public DripAdsConfig createFromParcel(@Nullable Parcel source) {
            // Despite the annotation, a null source fails here with an exception.
            Intrinsics.checkNotNullParameter(source,"parcel");
            return new DripAdsConfig(source);
        }

        @Nullable
        @Override
        public DripAdsConfig[] newArray(int size) {
            return new DripAdsConfig[size];
        }
    }

    /**
     * Android finds a Parcelable's creator through this public static field named CREATOR.
     */
    public static final DripAdsConfigCreator CREATOR = new DripAdsConfigCreator(null);
}
