package com.zenlalin.core_pulgin.payment.in_app_purchase.presentation;

/**
 * Provides the key derived from the {@link IapBillingViewModel} class name.
 */
public final class IapBillingViewModelKeyProvider {
    /**
     * The key is recomputed from the class-name string on every call, not cached.
     */
    public static String getViewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(IapBillingViewModelClassName.getClassName());
    }
}
