// Plain stand-in for Google Play Billing (not served). No store is reached: the client connects at once to an
// in-process store that lists any asked-for product (placeholder price, a 3-day free trial on yearly plans) and
// answers every purchase flow unpaid (USER_CANCELED). Only a test's own call, Store.approveNextPurchase(), makes the
// next purchase flow succeed; the purchase is then owned until Store.reset(). A test's own call,
// Store.disconnectAll(), drops the service connection of every connected client (each hears
// onBillingServiceDisconnected), as a store that goes away does.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public final class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class FeatureType {
        public static final String PRODUCT_DETAILS = "fff";
    }

    /** The in-process store. */
    public static final class Store {
        private static final List<Purchase> owned = new ArrayList<>();
        private static boolean approveNext = false;
        private static int tokens = 0;

        /** A test's own call: the next purchase flow ends paid. */
        public static synchronized void approveNextPurchase() {
            approveNext = true;
        }

        public static synchronized void reset() {
            owned.clear();
            approveNext = false;
        }

        static synchronized Purchase buy(String productId) {
            if (!approveNext) return null;
            approveNext = false;
            Purchase purchase = new Purchase(productId, "token-" + (++tokens), System.currentTimeMillis());
            owned.add(purchase);
            return purchase;
        }

        public static synchronized List<Purchase> owned() {
            return new ArrayList<>(owned);
        }

        private static final List<BillingClient> connected = new ArrayList<>();

        /** A test's own call: every connected client loses its service connection. */
        public static void disconnectAll() {
            List<BillingClient> clients;
            synchronized (Store.class) {
                clients = new ArrayList<>(connected);
                connected.clear();
            }
            for (BillingClient client : clients) {
                client.ready = false;
                if (client.stateListener != null) client.stateListener.onBillingServiceDisconnected();
            }
        }
    }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean ready;
    private BillingClientStateListener stateListener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        this.stateListener = stateListener;
        synchronized (Store.class) {
            if (!Store.connected.contains(this)) Store.connected.add(this);
        }
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        ready = false;
        synchronized (Store.class) {
            Store.connected.remove(this);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final Purchase purchase = Store.buy(params.productId);
        final BillingResult result = purchase == null
                ? new BillingResult(BillingResponseCode.USER_CANCELED, "Not paid")
                : new BillingResult(BillingResponseCode.OK, "");
        final List<Purchase> purchases = new ArrayList<>();
        if (purchase != null) purchases.add(purchase);
        main.post(() -> {
            if (listener != null) listener.onPurchasesUpdated(result, purchase == null ? null : purchases);
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            boolean yearly = sku.contains("year");
            boolean subs = SkuType.SUBS.equals(params.type);
            details.add(new SkuDetails(sku, params.type, yearly ? "$19.99" : "$4.99",
                    yearly ? 19_990_000L : 4_990_000L,
                    subs ? (yearly ? "P1Y" : sku.contains("week") ? "P1W" : "P1M") : "",
                    subs && yearly ? "P3D" : ""));
        }
        responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details);
    }

    /** Every feature the code asks about is supported. */
    public BillingResult isFeatureSupported(String feature) {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    /** Lists each asked-for product, subscriptions with one offer. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            details.add(new ProductDetails(product.productId, product.productType));
        }
        listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        queryPurchasesAsync(params.productType, responseListener);
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), Store.owned());
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        for (Purchase purchase : Store.owned()) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) purchase.acknowledged = true;
        }
        responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK, ""));
    }
}
