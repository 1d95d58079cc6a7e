/*
 * Holds eleven immutable settings, named for a dialog's title, description, two buttons, an ad
 * layout and two behaviour flags, and passes them between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must stay in step: fields are written and read in the
 * same order. The two required values go as ints, each nullable Integer goes through writeValue,
 * and cancellable goes as one byte. The masked constructor supplies defaults for omitted
 * arguments, and the Creator rebuilds instances through the Parcel constructor. equals, hashCode
 * and toString cover all eleven fields.
 */
package com.elvalia.dialogslib.basic;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BasicActionDialogConfig implements Parcelable {

    /**
     * Stored as a plain int, so unlike the Integer fields it can never be null and is written with
     * writeInt.
     */
    public final int title;

    /**
     * Nullable; a null survives parceling because writeValue records it and readNullableInt turns
     * it back into null.
     */
    public final Integer description;

    public final int primaryButtonText;

    public final Integer primaryButtonTextColor;

    public final Integer primaryButtonBackgroundColor;

    public final Integer secondaryButtonText;

    public final Integer secondaryButtonTextColor;

    public final Integer secondaryButtonBackgroundColor;

    public final Integer nativeAdLayout;

    /**
     * Parceled as a single byte, 1 for true and 0 for false; any nonzero byte reads back as true.
     */
    public final boolean cancellable;

    public final boolean dismissOnAction;

    /**
     * Parcelable looks this field up by the name CREATOR; the null marker argument is ignored and
     * only selects the no-argument constructor.
     */
    public static final Creator CREATOR = new Creator(null);

    /**
     * Stores every argument as given, with no checks; null is accepted for each Integer parameter.
     */
    public BasicActionDialogConfig(
            int title,
            Integer description,
            int primaryButtonText,
            Integer primaryButtonTextColor,
            Integer primaryButtonBackgroundColor,
            Integer secondaryButtonText,
            Integer secondaryButtonTextColor,
            Integer secondaryButtonBackgroundColor,
            Integer nativeAdLayout,
            boolean cancellable,
            boolean dismissOnAction) {

        this.title = title;
        this.description = description;
        this.primaryButtonText = primaryButtonText;
        this.primaryButtonTextColor = primaryButtonTextColor;
        this.primaryButtonBackgroundColor = primaryButtonBackgroundColor;
        this.secondaryButtonText = secondaryButtonText;
        this.secondaryButtonTextColor = secondaryButtonTextColor;
        this.secondaryButtonBackgroundColor = secondaryButtonBackgroundColor;
        this.nativeAdLayout = nativeAdLayout;
        this.cancellable = cancellable;
        this.dismissOnAction = dismissOnAction;

    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Throws if the parcel is null, before anything is written.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.title);
        // writeValue tags the value with its type, so both a null and a real Integer read back
        // correctly.
        parcel.writeValue(this.description);
        parcel.writeInt(this.primaryButtonText);
        parcel.writeValue(this.primaryButtonTextColor);
        parcel.writeValue(this.primaryButtonBackgroundColor);
        parcel.writeValue(this.secondaryButtonText);
        parcel.writeValue(this.secondaryButtonTextColor);
        parcel.writeValue(this.secondaryButtonBackgroundColor);
        parcel.writeValue(this.nativeAdLayout);
        parcel.writeByte(this.cancellable ? (byte) 1 : (byte) 0);
    }

    public static final class Creator implements Parcelable.Creator<BasicActionDialogConfig> {
        public Creator() {
        }

        public Creator(DefaultConstructorMarker marker) {
            this();
        }

        public BasicActionDialogConfig createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new BasicActionDialogConfig(parcel);
        }

        public BasicActionDialogConfig[] newArray(int size) {
            return new BasicActionDialogConfig[size];
        }
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public BasicActionDialogConfig(int title, Integer description, int primaryButtonText, Integer primaryButtonTextColor, Integer primaryButtonBackgroundColor, Integer secondaryButtonText, Integer secondaryButtonTextColor, Integer secondaryButtonBackgroundColor, Integer nativeAdLayout, boolean cancellable, boolean dismissOnAction, int mask, DefaultConstructorMarker marker) {
        // Bit values follow argument position: 2 is description, 8 through 256 the nullable
        // Integer fields, 512 cancellable, 1024 dismissOnAction. Example: mask 1024 with dismissOnAction false
        // still yields dismissOnAction true. Bits 1 and 4 are never read, so title and
        // primaryButtonText always come from the arguments.
        this(title, (mask & 2) != 0 ? null : description, primaryButtonText, (mask & 8) != 0 ? null : primaryButtonTextColor, (mask & 16) != 0 ? null : primaryButtonBackgroundColor, (mask & 32) != 0 ? null : secondaryButtonText, (mask & 64) != 0 ? null : secondaryButtonTextColor, (mask & 128) != 0 ? null : secondaryButtonBackgroundColor, (mask & 256) != 0 ? null : nativeAdLayout, (mask & 512) != 0 ? true : cancellable, (mask & 1024) != 0 ? true : dismissOnAction);
    }

    // dismissOnAction is not written to the parcel, so it falls back to its default.
    public BasicActionDialogConfig(Parcel parcel) {
        // Java evaluates arguments left to right, so these reads consume values in exactly the
        // order writeToParcel wrote them; a change to one side must be mirrored in the other. The
        // trailing 1024 sets only the dismissOnAction default bit, while the bits for the other
        // arguments stay clear so parceled values pass through unchanged.
        this(parcel.readInt(), readNullableInt(parcel), parcel.readInt(), readNullableInt(parcel), readNullableInt(parcel), readNullableInt(parcel), readNullableInt(parcel), readNullableInt(parcel), readNullableInt(parcel), parcel.readByte() != 0, false, 1024, null);
    }

    /**
     * Returns the next parceled value only when it is an Integer, and null otherwise, including
     * when null was written.
     */
    private static Integer readNullableInt(Parcel parcel) {
        Object v = parcel.readValue(Integer.TYPE.getClassLoader());
        return v instanceof Integer? (Integer)v : null;
    }

    /**
     * These getters return the same values as the public final fields.
     */
    public final int getTitle() {
        return this.title;
    }

    public final Integer getDescription() {
        return this.description;
    }

    public final int getPrimaryButtonText() {
        return this.primaryButtonText;
    }

    public final Integer getPrimaryButtonTextColor() {
        return this.primaryButtonTextColor;
    }

    public final Integer getPrimaryButtonBackgroundColor() {
        return this.primaryButtonBackgroundColor;
    }

    public final Integer getSecondaryButtonText() {
        return this.secondaryButtonText;
    }

    public final Integer getSecondaryButtonTextColor() {
        return this.secondaryButtonTextColor;
    }

    public final Integer getSecondaryButtonBackgroundColor() {
        return this.secondaryButtonBackgroundColor;
    }

    public final Integer getNativeAdLayout() {
        return this.nativeAdLayout;
    }

    public final boolean getCancellable() {
        return this.cancellable;
    }

    public final boolean getDismissOnAction() {
        return this.dismissOnAction;
    }

    /**
     * Compares field by field in declaration order and stops at the first difference. Ints and
     * booleans use ==, and the nullable Integers use Intrinsics.areEqual, which counts two nulls
     * as equal and otherwise calls equals.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BasicActionDialogConfig)) {
                return false;
            } else {
                BasicActionDialogConfig other = (BasicActionDialogConfig)obj;
                if (this.title != other.title) {
                    return false;
                } else if (!Intrinsics.areEqual(this.description, other.description)) {
                    return false;
                } else if (this.primaryButtonText != other.primaryButtonText) {
                    return false;
                } else if (!Intrinsics.areEqual(this.primaryButtonTextColor, other.primaryButtonTextColor)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.primaryButtonBackgroundColor, other.primaryButtonBackgroundColor)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.secondaryButtonText, other.secondaryButtonText)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.secondaryButtonTextColor, other.secondaryButtonTextColor)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.secondaryButtonBackgroundColor, other.secondaryButtonBackgroundColor)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.nativeAdLayout, other.nativeAdLayout)) {
                    return false;
                } else if (this.cancellable != other.cancellable) {
                    return false;
                } else {
                    return this.dismissOnAction == other.dismissOnAction;
                }
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Folds the fields in the same order as equals, using the usual multiply-by-31 scheme;
        // overflow just wraps. Example: title 1 and a null description give 1 * 31 + 0 = 31 after
        // the second step.
        int hashCode = this.title;
        Integer description = this.description;
        // Null optional fields add 0, matching Intrinsics.areEqual treating two nulls as equal.
        hashCode = hashCode * 31 + (description != null ? description.hashCode() : 0);
        hashCode = hashCode * 31 + this.primaryButtonText;
        Integer value = this.primaryButtonTextColor;
        hashCode = hashCode * 31 + (value != null ? value.hashCode() : 0);
        value = this.primaryButtonBackgroundColor;
        hashCode = hashCode * 31 + (value != null ? value.hashCode() : 0);
        value = this.secondaryButtonText;
        hashCode = hashCode * 31 + (value != null ? value.hashCode() : 0);
        value = this.secondaryButtonTextColor;
        hashCode = hashCode * 31 + (value != null ? value.hashCode() : 0);
        value = this.secondaryButtonBackgroundColor;
        hashCode = hashCode * 31 + (value != null ? value.hashCode() : 0);
        value = this.nativeAdLayout;
        hashCode = hashCode * 31 + (value != null ? value.hashCode() : 0);
        // Booleans contribute 1 for true and 0 for false.
        int flag = this.cancellable ? 1 : 0;

        hashCode = hashCode * 31 + flag;
        flag = this.dismissOnAction ? 1 : 0;
        return hashCode * 31 + flag;
    }

    public String toString() {
        // Lists all eleven fields; a null Integer prints as the text null.
        return "BasicActionDialogConfig(title=" + this.title + ", description=" + this.description
                + ", primaryButtonText=" + this.primaryButtonText + ", primaryButtonTextColor=" + this.primaryButtonTextColor
                + ", primaryButtonBackgroundColor=" + this.primaryButtonBackgroundColor
                + ", secondaryButtonText=" + this.secondaryButtonText + ", secondaryButtonTextColor=" + this.secondaryButtonTextColor
                + ", secondaryButtonBackgroundColor=" + this.secondaryButtonBackgroundColor
                + ", nativeAdLayout=" + this.nativeAdLayout + ", cancellable=" + this.cancellable
                + ", dismissOnAction=" + this.dismissOnAction + ")";
    }

}
