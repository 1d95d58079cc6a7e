/*
 * Checks that an index falls inside a list, treating a null list as empty.
 */
package app.util;

import java.util.List;

public final class ListIndexUtils {

    public static final boolean isValidIndex(List<?> list , int index) {
        return (list != null) && (index >= 0) && (index < list.size());
    }
}
