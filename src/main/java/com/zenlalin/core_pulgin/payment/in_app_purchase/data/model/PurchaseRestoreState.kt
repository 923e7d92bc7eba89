package com.zenlalin.core_pulgin.payment.in_app_purchase.data.model

/** Result of a purchase query: LOADING until Play answers, then SUCCESS when the user owns a pack. */
enum class PurchaseRestoreState {
    LOADING, SUCCESS, FAIL
}
