/*
 * Extension that wraps any c_2 in an ExceptionCollectingEnv.
 */
package app.elsato

import mo.c_2

internal fun c_2.wrap() = ExceptionCollectingEnv(this)
