package com.ixrovel.api.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixrovel.api.repository.PostRepository
import com.ixrovel.api.viewmodal.PostViewModel

class PostViewModelFactory(private val postRepository: PostRepository) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored: every request gets a PostViewModel, cast unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PostViewModel(postRepository) as T
    }
}
