/*
 * Bindable state for a category view: a placeholder drawable id and an observable Glide URL, both
 * read by data binding.
 */
package com.ixrovel.api.viewmodal

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.ixrovel.api.R
import com.ixrovel.api.base.ViewModalHandler

import com.bumptech.glide.load.model.GlideUrl

class CategoryHandler: ViewModalHandler() {
    val placeholderObservable= ObservableInt(R.drawable.roundton_but)
    val urlObservable= ObservableField<GlideUrl>()
}
