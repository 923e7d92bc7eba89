package filters;

/**
 * Maps the progress of a 0..200 adjust bar (its middle at rest) onto a value range, and clamps values into a range.
 */
public final class RangeUtils {
    private RangeUtils() {
    }

    /** 0 gives min, 200 gives max, 100 the middle: mapProgress(100, -100, 100) = 0. */
    public static int mapProgress(int progress, int min, int max) {
        int p = Math.max(0, Math.min(200, progress));
        return min + Math.round((max - min) * p / 200f);
    }

    /** The progress that mapProgress turns into value: toProgress(0, -100, 100) = 100. */
    public static int toProgress(int value, int min, int max) {
        return Math.round((clamp(value, min, max) - min) * 200f / (max - min));
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
