package com.zenlalin.core_pulgin.payment.in_app_purchase.presentation

import ye.TransparentStatusBarActivity

/** Base of the restore screen (an entry point of the Hilt activity component). */
abstract class IapBillingPurchaseRestoreBaseActivity : TransparentStatusBarActivity()
