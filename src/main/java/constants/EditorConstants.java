package constants;

/**
 * Modes of the colour picker: each keeps its own saved swatch position.
 */
public final class EditorConstants {
    public static final String TEXT_FRAGMENT = "TEXT_FRAGMENT";
    public static final String DOODLE = "DOODLE";

    private EditorConstants() {
    }
}
