package com.elvalia.filebox.core

import android.content.Context

/**
 * Makes a FileBox for the given config.
 */
object FileBoxProvider {

    fun create(context: Context, fileBoxConfig: FileBoxConfig): FileBox {
        // The application context is kept, so the box never holds on to an activity.
        return FileBoxImpl(context.applicationContext, fileBoxConfig)
    }
}
