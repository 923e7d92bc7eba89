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
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible
import com.ixrovel.themelibrary.is33
import edit.collage.photoeditor.collagemaker.storycreator.databinding.ActivityAllowPermissionBinding

/**
 * Introduces the storage access the app needs (opened by the splash when access is missing).
 * Allow asks for it and goes home once granted; once the system stops asking, the screen switches
 * to the help for opening the app settings page.
 */
class AllowPermissionActivity : AppCompatActivity() {

    private val mBinding by lazy { ActivityAllowPermissionBinding.inflate(layoutInflater) }

    companion object {
        fun goToAllowScreen(compatActivity: AppCompatActivity) {
            compatActivity.startActivity(Intent(compatActivity, AllowPermissionActivity::class.java))
        }
    }

    private fun requestPermission() {
        val permission = if (is33()) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE
        ActivityCompat.requestPermissions(this, arrayOf(permission), 120)
    }

    private fun startApplication() {
        startActivity(Intent(this, CollageHomeScreenActivity::class.java))
        finish()
        AppThemePrefrences.SetBooleanSharedPreference(applicationContext, "DO_NOT_ASK_DENY", false)
    }

    private fun showOpenSettings() {
        mBinding.mAllowMainScreen.beGone()
        mBinding.mOpenSettingsHelpHolder.beVisible()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        mBinding.mAllowBtn.onClick {
            if (checkPermission(this)) startApplication() else requestPermission()
        }
        mBinding.mOpenSettingsBtn.onClick {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", applicationContext.packageName, null)
            startActivityForResult(intent, 120)
        }
        if (AppThemePrefrences.GetBooleanSharedPreference(applicationContext, "DO_NOT_ASK_DENY", false)
            && !checkRotational(this)
        ) {
            showOpenSettings()
        }
    }

    /** Back from the settings page: go on only if access was granted there. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 120 && checkPermission(this)) startApplication()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startApplication()
        } else if (!checkRotational(this)) {
            // Denied with "don't ask again" (or twice): only the settings page can grant it now.
            AppThemePrefrences.SetBooleanSharedPreference(applicationContext, "DO_NOT_ASK_DENY", true)
            showOpenSettings()
        }
    }
}
