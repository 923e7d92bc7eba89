/*
 * Parses a JSON list of shop banners with Gson and hands the result to the activity's shop UI. Any
 * non-empty string turns off the activity's default shop before parsing, so this holds even when
 * parsing fails.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import android.util.Log

import com.google.gson.Gson

internal class HomeShopDataAction(
    private val homeShopCategory: String,
    private val activity: CollageHomeScreenActivity
) {
    operator fun invoke() {
        // An empty string leaves the default shop in place and skips parsing.
        if (homeShopCategory.length > 0) {
            activity.defaultShop = false
            // Malformed JSON is ignored
            runCatching {
                if (homeShopCategory.length > 0) {
                    // The token keeps BannerDataClass as the element type, so Gson builds typed
                    // objects.
                    val listType = HomeShopListType().type
                    val bannerDataList = Gson().fromJson<List<BannerDataClass>>(homeShopCategory, listType)
                    Log.d("Home_shop_data", bannerDataList.toString())
                    activity.setShopDataOnUI(bannerDataList)
                }
            }
        }
    }
}
