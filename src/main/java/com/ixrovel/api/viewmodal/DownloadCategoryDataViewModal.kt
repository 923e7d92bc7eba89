package com.ixrovel.api.viewmodal

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.ixrovel.api.adatpter.CategoryDataAdapter
import com.ixrovel.api.base.BaseViewModal

/**
 * State of the download_category_data_fragment layout: progress and the post list adapter.
 */
class DownloadCategoryDataViewModal : BaseViewModal() {
    val downloadProgressVisibility = ObservableBoolean(false)
    val downloadProgress = ObservableInt(0)
    val categoryDataAdapterObserver = ObservableField<CategoryDataAdapter>()
}
