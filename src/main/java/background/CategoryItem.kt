package background

import androidx.recyclerview.widget.DiffUtil

/** A background image category of the top strip: its id, cover image and name. */
data class CategoryItem(
    val categoryId: String,
    val imageUrl: String?,
    val name: String?
) {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<CategoryItem>() {
            override fun areItemsTheSame(oldItem: CategoryItem, newItem: CategoryItem) = oldItem.categoryId == newItem.categoryId
            override fun areContentsTheSame(oldItem: CategoryItem, newItem: CategoryItem) = oldItem == newItem
        }
    }
}
