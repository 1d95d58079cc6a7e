package com.elvalia.billinguilib.fragment.purchase

import android.app.Activity
import com.elvalia.billinguilib.utils.alarm.FreeTrialAlarmManager
import com.elvalia.payboxlib.client.product.ProductDetails
import kotlinx.coroutines.CoroutineScope

internal class PurchaseViewModelStartPurchaseClosure2x3(
  private val product: ProductDetails,
  private val activity: Activity
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // A trial length of zero or less schedules nothing; the application context is used so the
    // alarm manager does not hold on to the activity.
    if (product.freeTrialDayCount > 0) {
      val appContext = activity.applicationContext
      val freeTrialAlarmManager = FreeTrialAlarmManager(appContext)
      freeTrialAlarmManager.setAppBecomePro(product.freeTrialDayCount)
    }
  }
}
