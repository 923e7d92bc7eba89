/*
 * Injection entry point that IapBillingPurchaseRestoreHiltActivity.inject casts its component to.
 */
package com.zenlalin.core_pulgin.payment.in_app_purchase.presentation;

public interface IapBillingPurchaseRestoreActivityInjector {
    void injectIapBillingPurchaseRestoreActivity(IapBillingPurchaseRestoreActivity iapBillingPurchaseRestoreActivity);
}
