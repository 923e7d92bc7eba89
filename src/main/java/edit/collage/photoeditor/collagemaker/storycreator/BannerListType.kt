/*
 * Gives Gson the full generic type List of BannerDataClass, which a plain List class would lose to
 * erasure.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import com.google.gson.reflect.TypeToken

class BannerListType : TypeToken<List<BannerDataClass>>()
