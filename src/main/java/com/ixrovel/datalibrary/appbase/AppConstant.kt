/*
 * Holds shared compile-time keys: integer request codes, category labels, and action and extra
 * names for the ST, NS and BG progress and completion actions. The index, progress and success
 * keys are built by prefixing the name of their action, which ties each key to the action it
 * belongs to.
 */
package com.ixrovel.datalibrary.appbase

const val URL = "url"
/**
 * The five request codes are all distinct, so a returned result can be matched to its request by
 * code alone.
 */
const val INSTA_DOWNLOADER_RQ = 467
const val STORY_MAKER_RQ_CODE = 654
const val SELECT_IMAGE_STICKER_REQUEST = 58
const val MANAGE_REQ_CODE = 59
const val PRIVATE_RQ = 349


const val FILTER = "FILTER"
const val STICKER = "STICKER"
const val NEONS = "NEONS"
const val ENGINE = "ENGINE"
const val BACKGROUND = "BACKGROUND"


const val INSTAGRAMMER = "Instagrammer"


/**
 * Concatenation happens at compile time and gives "ST_PROGRESS_ACTIONST_INDEX", which differs from
 * ST_PROGRESS_ACTION itself.
 */
const val ST_INDEX = "ST_PROGRESS_ACTION"+"ST_INDEX"
const val ST_ALL_START = "ST_ALL_START"
const val ST_START_WITH_INDEX = "ST_START_WITH_INDEX"
const val ST_PROGRESS_ACTION = "ST_PROGRESS_ACTION"
const val ST_COMPLETE_ACTION = "ST_COMPLETE_ACTION"
const val ST_PROGRESS = "ST_PROGRESS_ACTION"+"ST_PROGRESS"
const val ST_SUCCESS = "ST_COMPLETE_ACTION"+"ST_SUCCESS"


/**
 * The same prefixing gives "NS_PROGRESS_ACTIONNS_INDEX".
 */
const val NS_INDEX = "NS_PROGRESS_ACTION"+"NS_INDEX"
const val NS_ALL_START = "NS_ALL_START"
const val NS_START_WITH_INDEX = "NS_START_WITH_INDEX"
const val NS_PROGRESS_ACTION = "NS_PROGRESS_ACTION"
const val NS_COMPLETE_ACTION = "NS_COMPLETE_ACTION"
const val NS_PROGRESS = "NS_PROGRESS_ACTION"+"NS_PROGRESS"
const val NS_SUCCESS = "NS_COMPLETE_ACTION"+"NS_SUCCESS"






const val BG_PROGRESS_ACTION = "BG_PROGRESS_ACTION"
const val BG_COMPLETE_ACTION = "BG_COMPLETE_ACTION"
const val BG_PROGRESS = "BG_PROGRESS_ACTION"+"BG_PROGRESS"
