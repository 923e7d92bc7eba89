package com.ixrovel.themelibrary.paid.billingrepo

/**
 * One entry of the Remote Config premium pack mapping (Gson target).
 */
class ConfirmPackDataClass
