/*
 * Plain record of one template image: category ids and names, display URL and raw URL.
 */
package edit.collage.photoeditor.collagemaker.storycreator.NotificationClicked

class DataHolder(
    val categoryId: Int, val subCatId: Int, var datatype: String,
    val categoryName: String, val subCategoryName: String, val url: String, val back_url: String
)
