package com.dorrelin.imageeditor.tools

/**
 * The editing tools of the photo editor and the collage editors. Names are matched against the
 * "category" extra (ToolType.valueOf(category.toUpperCase())) and sent as analytics labels.
 */
enum class ToolType {
    NONE,
    BRUSH,
    TEXT,
    ERASER,
    FILTER,
    ADJUST,
    STICKER,
    EMOJI,
    CROP,
    FLIP,
    BACKGROUND,
    CUTOUT,
    CALLOUTS,
    RATIO,
    NEONS,
    GALLERY,
    LAYOUT,
    BORDER,
    EMPTY
}
