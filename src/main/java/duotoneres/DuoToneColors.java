package duotoneres;

/**
 * Colour resources of the duotone layouts.
 */
public class DuoToneColors {
    public static final int colorWhite = app.duotone.R.color.colorWhite;
}
