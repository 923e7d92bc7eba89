package com.ixrovel.themelibrary

/** One "name: value" row of a properties dialog. */
class KeyValueModel(val key: String?, val value: String?)
