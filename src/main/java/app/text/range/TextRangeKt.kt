/*
 * Builds TextRange values through validatedPack, which rejects negative indices before packing
 * them. coerceIn clamps each end on its own and returns the same instance when neither end moves.
 */
package app.text.range

fun collapsedAt(index: Int): TextRange {
    return packRange(index, index)
}

fun packRange(start: Int, end: Int): TextRange {
    return TextRange(validatedPack(start, end))
}

fun TextRange.coerceIn(minimumValue: Int, maximumValue: Int): TextRange {
    val newStart = (this.getStart()).coerceIn(minimumValue, maximumValue)
    val newEnd = (this.getEnd()).coerceIn(minimumValue, maximumValue)

    if (newStart == this.getStart() && newEnd == this.getEnd()) {
        return this
    }

    return packRange(newStart, newEnd)
}

/**
 * Negative inputs throw IllegalArgumentException. For example, (2, 5) packs to 0x0000000200000005,
 * and getStart and getEnd then read back 2 and 5.
 */
private fun validatedPack(start: Int, end: Int): Long {
    require(start >= 0) { "start cannot be negative. [start: $start]" }
    require(end >= 0) { "end cannot negative. [end: $end]" }

    // start goes into the upper 32 bits, end into the lower 32 bits
    return (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFF)
}
