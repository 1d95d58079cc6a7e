/*
 * Describes one makeup adjustment. The mode says which effect it is, and the same few fields carry
 * its settings, so strength serves as opacity or iris size and color as a palette index, depending
 * on the mode. Each constructor fills only the fields a mode uses and leaves the rest at zero,
 * null or false. Items are written to and read from Parcels and sort by mode number through
 * MODE_COMPARATOR.
 */
package com.elvalia.maquiagem.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

/**
 * Parcel order is mode number, strength, color, x, y, landmarkIndex, points, selected, isVisible,
 * isLocked, shape; reader and writer must match. The landmark field is not parcelled.
 */
public class MaquiagemItem implements Parcelable {
    private Modes mode;
    private Landmark landmark;
    private int strength;
    private int x;
    private int y;
    private int color;
    /**
     * May stay null, which the Parcel carries as a null array.
     */
    private int[] points;
    private int landmarkIndex;
    private int shape;

    private boolean selected;
    /**
     * Public and parcelled right after selected; new items start visible and unlocked.
     */
    public boolean isVisible = true;
    public boolean isLocked = false;


    /**
     * When parcelling and sorting, each mode is represented by its number rather than the
     * constant. The numbers run from -1 for NONE to 19, with none repeated.
     */
    public enum Modes {
        NONE(-1, "NONE"),
        MANUAL_UPDATE_LANDMARK(0, "MANUAL_UPDATE_LANDMARK"),
        MANUAL_UPDATE_MOUTH_OPEN(1, "MANUAL_UPDATE_MOUTH_OPEN"),
        FACE_SLIM(2, "FACE_SLIM"),
        EYEBAG(3, "EYEBAG"),
        EYEBROW(4, "EYEBROW"),
        FACE_BASE_COLOR(5, "FACE_BASE_COLOR"),
        FACE_BLUSH(6, "FACE_BLUSH"),
        TOOTH_COLOR(7, "TOOTH_COLOR"),
        LIP_COLOR(8, "LIP_COLOR"),
        EYE_ENLARGE(9, "EYE_ENLARGE"),
        EYE_BRIGHT(10, "EYE_BRIGHT"),
        EYECOLOR(11, "EYECOLOR"),
        EYELID(12, "EYELID"),
        EYELINE(13, "EYELINE"),
        EYELASH(14, "EYELASH"),
        FACE_SMOOTH(15, "FACE_SMOOTH"),
        CONTOUR(16, "CONTOUR"),
        NOSE_BEAUTY(17, "NOSE_BEAUTY"),
        AUTO_BEAUTY(18, "AUTO_BEAUTY"),
        ACNE(19, "ACNE");

        private int modeNo;
        private String modeName;

        Modes(int modeNo, String modeName) {
            this.modeNo = modeNo;
            this.modeName = modeName;
        }

        public int getModeNo() {
            return modeNo;
        }

        public String getModeName() {
            return modeName;
        }

        /**
         * Enum constants are shared across the process, so changing a number here changes how
         * every item with that mode is parcelled, restored and ordered.
         */
        public void setModeNo(int no) {
            modeNo = no;
        }
    }

    public MaquiagemItem(Modes mode) {
        this.mode = mode;
    }

    /**
     * mode stays null here, and writeToParcel needs a non-null mode.
     */
    public MaquiagemItem() {

    }

    public MaquiagemItem(Modes mode, Landmark landmark, int landmarkIndex) {
        this.mode = mode;
        this.landmark = landmark;
        this.landmarkIndex = landmarkIndex;
    }

    /**
     * Both values are stored raw; how they are read depends on the mode.
     */
    public MaquiagemItem(Modes mode, int color, int strength) {
        this.mode = mode;
        this.color = color;
        this.strength = strength;
    }

    public MaquiagemItem(Modes mode, int color) {
        this.mode = mode;
        this.color = color;
    }

    public MaquiagemItem(Modes mode, boolean isSelected) {
        this.mode = mode;
        this.selected = isSelected;
    }

    private MaquiagemItem(Parcel in) {
        // The stored number is matched against each mode in turn. A number that no mode has leaves
        // mode null, and the reads below still follow the writer's order.
        int modeNo = in.readInt(); // 0
        for (Modes m : Modes.values()) {
            if (m.getModeNo() == modeNo) {
                mode = m;
                break;
            }
        }
        strength = in.readInt(); // 1
        color = in.readInt(); // 2
        x = in.readInt(); // 3
        y = in.readInt(); // 4
        landmarkIndex = in.readInt(); // 5
        // Null when the writer had a null array.
        points = in.createIntArray(); // 6
        selected = in.readByte() != 0; // 7
        isVisible = in.readByte() != 0;
        isLocked = in.readByte() != 0;
        shape = in.readInt();
    }

    public Modes getMode() {
        return mode;
    }

    public int getStrength() {
        return strength;
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** The item's colour is the index of its entry in the mode's palette (MaqHelper.ColorPalette*). */
    public int getColorIndex() {
        return color;
    }

    /** The strength the item is applied at, as the paint's opacity. */
    public int getOpacity() {
        return strength;
    }

    /** The strength the item is applied at, as the size of what it draws (the iris). */
    public int getIntensity() {
        return strength;
    }

    /** The pattern of the blush (1 to 4: MaqHelper.PatternPaletteBlush's entry + 1). */
    public int getShape() {
        return shape;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }


    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }


    public void setY(int y) {
        this.y = y;
    }

    public void setX(int x) {
        this.x = x;
    }

    public Landmark getLandmark() {
        return landmark;
    }

    public void setLandmark(Landmark landmark) {
        this.landmark = landmark;
    }

    public int getLandmarkIndex() {
        return landmarkIndex;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int[] getPoints() {
        return points;
    }

    public void setPoints(int[] points) {
        this.points = points;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Write order must match the Parcel constructor.
        out.writeInt(mode.getModeNo()); // 0
        out.writeInt(strength); // 1
        out.writeInt(color); // 2
        out.writeInt(x); // 3
        out.writeInt(y); // 4
        out.writeInt(landmarkIndex); // 5
        out.writeIntArray(points); // 6
        out.writeByte((byte) (selected ? 1 : 0)); // 7
        out.writeByte((byte) (isVisible ? 1 : 0));
        out.writeByte((byte) (isLocked ? 1 : 0));
        out.writeInt(shape);
    }

    public static final Parcelable.Creator<MaquiagemItem> CREATOR = new Parcelable.Creator<MaquiagemItem>() {
        public MaquiagemItem createFromParcel(Parcel in) {
            return new MaquiagemItem(in);
        }

        public MaquiagemItem[] newArray(int size) {
            return new MaquiagemItem[size];
        }
    };

    /**
     * Ascending by mode number, so NONE (-1) sorts first and ACNE (19) last, and items of one mode
     * compare equal. The numbers are small enough that the subtraction cannot overflow.
     */
    public static final Comparator<MaquiagemItem> MODE_COMPARATOR
            = new Comparator<MaquiagemItem>() {

        public int compare(MaquiagemItem o1, MaquiagemItem o2) {
            return compareByMode(o1, o2);
        }

        public int compareByMode(MaquiagemItem o1, MaquiagemItem o2) {
            return o1.getMode().getModeNo() - o2.getMode().getModeNo();
        }
    };

}
