/*
 * Subclasses hold one binding for the fragment's life. onCreateView returns its root each time,
 * and onViewCreated sets the lifecycle owner, then runs onReady before onLoadData.
 */
package com.ixrovel.themelibrary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.ViewModel

/**
 * Fragment base of the binding pages: shows viewBinding's root, then calls onReady() and onLoadData().
 */
abstract class BaseFragment<B : ViewBinding> : Fragment() {
    abstract val viewBinding: B

    abstract fun getMViewModel(): ViewModel?

    abstract fun onReady()

    abstract fun onLoadData()

    /**
     * The same root is returned on every view creation, so it is first removed from any earlier
     * parent, because adding a view that still has a parent throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (viewBinding.root.parent as? ViewGroup)?.removeView(viewBinding.root)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewBinding as? ViewDataBinding)?.lifecycleOwner = viewLifecycleOwner
        onReady()
        onLoadData()
    }
}
