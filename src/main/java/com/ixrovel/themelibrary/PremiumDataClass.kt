package com.ixrovel.themelibrary

/**
 * One entry of the Remote Config premium pack list (Gson target of premium_pack_data).
 */
class PremiumDataClass
