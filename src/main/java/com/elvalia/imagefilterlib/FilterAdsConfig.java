/*
 * Immutable value holding two flags, banner visibility and no-ads button visibility, with
 * value-based equals, hashCode and toString. It is written to a Parcel as two bytes and read back
 * in the same order, and CREATOR rebuilds it on the receiving side. The no-argument constructor
 * relies on the mask constructor for its default flags.
 */
package com.elvalia.imagefilterlib;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds ads configuration.
 * */

public final class FilterAdsConfig implements Parcelable {
    public final boolean showBanner;

    public final boolean noAdsButtonVisible;

    @NonNull
    public String toString() {
        return "FilterAdsConfig(showBanner=" + this.showBanner + ", noAdsButtonVisible=" + this.noAdsButtonVisible + ")";
    }

    public int hashCode() {
        int hash = this.showBanner ? 1 : 0;
        if (hash != 0) {
            hash = 1;
        }

        // Only four hashes are possible. showBanner true and noAdsButtonVisible true give 1*31 + 1
        // = 32, while both false give 0.
        int result = hash * 31;
        hash = this.noAdsButtonVisible ? 1 : 0;
        if (hash != 0) {
            hash = 1;
        }

        return result + hash;
    }

    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof FilterAdsConfig) {
                FilterAdsConfig config = (FilterAdsConfig)other;
                if (this.showBanner == config.showBanner && this.noAdsButtonVisible == config.noAdsButtonVisible) {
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

    public FilterAdsConfig(boolean showBanner, boolean noAdsButtonVisible) {
        this.showBanner = showBanner;
        this.noAdsButtonVisible = noAdsButtonVisible;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public FilterAdsConfig(boolean showBanner, boolean noAdsButtonVisible, int mask, DefaultConstructorMarker marker) {
        // Bit 1 forces showBanner to true and bit 2 forces noAdsButtonVisible to false, whatever
        // was passed.
        this((mask & 1) != 0 ? true : showBanner, (mask & 2) != 0 ? false : noAdsButtonVisible);
    }

    public FilterAdsConfig() {
        // Mask 3 sets both bits, so the passed false values are ignored. The result has showBanner
        // true and noAdsButtonVisible false.
        this(false, false, 3, null);
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeByte((byte) (this.showBanner ? 1 : 0));
        parcel.writeByte((byte) (this.noAdsButtonVisible ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public FilterAdsConfig(@NonNull Parcel parcel) {
        // The first byte read is showBanner and the second is noAdsButtonVisible, matching
        // writeToParcel.
        this(parcel.readByte() != 0, parcel.readByte() != 0);
    }

    public static final class FilterAdsConfigCreator implements Creator<FilterAdsConfig> {

        public FilterAdsConfigCreator(){}

        public FilterAdsConfigCreator(DefaultConstructorMarker marker) {
            this();
        }

        @Nullable
        @Override
        public FilterAdsConfig createFromParcel(@Nullable Parcel source) {
            // A null source fails here with an exception despite the annotation.
            Intrinsics.checkNotNullParameter(source,"parcel");
            return new FilterAdsConfig(source);
        }

        @Nullable
        @Override
        public FilterAdsConfig[] newArray(int size) {
            return new FilterAdsConfig[size];
        }
    }

    /**
     * Android finds a Parcelable's creator through this public static field named CREATOR.
     */
    public static final FilterAdsConfigCreator CREATOR = new FilterAdsConfigCreator(null);
}
