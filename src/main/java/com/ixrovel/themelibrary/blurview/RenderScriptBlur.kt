package com.ixrovel.themelibrary.blurview

import android.content.Context

/*
 * Stand-in for the BlurView library's RenderScript blur algorithm; RenderScript does not run here,
 * so it only marks which algorithm the caller chose.
 */
class RenderScriptBlur(context: Context)
