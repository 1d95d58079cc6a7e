// Stand-in for the Amplitude Android SDK's Configuration (not served by Maven Central): the api key and context.
package com.amplitude.android

import android.content.Context

class Configuration(
    val apiKey: String,
    val context: Context,
)
