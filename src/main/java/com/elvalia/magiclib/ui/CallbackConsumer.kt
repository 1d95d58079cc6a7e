/*
 * Adapts a Kotlin lambda to Consumer by forwarding each accepted value.
 */
package com.elvalia.magiclib.ui

import app.functional.Consumer

class CallbackConsumer<T>(
    private val function: (T) -> Unit
) : Consumer<T> {

    override fun accept(value: T) {
        function.invoke(value)
    }
}
