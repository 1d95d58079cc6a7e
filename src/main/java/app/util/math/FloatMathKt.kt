/*
 * Returns the smallest given float; at least one argument is required, since numbers[0] is read
 * first.
 */
package app.util.math

fun min(vararg numbers: Float): Float {
    var result = numbers[0]
    for (number in numbers) {
        result = Math.min(result, number)
    }
    return result
}
