package fivebutton

import buttons.ButtonConfig
import buttons.ButtonSpec

/**
 * Holds one spec per button, main plus four numbered ones, and whether the ad on button four is
 * shown.
 */
data class FiveButtonConfig(
    val main: ButtonSpec,
    val one: ButtonSpec,
    val two: ButtonSpec,
    val three: ButtonSpec,
    val four: ButtonSpec,
    val isFourAdVisible: Boolean
) : ButtonConfig() {

    companion object Factory {
        /**
         * Every spec comes from ButtonSpec.getDefault() and the ad on button four starts hidden.
         */
        fun createDefault(): FiveButtonConfig {
            return FiveButtonConfig(
                ButtonSpec.getDefault(),
                ButtonSpec.getDefault(),
                ButtonSpec.getDefault(),
                ButtonSpec.getDefault(),
                ButtonSpec.getDefault(),
                isFourAdVisible = false
            )
        }
    }
}
