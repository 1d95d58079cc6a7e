// Plain stand-in for Google Play Billing (not served): a product the stand-in store lists, with its subscription
// offers (one offer, with a token, for a subscription; a yearly plan's offer starts with a free 3-day phase, as the
// stand-in's SKU details have it).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        // Play Billing returns the product's configured offers; this builds one from the ID: token
        // "offer-" plus ID, yearly when the ID contains "year".
        return BillingClient.ProductType.SUBS.equals(productType)
                ? Collections.singletonList(new SubscriptionOfferDetails("offer-" + productId, productId.contains("year"))) : null;
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final boolean yearly;

        SubscriptionOfferDetails(String offerToken, boolean yearly) {
            this.offerToken = offerToken;
            this.yearly = yearly;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            List<PricingPhase> phases = new java.util.ArrayList<>();
            // Fixed phases here: yearly gives a free P3D phase then P1Y, else one P1M phase.
            if (yearly) phases.add(new PricingPhase("P3D", 0L));
            phases.add(new PricingPhase(yearly ? "P1Y" : "P1M", yearly ? 19_990_000L : 4_990_000L));
            return new PricingPhases(phases);
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> list;

        PricingPhases(List<PricingPhase> list) {
            this.list = list;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return list;
        }
    }

    public static final class PricingPhase {
        private final String billingPeriod;
        private final long priceAmountMicros;

        PricingPhase(String billingPeriod, long priceAmountMicros) {
            this.billingPeriod = billingPeriod;
            this.priceAmountMicros = priceAmountMicros;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }
    }
}
