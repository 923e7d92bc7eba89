package com.ixrovel.themelibrary.crosspromotion.retrofit

/**
 * Cross-promotion data from Remote Config (Gson target): the promoted app shown in the gallery.
 */
class AppDataResponse {
    class AppInfoData
}
