// Stand-in for Google Play Billing (com.android.billingclient:billing): the user has paid for nothing.
// Replaces com.android.billingclient.api.PurchasesResponseListener.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
