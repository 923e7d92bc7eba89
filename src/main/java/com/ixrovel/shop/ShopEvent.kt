package com.ixrovel.shop

/**
 * Posted on EventBus when the shop catalogue in the database changed; ShopActivity reloads.
 */
sealed class ShopEvent {
    data class Update(val msg: String) : ShopEvent()
}
