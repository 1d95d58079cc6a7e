package popartresources;

/**
 * Colour resources of the pop art layouts.
 */
public class CysaTixColors {
    /**
     * Forwards the library's colour id so the layouts here use one name.
     */
    public static final int colorWhite = cysatix.R.color.colorWhite;
}
