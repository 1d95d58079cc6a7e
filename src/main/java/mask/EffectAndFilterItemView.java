package mask;

import android.content.Context;

/**
 * One entry of the face camera's mask strip: its icon, its label (the mask's folder name, empty
 * for the padding and "none" entries), the folder of a downloaded mask and whether its frames are
 * ready. Two entries are equal when their label and folder are.
 */
public class EffectAndFilterItemView {
    public int iconResId;
    /**
     * True unless set otherwise; the strip dims an entry whose frames are not ready.
     */
    public boolean downloaded = true;
    public String filePath;
    final Context context;
    final int screenWidth;
    private String label = "";

    public EffectAndFilterItemView(Context context, int screenWidth) {
        this.context = context;
        this.screenWidth = screenWidth;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof EffectAndFilterItemView)) return false;
        EffectAndFilterItemView item = (EffectAndFilterItemView) other;
        // Only the label and folder are compared; the icon, downloaded flag and context are not.
        // Null equals null.
        return java.util.Objects.equals(label, item.label) && java.util.Objects.equals(filePath, item.filePath);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, as hash-based collections require.
        return java.util.Objects.hash(label, filePath);
    }
}
