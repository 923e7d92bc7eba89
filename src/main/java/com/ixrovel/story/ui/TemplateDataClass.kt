/*
 * Immutable record for one template category entry, with its image and position.
 */
package com.ixrovel.story.ui

data class TemplateDataClass (

        val id: Int,
        val categoryId: String,
        val categoryName: String,
        val type: String,
        val categoryImage: String,
    val index: Int

)
