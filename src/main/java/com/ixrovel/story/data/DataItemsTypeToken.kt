/*
 * Gives Gson the DataItems type for parsing in DataItemsTypeConverter.
 */
package com.ixrovel.story.data

import com.google.gson.reflect.TypeToken

class DataItemsTypeToken : TypeToken<DataItems>()
