/*
 * Holds the button specs for a five-button layout, one main and four numbered, plus whether button
 * four's ad is shown; FiveButtonUi turns these values into loaded resources.
 */
package fivebutton

import buttons.DeepLinkHelper
import buttons.ButtonSpec

data class FiveButtonConfig(
    val main: ButtonSpec,
    val one: ButtonSpec,
    val two: ButtonSpec,
    val three: ButtonSpec,
    val four: ButtonSpec,
    val isFourAdVisible: Boolean
) : DeepLinkHelper() {

    companion object Factory {
        /**
         * Every spec comes from ButtonSpec.create() and the ad on button four starts hidden.
         */
        fun createDefault(): FiveButtonConfig {
            return FiveButtonConfig(
                ButtonSpec.create(),
                ButtonSpec.create(),
                ButtonSpec.create(),
                ButtonSpec.create(),
                ButtonSpec.create(),
                isFourAdVisible = false
            )
        }
    }
}
