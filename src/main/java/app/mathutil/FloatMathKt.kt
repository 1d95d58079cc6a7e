/*
 * Finds the smallest of any number of floats.
 */
package app.mathutil

fun min(vararg numbers: Float): Float {
    // Empty input throws ArrayIndexOutOfBoundsException at this index.
    var result = numbers[0]

    numbers.forEach {
        result = Math.min(result, it)
    }

    return result
}
