package ratehelper

import com.elvalia.dialogslib.rate.model.RateConfig

/**
 * Holds the rate dialog's config; the default shows the dialog to every eligible user.
 */
class RateConfigHolder {
    /**
     * Mutable: a new config replaces the old one for all later reads.
     */
    var config: RateConfig = RateConfig()
}
