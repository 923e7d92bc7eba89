package com.zenlalin.core_pulgin.payment.in_app_purchase.presentation

import ye.c_2

/** Base of the restore screen (an entry point of the Hilt activity component). */
abstract class IapBillingPurchaseRestoreBaseActivity : c_2()
