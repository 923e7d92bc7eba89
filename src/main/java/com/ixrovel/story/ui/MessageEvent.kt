package com.ixrovel.story.ui

/**
 * Carries an optional string and an index that is -1 unless one is given.
 */
class MessageEvent(val value: String?, val index: Int = -1)
