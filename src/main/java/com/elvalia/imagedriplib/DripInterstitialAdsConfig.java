/*
 * Value object for interstitial ad settings: a show flag, a timeout, a last-shown time in
 * milliseconds and a show limit. It has value-based equals, hashCode and toString and can be
 * written to and read from a Parcel. showInterstitial is the only mutable field and changes
 * through its setter; the other three are final. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, and CREATOR rebuilds instances from a Parcel.
 */
package com.elvalia.imagedriplib;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DripInterstitialAdsConfig implements Parcelable {
    public boolean showInterstitial;
    public final int interstitialTimeout;
    public final long lastShowedTimeInMillis;
    public final int showLimit;

    public final boolean getShowInterstitial() {
        return this.showInterstitial;
    }

    /**
     * equals and hashCode both read this flag, so changing it changes how the object compares and
     * hashes.
     */
    public final void setShowInterstitial(boolean shouldShowInterstitial) {
        this.showInterstitial = shouldShowInterstitial;
    }

    public final int getInterstitialTimeout() {
        return this.interstitialTimeout;
    }

    public final long getLastShowedTimeInMillis() {
        return this.lastShowedTimeInMillis;
    }

    public final int getShowLimit() {
        return this.showLimit;
    }

    @NonNull
    public String toString() {
        return "DripInterstitialAdsConfig(showInterstitial=" + this.showInterstitial + ", interstitialTimeout=" + this.interstitialTimeout + ", lastShowedTimeInMillis=" + this.lastShowedTimeInMillis + ", showLimit=" + this.showLimit + ")";
    }

    public int hashCode() {
        int hash = this.showInterstitial ? 1 : 0;
        if (hash != 0) {
            hash = 1;
        }

        // Fields are folded in with multiplier 31. For (true, 60, 0L, -1): 1*31 = 31, then
        // (31+60)*31 = 2821, then (2821+0)*31 = 87451, and finally 87451 + (-1) = 87450.
        int result = hash * 31;
        result = (result + this.interstitialTimeout) * 31;
        // Long.hashCode xors the high and low 32 bits, so the whole long affects the result.
        result = (result + Long.hashCode(this.lastShowedTimeInMillis)) * 31;
        return result + this.showLimit;
    }

    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof DripInterstitialAdsConfig) {
                DripInterstitialAdsConfig config = (DripInterstitialAdsConfig)other;
                // All four fields must match, and lastShowedTimeInMillis is compared as a full
                // long.
                if (this.showInterstitial == config.showInterstitial && this.interstitialTimeout == config.interstitialTimeout && this.lastShowedTimeInMillis == config.lastShowedTimeInMillis && this.showLimit == config.showLimit) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public DripInterstitialAdsConfig(boolean showInterstitial, int interstitialTimeout, long lastShowedTimeInMillis, int showLimit) {
        this.showInterstitial = showInterstitial;
        this.interstitialTimeout = interstitialTimeout;
        this.lastShowedTimeInMillis = lastShowedTimeInMillis;
        this.showLimit = showLimit;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The boolean is written as one byte, 1 or 0, and is read back as true for any nonzero
        // byte.
        parcel.writeByte((byte) (this.showInterstitial ? 1 : 0));
        parcel.writeInt(this.interstitialTimeout);
        parcel.writeLong(this.lastShowedTimeInMillis);
        parcel.writeInt(this.showLimit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public DripInterstitialAdsConfig(@NonNull Parcel parcel) {
        // Reads run left to right in write order: byte, int, long, int. Reordering either side
        // would mix up the fields.
        this(parcel.readByte() != 0, parcel.readInt(), parcel.readLong(), parcel.readInt());
    }

    public static final class DripInterstitialAdsConfigCreator implements Creator<DripInterstitialAdsConfig> {

        public DripInterstitialAdsConfigCreator(){}

        public DripInterstitialAdsConfigCreator(DefaultConstructorMarker marker) {
            this();
        }

        @Nullable
        @Override
        public DripInterstitialAdsConfig createFromParcel(@Nullable Parcel source) {
            // A null source fails here with an exception despite the annotation.
            Intrinsics.checkNotNullParameter(source,"parcel");
            return new DripInterstitialAdsConfig(source);
        }

        @Nullable
        @Override
        public DripInterstitialAdsConfig[] newArray(int size) {
            return new DripInterstitialAdsConfig[size];
        }
    }

    /**
     * The platform looks up this public static CREATOR field to rebuild instances.
     */
    public static final DripInterstitialAdsConfigCreator CREATOR = new DripInterstitialAdsConfigCreator(null);
}
