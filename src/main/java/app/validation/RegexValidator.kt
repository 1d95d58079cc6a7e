/*
 * Accepts empty input while enabled; otherwise the whole input must match the regex.
 */
package app.validation

import kotlin.text.Regex

class RegexValidator(
    private val regex: Regex,
    isEnabled: Boolean
) : EnabledFilter(isEnabled) {
    override fun accepts(input: String): Boolean {
        return (isEnabled && input.isEmpty()) || regex.matches(input)
    }
}
