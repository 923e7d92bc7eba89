/*
 * Type token carrying List of BannerDataClass for Gson when it parses home shop JSON.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import com.google.gson.reflect.TypeToken

class HomeShopListType : TypeToken<List<BannerDataClass>>()
