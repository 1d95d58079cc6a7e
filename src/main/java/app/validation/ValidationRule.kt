/*
 * Bundles a validator with a variable name and a label id.
 */
package app.validation

class ValidationRule(
    val validator: EnabledFilter,
    val variableName: String,
    val labelId: String
)
