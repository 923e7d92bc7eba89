/*
 * Runs the launch screen: it asks for ad consent and, once consent is settled, starts the Mobile
 * Ads SDK and the app's data fetches, then leaves after a fixed delay. An AtomicBoolean makes sure
 * that setup, including afterConsent, runs only once however many consent callbacks fire.
 * afterConsent starts the story fetches, records the first app open, refreshes shop and callout
 * data when their interval has passed, and schedules a Timer. After 3000 ms the Timer sends
 * first-time users to onboarding, others with access to the home screen, and others to the
 * permission screen. The entry interstitial is preloaded here into a singleton that the home
 * screen shows later.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.dorrelin.collout.CalloutsDatabase
import callouts.CalloutsRepository
import utils.AssetUtils
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.ixrovel.api.FetchShopDataTask
import com.ixrovel.api.network.RetrofitBuilder
import com.ixrovel.api.network.getAuthorization
import com.ixrovel.story.FetchStoryDataTask
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.GlobalContextWrapper
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.checkPermission
import com.ixrovel.themelibrary.executeOnBackGroundThread
import com.ixrovel.themelibrary.loadInterstitialAd
import com.ixrovel.themelibrary.logException
import com.ixrovel.themelibrary.suspendInBackground
import com.ixrovel.themelibrary.crosspromotion.SharedPreferenceHelper
import edit.collage.photoeditor.collagemaker.storycreator.onbording.OnBoardingActivity
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

class CollageSplashActivity : AppCompatActivity() {
    /**
     * getAndSet makes only the first caller of initializeMobileAdsSdk go ahead.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    private var consentInformation: ConsentInformation? = null
    /**
     * Kept so onDestroy can cancel the scheduled navigation.
     */
    private var navigationTimer: Timer? = null

    private fun afterConsent() {
        RemotConfigUtils.getThemeModel(this)

        // Two story fetch tasks start, one with a true argument and one without.
        FetchStoryDataTask().execute()
        FetchStoryDataTask(true).execute()

        executeOnBackGroundThread {
            //check for first time app open


            if (AppThemePrefrences.GetLongSharedPreference(
                    this, "FIRST_TIME_APP_OPEN",
                    0
                ) == 0L
            ) {
                AppThemePrefrences.SetLongSharedPreference(
                    this, "FIRST_TIME_APP_OPEN",
                    System.currentTimeMillis()
                )


            }

            try {
                MobileAds.initialize(this) {}
            } catch (e: Throwable) {
            }


        }
        fetchShopData()

        // Read before scheduling, so the route is fixed when the timer is set, not when it fires.
        val checkOnBoarding: Boolean = AppThemePrefrences.GetBooleanSharedPreference(
            this@CollageSplashActivity, "ON_BOARDING_SHOW", false
        )
        navigationTimer = Timer()
        navigationTimer?.schedule(object : TimerTask() {
            // Runs on the Timer's own thread after 3000 ms. The first run without the onboarding
            // flag sets it, so later launches go to the home or permission screen.
            override fun run() {
                if (checkOnBoarding) {
                    if (this@CollageSplashActivity.checkPermission()) {
                        CollageHomeScreenActivity.goToMainScreen(this@CollageSplashActivity)
                        finish()
                    } else {
                        AllowPermissionActivity.goToAllowScreen(this@CollageSplashActivity)
                        finish()
                    }
                } else {
                    AppThemePrefrences.SetBooleanSharedPreference(
                        this@CollageSplashActivity, "ON_BOARDING_SHOW", true
                    )
                    OnBoardingActivity.goToOnBoarding(this@CollageSplashActivity)
                    finish()
                }
            }
        }, 3000)
    }

    /*EU Consent*/
    private fun askingEuUserconsent() {
        // Set tag for under age of consent. false means users are not under age of consent.
        var params =
            ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
        // Consent info is refreshed asynchronously. On success, the form is shown if required, and
        // ads start when they can be requested or the form failed. An update error also starts
        // ads.
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation?.requestConsentInfoUpdate(
            this,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    this
                ) { loadAdError ->
                    // Consent has been gathered, or the form could not be loaded or shown.
                    if (consentInformation!!.canRequestAds() || loadAdError != null) {

                        initializeMobileAdsSdk()
                    }
                }
            },
            { requestConsentError ->
                initializeMobileAdsSdk()
            })

        // Consent saved in an earlier session can already allow ads, so setup starts at once; the
        // guard flag stops the callbacks from running it again.
        if (consentInformation!!.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }


    /**
     * The remote interval is in hours. For example, a value of 24 gives 24 × 60 × 60 × 1000 =
     * 86,400,000 ms, so shop data is fetched again only when that long has passed since the stored
     * time and the device is online.
     */
    private fun fetchShopData() {
        val apiHitTime =
            SharedPreferenceHelper.getLongSharedPreference(
                this,
                "LAST_HIT_TIME_SHOP_DATA_NEW_2.0", 0
            )
        val remoteTime = RemotConfigUtils.getApiDataUpdateTime(this)
        if ((System.currentTimeMillis() - apiHitTime >= remoteTime * 60 * 60 * 1000)) {
            Log.d("@fetch", "SHOP----------------> API HIT");
            if (ThemeUtils.isDeviceOnline(this)) {
                FetchShopDataTask().execute()
            }
        }

        //call outs api hit
        val apiHitTimeCallOuts = SharedPreferenceHelper

            .getLongSharedPreference(
                this, "CALL_OUTS_LAST_HIT_TIME_SHOP_DATA", 0
            )


        val remoteTimeCallOuts =
            RemotConfigUtils.getApiDataUpdateTime(this)
        // Callouts use the same hour interval. When it has passed, the table is cleared, refilled
        // from the API, and stamped with the current time; any error leaves the old rows and
        // stamp.
        if (System.currentTimeMillis() - apiHitTimeCallOuts.toLong() >= remoteTimeCallOuts.toLong() * 60.toLong() * 60.toLong() * 1000.toLong()) {
            if (ThemeUtils.isDeviceOnline(this)) {
                Log.d("@fetch", "SHOP----------------> CALL OUTS API HIT");
                suspendInBackground {
                    try {
                        val dao =
                            CalloutsRepository(
                                CalloutsDatabase.getDatabase(this)
                            )

                        val data = RetrofitBuilder
                            .getApi(this)
                            .getAllCallouts(
                                getAuthorization(),
                                "application/json"
                            )

                        dao.deleteAll()
                        dao.insertAll(data.get_callouts())
                        SharedPreferenceHelper
                            .setLongSharedPreference(
                                GlobalContextWrapper.getContext(),
                                "CALL_OUTS_LAST_HIT_TIME_SHOP_DATA",
                                System.currentTimeMillis()
                            )

                    } catch (e: Throwable) {}
                }
            }

        } else {
            // Before the interval has passed, callouts are fetched only if the local table is
            // empty or null, with rows added and no delete.
            if (ThemeUtils.isDeviceOnline(this)) {
                suspendInBackground {
                    try {
                        val dao =
                            CalloutsRepository(
                                CalloutsDatabase.getDatabase(this)
                            )
                        val dat = dao.getCallouts()
                        if (dat.isNullOrEmpty()) {
                            Log.d("@fetch", "SHOP----------------> WHEN CALL OUTS API HIT");
                            val data = RetrofitBuilder
                                .getApi(this)
                                .getAllCallouts(
                                    getAuthorization(),
                                    "application/json"
                                )

                            dao.insertAll(data.get_callouts())

                            SharedPreferenceHelper
                                .setLongSharedPreference(
                                    GlobalContextWrapper.getContext(),
                                    "CALL_OUTS_LAST_HIT_TIME_SHOP_DATA",
                                    System.currentTimeMillis()
                                )
                        }

                    } catch (e: Throwable) {}
                }
            }

        }
    }

    /**
     * The first call starts Mobile Ads on a CoroutineThread and runs afterConsent; later calls
     * return at once.
     */
    private fun initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        val initializeMobileWorker: CoroutineThread = object : CoroutineThread() {
            override fun doInBackground() {
                MobileAds.initialize(applicationContext) { }
            }

            override fun onPostExecute() {
            }
        }
        initializeMobileWorker.execute()
        afterConsent()
    }

    /**
     * Loads an interstitial only when remote config allows it, none is cached yet, and ads may be
     * loaded; the loaded ad is stored in the singleton that the home screen shows.
     */
    private fun loadFullHomeScreenAd() {
        val isAdShow: Boolean = RemotConfigUtils.getEntryInterstitialAdConfig(this)
        if (isAdShow && com.ixrovel.themelibrary.EntryInterstitialSingletone.mInterstitialAd == null && AssetUtils.canLoadAd()) {
            loadInterstitialAd(
                this,
                getString(R.string.template_back_id)
            ) { interstitialAd ->
                com.ixrovel.themelibrary.EntryInterstitialSingletone.getInstance()
                    .setInterstitial(
                        interstitialAd
                    )
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collage_splash)
        // Status and navigation bars get the same light gray as the splash screen.
        window.statusBarColor = Color.parseColor("#F5F5F5")
        window.navigationBarColor = Color.parseColor("#F5F5F5")
        val launcherIconImage = findViewById<ImageView>(R.id.m_launcher_icon)
        launcherIconImage.setImageResource(R.mipmap.collage_app_icon)
        loadFullHomeScreenAd()
        // Ads are preloaded before consent is asked; navigation is scheduled only after consent is
        // settled.
        askingEuUserconsent()

        try {
            // Topic subscription runs on the shared thread pool; a failure to start it is logged
            // and does not stop the launch.
            FcmTopicSubscriptionAsyncTask(applicationContext).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR
            )
        } catch (ex: Exception) {
            logException(Throwable(" FCM Failed to register", ex))
        }

    }


    override fun onPostResume() {
        super.onPostResume()
        try {
            // Remote config is refreshed on each resume; any exception is ignored.
            RemotConfigUtils.setFirebaseRemoteConfig()
        } catch (ae: Exception) {
        }


    }

    override fun onDestroy() {
        // Cancelling throws away the pending navigation task, so it cannot start another screen
        // after this one is destroyed.
        navigationTimer?.cancel()
        navigationTimer = null
        super.onDestroy()
    }

}
