package edit.collage.photoeditor.collagemaker.storycreator

/**
 * One entry of the home banner / home shop remote-config JSON lists (read with Gson).
 */
data class BannerDataClass(
    val url: String? = null,
    val categoryid: Int? = null,
    val type: String? = null
)
