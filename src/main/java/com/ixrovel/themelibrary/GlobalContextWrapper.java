package com.ixrovel.themelibrary;

import android.content.Context;

/**
 * Application context for code that has no Context of its own. The Application sets
 * {@link #context} in onCreate; Kotlin callers read it as {@code .context} or {@code .getContext()}.
 */
public class GlobalContextWrapper {
    public static Context context;

    public static Context getContext() {
        return context;
    }
}
