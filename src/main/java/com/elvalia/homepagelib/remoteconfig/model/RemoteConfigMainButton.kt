/*
 * One main button slot: module type string, background color name and an ad flag that defaults to
 * false.
 */
package com.elvalia.homepagelib.remoteconfig.model

internal data class RemoteConfigMainButton(
    val type: String?,
    val background: String?,
    val isAdVisible: Boolean? = false
)
