package filters

/**
 * Maps an adjust bar's progress of 0..200 (100, the middle, is "no change") onto min..max.
 */
fun Int.scale(min: Int, max: Int): Int = min + (max - min) * this / 200
