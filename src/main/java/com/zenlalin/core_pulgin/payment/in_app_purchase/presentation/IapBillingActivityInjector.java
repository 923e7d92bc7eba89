/*
 * Injection entry point that IapBillingHiltActivity.inject casts its component to.
 */
package com.zenlalin.core_pulgin.payment.in_app_purchase.presentation;

public interface IapBillingActivityInjector {
    void injectIapBillingActivity(IapBillingActivity iapBillingActivity);
}
