package sorting

/**
 * Order of a media query: by date (newest first) or by name.
 */
enum class SortingMode {
    DATE, NAME
}
