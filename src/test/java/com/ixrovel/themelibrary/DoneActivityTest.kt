/*
 * Drives DoneActivity from its static launch helper: openDone() calls goToDoneActivity on a host
 * activity, takes the intent Robolectric recorded and builds the done screen from it, so the
 * screen reads the saved path from that intent. Each test then taps one button and reads what the
 * screen launched from the shadow activity: a chooser around a send intent, a store link or
 * fallback chooser from the not-installed dialog, the collage picker, the premium screen and the
 * home screen. JUnit creates a new instance per test, so each test gets its own host, saved file
 * and cleared provider cache.
 */
package com.ixrovel.themelibrary

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.ixrovel.datalibrary.TestMedia
import com.zenlalin.core_pulgin.goOnline
import com.zenlalin.core_pulgin.payment.in_app_purchase.presentation.IapNewBillingActivity
import edit.collage.photoeditor.collagemaker.storycreator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The done screen as the editors open it after saving: DoneActivity.goToDoneActivity(activity,
 * path), request 378, extra "path".
 */
@RunWith(RobolectricTestRunner::class)
class DoneActivityTest {
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * A real three-byte file under the host's files dir gives FileProvider an existing file to map
     * to a content URI.
     */
    private val saved = File(host.filesDir, "saved.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }

    init {
        // FileProvider keeps its roots per authority in a static cache; each test has its own data dir.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun openDone(): DoneActivity {
        DoneActivity.goToDoneActivity(host, saved.absolutePath)
        val started = shadowOf(host).nextStartedActivityForResult
        // Checking the request code here makes every test fail early if the launch helper starts
        // the screen some other way.
        assertEquals(378, started.requestCode)
        return Robolectric.buildActivity(DoneActivity::class.java, started.intent).setup().get()
    }

    @Test
    fun shareToAnInstalledAppSendsTheImageToThatApp() {
        // Registering this package makes it count as installed, so the button shares directly
        // instead of opening the not-installed dialog.
        shadowOf(host.packageManager).installPackage(PackageInfo().apply { packageName = DoneActivity.WHATSAPP_PACKAGE })
        val done = openDone()
        TestMedia.tap(done.findViewById(R.id.m_share_whatsapp))
        // The share is wrapped in ACTION_CHOOSER, and the actual send intent travels as the
        // chooser's EXTRA_INTENT.
        val chooser = shadowOf(done).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(DoneActivity.WHATSAPP_PACKAGE, send.`package`)
        // The image is sent as a FileProvider content URI under this authority, not as a raw file
        // path.
        assertEquals("collagemaker.photoeditor.postcreator.provider",
            send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
    }

    @Test
    fun shareToAMissingAppOffersTheStoreOrAnotherApp() {
        // No package is registered in this test, so this share button opens the not-installed
        // dialog instead of sharing.
        val done = openDone()
        TestMedia.tap(done.findViewById(R.id.m_share_instagram))
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        assertEquals("Instagram is not Installed", dialog.findViewById<TextView>(R.id.tv1).text.toString())
        // tv3 starts the store listing for the missing package and tv4 falls back to a general
        // chooser. Each tap starts one activity, and they are read in the order they were started.
        TestMedia.tap(dialog.findViewById(R.id.tv3))
        assertEquals("http://play.google.com/store/apps/details?id=com.instagram.android",
            shadowOf(done).nextStartedActivity.dataString)
        TestMedia.tap(dialog.findViewById(R.id.tv4))
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(done).nextStartedActivity.action)
    }

    @Test
    fun makeAnotherOpensThePickerOnce() {
        // The Go_Collage flag in the GO_TO_COLLAGE preferences is expected to send make-another to
        // the picker, which is reported as screen_name COLLAGE.
        host.getSharedPreferences("GO_TO_COLLAGE", 0).edit().putBoolean("Go_Collage", true).commit()
        val done = openDone()
        // Clearing first drops anything the screen started while opening, so the next read is the
        // tap's launch.
        shadowOf(done).clearNextStartedActivities()
        TestMedia.tap(done.findViewById(R.id.m_make_another))
        assertEquals("COLLAGE", shadowOf(done).nextStartedActivity.getStringExtra("screen_name"))
        // A second read returning null shows the tap started exactly one activity.
        assertEquals(null, shadowOf(done).nextStartedActivity)
    }

    @Test
    fun unpaidUserGetsRemoveAdsToThePremiumScreenAndHomeLeavesTheTask() {
        // The network is marked online before the done screen opens.
        goOnline(host)
        val done = openDone()
        val noAds = done.findViewById<View>(R.id.m_no_ads)
        // No purchase is saved, so the remove-ads button is visible.
        assertEquals(View.VISIBLE, noAds.visibility)
        TestMedia.tap(noAds)
        var premium: Intent? = null
        // The premium screen is started for result after posted work, so the loop polls every 20
        // ms for up to 5 s of wall time instead of checking once.
        val end = System.currentTimeMillis() + 5000
        while (premium == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            premium = shadowOf(done).nextStartedActivityForResult?.intent
        }
        assertEquals(IapNewBillingActivity::class.java.name, premium?.component?.className)

        // Home starts the collage home screen with NO_AD set to no_ad, and the done screen
        // finishes.
        TestMedia.tap(done.findViewById(R.id.m_home))
        val home = shadowOf(done).nextStartedActivity
        assertEquals("edit.collage.photoeditor.collagemaker.storycreator.CollageHomeScreenActivity", home.component?.className)
        assertEquals("no_ad", home.getStringExtra("NO_AD"))
        assertTrue(done.isFinishing)
    }
}
