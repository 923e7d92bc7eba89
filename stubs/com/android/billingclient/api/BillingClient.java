// Stand-in for Google Play Billing (com.android.billingclient:billing): the user has paid for nothing.
// Replaces com.android.billingclient.api.BillingClient (+ Builder, BillingResponseCode, ProductType).
// Connection succeeds; product details and purchases come back empty; launchBillingFlow ends BILLING_UNAVAILABLE.
// Only a test may make a purchase appear, through setTestPurchases. Listeners are called on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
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
        public static final int NETWORK_ERROR = 12;

        private BillingResponseCode() {}
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {}
    }

    /** Purchases per product type that queryPurchasesAsync reports; only setTestPurchases fills it. */
    private static final Map<String, List<Purchase>> testPurchases = new HashMap<>();

    /**
     * TEST HOOK (not in the real library): from now on queryPurchasesAsync(productType) reports these
     * purchases (and acknowledgePurchase accepts their tokens). Null or an empty list clears that type.
     * Nothing in the app calls this; a test must reset it, since it is process-wide.
     */
    public static void setTestPurchases(String productType, List<Purchase> purchases) {
        synchronized (testPurchases) {
            if (purchases == null || purchases.isEmpty()) testPurchases.remove(productType);
            else testPurchases.put(productType, new ArrayList<>(purchases));
        }
    }

    private static List<Purchase> purchasesOf(String productType) {
        synchronized (testPurchases) {
            List<Purchase> list = testPurchases.get(productType);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    private static boolean ownsToken(String token) {
        synchronized (testPurchases) {
            for (List<Purchase> list : testPurchases.values()) {
                for (Purchase p : list) if (p.getPurchaseToken().equals(token)) return true;
            }
            return false;
        }
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        main.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchasesOf(productType)));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        queryPurchasesAsync(params.getProductType(), listener);
    }

    /** No product is on sale here: the list is always empty. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        main.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""),
                new ArrayList<ProductDetails>()));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult r = ownsToken(params.getPurchaseToken())
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned.");
        main.post(() -> listener.onAcknowledgePurchaseResponse(r));
    }

    /** No purchase flow can run: BILLING_UNAVAILABLE, returned and also reported to the PurchasesUpdatedListener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult r = result(BillingResponseCode.BILLING_UNAVAILABLE, "Billing is not available.");
        if (purchasesUpdatedListener != null) main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(r, null));
        return r;
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {}

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
