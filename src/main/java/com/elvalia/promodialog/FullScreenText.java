/*
 * Holds one language's header, sub-header, message, button label and image link, and travels
 * inside the model's text array when that array is parceled.
 */
package com.elvalia.promodialog;

import android.os.Parcel;
import android.os.Parcelable;

public class FullScreenText implements Parcelable {

    public String header;
    public String message;
    public String subHeader;
    public String buttonText;
    public String imageUrl;
    /**
     * Compared with the device language by FullScreenModel.getFullScreenText to choose the entry
     * that is shown.
     */
    public String language;

    /**
     * Takes the sub-header before the message, which differs from the parcel order, so callers
     * must pass arguments in this order.
     */
    public FullScreenText(String language, String header, String subHeader, String message, String buttonText, String imageUrl) {
        this.language = language;
        this.header = header;
        this.message = message;
        this.subHeader = subHeader;
        this.buttonText = buttonText;
        this.imageUrl = imageUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getHeader() {
        return header;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLanguage() {
        return language;
    }

    public String getMessage() {
        return message;
    }

    public String getSubHeader() {
        return subHeader;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the six strings in the order the Parcel constructor reads them, so the two must
     * change together.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(language);
        parcel.writeString(header);
        parcel.writeString(message);
        parcel.writeString(subHeader);
        parcel.writeString(buttonText);
        parcel.writeString(imageUrl);
    }

    public FullScreenText(Parcel parcel) {
        language = parcel.readString();
        header = parcel.readString();
        message = parcel.readString();
        subHeader = parcel.readString();
        buttonText = parcel.readString();
        imageUrl = parcel.readString();
    }

    public static final Creator<FullScreenText> CREATOR = new Creator<FullScreenText>() {
        @Override
        public FullScreenText createFromParcel(Parcel in) {
            return new FullScreenText(in);
        }

        @Override
        public FullScreenText[] newArray(int size) {
            return new FullScreenText[size];
        }
    };
}
