package filters

/**
 * Maps an adjust bar's progress of 0..200 (100, the middle, is "no change") onto min..max, as every adjust bar does.
 */
fun Int.scale(min: Int, max: Int): Int = RangeUtils.mapProgress(this, min, max)
