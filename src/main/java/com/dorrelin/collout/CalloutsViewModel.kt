/*
 * Serves the callouts list as a LiveData of UiState, reading the local repository first and
 * calling the network only when the repository gives nothing. A fetched list is written back to
 * the repository, and the fetch time is stored in shared preferences.
 */
package com.dorrelin.collout

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ixrovel.api.base.BaseViewModal
import com.ixrovel.api.modal.CalloutsModel
import com.ixrovel.api.network.RetrofitBuilder
import com.ixrovel.api.network.getAuthorization
import com.ixrovel.themelibrary.crosspromotion.SharedPreferenceHelper
import com.ixrovel.themelibrary.exceptionhandlerviewmodel.UiState
import app.callouts.CalloutsRepository
import kotlinx.coroutines.Dispatchers

class CalloutsViewModel(private val dbHelper: CalloutsRepository?) : BaseViewModal() {

    fun getAllCallouts(): LiveData<UiState<List<CalloutsModel>>> = liveData(Dispatchers.IO) {
        try {
            emit(UiState.Loading)
            val dbData = dbHelper?.getAll()
            // A null repository and an empty result are handled alike: with no repository the API
            // is still called, and insertAll is skipped by the safe call.
            val finalData = if (dbData==null || dbData.isEmpty()) {
                // Fetch from API only if DB is empty
                val apiData = RetrofitBuilder.getApi(this@CalloutsViewModel.context).getAllCallouts(
                    authorization = getAuthorization(),
                    contentType = "application/json"
                )._callouts

                // Insert only if response from API
                dbHelper?.insertAll(apiData)

                Log.d("@fetch","SHOP----------------> WHEN VIEW MODEL CALL OUTS API HIT")
                SharedPreferenceHelper.setLongSharedPreference(
                    this@CalloutsViewModel.context,
                    "CALL_OUTS_LAST_HIT_TIME_SHOP_DATA", System.currentTimeMillis()
                )
                apiData
            } else {
                dbData
            }

            emit(UiState.Success(finalData))
        } catch (e: Throwable) {
            // Any failure from the database, the network or the preference write replaces the
            // Success emission with an Error state, which follows the Loading state already sent.
            emit(UiState.Error(" error ${e.message}"))
        }
    }
}
