package com.ixrovel.themelibrary.adapter

/**
 * One home carousel item. type routes the tap (WEB, PER for premium, AD, Template, Filter or a
 * shop type); bannerUrl is shown when set, else the drawable srcId.
 */
data class CarouselModel(
    val bannerUrl: String?,
    val title: String?,
    val type: String?,
    val itemUrl: String?,
    val screen: String?,
    val nameId: String?,
    val srcId: Int
)
