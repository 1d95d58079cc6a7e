/*
 * Adds the element to the list only when it is non-null.
 */
package com.elvalia.homepagelib.template.internal.utils.extensions

internal fun <T : Any> MutableList<T>.addIfNotNull(element: T?) {
    element?.let { this.add(element) }
}
