/*
 * Supplies a ViewModelProvider with a StoryDataViewModel built around the repository it was given,
 * because the view model cannot be created without a constructor argument.
 */
package com.ixrovel.story.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixrovel.story.data.DatabaseViewModelRepository

@Suppress("UNCHECKED_CAST")
class StoryDataViewFactory(private val databaseViewModelRepository: DatabaseViewModelRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts StoryDataViewModel or any of its supertypes; any other
        // requested class throws instead.
        if (modelClass.isAssignableFrom(
                StoryDataViewModel::class.java
            )
        ) {
            return StoryDataViewModel(databaseViewModelRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
