package com.ixrovel.datalibrary.imagedata

import com.ixrovel.datalibrary.mediadatastore.MediaStoreData
import com.ixrovel.datalibrary.model.AlbumModel

/**
 * Albums and images fetched together, handed to observers as one value.
 */
class AlbumOrImageDataRepository(
    val albumList: List<AlbumModel>?,
    val imageList: List<MediaStoreData>?
)
