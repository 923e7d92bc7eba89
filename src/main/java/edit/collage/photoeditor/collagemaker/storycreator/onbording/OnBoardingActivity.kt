/*
 * Runs a two-clip onboarding video sequence and then sends the user to the collage home screen.
 * onCreate builds resource URIs for both clips and starts the first one in a VideoView. Its
 * listeners swap a placeholder image for the video once frames render, show the Next button on
 * completion or error, and replay the current clip when it ends. The field value indexes the clip
 * list and is shared between those listeners, the Next handler and playNext, so Next at index 0
 * advances and at index 1 leaves. Separately, restorePackage may ask the billing view model to
 * restore purchases for three product listings and observes the restore state.
 */
package edit.collage.photoeditor.collagemaker.storycreator.onbording

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.widget.VideoView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.zenlalin.core_pulgin.payment.in_app_purchase.data.model.ProductListingData
import com.zenlalin.core_pulgin.payment.in_app_purchase.data.model.PurchaseRestoreState
import com.zenlalin.core_pulgin.payment.in_app_purchase.presentation.IapBillingViewModel
import com.ixrovel.themelibrary.binds.onClick
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible
import dagger.hilt.android.AndroidEntryPoint
import edit.collage.photoeditor.collagemaker.storycreator.CollageHomeScreenActivity
import edit.collage.photoeditor.collagemaker.storycreator.R
import edit.collage.photoeditor.collagemaker.storycreator.databinding.ActivityOnboardingBinding
import kotlinx.coroutines.launch
import utils.RestoreChecker

@AndroidEntryPoint
class OnBoardingActivity : Hilt_OnBoardingActivity() {

    /**
     * Index into the clip list: 0 for the first clip and 1 after playNext. The completion replay
     * and the Next handler both read it, so it must stay within the two-entry list.
     */
    private var value: Int = 0
    /**
     * Lazy, so inflation happens on first access; setContentView in onCreate triggers it before
     * any listener touches the views.
     */
    private val _binding: ActivityOnboardingBinding by lazy { ActivityOnboardingBinding.inflate(layoutInflater) }
    private val iapBillingViewModel: IapBillingViewModel by viewModels()
    /**
     * Finishing after starting the home screen keeps Back from returning here; runCatching
     * swallows an exception from either call.
     */
    private fun goToSkip() {
        runCatching {
            CollageHomeScreenActivity.goToMainScreen(this@OnBoardingActivity)
            finish()
        }
    }

