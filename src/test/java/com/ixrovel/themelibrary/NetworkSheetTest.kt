/*
 * Calls showNetworkSheet on a themed AppCompat activity, finds the sheet as Robolectric's latest
 * dialog, and clicks its OK button to check that the sheet dismisses.
 */
package com.ixrovel.themelibrary

import android.app.Application
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The "no network" sheet the offline paths show: it opens, and its OK button closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkSheetTest {
    @Test
    fun sheetShowsAndOkClosesIt() {
        // The theme is set before setup() so the material bottom sheet's views can inflate.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()
        showNetworkSheet(activity)
        // This cast fails if the helper shows any dialog type other than BottomSheetDialog.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        sheet.findViewById<Button>(R.id.ok)!!.performClick()
        assertFalse(sheet.isShowing)
    }
}
