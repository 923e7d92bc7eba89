package com.ixrovel.datalibrary.task

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A background task with a result: onPreExecute on the main thread, doInBackground on the IO
 * dispatcher after delayMillis, then onPostExecute(result) on the main thread.
 */
class AsyncTaskCoroutine<T>(private val scope: OnCoroutineScope<T>, private val delayMillis: Long) {

    interface OnCoroutineScope<T> {
        fun onPreExecute()
        fun doInBackground(): T
        fun onPostExecute(result: T)
    }

    fun execute() {
        CoroutineScope(Dispatchers.Main).launch {
            scope.onPreExecute()
            val result = withContext(Dispatchers.IO) {
                delay(delayMillis)
                scope.doInBackground()
            }
            scope.onPostExecute(result)
        }
    }
}
