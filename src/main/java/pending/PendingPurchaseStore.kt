package pending

import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The latest subscription and in-app records PayBox has seen, kept per PayBox.
 */
class PendingPurchaseStore {
    /**
     * StateFlow keeps only the newest value and does not re-emit an equal one. Null means nothing
     * has been seen yet.
     */
    val subscription = MutableStateFlow<SubscriptionData?>(null)
    val inAppProduct = MutableStateFlow<InAppProductData?>(null)

    fun updateSubscription(data: SubscriptionData) {
        subscription.value = data
    }

    fun updateInAppProduct(data: InAppProductData) {
        inAppProduct.value = data
    }
}
