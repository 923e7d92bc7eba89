/*
 * Shows a screen that lists open-source libraries and their licenses as HTML text, with a back
 * button that returns to the previous screen. On creation it also logs a Base64 SHA digest of each
 * app signing certificate, and any failure there is caught so the screen still opens. Other
 * screens open it through the companion's goToLegal helper.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Html
import android.util.Base64
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.dorrelin.imageeditor.base.BaseActivity
import com.ixrovel.themelibrary.binds.onClick
import edit.collage.photoeditor.collagemaker.storycreator.databinding.LegalpolicyScreenBinding
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.security.MessageDigest

class LegalPolicyActivity : BaseActivity() {
    private val binding by lazy { LegalpolicyScreenBinding.inflate(layoutInflater) }

    /**
     * Wraps the base context with ViewPump so that view inflation for this activity goes through
     * its interceptors; a null newBase is passed on as null.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { ViewPumpContextWrapper.wrap(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // setTheme runs before super.onCreate so the theme is in place before any view is created.
        setTheme()
        super.onCreate(savedInstanceState)

        setContentView(binding.root)


        binding.mBackPress.onClick {
            onBackPressed()
        }

        // For each signature of this package, hashes its bytes with SHA and logs the Base64 text
        // under the tag "hash key"; any exception is caught and ignored.
        try {
            val info: PackageInfo =
                packageManager.getPackageInfo(this.packageName, PackageManager.GET_SIGNATURES)
            for (signature in info.signatures) {
                val md: MessageDigest = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                // Flag 0 is Base64.DEFAULT, so a 20-byte SHA-1 digest becomes 28 characters
                // followed by a trailing newline.
                val something: String = String(Base64.encode(md.digest(), 0))
                Log.e("hash key", something)
            }
        } catch (e1: Throwable) {
        }


        // Html.fromHtml turns the <br/> tags into line breaks in the TextView.
        binding.textholder.text = Html.fromHtml(
            "We have used following open source libraries in app." +
                    "" +
                    "The terms of the Apache License can be viewed at http://www.apache.org/licenses/LICENSE-2.0<br/><br/>" +
                    "1.Glide com.github.bumptech.glide:glide:4.15.1(Licensed under the Apache License, Version 2.0 )<br/>https://github.com/bumptech/glide<br/><br/>" +
                    "2. Apache Libraries (Version 2.0 )<br/>http://hc.apache.org/httpcomponents-client-ga/httpmime<br/>http://hc.apache.org/httpcomponents-core-ga<br/>http://hc.apache.org/httpclient-3.x<br/>" +
                    "<br/>3. Google gson (Licensed under the Apache License, Version 2.0 )." +
                    "<br/>https://code.google.com/p/google-gson<br/>" +
                    "<br/>4. luizgrp/SectionedRecyclerViewAdapter(Licensed under the Apache License, Version 2.0 )" +
                    "<br/>https://github.com/luizgrp/SectionedRecyclerViewAdapter<br/><br/>" +
                    "5. Afollestad/material-dialogs (Licensed under the Apache License, Version 2.0 ) <br/>https://github.com/afollestad/material-dialogsbr<br/><br/><br/><br/>"
        )


    }

    /**
     * The toolbar home item acts like back, but the call still falls through, so the result is
     * whatever super returns.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(menuItem)
    }

    companion object {
        /**
         * Starts this screen from the given activity; any failure to launch is caught and ignored,
         * so the caller carries on.
         */
        fun goToLegal(activity: AppCompatActivity) {
            try {
                var intent = Intent(activity, LegalPolicyActivity::class.java)
                activity.startActivity(intent)
            } catch (e: Throwable) {
            }
        }
    }

    override fun onResume() {
        super.onResume()

    }
}
