/*
 * Injection entry point that IapNewBillingHiltActivity.inject casts its component to.
 */
package com.zenlalin.core_pulgin.payment.in_app_purchase.presentation;

public interface IapNewBillingActivityInjector {
    void injectIapNewBillingActivity(IapNewBillingActivity iapNewBillingActivity);
}
