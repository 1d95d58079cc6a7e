/*
 * Holds four button specs as one data class that also extends DeepLinkHelper; createDefault fills
 * every slot with its own ButtonSpec.create() result.
 */
package app.buttons

import buttons.ButtonSpec
import buttons.DeepLinkHelper

data class FourButtonConfig(
    val one: ButtonSpec,
    val two: ButtonSpec,
    val three: ButtonSpec,
    val four: ButtonSpec
) : DeepLinkHelper() {
    companion object {
        fun createDefault() = FourButtonConfig(
            one = ButtonSpec.create(),
            two = ButtonSpec.create(),
            three = ButtonSpec.create(),
            four = ButtonSpec.create()
        )
    }
}
