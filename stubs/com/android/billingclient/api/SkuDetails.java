// Plain stand-in for Google Play Billing (not served): a product's details as the stand-in store lists them.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;
    private final String type;
    private final String price;
    private final long priceAmountMicros;
    private final String subscriptionPeriod;
    private final String freeTrialPeriod;

    /**
     * Play Billing's constructor parses a JSON string; this one takes the fields.
     */
    public SkuDetails(String sku, String type, String price, long priceAmountMicros, String subscriptionPeriod,
                      String freeTrialPeriod) {
        this.sku = sku;
        this.type = type;
        this.price = price;
        this.priceAmountMicros = priceAmountMicros;
        this.subscriptionPeriod = subscriptionPeriod;
        this.freeTrialPeriod = freeTrialPeriod;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    /**
     * Fixed "USD" here; Play Billing returns the price's currency.
     */
    public String getPriceCurrencyCode() {
        return "USD";
    }

    public String getSubscriptionPeriod() {
        return subscriptionPeriod;
    }

    public String getFreeTrialPeriod() {
        return freeTrialPeriod;
    }
}
