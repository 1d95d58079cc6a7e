/*
 * Carries an update type and three resource ids between Android components as a Parcelable.
 * writeToParcel stores the enum as its ordinal, then two ints and a nullable Integer. The Parcel
 * constructor, reached through the Creator, reads them back in that same order. equals, hashCode
 * and toString cover all four fields.
 */
package com.elvalia.dialogslib.updateapp;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateAppDialogConfig implements Parcelable {

    /**
     * Must not be null, because writeToParcel calls ordinal() on it and hashCode calls hashCode()
     * on it.
     */
    public final UpdateType updateType;

    public final int appIconRes;

    public final int appNameRes;

    public final Integer descriptionRes;

    public static final Creator CREATOR = new Creator(null);

    public UpdateAppDialogConfig(UpdateType updateType, int appIconRes, int appNameRes, Integer descriptionRes) {
        this.updateType = updateType;
        this.appIconRes = appIconRes;
        this.appNameRes = appNameRes;
        this.descriptionRes = descriptionRes;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Only the ordinal is stored, so reordering the UpdateType constants changes how existing
        // parcels decode.
        parcel.writeInt(this.updateType.ordinal());
        parcel.writeInt(this.appIconRes);
        parcel.writeInt(this.appNameRes);
        // writeValue lets a null description survive the round trip.
        parcel.writeValue(this.descriptionRes);
    }

    public static final class Creator implements Parcelable.Creator<UpdateAppDialogConfig> {
        public Creator() {
        }

        public Creator(DefaultConstructorMarker marker) {
            this();
        }

        public UpdateAppDialogConfig createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new UpdateAppDialogConfig(parcel);
        }

        public UpdateAppDialogConfig[] newArray(int size) {
            return new UpdateAppDialogConfig[size];
        }
    }

    public UpdateAppDialogConfig(Parcel parcel) {
        // Arguments evaluate left to right, matching the write order. Example: ordinal 1 yields
        // the second UpdateType constant, and an ordinal outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException.
        this(UpdateType.values()[parcel.readInt()], parcel.readInt(), parcel.readInt(), readNullableInt(parcel));
    }

    private static Integer readNullableInt(Parcel parcel) {
        // Returns null unless the next parceled value is an Integer.
        Object v = parcel.readValue(Integer.TYPE.getClassLoader());
        return v instanceof Integer? (Integer)v : null;
    }

    public final UpdateType getUpdateType() {
        return this.updateType;
    }

    public final int getAppIconRes() {
        return this.appIconRes;
    }

    public final int getAppNameRes() {
        return this.appNameRes;
    }

    public final Integer getDescriptionRes() {
        return this.descriptionRes;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UpdateAppDialogConfig)) {
                return false;
            } else {
                UpdateAppDialogConfig other = (UpdateAppDialogConfig)obj;
                // Each enum constant is a single instance, so identity comparison is exact.
                if (this.updateType != other.updateType) {
                    return false;
                } else if (this.appIconRes != other.appIconRes) {
                    return false;
                } else if (this.appNameRes != other.appNameRes) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.descriptionRes, other.descriptionRes);
                }
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Enum hashCode is identity-based, so this hash is stable within a process but not across
        // runs.
        int hashCode = this.updateType.hashCode();
        hashCode = (hashCode * 31 + this.appIconRes) * 31 + this.appNameRes;
        Integer description = this.descriptionRes;
        return hashCode * 31 + (description != null ? description.hashCode() : 0);
    }

    public String toString() {
        return "UpdateAppDialogConfig(updateType=" + this.updateType + ", appIconRes=" + this.appIconRes
                + ", appNameRes=" + this.appNameRes + ", descriptionRes=" + this.descriptionRes + ")";
    }

}