    /**
     * Sets value to 1 before touching views, then highlights the second dot, swaps the placeholder
     * thumbnail and plays pathList[1]. If pathList has fewer than two entries the index throws,
     * runCatching drops it, and value stays 1 with the dots already recolored.
     */
    private fun playNext(
        videoView: VideoView,
        pathList: List<String>,
    ) {
        runCatching {
            value = 1
            _binding.mDot1.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this@OnBoardingActivity,
                    R.color.dot_unselected_color
                )
            )
            _binding.mDot2.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this@OnBoardingActivity,
                    R.color.collage_blue_color
                )
            )
            _binding.mImageView.setImageResource(R.drawable.thumbnail_layout_thmb)
            videoView.setVideoPath(pathList[value])
            videoView.start()
        }
    }

    /**
     * Listings keep this fixed order; the second argument becomes each listing's subType, "false"
     * for the first and "true" for the other two.
     */
    private fun prepareProductList(): List<ProductListingData> {
        val list = mutableListOf<ProductListingData>()
        list.add(getSkuProduct("lt_all_free_pp","false"))
        list.add(getSkuProduct("yearly_ad_free_new_f","true"))
        list.add(getSkuProduct("monthly_ad_free_premium","true"))
        return list
    }

    /**
     * Restore is requested only when RestoreChecker allows it, but the state flow is collected
     * either way, and lifecycleScope cancels that collection when the activity is destroyed.
     */
    private fun restorePackage() {
        if (RestoreChecker.canRestore(this@OnBoardingActivity)){
            iapBillingViewModel.restorePurchases(true, prepareProductList())
        }

        lifecycleScope.launch {
            iapBillingViewModel.purchaseRestoreState().collect { restoreState ->
                Log.d("Onboarding","$restoreState")
                when (restoreState) {
                    PurchaseRestoreState.SUCCESS -> {
                    }

                    PurchaseRestoreState.FAIL -> {
                    }

                    PurchaseRestoreState.LOADING -> {
                    }
                }

            }
        }

    }
    /**
     * Only the product id (in two positions) and subType vary; the first field is fixed "true",
     * the other strings are empty, the number is 0 and the last argument null.
     */
    fun getSkuProduct(productId: String, subType: String): ProductListingData {
        return ProductListingData(
            "true",
            "",
            productId,
            productId,
            subType,
            "",
            "",
            "",
            "",
            "",
        "",
            "",
            "",
            0,
            null
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(_binding.root)
        loadAds()
        restorePackage()

        val list = arrayListOf<String>()
        runCatching {
            list.add("android.resource://" + this.packageName + "/" + R.raw.onboarding_v2_1)
            list.add("android.resource://" + this.packageName + "/" + R.raw.onboarding_v2_2)
        }

        val mVideoView = _binding.mVideoView
        runCatching {
            mVideoView.setVideoPath(list[value])
            mVideoView.start()
            mVideoView.setOnPreparedListener { mp ->
                // Hide the placeholder image once the first video frame is rendered
                mp?.setOnInfoListener { _, what, _ ->
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        runCatching {
                            _binding.mImageView.beGone()
                            _binding.mVideoView.setBackgroundColor(Color.TRANSPARENT)
                        }
                        return@setOnInfoListener true
                    }
                    false
                }
            }

            // Returning true tells VideoView the error is handled, so it shows no error dialog of
            // its own; the white background, placeholder and Next button let the user still move
            // on.
            mVideoView.setOnErrorListener { _, _, _ ->
                runCatching {
                    _binding.mVideoView.setBackgroundColor(
                        ContextCompat.getColor(
                            mVideoView.context,
                            R.color.white
                        )
                    )
                    _binding.mImageView.beVisible()
                    _binding.next.beVisible()
                }
                return@setOnErrorListener true
            }

            // Replay the current clip once it finishes
            mVideoView.setOnCompletionListener {
                // value is read at completion time, so after playNext the second clip loops
                // instead of the first.
                runCatching {
                    _binding.next.beVisible()
                    mVideoView.setVideoPath(list[value])
                    mVideoView.start()
                }
            }
        }

        _binding.skip onClick {
            goToSkip()
        }
        _binding.next onClick {
            runCatching {
                // Next at index 0 plays the second clip; at index 1 it leaves for the home screen.
                if (value == 1) {
                    goToSkip()
                } else {
                    playNext(_binding.mVideoView, list)
                }
            }
        }
    }

    override fun onDestroy() {
        runCatching {
            // Stops playback before super.onDestroy so the VideoView's player is stopped while the
            // activity is torn down.
            _binding.mVideoView.stopPlayback()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pausing puts back the white background and placeholder; onResume later calls start on
        // the same VideoView.
        runCatching {
            _binding.mVideoView.pause()
            _binding.mVideoView.setBackgroundColor(
                ContextCompat.getColor(
                    this@OnBoardingActivity,
                    R.color.white
                )
            )
            _binding.mImageView.beVisible()
        }

    }

    override fun onResume() {
        super.onResume()
        runCatching {
            _binding.mVideoView.start()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // onResume follows onRestart, so start is called again right after this one.
        runCatching {
            _binding.mVideoView.start()
        }
    }

    companion object {
        /**
         * Starts onboarding on top of the caller without finishing it.
         */
        fun goToOnBoarding(appCompatActivity: AppCompatActivity) {
            appCompatActivity.startActivity(
                Intent(
                    appCompatActivity,
                    OnBoardingActivity::class.java
                )
            )
        }
    }
}
