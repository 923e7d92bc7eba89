package com.zenlalin.core_pulgin.payment.in_app_purchase.presentation;

/**
 * Holds the fully qualified class name of {@link IapBillingViewModel}.
 */
public final class IapBillingViewModelClassName {
    /**
     * Returns the fully qualified class name of {@link IapBillingViewModel}.
     */
    public static String getClassName() {
        // This is a literal string, so it must be updated by hand if the view model class is
        // renamed or moved.
        return "com.zenlalin.core_pulgin.payment.in_app_purchase.presentation.IapBillingViewModel";
    }
}
