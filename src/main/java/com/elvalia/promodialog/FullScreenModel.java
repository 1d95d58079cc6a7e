/*
 * Holds the styling and content settings for a promotional dialog and carries them between
 * components as a Parcelable. The activity reads colors, visibilities and the icon size straight
 * from the public fields, and calls the *Dp helpers to turn stored dp values into pixels for the
 * current display. Each inset array holds left, top, right and bottom values, and a null array
 * keeps the view's layout values. Localized strings sit in a FullScreenText array, and
 * getFullScreenText picks one of them by language.
 */
package com.elvalia.promodialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.View;

import java.util.Locale;

public class FullScreenModel implements Parcelable {

    public String iconUrl;
    public String actionUrl;
    public String adId;

    public int version = 1;

    public int layoutBgColor = Color.WHITE;

    /**
     * Null means no padding override; otherwise at least four dp values are read, at index 0 to 3.
     */
    public int[] layoutBgPadding = null;

    public boolean cancellable = true;

    /**
     * A zero size makes the matching text-size helper return 0, and the activity then keeps the
     * layout's own text size.
     */
    public int headerSize = 0;
    public int headerColor = Color.BLACK;

    public int headerVisibility = View.VISIBLE;

    public int[] imagePadding = null;

    public int[] containerMargin = null;
    public int[] subContainerMargin = null;

    /**
     * Unlike the text sizes, this is applied as raw pixels to the icon's width and height with no
     * dp conversion; 0 leaves the layout size.
     */
    public int iconSize = 0;
    public int[] iconPadding = null;
    public int[] iconMargin = null;
    public int iconVisibility = View.VISIBLE;

    public int subHeaderSize = 0;
    public int subHeaderColor = Color.BLACK;
    public int subHeaderVisibility = View.VISIBLE;

    public int messageSize = 0;
    public int messageColor = Color.GRAY;
    public int messageVisibility = View.VISIBLE;

    public int buttonColor = 0xFF29D697;
    public int[] buttonMargin = null;
    public int buttonVisibility = View.VISIBLE;

    public FullScreenText[] fullScreenTextArray;

    public String packageName;

    /**
     * Reads values in exactly the order writeToParcel wrote them, because the parcel carries no
     * field names. One read out of order would shift every later value into the wrong field.
     * Arrays written as null come back null from createIntArray, so unset insets survive the round
     * trip.
     */
    public FullScreenModel(Parcel parcel) {

        adId = parcel.readString();

        version = parcel.readInt();

        layoutBgColor = parcel.readInt();

        // Stored as one byte, so any non-zero byte reads as cancellable.
        cancellable = parcel.readByte() != 0;

        headerSize = parcel.readInt();
        headerColor = parcel.readInt();
        headerVisibility = parcel.readInt();

        iconSize = parcel.readInt();
        iconVisibility = parcel.readInt();

        subHeaderSize = parcel.readInt();
        subHeaderColor = parcel.readInt();
        subHeaderVisibility = parcel.readInt();

        messageSize = parcel.readInt();
        messageColor = parcel.readInt();
        messageVisibility = parcel.readInt();

        buttonColor = parcel.readInt();
        buttonVisibility = parcel.readInt();

        iconUrl = parcel.readString();
        actionUrl = parcel.readString();
        packageName = parcel.readString();

        layoutBgPadding = parcel.createIntArray();

        imagePadding = parcel.createIntArray();

        containerMargin = parcel.createIntArray();
        subContainerMargin = parcel.createIntArray();

        iconPadding = parcel.createIntArray();
        iconMargin = parcel.createIntArray();

        buttonMargin = parcel.createIntArray();

        fullScreenTextArray = parcel.createTypedArray(FullScreenText.CREATOR);
    }

    public static final Creator<FullScreenModel> CREATOR = new Creator<FullScreenModel>() {
        @Override
        public FullScreenModel createFromParcel(Parcel in) {
            return new FullScreenModel(in);
        }

        @Override
        public FullScreenModel[] newArray(int size) {
            return new FullScreenModel[size];
        }
    };

    public int[] getButtonMarginDp(Context context) {
        return getPaddingDp(context, buttonMargin);
    }

