package collage

/** The puzzle view's collage-merge listener (the type is all the callers use). */
interface CollageMergerListener
