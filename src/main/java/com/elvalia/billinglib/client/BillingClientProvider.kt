/*
 * Wraps a single Play Billing client, keeps its connection state in a replaying subject and passes
 * purchase updates on to registered listeners. Construction starts connecting at once. Every setup
 * result or disconnect is pushed into the subject, and any state other than CONNECTED schedules a
 * delayed reconnect on a coroutine. connect and isServiceAvailable turn that state stream into Rx
 * streams for callers.
 */
package com.elvalia.billinglib.client

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BillingClientProvider private constructor(context: Context) : PurchasesUpdatedListener, BillingClientStateListener {

  /**
   * Holds the pending reconnect so that only one is queued at a time.
   */
  private var retryJob: Job? = null

  /**
   * Replays the latest state to new subscribers, which lets connect complete at once when the
   * client is already connected.
   */
  private val connectionStateSubject: BehaviorSubject<ClientConnectionState> = BehaviorSubject.create()

  val billingClient: BillingClient =
    BillingClient.newBuilder(context.applicationContext)
      .enablePendingPurchases().setListener(this).build()

  private var purchaseUpdatedListeners = ArrayList<PurchasesUpdatedListener>()

  init {
    startConnecting()
  }

  private var retryDelay: Duration = 1.seconds

  /**
   * Forwards each result to the listeners in the order they were added, passing the possibly null
   * list on unchanged.
   */
  override fun onPurchasesUpdated(billingResult: BillingResult, purchasedList: List<Purchase>?) {
    purchaseUpdatedListeners.forEach {
      it.onPurchasesUpdated(billingResult, purchasedList)
    }
  }

  override fun onBillingSetupFinished(billingResult: BillingResult) {
    // Any response code other than the three listed becomes ERROR.
    val state = when (billingResult.responseCode) {
      BillingClient.BillingResponseCode.OK -> ClientConnectionState.CONNECTED
      BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> ClientConnectionState.SERVICE_UNAVAILABLE
      BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> ClientConnectionState.DISCONNECTED
      else -> ClientConnectionState.ERROR
    }

    connectionStateSubject.onNext(state)

    // Every failed setup, whatever its code, leads to another attempt later.
    if (state != ClientConnectionState.CONNECTED) {
      scheduleRetryConnection()
    }
  }

  fun addPurchaseUpdatedListener(purchaseUpdatedListener: PurchasesUpdatedListener) {
    purchaseUpdatedListeners.add(purchaseUpdatedListener)
  }

  /**
   * A dropped connection is reported and retried the same way as a failed setup.
   */
  override fun onBillingServiceDisconnected() {
    connectionStateSubject.onNext(ClientConnectionState.DISCONNECTED)
    scheduleRetryConnection()
  }

  fun connect(): Completable =
    Completable.create { emitter -> emitConnection(emitter) }

  fun isServiceAvailable(): Observable<Boolean> =
    Observable.create { emitter -> emitServiceAvailable(emitter) }

  private fun scheduleRetryConnection() {
    // Further failures while a wait is pending add no extra jobs.
    if (retryJob?.isActive == true) return

    // The retry delay doubles after every attempt and is capped at 15 minutes.
    retryJob = GlobalScope.launch {
      // Waits run 1 s, 2 s, 4 s and so on. After ten doublings retryDelay is 1024 s, which is over
      // 900 s, so from the eleventh retry on each wait is 15 minutes.
      delay(minOf(retryDelay, 15.minutes))
      startConnecting()
      retryDelay *= 2
    }
  }

  private fun startConnecting() {
    connectionStateSubject.onNext(ClientConnectionState.CONNECTING)
    billingClient.startConnection(this)
  }

  /**
   * Starts a fresh attempt and emits one value for the first settled state after it, then
   * completes: false only for SERVICE_UNAVAILABLE, and true for CONNECTED, DISCONNECTED or ERROR.
   */
  private fun emitServiceAvailable(
    emitter: ObservableEmitter<Boolean>
  ) {
    // Pushing CONNECTING first makes it the replayed value, so the filter below skips any earlier
    // settled state and waits for this attempt's result.
    connectionStateSubject.onNext(ClientConnectionState.CONNECTING)

    billingClient.startConnection(this)

    connectionStateSubject
      .filter { connectionState -> connectionState != ClientConnectionState.CONNECTING }
      .subscribeOn(Schedulers.io())
      .subscribe { clientConnectionState ->
        emitter.onNext(ClientConnectionState.SERVICE_UNAVAILABLE != clientConnectionState)
        emitter.onComplete()
      }
  }

  /**
   * Completes on the first CONNECTED state. Failed states do not end it, so it keeps waiting
   * through reconnect attempts.
   */
  private fun emitConnection(emitter: CompletableEmitter) {
    connectionStateSubject.filter { connectionState -> connectionState == ClientConnectionState.CONNECTED }
      .subscribeOn(Schedulers.io())
      .subscribe { emitter.onComplete() }
  }

  companion object {
    /**
     * Builds a new provider, and with it a new client and connection attempt, on every call.
     */
    fun getInstance(context: Context): BillingClientProvider {
      return BillingClientProvider(context)
    }
  }
}
