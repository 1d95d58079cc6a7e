package com.elvalia.deeplinklib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * A parsed deep link: its type (from the first path segment) and its query parameters.
 * Written inline by UndefinedDeepLinkData (no class header): the type name, the count, then each
 * key and value; the CREATOR reads the same order.
 */
public final class DeepLinkObject implements Parcelable {

    public static final Creator<DeepLinkObject> CREATOR = new Creator<DeepLinkObject>() {
        @Override
        public DeepLinkObject createFromParcel(Parcel parcel) {
            // valueOf throws IllegalArgumentException for a name that is no DeepLinkType constant,
            // so writer and reader need the same enum.
            DeepLinkType type = DeepLinkType.valueOf(parcel.readString());
            int size = parcel.readInt();
            HashMap<String, String> params = new HashMap<>(size);
            for (int i = 0; i < size; i++) {
                // Key is read before value, matching writeToParcel, because Java evaluates
                // arguments left to right.
                params.put(parcel.readString(), parcel.readString());
            }
            return new DeepLinkObject(type, params);
        }

        @Override
        public DeepLinkObject[] newArray(int size) {
            return new DeepLinkObject[size];
        }
    };

    private final DeepLinkType deepLinkType;
    private final Map<String, String> params;

    public DeepLinkObject(DeepLinkType deepLinkType, Map<String, String> params) {
        this.deepLinkType = deepLinkType;
        // The map is kept, not copied, so later changes by the caller show through getParameter.
        this.params = params;
    }

    public DeepLinkType getDeepLinkType() {
        return deepLinkType;
    }

    /** The query parameter's value, or null when the link has no such parameter. */
    public String getParameter(String key) {
        return params.get(key);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The name, not the ordinal, is written, so reordering DeepLinkType cannot mix up types.
        parcel.writeString(deepLinkType.name());
        // The count goes first so the CREATOR knows how many pairs to read.
        parcel.writeInt(params.size());
        for (Map.Entry<String, String> entry : params.entrySet()) {
            parcel.writeString(entry.getKey());
            parcel.writeString(entry.getValue());
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeepLinkObject)) {
            return false;
        }
        DeepLinkObject that = (DeepLinkObject) other;
        return deepLinkType == that.deepLinkType && params.equals(that.params);
    }

    @Override
    public int hashCode() {
        // Equal type and equal params give equal hash codes, as equals requires.
        return deepLinkType.hashCode() * 31 + params.hashCode();
    }

    @Override
    public String toString() {
        return "DeepLinkObject(deepLinkType=" + deepLinkType + ", params=" + params + ")";
    }
}