    public int[] getContainerMarginDp(Context context) {
        return getPaddingDp(context, containerMargin);
    }

    /**
     * Returns the first non-null entry whose language matches the given code. Wrapping the stored
     * code in a Locale normalizes it, so an entry stored as "EN" matches a device language of
     * "en". Returns null only when the array itself is null.
     */
    public FullScreenText getFullScreenText(String defaultLocaleLanguage) {

        if (fullScreenTextArray == null) {
            return null;
        }

        for (FullScreenText fullScreenText : fullScreenTextArray) {
            if (fullScreenText == null) {
                continue;
            }

            if (defaultLocaleLanguage.equals(new Locale(fullScreenText.getLanguage()).getLanguage())) {
                return fullScreenText;
            }
        }

        // Reached when nothing matched, for example a "de" device with only "en" and "fr" entries,
        // so the first entry serves as the default text.
        return fullScreenTextArray[0];
    }

    public float getHeaderSizeDp(Context context) {
        return getPxFromDp(context, headerSize);
    }

    public int[] getIconMarginDp(Context context) {
        return getPaddingDp(context, iconMargin);
    }

    public int[] getIconPaddingDp(Context context) {
        return getPaddingDp(context, iconPadding);
    }

    public int[] getImagePaddingDp(Context context) {
        return getPaddingDp(context, imagePadding);
    }

    public int[] getLayoutPaddingDp(Context context) {
        return getPaddingDp(context, layoutBgPadding);
    }

    public float getMessageSizeDp(Context context) {
        return getPxFromDp(context, messageSize);
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Converts a four-value dp array to pixels in the left, top, right, bottom order that
     * setPadding and setMargins take. For example {8, 16, 8, 16} at density 2.0 becomes {16, 32,
     * 16, 32}. A null source gives null, so callers can skip the override.
     */
    public int[] getPaddingDp(Context context, int[] padding) {

        if (padding == null) {
            return null;
        }

        return new int[]{getPxFromDpInt(context, padding[0]), getPxFromDpInt(context, padding[1]), getPxFromDpInt(context, padding[2]), getPxFromDpInt(context, padding[3])};
    }

    /**
     * Scales a dp amount by the display density without rounding; 18 dp at density 1.5 gives 27.0.
     */
    public float getPxFromDp(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Rounds to whole pixels, since padding and margins need ints; 5 dp at density 1.5 is 7.5 and
     * becomes 8.
     */
    public int getPxFromDpInt(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public int[] getSubContainerMarginDp(Context context) {
        return getPaddingDp(context, subContainerMargin);
    }

    public float getSubHeaderSizeDp(Context context) {
        return getPxFromDp(context, subHeaderSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Must write fields in the order the Parcel constructor reads them, so a new field goes in at
     * the same position in both. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(adId);

        parcel.writeInt(version);

        parcel.writeInt(layoutBgColor);

        parcel.writeByte((byte) (cancellable ? 1 : 0));

        parcel.writeInt(headerSize);
        parcel.writeInt(headerColor);
        parcel.writeInt(headerVisibility);

        parcel.writeInt(iconSize);
        parcel.writeInt(iconVisibility);

        parcel.writeInt(subHeaderSize);
        parcel.writeInt(subHeaderColor);
        parcel.writeInt(subHeaderVisibility);

        parcel.writeInt(messageSize);
        parcel.writeInt(messageColor);
        parcel.writeInt(messageVisibility);

        parcel.writeInt(buttonColor);
        parcel.writeInt(buttonVisibility);

        parcel.writeString(iconUrl);
        parcel.writeString(actionUrl);
        parcel.writeString(packageName);

        parcel.writeIntArray(layoutBgPadding);
        parcel.writeIntArray(imagePadding);
        parcel.writeIntArray(containerMargin);
        parcel.writeIntArray(subContainerMargin);
        parcel.writeIntArray(iconPadding);
        parcel.writeIntArray(iconMargin);
        parcel.writeIntArray(buttonMargin);

        // Each text entry writes itself through its own writeToParcel.
        parcel.writeTypedArray(fullScreenTextArray, 0);

    }
}
