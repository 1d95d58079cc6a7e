/*
 * Runs as a suspendable closure that reads the free-trial day count from the product's details
 * and, if it is positive, has FreeTrialAlarmManager schedule a reminder alarm.
 */
package com.elvalia.billinguilib.fragment.purchase

import android.app.Activity
import com.elvalia.billinguilib.utils.alarm.FreeTrialAlarmManager
import com.elvalia.payboxlib.client.product.Product
import com.elvalia.payboxlib.client.product.ProductSpec
import productdetails.ProductDetailsHelper
import kotlinx.coroutines.CoroutineScope

internal class PurchaseViewModelStartPurchaseClosure2x3(
  private val product: Product,
  private val activity: Activity
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // Specs that are not ProductDetailsSpec count as 0 days, so no alarm is scheduled for them.
    val freeTrialDayCount = (product.spec as? ProductSpec.ProductDetailsSpec)
      ?.let { ProductDetailsHelper.freeTrialDayCount(it.productDetails()) } ?: 0
    if (freeTrialDayCount > 0) {
      val appContext = activity.applicationContext
      // The manager is given the application context rather than the activity.
      val freeTrialAlarmManager = FreeTrialAlarmManager(appContext)
      freeTrialAlarmManager.setAppBecomePro(freeTrialDayCount)
    }
  }
}
