/*
 * Pairs two ButtonSpec values in a data class that extends DeepLinkHelper.
 */
package app.dialog

import buttons.ButtonSpec
import buttons.DeepLinkHelper

/**
 * Config for two buttons.
 */
data class TwoButtonConfig(val one: ButtonSpec, val two: ButtonSpec) :
    DeepLinkHelper() {

    companion object {

        /**
         * Create default config.
         */
        fun create(): TwoButtonConfig {
            // The ButtonSpec companion is the factory, and create() calls it once for each button.
            val factory = ButtonSpec
            return TwoButtonConfig(
                one = factory.create(),
                two = factory.create()
            )
        }
    }
}
