package com.zenlalin.core_pulgin.payment.in_app_purchase.presentation

/** Billing screen declared in the manifest and the Hilt component; nothing in the app starts it. */
class IapBillingActivity : IapBillingHiltActivity()
