/*
 * Runs Google Play in-app updates for a host activity. checkUpdate throttles checks with a stored
 * timestamp and, when a check is due, queries update info, registers an install-state listener and
 * starts the flexible flow when it is allowed. When the listener or newVersionUpdate sees a
 * downloaded update, a snackbar on rootView offers completeUpdate, and the listener is
 * unregistered. The host must forward activity results to onActivityResult so that a failed flow
 * also unregisters the listener.
 */
package com.ixrovel.themelibrary.inApp

import android.app.Activity
import android.content.IntentSender
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.InstallState
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.logException

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

import com.google.android.play.core.install.InstallStateUpdatedListener

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

/**
 * Both parameters are nullable. With a null activity every public method returns without effect.
 * With a null rootView no snackbar is shown, but the listener is still unregistered.
 */
class InAppUpdate(
    val activity: AppCompatActivity?,
    private val rootView: View?
) {

    companion object {
        private const val IN_APP_UPDATE_TIME = "IN_APP_UPDATE_TIME"
        /**
         * Passed to startUpdateFlowForResult; onActivityResult ignores results that carry any
         * other request code.
         */
        private const val REQ_CODE_VERSION_UPDATE = 824
    }
    /**
     * This is assigned in checkForAppUpdate or checkNewAppVersionState. Until one of them has
     * run on this instance, completeUpdate does nothing.
     */
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * A new instance is created on each checkForAppUpdate call and kept here, so that
     * unregisterListener gets the same object that was registered.
     */
    private var installStateUpdatedListener: InstallStateUpdatedListener? = null

    private fun checkForAppUpdate(){

        if(activity!=null){

            // The timestamp is written before the query runs, so a failed query or one with no
            // update still suppresses checks for the whole throttle window.
            AppThemePrefrences.SetLongSharedPreference(activity, IN_APP_UPDATE_TIME, (System.currentTimeMillis()))

            appUpdateManager = AppUpdateManagerFactory.create(activity)

            val task: Task<AppUpdateInfo>? = appUpdateManager?.appUpdateInfo

            installStateUpdatedListener = InstallStateUpdatedListener { state: InstallState ->
                // 11: update downloaded and ready to install
                if (state.installStatus() == 11)
                    popupSnackBarForCompleteUpdateAndUnregister()
            }

            if (task != null) {
                // The callback runs asynchronously. The listener is registered only when a
                // flexible update is both available and allowed, so the listener path to the
                // snackbar can only start from here.
                task.addOnSuccessListener(OnSuccessListener<AppUpdateInfo> {
                    // 2: update available; 0: flexible, 1: immediate
                    if (it.updateAvailability() == 2) {
                        // Flexible is tried first. When only the immediate type is allowed, this
                        // branch only logs.
                        if (it.isUpdateTypeAllowed(0)) {
                            if (appUpdateManager != null && installStateUpdatedListener != null) {
                                appUpdateManager?.registerListener(installStateUpdatedListener!!)
                                startAppUpdateFlexible(it)
                            }
                        }else if (it.isUpdateTypeAllowed(1)) {
                            Log.d("TAG", "Start an update")
                        }
                    }
                })
            }
        }

    }

    private fun checkNewAppVersionState() {

        if(activity!=null){

            // An existing manager from checkForAppUpdate is reused, so completeUpdate and
            // unregisterListener act on the same instance.
            if (appUpdateManager == null) appUpdateManager = AppUpdateManagerFactory.create(activity)
            try {

                val task = appUpdateManager?.appUpdateInfo
                if (task != null) {
                    task.addOnSuccessListener(OnSuccessListener<AppUpdateInfo> {
                        // Install status is checked apart from availability, so an update that was
                        // already downloaded still brings up the restart snackbar when this runs.
                        if (it.installStatus() == 11) {
                            popupSnackBarForCompleteUpdateAndUnregister()
                        }
                        if (it.updateAvailability() == 3) {
                            Log.d("TAG", "Update available")
                        }
                    })
                }
            }catch (e:java.lang.Exception){
                logException(Exception("ERROR IN APP UPDATE "+e.message))
            }
        }


    }

    private fun popupSnackBarForCompleteUpdateAndUnregister() {

        if (activity != null) {
            // runCatching swallows any exception from building or showing the snackbar. If one is
            // thrown, the unregister call below is skipped as well.
            runCatching {
                if (rootView != null) {

                    val snackbar = Snackbar.make(rootView, "Update", Snackbar.LENGTH_INDEFINITE)
                    snackbar.setAction("restart") {
                        // The manager is read when the action is clicked; both check paths assign
                        // it before this snackbar can appear.
                        appUpdateManager?.completeUpdate()
                    }
                    snackbar.view.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.gray_20_light_color))
                    snackbar.setActionTextColor(ContextCompat.getColor(activity!!, R.color.startcolor))
                    snackbar.show()
                }
                unregisterInstallStateUpdListener()
            }
        }

    }


    private fun startAppUpdateFlexible(appUpdateInfo: AppUpdateInfo) {
        try {
            if (appUpdateManager!=null && activity!=null && appUpdateManager != null) {
                appUpdateManager?.startUpdateFlowForResult(appUpdateInfo, 0, activity, REQ_CODE_VERSION_UPDATE)
            }
        }catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
            unregisterInstallStateUpdListener()
        }catch (e:Exception){
            // Other exceptions return silently and, unlike SendIntentException, leave the listener
            // registered.
            return
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int) {
        if (requestCode == REQ_CODE_VERSION_UPDATE) {
            // Any result other than RESULT_OK unregisters the listener, so later install states no
            // longer bring up the snackbar.
            if (resultCode != Activity.RESULT_OK) {
                Log.d("Update flow failed!", "Update flow failed! Result code: $resultCode")
                unregisterInstallStateUpdListener()
            }
        }
    }
    private fun startAppUpdateImmediate(appUpdateInfo: AppUpdateInfo) {
        try {
            if (activity != null) appUpdateManager?.startUpdateFlowForResult(appUpdateInfo, 1, activity, REQ_CODE_VERSION_UPDATE)
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }

    private fun unregisterInstallStateUpdListener() {
        if (installStateUpdatedListener != null && appUpdateManager != null)
            // This is reached from the snackbar, failed-flow and send-exception paths; no flag
            // records whether the listener was registered.
            appUpdateManager?.unregisterListener(installStateUpdatedListener!!)
    }

    fun checkUpdate(){
        if(activity!=null){
            // For example, a check stored 40 hours ago gives 144,000,000 ms, above the limit, so a
            // check runs; one stored 10 hours ago gives 36,000,000 and is skipped.
            val previousDate = AppThemePrefrences.GetLongSharedPreference(activity , IN_APP_UPDATE_TIME)

            // 24*60*60*1000*1.5 is 129,600,000 ms (36 hours). Only this entry point reads and
            // writes the IN_APP_UPDATE_TIME key; newVersionUpdate checks on every call.
            if (System.currentTimeMillis() - previousDate > (24 * 60 * 60 * 1000 * 1.5)){

                checkForAppUpdate()
            }
        }

    }

    fun newVersionUpdate(){
        if(activity!=null) {
            checkNewAppVersionState()
        }
    }
}
