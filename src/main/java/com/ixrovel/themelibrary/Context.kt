/*
 * Runs work off or on the main thread and gives Context and View receivers to the top-level
 * context helpers. Background blocks share one cached thread pool, main-thread blocks share one
 * Handler on the main Looper, and suspending blocks share one IO scope.
 */
package com.ixrovel.themelibrary

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/*
 * Thread helpers and the extension forms of the context helpers.
 */

private val backgroundExecutor: ExecutorService by lazy { Executors.newCachedThreadPool() }
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
/**
 * The SupervisorJob keeps one failed coroutine from cancelling the scope and the other coroutines
 * launched in it.
 */
private val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

fun executeOnBackGroundThread(block: Runnable) {
    // An exception from block is logged here rather than reaching the pool thread's
    // uncaught-exception handler.
    backgroundExecutor.execute {
        try {
            block.run()
        } catch (e: Exception) {
            logException(e)
        }
    }
}

fun backGroundThread(block: Runnable) = executeOnBackGroundThread(block)

/** Runs block on the main thread (at once when already there). */
fun executeOnUiThread(block: Runnable) {
    if (Looper.myLooper() == Looper.getMainLooper()) block.run() else mainHandler.post(block)
}

/** Runs a suspending block on the IO dispatcher. */
fun suspendInBackground(block: suspend () -> Unit): Job = backgroundScope.launch { block() }

/**
 * Each extension passes its receiver, null included, to the top-level function of the same name.
 */
fun Context?.getActivity(): Activity? = getActivity(this)

fun View?.getActivity(): Activity? = getActivity(this?.context)

fun Context?.getAppCompatActivity(): AppCompatActivity? = getActivity(this) as? AppCompatActivity

fun Context?.isNetworkConnected(): Boolean = isNetworkConnected(this)

fun Context?.checkPermission(): Boolean = checkPermission(this)

fun Context?.getLimitedAccess(): Boolean = getLimitedAccess(this)
