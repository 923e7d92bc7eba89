package ja.burhanrashid52.photoeditor;

/**
 * Kinds of edits the photo editor adds on top of the photo.
 */
public enum ViewType {
    BRUSH_DRAWING,
    TEXT,
    IMAGE,
    EMOJI
}
