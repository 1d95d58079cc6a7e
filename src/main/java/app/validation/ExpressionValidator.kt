/*
 * Accepts empty input while enabled; otherwise the supplied expression decides, and it never sees
 * the input.
 */
package app.validation

class ExpressionValidator(
    isEnabled: Boolean,
    private val calculateExpression: () -> Boolean
) : EnabledFilter(isEnabled) {

    override fun accepts(input: String): Boolean {
        return (isEnabled && input.isEmpty()) || calculateExpression()
    }
}
