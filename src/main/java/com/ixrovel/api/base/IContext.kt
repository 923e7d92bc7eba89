/*
 * Lets an implementer expose the Context it works in.
 */
package com.ixrovel.api.base

import android.content.Context

interface IContext {
    val context: Context
}
