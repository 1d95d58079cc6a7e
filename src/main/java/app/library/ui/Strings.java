/*
 * Re-exports four string resource ids of the sketch library as public constants and keeps the
 * resource names unchanged.
 */
package app.library.ui;

import com.elvalia.lyrebirdlibrary.R;

/**
 * The sketch library's strings.
 */
public final class Strings {
    public static final int error = R.string.error;
    public static final int ok = R.string.ok;
    public static final int pip_lib_connection_error = R.string.pip_lib_connection_error;
    public static final int sketch_datetime_adjust = R.string.sketch_datetime_adjust;
}
