/*
 * Drives a purchase screen. It reconnects the billing client, fetches product details for the
 * repository's products, tracks billing availability, and runs the purchase and
 * subscription-restore flows. Screen state lives in one PurchaseState flow, updated through copy,
 * and restore progress has its own SubscriptionState flow. The purchase coroutine returns early
 * until loadProduct has stored a successful fetch, because it needs both the repository result and
 * the loaded products. Each step runs in its own viewModelScope coroutine.
 */
package com.elvalia.billinguilib.fragment.purchase

import android.app.Activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.PurchaseProcessResult
import com.elvalia.payboxlib.SyncType
import com.elvalia.payboxlib.client.connection.ConnectionState
import com.elvalia.payboxlib.client.product.Product
import com.elvalia.payboxlib.client.product.ProductFetchResult
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseInfo
import com.elvalia.payboxlib.client.purchase.launcher.PurchaseRequest

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

import products.ProductItemMapper
import products.ProductRepository
import products.ProductResult

import tracking.PurchaseTracker

class PurchaseViewModel : ViewModel() {
    internal val _uiState = MutableStateFlow(PurchaseState())
    val uiStateFlow = _uiState.asStateFlow()

    internal val _subscriptionState = MutableStateFlow<SubscriptionState>(SubscriptionState.Idle)
    val subscriptionStateFlow = _subscriptionState.asStateFlow()

    init {
        // Reconnecting, product loading and availability observation all begin as soon as the
        // ViewModel is created.
        startLoading()
    }

    // Helpers
    internal val products: List<Product>?
        get() {
            // Gives a list only when the state is Loaded and holds a Success fetch; any other
            // state gives null.
            val s = uiStateFlow.value.productState
            return if (s is ProductState.Loaded) {
                val r = s.result
                if (r is ProductFetchResult.Success) r.products else null
            } else null
        }

    internal fun readProductResult(): ProductResult.Success? {
        val r = ProductRepository.productResult().value
        // Any non-success repository result becomes null, which callers treat as a signal to stop
        // without changing state.
        return if (r is ProductResult.Success) r else null
    }

    fun hasActiveSubscription(): Boolean {
        val status = uiStateFlow.value.purchaseStatus
        // A null status counts as inactive; otherwise PurchaseStatusChecker decides.
        return status != null && PurchaseStatusChecker.isActive(status)
    }

    fun loadPlayBillingAvailability() {
        viewModelScope.launch {
            // collectLatest keeps observing for the ViewModel's lifetime, and only Connected maps
            // to true.
            PayBoxInstance.observeConnectionState().collectLatest { state ->
                _uiState.update { it.copy(isPlayBillingAvailable = state is ConnectionState.Connected) }
            }
        }
    }

    fun loadProduct() {
        viewModelScope.launch {
            // Without a successful repository result, productState is left untouched rather than
            // set to Loading.
            val result = readProductResult() ?: return@launch
            _uiState.update { it.copy(productState = ProductState.Loading) }

            val items = ProductItemMapper.toProductItems(result)
            val fetched = PayBoxInstance.getProducts(items)
            _uiState.update { it.copy(productState = ProductState.Loaded(fetched)) }
        }
    }

    fun reconnect() {
        viewModelScope.launch {
            PayBoxInstance.reconnect()
        }
    }

    fun startLoading() {
        // Each call launches its own coroutine, so loadProduct does not wait for reconnect to
        // finish.
        reconnect()
        loadProduct()
        loadPlayBillingAvailability()
    }

    fun restoreSubscription() {
        viewModelScope.launch {
            // Loading is emitted before the sync so the screen can show progress until the mapped
            // result replaces it.
            _subscriptionState.emit(SubscriptionState.Loading)

            val result = PayBoxInstance.sync(SyncType.SUBS)
            _subscriptionState.emit(SubscriptionStateMapper.map(result))
        }
    }

    fun startPurchase(activity: Activity) {
        viewModelScope.launch {
            // Tracking runs separately so it neither delays nor depends on the purchase flow.
            PurchaseTracker.trackPurchaseStart()
        }

        viewModelScope.launch {
            val result = readProductResult() ?: return@launch
            val list = products ?: return@launch

            _uiState.update { it.copy(purchaseStatus = PurchaseStatus.Processing) }

            val product = list.firstOrNull { it.productId == result.selectedProductId } ?: return@launch

            val purchaseResult = PayBoxInstance.purchase(activity, PurchaseRequest(product, PurchaseInfo(product.productId)))

            // Only Verified results trigger success tracking and the follow-up block, but every
            // result ends up stored as Completed.
            if (purchaseResult is PurchaseProcessResult.Verified) {
                viewModelScope.launch {
                    // Only the first emission is taken; if there is none, the id and token are
                    // tracked as null.
                    val p = PayBoxInstance.observeSubscriptions().firstOrNull()
                    PurchaseTracker.trackPurchaseSuccess(p?.productId, p?.invoiceToken)
                }

                viewModelScope.launch(block = PurchaseViewModelStartPurchaseClosure2x3(product, activity))
            }

            _uiState.update { it.copy(purchaseStatus = PurchaseStatus.Completed(purchaseResult)) }
        }
    }
}
