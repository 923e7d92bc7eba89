/*
 * Shows a web page in a WebView with JavaScript on, taking the address from a Params extra and
 * falling back to PrivacyPolicyUrl when there is none. In the companion, launch and
 * launchForResult put Params under the "params" key, while goToPrivacyPolicy starts the screen
 * with no extra, so that screen loads the fallback address. Load progress drives the window
 * progress bar, and load errors show a toast.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.dorrelin.imageeditor.base.BaseActivity
import com.ixrovel.themelibrary.binds.onClick
import edit.collage.photoeditor.collagemaker.storycreator.databinding.ActivityPrivacyPolicyBinding
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import kotlinx.parcelize.Parcelize

class PrivacyPolicy : BaseActivity() {

    private val mBinding by lazy {
        ActivityPrivacyPolicyBinding.inflate(layoutInflater)
    }

    /**
     * Title and address handed to the screen; it is parcelable so it can be carried in the intent
     * extra. The defaults are an empty title and PrivacyPolicyUrl.
     */
    @Parcelize
    data class Params(
        val title: String = "",
        val url: String = PrivacyPolicyUrl
    ) : Parcelable

    companion object {
        private const val PARAMS = "params"
        const val PrivacyPolicyUrl = "https://www.policy.example/privacy"
        /**
         * Callers can pass this in Params to load the terms page instead of the privacy page.
         */
        const val TermsAndUseUrl = "https://pp.policy.example/"
        const val RequestCode = 1000

        /**
         * Starts the screen with no Params extra, so onReady falls back to PrivacyPolicyUrl; a
         * failure to start is caught and ignored.
         */
        fun goToPrivacyPolicy(activity: AppCompatActivity) {
            try {
                var intent = Intent(activity, PrivacyPolicy::class.java)
                activity.startActivity(intent)
            } catch (e: Throwable) {
            }
        }

        /**
         * Start the privacy policy screen [PrivacyPolicy]
         *
         * @param context    From where the privacy policy screen is being launch
         * @param params The title and url passed to the screen as [Params]
         **/
        fun launch(
            context: Activity,
            params: Params = Params(),
        ) {
            context.startActivity(
                getLaunchIntent(
                    context,
                    params
                )
            )
        }

        /**
         * Start the privacy policy screen [PrivacyPolicy] for a result
         *
         * @param context    From where the privacy policy screen is being launch
         * @param requestCode The request code to receive the activity result
         * @param params The title and url passed to the screen as [Params]
         **/
        fun launchForResult(
            context: Activity,
            requestCode: Int,
            params: Params = Params()
        ) {
            context.startActivityForResult(
                getLaunchIntent(
                    context,
                    params
                ), requestCode
            )
        }

        /**
         * Both launch paths build their intent here, so the extra key always matches the one
         * onReady reads.
         */
        private fun getLaunchIntent(context: Context, params: Params): Intent {
            return Intent(
                context,
                PrivacyPolicy::class.java
            ).apply {
                putExtra(PARAMS, params)
            }
        }

    }

    /**
     * On first access this throws IllegalArgumentException if the intent carries no Params, as
     * happens with goToPrivacyPolicy.
     */
    private val params by lazy {
        intent.getParcelableExtra<Params>(
            PARAMS
        ) ?: throw IllegalArgumentException("Required value was null.")
    }


    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestFeature must run before any content is set, or Android throws, so it comes first.
        window.requestFeature(Window.FEATURE_PROGRESS)
        setTheme()
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        onReady()
    }

    private fun onReady() {


        mBinding.mBackPress.onClick {
            onBackPressed()
        }


        val webSettings = mBinding.webView.settings
        webSettings.javaScriptEnabled = true

        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                // The WebView reports progress from 0 to 100, while window progress runs up to
                // 10000, so the value is multiplied by 100: for example, 45 becomes 4500.
                setProgress(progress * 100)
            }
        }
        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView,
                errorCode: Int, description: String, failingUrl: String
            ) {
                // Shows the error description in a short toast; the WebView keeps whatever it
                // displayed.
                Toast.makeText(
                    this@PrivacyPolicy, "Oh no! $description", Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Reads the extra directly rather than through params, so a missing extra falls back to
        // PrivacyPolicyUrl instead of throwing.
        mBinding.webView.loadUrl(intent.getParcelableExtra<Params>(PARAMS)?.url ?: PrivacyPolicyUrl)
    }
}
