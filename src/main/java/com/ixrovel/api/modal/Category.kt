package com.ixrovel.api.modal

/**
 * The api screens show the shop's pack rows.
 */
typealias Category = com.ixrovel.shop.database.CategoryEntry
typealias ImageData = com.ixrovel.shop.database.ImageData
typealias CatPost = com.ixrovel.shop.database.CatPost
