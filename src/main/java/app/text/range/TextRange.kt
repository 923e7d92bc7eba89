/*
 * Packs a text range into one Long inside an inline value class, with start in the upper 32 bits
 * and end in the lower. Start may exceed end, so getMin and getMax give the ordered bounds.
 */
package app.text.range

import kotlin.jvm.JvmInline

@JvmInline
value class TextRange internal constructor(private val packedValue: Long) {
    fun getStart(): Int {
        return (this.packedValue shr 32).toInt();
    }

    fun getEnd(): Int {
        return (this.packedValue and 0xFFFFFFFF).toInt();
    }

    fun getMin(): Int {
        return if (getStart() > getEnd()) getEnd() else getStart()
    }

    fun getMax(): Int {
        return if (getStart() > getEnd()) getStart() else getEnd()
    }

    fun isCollapsed(): Boolean {
        return getStart() == getEnd()
    }

    override fun toString(): String {
        return "TextRange(${getStart()}, ${getEnd()})"
    }

    companion object {

        val Zero = collapsedAt(index = 0)
    }

}
