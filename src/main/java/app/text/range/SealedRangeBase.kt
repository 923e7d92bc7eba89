/*
 * Declares a member-less sealed base, whose subclasses must be in this package and module.
 */
package app.text.range

sealed class SealedRangeBase
