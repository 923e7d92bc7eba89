/*
 * Loads an app-open ad and shows it when the whole app returns to the foreground. The constructor
 * registers for per-activity callbacks, which track the activity to show on, and for process
 * lifecycle events, whose ON_START triggers showAdIfAvailable. A loaded ad stays usable for 24
 * hours from its load time, which is kept in shared preferences across launches. Dismissing a
 * shown ad clears it and starts another fetch. Ad-free users skip both loading and showing.
 */
package edit.collage.photoeditor.collagemaker.storycreator;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import utils.AssetUtils;

import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.EntryInterstitialSingletone;
import com.ixrovel.themelibrary.ThemeKt;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import java.util.Date;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
	private static final String LOG_TAG = "AppOpenManager";
	private AppOpenAd appOpenAd = null;
	private AppOpenAd.AppOpenAdLoadCallback loadCallback;
	private final Application myApplication;
	private Activity currentActivity;
	private long loadTime = 0;
	/**
	 * This field is static, so every instance shares it. It is set only once the ad is actually on
	 * screen and cleared on dismissal, which blocks a second show in between.
	 */
	private static boolean isShowingAd = false;

	public AppOpenManager(Application myApplication) {
		this.myApplication = myApplication;
		this.myApplication.registerActivityLifecycleCallbacks(this);
		ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
		// When nothing is stored yet, the load time falls back to now, so a fresh install begins
		// with a load time of the current moment.
		loadTime= AppThemePrefrences.GetLongSharedPreference(myApplication.getApplicationContext(),"LAST_LOADED_OPEN_AD",new Date().getTime());
	}

	private AdRequest getAdRequest() {
		return new AdRequest.Builder().build();
	}

	private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
		long dateDifference = (new Date()).getTime() - this.loadTime;
		long numMilliSecondsPerHour = 3600000;
		// Example: numHours 24 gives a limit of 86,400,000 ms. A load 25 hours ago differs by
		// 90,000,000 ms, so the result is false.
		return (dateDifference < (numMilliSecondsPerHour * numHours));
	}

	public void fetchAd() {
		// If a fresh ad is already held, no new request is made.
		if (isAdAvailable()) {
			return;
		}

		if(AssetUtils.Companion.isAdFree()) return;

		loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				super.onAdFailedToLoad(loadAdError);
			}

			@Override
			public void onAdLoaded(AppOpenAd ad) {
				super.onAdLoaded(ad);
				appOpenAd = ad;
				loadTime = (new Date()).getTime();
				AppThemePrefrences.SetLongSharedPreference(myApplication.getApplicationContext(),"LAST_LOADED_OPEN_AD",loadTime);
			}
		};
		AdRequest request = getAdRequest();
		AppOpenAd.load(myApplication, myApplication.getString(R.string.app_open_ad_unit_id), request, 1, loadCallback);
	}

	public boolean isAdAvailable() {
		return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(24);
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	public void onStart() {
		// While the splash activity is current, foregrounding never shows the ad.
		if (currentActivity instanceof CollageSplashActivity) {
			return;
		}
		Log.d("HELLO_OPEN_AD", ThemeKt.isInterstitialAdShowing()+"+++"+ EntryInterstitialSingletone.isInterstitialAdShowing);


		if(AssetUtils.Companion.isAdFree()) return;

		showAdIfAvailable();
	}

	public void showAdIfAvailable() {
		if (!isShowingAd && isAdAvailable()) {
			FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
				@Override
				public void onAdDismissedFullScreenContent() {
					appOpenAd = null;
					isShowingAd = false;
					fetchAd();
				}

				@Override
				public void onAdFailedToShowFullScreenContent(AdError adError) {
				}

				@Override
				public void onAdShowedFullScreenContent() {
					isShowingAd = true;
				}
			};
			appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
			// If either interstitial flag reports an ad on screen, nothing is shown. The callback
			// is still attached, and no new fetch starts in that case.
			if(!ThemeKt.isInterstitialAdShowing() && !EntryInterstitialSingletone.isInterstitialAdShowing)
			appOpenAd.show(currentActivity);
		} else {
			fetchAd();
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

	}

	@Override
	public void onActivityStarted(Activity activity) {
		currentActivity = activity;
	}

	@Override
	public void onActivityResumed(Activity activity) {
		currentActivity = activity;
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		currentActivity = null;
	}


}
