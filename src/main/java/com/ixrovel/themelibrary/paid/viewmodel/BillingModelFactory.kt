/*
 * Lets ViewModelProvider build a BillingViewModel with the Application this factory was given.
 */
package com.ixrovel.themelibrary.paid.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BillingModelFactory(private val application: Application) :
    ViewModelProvider.AndroidViewModelFactory(application) {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Only BillingViewModel or one of its supertypes is accepted, which is what makes the
        // unchecked cast to T hold; any other class throws IllegalArgumentException.
        return if (modelClass.isAssignableFrom(BillingViewModel::class.java)) BillingViewModel(
            application
        ) as T
        else throw IllegalArgumentException("ViewModel Not Found")
    }
}
