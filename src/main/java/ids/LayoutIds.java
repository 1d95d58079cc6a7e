package ids;

import com.elvalia.popartlib.R;

/**
 * The pop art screen's layouts.
 */
public final class LayoutIds {
    /**
     * Alias of the pop art library's R id.
     */
    public static final int activity_pop_art = R.layout.activity_pop_art;
}
