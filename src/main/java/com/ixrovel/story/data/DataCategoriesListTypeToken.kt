/*
 * Carries the full List<DataCategoriesList> type to Gson, which erasure would otherwise lose.
 */
package com.ixrovel.story.data

import com.google.gson.reflect.TypeToken

class DataCategoriesListTypeToken : TypeToken<List<DataCategoriesList>>()
