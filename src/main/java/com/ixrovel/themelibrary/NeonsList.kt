package com.ixrovel.themelibrary

/** A built-in neons category (id, name, icon url), shown as a tab when the server sends fewer than 5 categories. */
data class NeonsCategoryItem(val id: String?, val name: String?, val icon: String?)

/**
 * The built-in neons categories. No built-in category data is present in this project, so the list is empty and
 * the neons panel shows the server's categories only.
 */
val neonsList: List<NeonsCategoryItem> = emptyList()
