/*
 * Holds the rewarded ad unit id used by the category carousel adapter.
 */
package com.ixrovel.story.adapter

object AdUtils {
    val rewardedAdId = "YOUR_REWARDED_AD_UNIT_ID"
}
