package palette

/** Swatches of the brush (doodle) panel, in the order the colour row shows them. */
object ColorPalette {
    @JvmField
    val doodleColors: List<Int> = listOf(
        0xFF000000.toInt(), 0xFFFFFFFF.toInt(), 0xFFE53935.toInt(), 0xFFFB8C00.toInt(), 0xFFFDD835.toInt(),
        0xFF43A047.toInt(), 0xFF1E88E5.toInt(), 0xFF8E24AA.toInt(), 0xFF6D4C41.toInt(), 0xFF00ACC1.toInt(),
        0xFFD81B60.toInt(), 0xFF757575.toInt()
    )
}
