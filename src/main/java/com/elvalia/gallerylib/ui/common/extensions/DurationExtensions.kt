package com.elvalia.gallerylib.ui.common.extensions

import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * A video duration in milliseconds as m:ss, or h:mm:ss from one hour on.
 */
fun formatDuration(durationMillis: Long): String {
    val hours = TimeUnit.MILLISECONDS.toHours(durationMillis)
    // Minutes and seconds wrap at 60, but hours never do. For example, 3725000 ms gives 1:02:05.
    val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMillis) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMillis) % 60
    return if (hours > 0) {
        // Locale.ENGLISH keeps ASCII digits on every device locale.
        String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format(Locale.ENGLISH, "%d:%02d", minutes, seconds)
    }
}
