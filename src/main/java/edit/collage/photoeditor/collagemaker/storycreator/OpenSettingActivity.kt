/*
 * Asks for the image or storage permission and, once it is granted, opens
 * CollageHomeScreenActivity and closes itself. When a denial comes back and checkRotational is
 * false, the shared preference "DO_NOT_ASK_DENY" is set, and while it stays set the screen starts
 * with a help panel shown and openSettings true. The button opens the app's system settings page
 * with request code 120, and coming back from there rechecks the permission. Starting the app
 * resets the preference to false.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.binds.onClick
import com.ixrovel.themelibrary.checkPermission
import com.ixrovel.themelibrary.checkRotational
import com.ixrovel.themelibrary.extensions.beVisible
import com.ixrovel.themelibrary.is33
import edit.collage.photoeditor.collagemaker.storycreator.databinding.ActivityOpenSettingsBinding

class OpenSettingActivity : AppCompatActivity() {


    private var openSettings = false
    private val mBinding by lazy { ActivityOpenSettingsBinding.inflate(layoutInflater) }


    companion object {
        /**
         * Starts CollageHomeScreenActivity from the caller without finishing the caller.
         */
        fun goToAllowScreen(compatActivity: AppCompatActivity) {
            compatActivity.startActivity(
                Intent(
                    compatActivity,
                    CollageHomeScreenActivity::class.java
                )
            )
        }
    }


    /**
     * When is33() is true it asks for READ_MEDIA_IMAGES, otherwise for WRITE_EXTERNAL_STORAGE;
     * both use code 120, the same code that onActivityResult checks for the settings return.
     */
    private fun requestPermission() {
        if (is33()) {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                ),
                120
            )
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                120
            )
        }
    }

    /**
     * Finishes this screen so that back does not return to it, then clears DO_NOT_ASK_DENY so the
     * help panel stays hidden on later visits.
     */
    private fun startApplication() {
        val intent = Intent(this, CollageHomeScreenActivity::class.java)
        startActivity(intent)
        finish()
        AppThemePrefrences.SetBooleanSharedPreference(
            applicationContext,
            "DO_NOT_ASK_DENY",
            false
        )
    }

    /**
     * Goes straight to the home screen if checkPermission passes, otherwise shows the system
     * permission request.
     */
    private fun storagePermission() {
        if (checkPermission(this)) {
            startApplication()
        } else {
            requestPermission()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 120 here is the return from the app settings page; if the user granted the
        // permission there, storagePermission finds it granted and starts the app.
        if (requestCode == 120) {
            if (checkPermission(this))
                storagePermission()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        mBinding.mOpenSettingsBtn.onClick {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri: Uri = Uri.fromParts("package", applicationContext.packageName, null)
            intent.data = uri
            // Uses startActivityForResult so that returning from settings reaches onActivityResult
            // with code 120.
            startActivityForResult(intent, 120)
        }

        // The help panel appears at start only when an earlier denial set the flag and
        // checkRotational returns false.
        if (AppThemePrefrences.GetBooleanSharedPreference(
                applicationContext,
                "DO_NOT_ASK_DENY",
                false
            )
            && !checkRotational(this)
        ) {
            openSettings = true
            mBinding.mOpenSettingsHelpHolder.beVisible()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked because each request asks for a single permission; an
        // empty array, as on a cancelled request, counts as denied.
        if (grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            startApplication()
        } else if (!checkRotational(this)) {
            AppThemePrefrences.SetBooleanSharedPreference(
                applicationContext,
                "DO_NOT_ASK_DENY",
                true
            )
            mBinding.mOpenSettingsHelpHolder.beVisible()
            openSettings = true
        }
    }

}
