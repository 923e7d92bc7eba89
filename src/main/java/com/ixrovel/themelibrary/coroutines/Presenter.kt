package com.ixrovel.themelibrary.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A background task in three steps: onPreExeCute on the main thread, doInBackground on the IO
 * dispatcher, then onPostExeCute on the main thread.
 */
class Presenter(private val scope: OnCoroutineScope) {

    interface OnCoroutineScope {
        fun onPreExeCute()
        fun doInBackground()
        fun onPostExeCute()
    }

    fun startTask() {
        CoroutineScope(Dispatchers.Main).launch {
            scope.onPreExeCute()
            withContext(Dispatchers.IO) { scope.doInBackground() }
            scope.onPostExeCute()
        }
    }
}
