/*
 * Bundles the state for one makeup step: the item being applied, the face and view it acts on, a
 * float point array with a width and height, a Handler and a dirty flag. Only the item, points,
 * size and dirty flag go into a Parcel. The face, view and handler are not written, so a restored
 * model has them null until they are set again.
 */
package com.elvalia.maquiagem.model;

import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

import com.elvalia.maquiagem.layout.MaquiagemView;

public class MaquiagemModel implements Parcelable {
    private MaquiagemItem item;
    private Face face;
    private MaquiagemView view;
    /**
     * May be null; the Parcel carries a null float array, and createFloatArray gives null back.
     */
    private float[] points;
    private int width;
    private int height;
    private Handler handler;
    private boolean isDirty;

    public MaquiagemModel(){

    }

    public MaquiagemModel(Handler handler) {
        this.handler = handler;
    }

    public MaquiagemModel(MaquiagemItem item) {
        this.item = item;
    }

    /**
     * Reads in exactly the order writeToParcel writes: item, points, width, height, dirty flag.
     */
    private MaquiagemModel(Parcel in) {
        // Passing the item's class loader lets the Parcel find MaquiagemItem's CREATOR on restore.
        item = in.readParcelable(MaquiagemItem.class.getClassLoader());
        points = in.createFloatArray();
        width = in.readInt();
        height = in.readInt();
        isDirty = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(item, flags);
        dest.writeFloatArray(points);
        dest.writeInt(width);
        dest.writeInt(height);
        // Stored as a byte, 1 for true and 0 for false, matching the read above.
        dest.writeByte((byte) (isDirty ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MaquiagemModel> CREATOR = new Parcelable.Creator<MaquiagemModel>() {
        public MaquiagemModel createFromParcel(Parcel in) {
            return new MaquiagemModel(in);
        }

        public MaquiagemModel[] newArray(int size) {
            return new MaquiagemModel[size];
        }
    };

    public MaquiagemItem getItem() {
        return item;
    }

    public void setItem(MaquiagemItem item) {
        this.item = item;
    }

    public Face getFace() {
        return face;
    }

    public void setFace(Face face) {
        this.face = face;
    }

    public MaquiagemView getView() {
        return view;
    }

    public void setView(MaquiagemView view) {
        this.view = view;
    }

    public float[] getPoints() {
        return points;
    }

    public void setPoints(float[] points) {
        this.points = points;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public boolean isDirty() {
        return isDirty;
    }

    public void setDirty(boolean dirty) {
        isDirty = dirty;
    }
}
