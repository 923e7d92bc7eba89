/*
 * Creates a fragment of the given class through its no-argument constructor and sets its arguments
 * from key-value pairs.
 */
package com.ixrovel.shop

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

open class Instance<out T : Fragment>(private val cls: Class<T>) {

    fun newInstance(vararg args: Pair<String, Any?>): T {

        return cls.newInstance().apply {
            arguments = bundleOf(*args)
        }
    }

}
