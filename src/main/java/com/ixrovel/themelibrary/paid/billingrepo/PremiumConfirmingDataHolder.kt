package com.ixrovel.themelibrary.paid.billingrepo

/**
 * Holds the premium pack mapping read from Remote Config.
 */
class PremiumConfirmingDataHolder {
    companion object {
        var finalDataList: ArrayList<ConfirmPackDataClass> = ArrayList()
    }
}
