package com.elvalia.common_libs

import android.app.Application

/**
 * The program's Application: runs the start-up initializers once per process.
 */
open class MyApplicationForGoogleAnalytics : Application() {

    override fun onCreate() {
        super.onCreate()
    }
}
