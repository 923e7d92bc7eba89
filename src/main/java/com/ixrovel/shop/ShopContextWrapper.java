package com.ixrovel.shop;

import android.content.Context;

/**
 * The application context the shop code reads its databases, remote config and downloads with.
 * The Application sets it at start (ShopContextWrapper.context = this); until then it is null.
 */
public class ShopContextWrapper {
    public static Context context;

    public static Context getContext() {
        return context;
    }
}
