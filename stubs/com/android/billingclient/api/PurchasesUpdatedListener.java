// Stand-in for Google Play Billing (com.android.billingclient:billing): the user has paid for nothing.
// Replaces com.android.billingclient.api.PurchasesUpdatedListener.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    /** purchases is null when there is nothing to report. */
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
