package com.elvalia.adlib.model

/**
 * Whether the Interstitial format is served; value is the name kept in AdConfig (and in the remote ad config).
 */
enum class AdInterstitialMode(val value: String) {
    /**
     * A config holding any other string does not match either value.
     */
    ON("ON"),
    OFF("OFF")
}
