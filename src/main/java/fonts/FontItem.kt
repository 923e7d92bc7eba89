package fonts

/** One font from assets/font: its asset path and its display name. */
data class FontItem(val path: String, val name: String)
