/*
 * Holds a landscape flag; configuration stays null unless the second constructor sets it.
 */
package app.config

import android.content.res.Configuration

class ScreenOrientation(val isLandscape: Boolean) {
    var configuration: Configuration? = null

    constructor(isLandscape: Boolean, newConfig: Configuration) : this(isLandscape) {
        this.configuration = newConfig
    }
}
