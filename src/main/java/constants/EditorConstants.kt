package constants

/** Which editor panel a colour row belongs to; each keeps its own saved swatch position. */
object EditorConstants {
    const val TEXT_FRAGMENT = "TEXT_FRAGMENT"
    const val DOODLE = "DOODLE"
}
