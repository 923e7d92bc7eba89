/*
 * Reads feature flags and API domain overrides from Firebase Remote Config, falling back to false
 * or to the caller's default whenever a value is empty or a call throws. setFirebaseRemoteConfig
 * installs the bundled defaults and schedules the first fetch. The getters read whatever values
 * are active when they are called, so before activation they see the defaults.
 */
package com.ixrovel.story.ui

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.ixrovel.themelibrary.GlobalContextWrapper
import com.ixrovel.themelibrary.R

import com.google.firebase.FirebaseApp

@Suppress("unused")
object RemoteConfiguration {
    private const val TEMP_API_DOMAIN_URL = "temp_api_domain_url"
    private const val TEMP_FOR_IMAGE_API_DOMAIN_URL = "temp_api_domain_url_for_image"

    private const val ENABLE_APP_EXIT_AD = "enable_app_exit_ad_key"
    private const val ENABLE_APP_OPEN_AD = "enable_app_open_ad_key"
    /**
     * Hardcoded: it returns false on every call.
     */
    fun isDebug(): Boolean {
        return false
    }

    /**
     * A null context skips initialization; any exception, such as Firebase not being set up,
     * yields false.
     */
    fun isEnableAppExitAd(context: Context?): Boolean {
        return try {
            if (context != null) FirebaseApp.initializeApp(context)

            FirebaseRemoteConfig.getInstance().getBoolean(ENABLE_APP_EXIT_AD)
        } catch (_: Throwable) {
            false
        }
    }


    fun isEnableAppOpenAd(context: Context): Boolean {
        return try {
            FirebaseApp.initializeApp(context)
            FirebaseRemoteConfig.getInstance().getBoolean(ENABLE_APP_OPEN_AD)
        } catch (_: Throwable) {
            false
        }
    }

    /**
     * Defaults are set right away; the fetch is posted to the main thread to run 1000 ms later.
     */
    fun setFirebaseRemoteConfig() {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        firebaseRemoteConfig.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().build())
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_default)
        Handler(Looper.getMainLooper()).postDelayed({
            fetchFirebaseRemoteConfig()
        }, 1000)
    }


    /**
     * A 7200 second fetch interval means a fetch within two hours of the last one uses cached
     * values; activate runs only on success, so a failed fetch leaves the active values as they
     * were.
     */
    private fun fetchFirebaseRemoteConfig() {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(7200)
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        firebaseRemoteConfig.fetch(
            7200
        )
            .addOnSuccessListener { firebaseRemoteConfig.activate() }
    }

    /**
     * An empty remote string or a null global context both give defaultValue, as does any
     * exception.
     */
    fun getTempApiDomainUrl(defaultValue: String): String {
        return try {
            GlobalContextWrapper.context?.let { context ->
                FirebaseApp.initializeApp(context)
                val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                firebaseRemoteConfig.getString(TEMP_API_DOMAIN_URL).takeIf { it.isNotEmpty() }
                    ?: defaultValue
            } ?: defaultValue
        } catch (_: Throwable) {
            defaultValue
        }
    }


    /**
     * Same lookup for the image domain key; a null default passes straight through.
     */
    fun getTempApiDomainUrlForImage(defaultValue: String?): String? {
        return try {
            GlobalContextWrapper.context?.let { context ->
                FirebaseApp.initializeApp(context)
                val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                firebaseRemoteConfig.getString(TEMP_FOR_IMAGE_API_DOMAIN_URL).takeIf { it.isNotEmpty() }
                    ?: defaultValue
            } ?: defaultValue
        } catch (_: Throwable) {
            defaultValue
        }
    }
}
