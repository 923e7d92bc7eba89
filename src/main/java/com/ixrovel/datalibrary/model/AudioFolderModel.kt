/*
 * Holds mutable, nullable details describing one audio folder, including its item count.
 */
package com.ixrovel.datalibrary.model

class AudioFolderModel(
    var folderPath: String? = null,
    var imageUri: String? = null,
    var id: String? = null,
    var fileName: String? = null,
    var totalcount: Int? = null,

    )
