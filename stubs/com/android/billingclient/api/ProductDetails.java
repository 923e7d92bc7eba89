// Stand-in for Google Play Billing (com.android.billingclient:billing): the user has paid for nothing.
// Replaces com.android.billingclient.api.ProductDetails (+ OneTimePurchaseOfferDetails, SubscriptionOfferDetails,
// PricingPhases, PricingPhase). The stand-in client never returns one; the JSON constructor is for tests.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each getter reads the parsed JSON through org.json opt reads, so an absent key gives an empty
 * string, zero or null instead of an exception; the nested offer and pricing classes wrap their
 * sub-objects the same way.
 */
public final class ProductDetails {
    private final String originalJson;
    private final JSONObject json;

    /**
     * JSON: productId, type, title, name, description, oneTimePurchaseOfferDetails {formattedPrice,
     * priceAmountMicros, priceCurrencyCode}, subscriptionOfferDetails [{offerIdToken, pricingPhases
     * [{formattedPrice, priceAmountMicros, priceCurrencyCode, billingPeriod}]}].
     */
    public ProductDetails(String jsonString) throws JSONException {
        this.originalJson = jsonString;
        this.json = new JSONObject(jsonString);
    }

    public String getProductId() { return json.optString("productId"); }

    public String getProductType() { return json.optString("type"); }

    public String getTitle() { return json.optString("title"); }

    public String getName() { return json.optString("name"); }

    public String getDescription() { return json.optString("description"); }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        JSONObject o = json.optJSONObject("oneTimePurchaseOfferDetails");
        return o == null ? null : new OneTimePurchaseOfferDetails(o);
    }

    /** Null for an in-app product. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        JSONArray array = json.optJSONArray("subscriptionOfferDetails");
        if (array == null) return null;
        List<SubscriptionOfferDetails> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) list.add(new SubscriptionOfferDetails(array.optJSONObject(i)));
        return list;
    }

    @Override
    public String toString() {
        return "ProductDetails{jsonString='" + originalJson + "'}";
    }

    public static final class OneTimePurchaseOfferDetails {
        private final JSONObject json;

        OneTimePurchaseOfferDetails(JSONObject json) { this.json = json; }

        public String getFormattedPrice() { return json.optString("formattedPrice"); }

        public long getPriceAmountMicros() { return json.optLong("priceAmountMicros"); }

        public String getPriceCurrencyCode() { return json.optString("priceCurrencyCode"); }
    }

    public static final class SubscriptionOfferDetails {
        private final JSONObject json;

        SubscriptionOfferDetails(JSONObject json) { this.json = json; }

        public String getOfferToken() { return json.optString("offerIdToken"); }

        public PricingPhases getPricingPhases() {
            JSONArray array = json.optJSONArray("pricingPhases");
            return new PricingPhases(array == null ? new JSONArray() : array);
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> list = new ArrayList<>();

        PricingPhases(JSONArray array) {
            for (int i = 0; i < array.length(); i++) list.add(new PricingPhase(array.optJSONObject(i)));
        }

        public List<PricingPhase> getPricingPhaseList() { return list; }
    }

    /**
     * Only price, currency and billing period are read; unlike the library's PricingPhase, there
     * is no billing cycle count or recurrence mode.
     */
    public static final class PricingPhase {
        private final JSONObject json;

        PricingPhase(JSONObject json) { this.json = json; }

        public String getFormattedPrice() { return json.optString("formattedPrice"); }

        public long getPriceAmountMicros() { return json.optLong("priceAmountMicros"); }

        public String getPriceCurrencyCode() { return json.optString("priceCurrencyCode"); }

        public String getBillingPeriod() { return json.optString("billingPeriod"); }
    }
}
