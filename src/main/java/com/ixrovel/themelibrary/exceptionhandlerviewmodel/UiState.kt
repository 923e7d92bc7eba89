package com.ixrovel.themelibrary.exceptionhandlerviewmodel

/** The state of a view model load: loading, the loaded data, or an error message. */
sealed class UiState<out T> {
    object Loading : UiState<Nothing>()
    data class Success<T>(val data: T) : UiState<T>()
    data class Error(val message: String) : UiState<Nothing>()
}
