/*
 * Builds the state of a two-option subscription purchase screen and turns it into the text,
 * selection and progress flags a view draws. initialize subscribes to the billing stream, fetches
 * subscriptions on the main thread and writes loading, result or error into viewModelState through
 * updateState. Each change to viewModelState passes through buildViewState into viewState, so the
 * view only observes and calls back. Option selection and the action button write back into the
 * same state, and the action button re-runs initialize after a connection error. Subscriptions are
 * kept only if the app knows them, sorted by free trial then price, and the first two fill the
 * options.
 */
package com.elvalia.billinguilib.fragment.purchase

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.android.billingclient.api.SkuDetails
import com.elvalia.billinglib.Kasa
import com.elvalia.billinglib.datasource.products.subscriptions.SubscriptionType
import com.elvalia.billinguilib.R
import io.reactivex.disposables.CompositeDisposable as DisposableContainer
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.time.Period
import io.reactivex.Observable as EventStream
import errorreporting.CrashLogger
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers
import subscriptions.Subscription
import subscriptions.SubscriptionDataSource

/**
 * Holds UI logic of Purchase screen and survives configuration changes.
 */
internal class PurchaseProductViewModel(
    private val app: Application,
    private val productId: String?
) : AndroidViewModel(app) {

    // Get a billing instance.
    val billing = Kasa.getInstance(app.applicationContext)

    // All functionality related to purchase operations.
    private val billingDataSource: SubscriptionDataSource =
        SubscriptionDataSource(billing)

    // Disposable container for all reactive operations.
    private val disposables = DisposableContainer()

    // ViewModel state data.
    private var viewModelState = MutableLiveData(PurchaseProductViewModelState())

    /**
     * viewState is the info that a view will use to render. It’s
     * derived from viewModelState
     */
    val viewState: LiveData<PurchaseProductViewState> =
        viewModelState.map { state ->
            buildViewState(state)
        }

    /**
     * Does nothing while the LiveData holds null; viewModelState starts with a default state, so
     * updates apply from the start. Setting value must happen on the main thread, which is why
     * initialize observes on the main scheduler before any update.
     */
    private fun <T> MutableLiveData<T>.updateState(update: T.() -> T) {
        val v = value ?: return
        value = update(v)
    }

    /**
     * The NONE branch reads every field from the state and billing.getAppSubscriptions(); the two
     * error branches give only a retry state whose text depends on the error.
     */
    private fun buildViewState(state: PurchaseProductViewModelState): PurchaseProductViewState {
        return when (val error = state.error) {
            PurchaseProductViewModelState.FetchingSubscriptionsError.NONE -> {
                // The app's own product list supplies the subscription type, which the SKU details
                // do not carry; an option whose SKU is not in this list stays blank.
                val subscriptionProducts = billing.getAppSubscriptions()

                val subscriptionOne = state.subscriptionOne
                val subscriptionTwo = state.subscriptionTwo
                val selectedSubscriptionId = state.selectedSubscriptionId
                val isFetchingSubscriptions = state.isFetchingSubscriptions

                var optionOneTitle = ""
                var optionOnePriceAsText = ""
                var optionOneSelected = false
                var optionOneHighlighted = false
                var optionOneFreeTrialVisible = false
                var optionOneFreeTrialText = ""

                val subscriptionProductOne =
                    subscriptionProducts.find { it.productId == subscriptionOne?.skuDetail?.sku }
                val subscriptionTypeOne =
                    subscriptionProductOne?.subscriptionType

                // A missing or unparseable trial period counts as 0 days, which hides the trial
                // badge and the highlight.
                val freeTrialDaysOne =
                    subscriptionOne?.skuDetail?.freeTrialPeriod?.let { parseFreeTrialDays(it) } ?: 0

                // Both the fetched subscription and its known type are needed, so a SKU the app
                // does not list leaves option one empty and unselected.
                if (subscriptionOne != null && subscriptionTypeOne != null) {
                    optionOneTitle = getSubscriptionLabel(subscriptionTypeOne)
                    optionOnePriceAsText = formatPrice(subscriptionOne.skuDetail)
                    optionOneSelected = subscriptionOne.skuDetail.sku == selectedSubscriptionId
                    optionOneHighlighted = freeTrialDaysOne > 0
                    optionOneFreeTrialVisible = freeTrialDaysOne > 0
                    optionOneFreeTrialText = app.getString(
                        R.string.days_free_trial, freeTrialDaysOne.toString()
                    )
                }


                // Option two has no highlight or free trial fields; only option one can show a
                // trial.
                var optionTwoTitle = ""
                var optionTwoPriceAsText = ""
                var optionTwoSelected = false

                val subscriptionTwoProduct =
                    subscriptionProducts.find { it.productId == subscriptionTwo?.skuDetail?.sku }
                val subscriptionTypeTwo =
                    subscriptionTwoProduct?.subscriptionType

                if (subscriptionTwo != null && subscriptionTypeTwo != null) {
                    optionTwoTitle = getSubscriptionLabel(subscriptionTypeTwo)
                    optionTwoPriceAsText = formatPrice(subscriptionTwo.skuDetail)
                    optionTwoSelected = subscriptionTwo.skuDetail.sku == selectedSubscriptionId
                }

                var actionTitle = ""

                // The button text stays empty while loading or when neither option is selected. If
                // option one with a 7-day trial is selected, the button shows the same trial text
                // as the option; otherwise it shows the continue text.
                if (!isFetchingSubscriptions) {
                    if (optionOneSelected) {
                        actionTitle = if (freeTrialDaysOne > 0) {
                            optionOneFreeTrialText
                        } else {
                            app.getString(R.string.continue_pro_plan)
                        }
                    } else if (optionTwoSelected) {
                        actionTitle = app.getString(R.string.continue_pro_plan)
                    }
                }

                PurchaseProductViewState.create(
                    optionOnePeriodText = optionOneTitle,
                    optionOnePriceText = optionOnePriceAsText,
                    isOptionOneSelected = optionOneSelected,
                    isOptionOneMostPopular = optionOneHighlighted,
                    isOptionOneFreeTrialVisible = optionOneFreeTrialVisible,
                    optionOneFreeTrialText = optionOneFreeTrialText,
                    optionTwoPeriodText = optionTwoTitle,
                    optionTwoPriceText = optionTwoPriceAsText,
                    isOptionTwoSelected = optionTwoSelected,
                    isPurchaseButtonVisible = true,
                    purchaseButtonText = actionTitle,
                    isProgressVisible = isFetchingSubscriptions
                )
            }

            PurchaseProductViewModelState.FetchingSubscriptionsError.CONNECTION_ERROR,
            PurchaseProductViewModelState.FetchingSubscriptionsError.BILLING_NOT_AVAILABLE -> {
                // Connection errors get a connection message and BILLING_NOT_AVAILABLE asks the
                // user to sign in to the Play Store; onActionClicked reacts to these two errors in
                // matching ways.
                val titleInt =
                    if (error == PurchaseProductViewModelState.FetchingSubscriptionsError.CONNECTION_ERROR) {
                        app.getString(R.string.pip_lib_connection_error)
                    } else {
                        app.getString(R.string.please_login_play_store)
                    }
                PurchaseProductViewState.createRetryState(
                   retryButtonText = titleInt
                )
            }
        }
    }

    /**
     * Reads only the days part of an ISO-8601 period: "P7D" gives 7 and "P1W" gives 7 because
     * weeks become days. Text that does not parse gives 0 instead of throwing.
     */
    private fun parseFreeTrialDays(trialPeriod: String): Int {
        return runCatching {
            Period.parse(trialPeriod).days
        }.getOrDefault(0)
    }

    private fun getSubscriptionLabel(subscriptionType: SubscriptionType): String {
        return when (subscriptionType) {
            SubscriptionType.WEEKLY -> app.getString(R.string.subscription_weekly_label)
            SubscriptionType.MONTHLY -> app.getString(R.string.subscription_monthly_label)
            SubscriptionType.SIX_MONTHLY -> app.getString(R.string.subscription_six_monthly_label)
            SubscriptionType.YEARLY -> app.getString(R.string.subscription_yearly_label)
        }
    }

    /**
     * Disposing stops pending billing callbacks from writing into state after the ViewModel is
     * gone.
     */
    override fun onCleared() {
        if (!disposables.isDisposed()) {
            disposables.dispose()
        }
        super.onCleared()
    }

    /**
     * Divides micros by one million and formats with the device locale but the product's currency.
     * For example, 4990000 micros in USD under a US locale is 4.99. The zero price "$0.00" minus
     * "0.00" leaves "$", and the result "$4.99" becomes "$ 4.99".
     */
    private fun formatPrice(details: SkuDetails): String {
        val priceCurrencyCode = details.priceCurrencyCode
        val amount = (details.priceAmountMicros / 1000000.0)
        val formatter = NumberFormat.getCurrencyInstance(Locale.getDefault())
        formatter.currency = Currency.getInstance(priceCurrencyCode)
        val zeroPrice = formatter.format(0.0)
        val replaceableString = zeroPrice!!.replace("0.00", "")
        return formatter.format(amount).replace(replaceableString, replaceableString + " ")
    }

    /**
     * Returns null when nothing is selected or the selected id matches neither option, for example
     * after the options were reloaded. Option one is checked first.
     */
    fun getSelectedItem(): Subscription? {
        val viewState = viewModelState.value ?: return null

        val selectedSubscriptionId = viewState.selectedSubscriptionId ?: return null

        val subOneSelection =
            viewState.subscriptionOne?.takeIf { it.skuDetail.sku == selectedSubscriptionId }
        if (subOneSelection != null) return subOneSelection

        val subTwoSelection =
            viewState.subscriptionTwo?.takeIf { it.skuDetail.sku == selectedSubscriptionId }
        if (subTwoSelection != null) return subTwoSelection

        return null
    }

    /**
     * Each call starts a new subscription and adds it to disposables; doOnSubscribe first clears
     * both options and any error and shows progress. A false value from the purchase observer
     * becomes an error, and the error callback maps every stream error to BILLING_NOT_AVAILABLE.
     */
    fun initialize() {

        val disposable =
            billing.run {
                observeSubscriptionPurchased()
                    .flatMap {
                        if (it) {
                            billingDataSource.fetchSubscriptions(null)
                        } else {
                            EventStream.error(
                                IllegalStateException("No play services!")
                            )
                        }
                    }
            }
                .observeOn(UiSchedulers.mainThread())
                .doOnSubscribe {
                    viewModelState.updateState {
                        copy(
                            isFetchingSubscriptions = true,
                            subscriptionOne = null,
                            subscriptionTwo = null,
                            error = PurchaseProductViewModelState.FetchingSubscriptionsError.NONE
                        )
                    }
                }
                .subscribe({
                    when {
                        // Progress is turned off before the options are filled, so the view sees
                        // two updates in a row.
                        it.isSuccessful() -> {
                            viewModelState.updateState {
                                copy(
                                    isFetchingSubscriptions = false
                                )
                            }
                            updateViewModelStateWithSubscriptions(it.data?.subscriptions ?: emptyList())
                        }
                        // A result that is neither successful nor an error leaves the state
                        // unchanged, including the loading flag.
                        it.isError() -> {
                            viewModelState.updateState {
                                copy(
                                    isFetchingSubscriptions = false,
                                    subscriptionOne = null,
                                    subscriptionTwo = null,
                                    error = PurchaseProductViewModelState.FetchingSubscriptionsError.CONNECTION_ERROR
                                )
                            }
                        }
                    }
                }, {
                    viewModelState.updateState {
                        copy(
                            isFetchingSubscriptions = false,
                            subscriptionOne = null,
                            subscriptionTwo = null,
                            error = PurchaseProductViewModelState.FetchingSubscriptionsError.BILLING_NOT_AVAILABLE
                        )
                    }
                }
                )
        disposables.add(disposable)
    }

    /**
     * Stores only the SKU id. Picking an option that has no subscription sets the id to null,
     * which clears the selection.
     */
    fun onOptionSelected(type: PurchaseProductViewState.OptionType) {
        val viewState = viewModelState.value ?: return

        val item = when (type) {
            PurchaseProductViewState.OptionType.One -> viewState.subscriptionOne
            PurchaseProductViewState.OptionType.Two -> viewState.subscriptionTwo
        }

        viewModelState.updateState { copy(selectedSubscriptionId = item?.skuDetail?.sku) }
    }

    /**
     * A missing state counts as NONE, so the button does nothing unless an error is shown; the
     * Play Store launch is left to the caller's lambda.
     */
    fun onActionClicked(launchPlayStore: () -> Unit) {
        val state = viewModelState.value

        when (state?.error ?: PurchaseProductViewModelState.FetchingSubscriptionsError.NONE) {
            PurchaseProductViewModelState.FetchingSubscriptionsError.CONNECTION_ERROR -> initialize()
            PurchaseProductViewModelState.FetchingSubscriptionsError.BILLING_NOT_AVAILABLE -> launchPlayStore()
            else -> {}
        }
    }

    /**
     * Both empty cases clear the two options and report to CrashLogger, but leave selection and
     * error as they are.
     */
    private fun updateViewModelStateWithSubscriptions(subscriptions: List<Subscription>) {

        if (subscriptions.isEmpty()) {
            viewModelState.updateState { copy(subscriptionOne = null, subscriptionTwo = null) }
            CrashLogger.reportError(
                IllegalStateException("No subscriptions found!")
            )
            return
        }

        // Drops fetched subscriptions whose SKU is not among the app's product ids, so
        // buildViewState can find a type for each one kept.
        val appSubscriptions = billing.getAppSubscriptions().map { it.productId }
        val filteredSubscriptions = subscriptions.filter { appSubscriptions.contains(it.skuDetail.sku) }

        if (filteredSubscriptions.isEmpty()) {
            CrashLogger.reportError(
                IllegalStateException("No subscriptions found match with app subscriptions!")
            )
            viewModelState.updateState { copy(subscriptionOne = null, subscriptionTwo = null) }
            return
        }

        // Longest free trial first, cheaper price first on a tie.
        val sortedSubscriptions = filteredSubscriptions.sortedWith(
            FallbackComparator(
               object : Comparator<Subscription> {
                   // Arguments are swapped, so longer trials sort first. A 7-day trial comes
                   // before a subscription without a trial, and equal days return 0 so
                   // FallbackComparator decides by price.
                   override fun compare(o1: Subscription?, o2: Subscription?): Int {
                       val freeTrialDaysOne = o2!!.skuDetail.freeTrialPeriod.let {
                           parseFreeTrialDays(it)
                       }
                       val freeTrialDaysTwo = o1!!.skuDetail.freeTrialPeriod.let {
                           parseFreeTrialDays(it)
                       }
                       return freeTrialDaysOne.compareTo(
                           freeTrialDaysTwo
                       )
                   }
               }
            )
        )

        // Map subscriptions to related options
        val subscriptionOne = sortedSubscriptions.getOrNull(0)
        // With a single subscription, option two stays null and shows blank.
        val subscriptionTwo = sortedSubscriptions.getOrNull(1)

        viewModelState.updateState(
            PurchaseProductViewModelUpdateViewModelStateWithSubscriptionsClosure3(subscriptionOne, subscriptionTwo)
        )
    }

    /**
     * Uses the wrapped comparator and, only on a tie, compares priceAmountMicros ascending: with
     * equal trials, 4990000 micros sorts before 9990000. The casts mean it works only on
     * Subscription elements.
     */
    class FallbackComparator<T>(
        private val comparator: Comparator<T>
    ) : Comparator<T> {

        override fun compare(o1: T, o2: T): Int {
            val result = comparator.compare(o1, o2)
            return if (result == 0) {
                (o1 as Subscription).skuDetail.priceAmountMicros
                    .compareTo(
                        (o2 as Subscription).skuDetail.priceAmountMicros
                    )
            } else {
                result
            }
        }
    }
}
