/*
 * Bottom button entry; getButtonConfig resolves its type string, and a null type is reported as
 * unknown.
 */
package com.elvalia.homepagelib.remoteconfig.model

internal data class RemoteConfigBottomButton(
    val type: String?
)
