package com.elvalia.filebox.core

import android.content.Context

/**
 * Makes a FileBox for the given config.
 */
object FileBoxProvider {

    fun create(context: Context, config: FileBoxConfig): FileBox {
        return FileBoxImpl(context.applicationContext, config)
    }
}
