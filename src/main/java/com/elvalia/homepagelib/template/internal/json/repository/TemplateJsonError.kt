/*
 * Throwable that carries only a message and no cause.
 */
package com.elvalia.homepagelib.template.internal.json.repository

internal class TemplateJsonError(override val message: String) : Throwable(message)
