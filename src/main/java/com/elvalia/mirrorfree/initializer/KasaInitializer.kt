/*
 * Registers the monthly and yearly subscription products with the Kasa billing singleton, then
 * calls isItemPurchased off the main thread and stores the result in preferences on the main
 * thread. Any exception thrown during this setup is caught and ignored.
 */
package com.elvalia.mirrorfree.initializer

import android.app.Application
import com.elvalia.billinglib.Kasa
import com.elvalia.billinglib.datasource.products.subscriptions.SubscriptionType
import com.elvalia.dialogslib.rate.RateDialogHelper
import preferences.PreferenceHelper
import subscriptionproducts.SubscriptionProduct
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object KasaInitializer {
    @JvmStatic
    fun initializeBilling(application: Application) {
        try {
            val kasa: Kasa = Kasa.getInstance(application)
            val subscriptionProducts = arrayListOf<SubscriptionProduct>().apply {
                add(SubscriptionProduct("monthly6d", SubscriptionType.MONTHLY))
                add(SubscriptionProduct("yearly6d", SubscriptionType.YEARLY))
            }
            kasa.setAppSubscriptions(subscriptionProducts)
            kasa.isItemPurchased("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Once the rate dialog has been shown, the subscription flag is stored as true
                    // whatever the query emits; otherwise the emitted value is stored.
                    if (RateDialogHelper.isRateFirstShowedOn(application)) {
                        PreferenceHelper.setSubscriptionPurchased(application, true)
                    } else {
                        PreferenceHelper.setSubscriptionPurchased(application, it)
                    }
                }
        } catch (e: Exception) {

        }
    }


}
