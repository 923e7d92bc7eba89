/*
 * Runs IapBillingViewModel.restorePurchases the way onboarding does, gated by
 * RestoreChecker.canRestore, and waits on purchaseRestoreState until it leaves LOADING or reaches
 * SUCCESS. The purchases the billing client reports are set per test with
 * BillingClient.setTestPurchases and cleared in tearDown, so a purchase set in one test is not
 * reported in the next. After a successful restore the test checks several premium reads together:
 * AssetUtils, the stored item_purchased set, SubscriptionManager, ThemeUtils and canShowAds. It
 * also checks that canRestore turns false once a purchase is saved.
 */
package com.zenlalin.core_pulgin.payment.in_app_purchase.presentation

import com.ixrovel.datalibrary.TestMedia
import android.app.Application
import cf.Loutre
import cf.SubscriptionManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.ixrovel.themelibrary.GlobalContextWrapper
import com.ixrovel.themelibrary.ThemeUtils
import com.zenlalin.core_pulgin.payment.in_app_purchase.data.model.ProductListingData
import com.zenlalin.core_pulgin.payment.in_app_purchase.data.model.PurchaseRestoreState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import utils.AssetUtils
import utils.RestoreChecker

/**
 * Onboarding's silent restore (RestoreChecker gate, then restorePurchases with the three packs, as
 * OnBoardingActivity does): nothing owned gives FAIL and grants nothing; a purchase the test puts
 * in the billing stand-in is saved, the restore ends in SUCCESS and every premium read follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IapBillingViewModelTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        GlobalContextWrapper.context = app
    }

    @After
    fun tearDown() {
        // Passing null clears the INAPP purchases, so the next test starts with nothing owned.
        BillingClient.setTestPurchases(BillingClient.ProductType.INAPP, null)
    }

    /**
     * id fills both the third and fourth fields, and subType is the string true or false. Every
     * other field is blank, zero or null.
     */
    private fun pack(id: String, subType: String) =
        ProductListingData("true", "", id, id, subType, "", "", "", "", "", "", "", "", 0, null)

    private fun silentRestore(): IapBillingViewModel {
        val viewModel = IapBillingViewModel(app)
        // When canRestore is false no restore starts, and the view model is returned untouched.
        if (RestoreChecker.canRestore(app)) {
            viewModel.restorePurchases(
                true,
                listOf(pack("lt_all_free_pp", "false"), pack("yearly_ad_free_new_f", "true"),
                    pack("monthly_ad_free_premium", "true"))
            )
        }
        return viewModel
    }

    /** Runs the main looper until the condition holds (billing callbacks post there; saving runs on IO). */
    private fun waitFor(condition: () -> Boolean) = TestMedia.waitFor(5_000, cond = condition)

    @Test
    fun silentRestoreWithNothingOwnedGrantsNothing() {
        val viewModel = silentRestore()
        // Waiting for any state other than LOADING lets a failure end the wait early instead of
        // running to the 5 s limit.
        waitFor { viewModel.purchaseRestoreState().value != PurchaseRestoreState.LOADING }
        assertEquals(PurchaseRestoreState.FAIL, viewModel.purchaseRestoreState().value)
        assertFalse(AssetUtils.isPremium())
        // Nothing was saved, so the gate still allows a later restore.
        assertTrue(RestoreChecker.canRestore(app))
    }

    @Test
    fun purchaseSetThroughTheStandInMakesEveryPremiumReadFlip() {
        assertFalse(AssetUtils.isPremium())
        BillingClient.setTestPurchases(
            BillingClient.ProductType.INAPP,
            listOf(Purchase("""{"productId":"lt_all_free_pp","purchaseToken":"token-1","purchaseState":1}""", ""))
        )
        val viewModel = silentRestore()
        // Only SUCCESS ends this wait early; otherwise it runs to its 5 s limit and the assertion
        // below fails.
        waitFor { viewModel.purchaseRestoreState().value == PurchaseRestoreState.SUCCESS }
        assertEquals(PurchaseRestoreState.SUCCESS, viewModel.purchaseRestoreState().value)
        assertTrue(AssetUtils.isPremium())
        assertTrue(Loutre.getStringSet(app, "item_purchased").contains("lt_all_free_pp"))
        assertTrue(SubscriptionManager.isPremiumUser(app))
        assertFalse(ThemeUtils.isNotPremiumUser())
        assertFalse(AssetUtils.canShowAds())
        // A saved purchase closes the gate, so onboarding would not run the silent restore again.
        assertFalse(RestoreChecker.canRestore(app))
    }
}
