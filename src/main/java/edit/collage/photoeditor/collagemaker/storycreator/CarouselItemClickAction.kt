/*
 * Handles a tap on a carousel item by sending it to a game or web view, the purchase screen, the
 * template list, the shop, or image selection, depending on its type and screen strings. The item
 * is stored on the activity first. The type is then tested in order: contains WEB, then contains
 * PER, then does not contain AD, with case ignored in all three tests.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import android.content.Intent
import com.dorrelin.imageeditor.background.SelectImageActivity
import com.ixrovel.shop.activity.ShopActivity
import com.ixrovel.story.ui.AllTemplateActivity
import com.ixrovel.themelibrary.adapter.CarouselModel
import com.ixrovel.themelibrary.game.GameWebViewActivity

internal class CarouselItemClickAction(private val activity: CollageHomeScreenActivity) : Function1<CarouselModel, Unit> {
    override fun invoke(item: CarouselModel) {
        activity.itemType = item
        val type = item.type
        // A screen containing GAME, matched with case, opens the game view; any other screen, or a
        // null or empty one, opens a plain web page with the item's title.
        if (!type.isNullOrEmpty() && type.contains("WEB", true)) {
            val screen = item.screen
            if (!screen.isNullOrEmpty()) {
                if (screen.contains("GAME")) {
                    GameWebViewActivity.goToGame(activity, item.itemUrl)
                } else {
                    GameWebViewActivity.goToWebOnly(activity, item.itemUrl, item.title)
                }
            } else {
                GameWebViewActivity.goToWebOnly(activity, item.itemUrl, item.title)
            }
        } else {
            val type2 = item.type
            if (!type2.isNullOrEmpty() && type2.contains("PER", true)) {
                activity.launchIapBillingActivity()
            } else {
                val type3 = item.type
                // Null, empty or AD-containing types reach no branch, so the tap does nothing.
                if (!type3.isNullOrEmpty() && !type3.contains("AD", true)) {
                    try {
                        activity.itemclicked = "carouselScreen"
                        // Nothing below opens unless allowPermission returns true; itemclicked is
                        // set before that check either way.
                        if (activity.allowPermission()) {
                            // These type matches are exact and case-sensitive: Template opens all
                            // templates at index 0 with the activity's category id, Filter goes to
                            // image selection, and any other type opens the shop with the type
                            // passed as Selected_Item.
                            if (item.type == "Template") {
                                try {
                                    val categoryId = activity.categoryIdForTemplateActivity
                                    AllTemplateActivity.goToAllTemplate(activity, 0, categoryId)
                                } catch (e: Throwable) {
                                }
                            } else if (item.type != "Filter") {
                                val intent = Intent(activity, ShopActivity::class.java)
                                intent.putExtra("Selected_Item", "" + item.type)
                                intent.putExtra("Selected_Item1", true)
                                activity.startActivity(intent)
                            } else {
                                SelectImageActivity.startSelectImage(activity, 5, "COLLAGE", item.screen, item.type, item.itemUrl, item.type, item.nameId, false)
                            }
                        }
                    } catch (e: Throwable) {
                    }
                }
            }
        }
    }
}
