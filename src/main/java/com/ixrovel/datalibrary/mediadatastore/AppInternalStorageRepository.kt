package com.ixrovel.datalibrary.mediadatastore

import com.ixrovel.datalibrary.coroutines.Coroutines
import java.io.File

/**
 * Lists the images of an app-internal folder off the main thread; the listener gets them on the
 * main thread.
 */
class AppInternalStorageRepository {

    fun fetchAllImagesList(dir: File?, listener: FetchAppInternalDir.FetchCompleteDataListener) {
        Coroutines.ioThenMain({ FetchAppInternalDir(dir).fetch() }) { listener.getAllData(it) }
    }
}
