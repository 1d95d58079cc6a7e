package helper

import com.android.billingclient.api.BillingClient

/**
 * Holds the billing client for PayBox's billing helpers.
 */
class ClientBillingHelper(private val billingClient: BillingClient)
