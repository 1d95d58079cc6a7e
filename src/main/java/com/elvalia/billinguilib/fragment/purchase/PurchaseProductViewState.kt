/*
 * Flat, display-ready fields for the purchase screen: text and flags for two options, a purchase
 * button, a progress indicator and a retry button. Two factories build it, one for the retry-only
 * layout and one for the normal layout with retry always hidden.
 */
package com.elvalia.billinguilib.fragment.purchase

/**
 * Only option one has most-popular and free-trial fields; option two has period, price and
 * selection only. The defaults give an empty, fully hidden view.
 */
internal data class PurchaseProductViewState(

    // Option 1
    val optionOnePeriodText: String = "",
    val optionOnePriceText: String = "",
    val isOptionOneSelected: Boolean = false,
    val isOptionOneMostPopular: Boolean = false,
    val isOptionOneFreeTrialVisible: Boolean = false,
    val optionOneFreeTrialText: String = "",

    // Option 2
    val optionTwoPeriodText: String = "",
    val optionTwoPriceText: String = "",
    val isOptionTwoSelected: Boolean = false,

    // Purchase Button
    val isPurchaseButtonVisible: Boolean = false,
    val purchaseButtonText: String = "",

    // Progress
    val isProgressVisible: Boolean = false,

    // Retry
    val isRetryButtonVisible: Boolean = false,
    val retryButtonText: String = ""

) {
    /**
     * Two values that match the optionOne and optionTwo field groups.
     */
    internal enum class OptionType {
        One,
        Two
    }

    companion object {
        /**
         * Hides everything but the retry button, which shows the given text. Every field is
         * written out, so changing the constructor defaults does not change this state.
         */
        fun createRetryState(retryButtonText: String): PurchaseProductViewState {
            return PurchaseProductViewState(
                optionOnePeriodText = "",
                optionOnePriceText = "",
                isOptionOneSelected = false,
                isOptionOneMostPopular = false,
                isOptionOneFreeTrialVisible = false,
                optionOneFreeTrialText = "",
                optionTwoPeriodText = "",
                optionTwoPriceText = "",
                isOptionTwoSelected = false,
                isPurchaseButtonVisible = false,
                purchaseButtonText = "",
                isProgressVisible = false,
                isRetryButtonVisible = true,
                retryButtonText = retryButtonText
            )
        }

        /**
         * Takes every field except the retry pair, so a state built here always has the retry
         * button hidden and its text empty.
         */
        fun create(
            optionOnePeriodText: String,
            optionOnePriceText: String,
            isOptionOneSelected: Boolean,
            isOptionOneMostPopular: Boolean,
            isOptionOneFreeTrialVisible: Boolean,
            optionOneFreeTrialText: String,
            optionTwoPeriodText: String,
            optionTwoPriceText: String,
            isOptionTwoSelected: Boolean,
            isPurchaseButtonVisible: Boolean,
            purchaseButtonText: String,
            isProgressVisible: Boolean
        ): PurchaseProductViewState {
            // Named arguments map one to one onto the constructor, so a new field needs a matching
            // parameter here or it takes its default.
            return PurchaseProductViewState(
                optionOnePeriodText = optionOnePeriodText,
                optionOnePriceText = optionOnePriceText,
                isOptionOneSelected = isOptionOneSelected,
                isOptionOneMostPopular = isOptionOneMostPopular,
                isOptionOneFreeTrialVisible = isOptionOneFreeTrialVisible,
                optionOneFreeTrialText = optionOneFreeTrialText,
                optionTwoPeriodText = optionTwoPeriodText,
                optionTwoPriceText = optionTwoPriceText,
                isOptionTwoSelected = isOptionTwoSelected,
                isPurchaseButtonVisible = isPurchaseButtonVisible,
                purchaseButtonText = purchaseButtonText,
                isProgressVisible = isProgressVisible,
                isRetryButtonVisible = false,
                retryButtonText = ""
            )
        }
    }
}
