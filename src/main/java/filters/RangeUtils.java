package filters;

/**
 * Maps a 0..100 seek bar progress onto a value range, and clamps values into a range.
 */
public final class RangeUtils {
    private RangeUtils() {
    }

    /** 0 gives min, 100 gives max, 50 the middle: mapProgress(50, -100, 100) = 0. */
    public static int mapProgress(int progress, int min, int max) {
        int p = Math.max(0, Math.min(100, progress));
        return min + Math.round((max - min) * p / 100f);
    }

    /** The progress that mapProgress turns into value: toProgress(0, -100, 100) = 50. */
    public static int toProgress(int value, int min, int max) {
        return Math.round((clamp(value, min, max) - min) * 100f / (max - min));
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
