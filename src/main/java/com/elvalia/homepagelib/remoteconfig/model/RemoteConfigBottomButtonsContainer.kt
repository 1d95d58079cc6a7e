/*
 * Bottom bar section of the config: ordered button entries and a proRequiredButton string.
 */
package com.elvalia.homepagelib.remoteconfig.model

internal data class RemoteConfigBottomButtonsContainer(
    val buttons: List<RemoteConfigBottomButton>? = null,
    val proRequiredButton: String? = null
)
