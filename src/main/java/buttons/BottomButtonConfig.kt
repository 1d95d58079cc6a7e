/*
 * Holds five optional bottom-button slots, any of which may be null. createEmpty returns a config
 * with every slot null, and as a data class it equals any other all-null config.
 */
package buttons

data class BottomButtonConfig(
    val buttonOne: BottomButton?,
    val buttonTwo: BottomButton?,
    val buttonThree: BottomButton?,
    val buttonFour: BottomButton?,
    val buttonFive: BottomButton?,
) {

    companion object {
        fun createEmpty(): BottomButtonConfig {
            return BottomButtonConfig(
                buttonOne = null,
                buttonTwo = null,
                buttonThree = null,
                buttonFour = null,
                buttonFive = null
            )
        }
    }

}
