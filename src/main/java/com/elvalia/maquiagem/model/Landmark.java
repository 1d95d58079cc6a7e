/*
 * Pairs a point with its position in the face's landmark list, and can be written to and read from
 * a Parcel, point first and index second.
 */
package com.elvalia.maquiagem.model;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

public final class Landmark implements Parcelable {
    private PointF point;
    private int index;

    public Landmark(PointF point, int index) {
        this.point = point;
        this.index = index;
    }

    /**
     * Must read in the order writeToParcel writes.
     */
    protected Landmark(Parcel in) {
        this.point = in.readParcelable(PointF.class.getClassLoader());
        this.index = in.readInt();
    }

    public PointF getPoint() {
        return point;
    }

    /**
     * Writes into the held PointF rather than replacing it, so every list and caller holding this
     * landmark or its point sees the move.
     */
    public void setPoint(float px, float py) {
        point.x = px;
        point.y = py;
    }

    public int getIndex() {
        return index;
    }

    public static final Parcelable.Creator<Landmark> CREATOR = new Parcelable.Creator<Landmark>() {
        public Landmark createFromParcel(Parcel in) {
            return new Landmark(in);
        }

        public Landmark[] newArray(int size) {
            return new Landmark[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(point, flags);
        out.writeInt(index);
    }
}
