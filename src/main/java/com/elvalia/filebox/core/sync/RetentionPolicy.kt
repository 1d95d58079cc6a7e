package com.elvalia.filebox.core.sync

import java.util.concurrent.TimeUnit

/**
 * How long a record is kept, in milliseconds, before sync deletes it with its file.
 */
internal enum class RetentionPolicy(val time: Long) {
    /**
     * Seven days, which is 604,800,000 ms.
     */
    BIG_EVENT_RATE(TimeUnit.DAYS.toMillis(7))
}
