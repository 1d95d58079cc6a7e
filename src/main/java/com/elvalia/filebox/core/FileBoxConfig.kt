/*
 * Holds the folder choice and freshness window that a FileBox reads. Instances are only made
 * through the Builder, which starts from the external folder and two days (172,800,000 ms) unless
 * its setters change them.
 */
package com.elvalia.filebox.core

import java.util.concurrent.TimeUnit

/**
 * The folder a FileBox uses and how long, in milliseconds, a downloaded file stays fresh.
 */
class FileBoxConfig private constructor(
    val directoryType: DirectoryType,
    val timeToLive: Long
) {

    class Builder {
        private var directoryType = DirectoryType.EXTERNAL
        private var timeToLive = DEFAULT_TIME_TO_LIVE

        fun setDirectory(directoryType: DirectoryType) = apply { this.directoryType = directoryType }

        fun setTimeToLive(timeToLive: Long) = apply { this.timeToLive = timeToLive }

        fun build() = FileBoxConfig(directoryType, timeToLive)
    }

    companion object {
        private val DEFAULT_TIME_TO_LIVE = TimeUnit.DAYS.toMillis(2)

        fun createDefault(): FileBoxConfig = Builder().build()
    }
}
