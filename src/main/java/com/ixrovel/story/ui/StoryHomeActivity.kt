/*
 * Runs the story home screen, which switches between a template list and a saved-projects list in
 * two fragment containers through a blurred bottom bar. A ratio dialog stores the chosen ratio in
 * RatioType and refreshes the template fragment. Banner and interstitial ads load only when
 * AssetUtils says ads should show. EventBus registration lasts from onStart to onStop, so
 * "project" label events refresh the project list only while the screen is visible. showSheet
 * replaces the bottom bar with an action sheet whose delete and edit actions act on one saved
 * project.
 */
package com.ixrovel.story.ui

import com.ixrovel.datalibrary.appbase.STORY_MAKER_RQ_CODE
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import utils.AssetUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.zenlalin.monetization.RewardedVideoAdManager
import com.ixrovel.story.ItemData
import com.ixrovel.story.ProjectItemsFragment
import com.ixrovel.story.RatioType
import com.ixrovel.story.ScreenDataBase
import com.ixrovel.story.adapter.AdUtils
import com.ixrovel.story.data.ScreenMap
import com.ixrovel.story.maker.R
import com.ixrovel.story.maker.StoryMakerActivity
import com.ixrovel.story.maker.databinding.ActivityStoryHomeBinding
import com.ixrovel.themelibrary.BaseBindingActivity
import com.ixrovel.themelibrary.EntryInterstitialSingletone
import com.ixrovel.themelibrary.Event
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.blurview.RenderScriptBlur
import com.ixrovel.themelibrary.binds.onClick
import com.ixrovel.themelibrary.catchException
import com.ixrovel.themelibrary.getActivity
import com.ixrovel.themelibrary.isNotNull
import com.ixrovel.themelibrary.isNull
import com.ixrovel.themelibrary.loadInterstitialAd
import com.ixrovel.themelibrary.replaceFragment
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StoryHomeActivity : BaseBindingActivity<ActivityStoryHomeBinding>() {

    /**
     * Created in setupBlurView and not read anywhere else in this class.
     */
    private var rewardedVideoAdManager: RewardedVideoAdManager? = null
    /**
     * Kept so onDestroy can destroy the banner.
     */
    private var mAdView: AdView? = null

    override val mBinding: ActivityStoryHomeBinding by lazy {
        ActivityStoryHomeBinding.inflate(layoutInflater)
    }


    /**
     * BANNER COMMON ADS
     */
    private fun banner() = kotlin.runCatching {
        val viewBinding = mBinding
        val adView = AdView(this).also { mAdView = it }
        val adRequest = AdRequest.Builder().build()
        adView.adUnitId = getString(R.string.banner_template_id)
        adView.setAdSize(ThemeUtils.getAdSize(this))
        adView.loadAd(adRequest)
        // The AdView only enters the layout once an ad has loaded, so the container's visibility
        // is set only when there is something to show.
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                runCatching {
                    viewBinding.adViewContainer.visibility = View.VISIBLE
                    // Clearing the container first stops a second load callback from adding the
                    // same AdView twice.
                    viewBinding.adViewContainer.removeAllViews()
                    viewBinding.adViewContainer.addView(adView)
                }
            }
        }
    }


    companion object {
        fun goStoryHomeActivity(compatActivity: AppCompatActivity) {
            val mIntent = Intent(compatActivity, StoryHomeActivity::class.java)
            compatActivity.startActivity(mIntent)
        }
    }

    /**
     * Reuses a TemplateCategoryFragment that is already attached and adds a new one only when none
     * is found or it is not added, so switching tabs keeps the template list's state.
     */
    private fun goToHomeFragment() {
        val fm = supportFragmentManager.findFragmentById(mBinding.mFmCt.id) as? TemplateCategoryFragment
        if (fm.isNull() || fm?.isAdded == false) {
            replaceFragment(
                this,
                TemplateCategoryFragment.newInstance(),
                mBinding.mFmCt.id
            )
        }

        mBinding.mFmCt.beVisible()
        mBinding.mFm2Ct.beGone()
        // The ratio button is shown only on the template tab; the project tab hides it.
        mBinding.ratioChange.beVisible()
        setSelectedBottomSheet(true)
    }

    /**
     * Clears the project list's selection and swaps the action sheet back for the normal bottom
     * bar; this reverses showSheet.
     */
    private fun hideSheet() {
        val fm = supportFragmentManager.findFragmentById(mBinding.mFm2Ct.id)
        (fm as? ProjectItemsFragment)?.clearSelected()
        mBinding.mBottomSheetHolder.beVisible()
        mBinding.mMoreSheet.beGone()
    }

    /**
     * Does nothing if the project fragment was never created, which happens when the user never
     * opened the project tab.
     */
    private fun refreshProjectData() {
        val fm = supportFragmentManager.findFragmentById(mBinding.mFm2Ct.id) as? ProjectItemsFragment
        if (fm.isNotNull() && fm?.isAdded == true) {
            fm.refresh()
        }
    }

    /**
     * The icons get the same resources in both branches, so only the toolbar title shows which tab
     * is active.
     */
    private fun setSelectedBottomSheet(isHome: Boolean) {
        if (isHome) {
            mBinding.mHomeIcon.setImageResource(R.drawable.template)
            mBinding.mProjectIcon.setImageResource(R.drawable.projects)
            mBinding.mToolbarText.text = "Template"
        } else {
            mBinding.mHomeIcon.setImageResource(R.drawable.template)
            mBinding.mProjectIcon.setImageResource(R.drawable.projects)
            mBinding.mToolbarText.text = "Project"
        }
    }

    private fun setupBlurView() {
        rewardedVideoAdManager = RewardedVideoAdManager(
            this,
            /* rewardedID =*/ AdUtils.rewardedAdId,
            /* isPremiumUser =*/ AssetUtils.instance.isPremiumUser()
        )
        val windowBackground: Drawable? = window.decorView.background
        // The bottom sheet blurs what lies behind it in rootView at radius 15, and it clears each
        // frame with the window background so transparent areas are not left undrawn.
        mBinding.mBottomSheet.setupWith(mBinding.rootView)
            .setFrameClearDrawable(windowBackground)
            .setBlurAlgorithm(RenderScriptBlur(this))
            .setBlurRadius(15f)

    }

    /**
     * Back closes the innermost layer first: an open action sheet is closed, then the project tab
     * goes back to templates, and only on the template tab with the normal bar does it show the
     * interstitial and leave.
     */
    override fun onBackPressed() {
        if (mBinding.mBottomSheetHolder.visibility != View.VISIBLE) {
            hideSheet()
        } else if (mBinding.mFm2Ct.visibility == View.VISIBLE) {
            goToHomeFragment()
        } else {
            EntryInterstitialSingletone.showInterstitialAd(this)
            super.onBackPressed()
        }
    }

    /**
     * Delivered on the main thread because refreshProjectData touches fragments; any label other
     * than "project" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUpdate(id: Event.LabelName) {
        if (id.name.equals("project")) {
            refreshProjectData()
        }
    }

    override fun onReady() {
        mBinding.ratioChange.setOnClickListener {
            mBinding.ratioDialog.beVisible()
        }
        mBinding.ratioDialog.setOnClickListener {
            mBinding.ratioDialog.beGone()
        }
        mBinding.close.setOnClickListener {
            mBinding.ratioDialog.beGone()
        }
        // Portrait and square selection each highlight their own option, clear the other one's
        // background, show the matching ratio icon, save the ratio globally and then refresh the
        // template fragment so it lists templates for that ratio.
        mBinding.portraitView.setOnClickListener {
            mBinding.portraitView.setBackgroundResource(R.drawable.ratio_perf_bg)
            mBinding.viewSq.setBackgroundResource(0)
            mBinding.ratioText.text = "Potrait"
            mBinding.customRatio11.beGone()
            mBinding.customRatio23.beVisible()
            mBinding.ratioDialog.beGone()
            RatioType.setRatioType(RatioType.RATIO_PORTRAIT)
            val fm = supportFragmentManager.findFragmentById(mBinding.mFmCt.id)
            (fm as? TemplateCategoryFragment)?.onRefresh()
        }
        mBinding.viewSq.setOnClickListener {
            mBinding.viewSq.setBackgroundResource(R.drawable.ratio_perf_bg)
            mBinding.portraitView.setBackgroundResource(0)
            mBinding.ratioText.text = "Square"
            mBinding.customRatio11.beVisible()
            mBinding.customRatio23.beGone()
            mBinding.ratioDialog.beGone()
            RatioType.setRatioType(RatioType.RATIO_SQUARE)
            val fm = supportFragmentManager.findFragmentById(mBinding.mFmCt.id)
            (fm as? TemplateCategoryFragment)?.onRefresh()
        }
        // Makes the dialog match a square ratio saved earlier by running the same click handler,
        // which also refreshes the template fragment.
        if (RatioType.isSquare()) {
            mBinding.viewSq.performClick()
        }
        // An interstitial is requested only when none is cached in the singleton, so coming back
        // to this screen does not load a second one.
        if (EntryInterstitialSingletone.mInterstitialAd == null && AssetUtils.instance.shouldShowAds()) {
            loadInterstitialAd(this@StoryHomeActivity,
                this@StoryHomeActivity.getString(R.string.template_back_id)) { adb ->
                    EntryInterstitialSingletone.getInstance().setInterstitial(adb)
                }
        }
        if (AssetUtils.instance.shouldShowAds()) {
            this.banner()
        }
        mBinding.icon.setOnClickListener {
            EntryInterstitialSingletone.showInterstitialAd(this)
            finish()
        }
        setWindowBarColorsWhite(this)
        mBinding.mCreate.onClick {
            AllTemplateActivity.goToAllTemplate(this, 0, 0)
        }
        mBinding.mHome.onClick {
            goToHomeFragment()
        }
        // If the project fragment is already attached it is refreshed instead of replaced, so its
        // list is reloaded each time the tab is opened.
        mBinding.mProject.onClick {
            val fm = supportFragmentManager.findFragmentById(mBinding.mFm2Ct.id) as? ProjectItemsFragment
            if (fm.isNull() || fm?.isAdded == false) {
                replaceFragment(
                    this,
                    ProjectItemsFragment.newInstance(),
                    mBinding.mFm2Ct.id
                )
            } else {
                fm?.refresh()
            }
            mBinding.mFm2Ct.beVisible()
            mBinding.mFmCt.beGone()
            mBinding.ratioChange.beGone()
            setSelectedBottomSheet(false)
        }
        // Opens the template tab by default; this runs after all listeners are set up.
        goToHomeFragment()
        setupBlurView()
    }


    override fun onStart() {
        super.onStart()
        catchException {
            // Registration errors are caught, so a failed or repeated register call does not crash
            // onStart.
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        catchException {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroy() {
        mAdView?.destroy()
        super.onDestroy()
    }

    override fun onResult(result: ActivityResult, requestCode: Int) {
    }

    /**
     * The click listeners are set again on every call, so each action uses the screen and index of
     * the item last passed in.
     */
    fun showSheet(screen: ScreenMap, index: Int, callback: () -> Unit) {
        mBinding.mBottomSheetHolder.beGone()
        mBinding.mMoreSheet.beVisible()
        mBinding.mHome2.onClick {
            hideSheet()
        }
        mBinding.mDelete.onClick {
            hideSheet()
            // The delete runs on an IO coroutine in a new scope that is not tied to this activity.
            // The row at index is removed and the database is saved before callback runs on the
            // main thread, so the caller can refresh only after the data has changed.
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                val dataBase = ScreenDataBase.getInstance()
                dataBase.delete(index)
                dataBase.save()
                withContext(Dispatchers.Main) {
                    callback()
                }
            }
        }
        mBinding.mEdit.onClick {
            hideSheet()
            // StoryMakerActivity reads the item through the shared ItemData fields, so they must
            // be set before it starts. The extra "from_project" marks the launch as editing a
            // saved project.
            ItemData.ratioType = screen.type
            ItemData.dataScreen = screen.mapToScreen()
            ItemData.index = index
            // The activity is found from the clicked view's context, and the launch uses
            // STORY_MAKER_RQ_CODE.
            it.context?.getActivity()?.startActivityForResult(
                Intent(
                    it.context,
                    StoryMakerActivity::class.java
                ).putExtra("from_project", true), STORY_MAKER_RQ_CODE
            )
        }
    }

}
