/*
 * Holds photo adjustment settings in a builder and turns them into a colour matrix filter. The
 * setters and their alias forms store values. matrix() chains saturation, contrast and brightness,
 * temperature and tint, and an optional hue rotation into one ColorMatrix. build() wraps that
 * matrix as a filter made from the fields as they are at that call. The bar progress values are
 * kept beside these fields and take no part in the matrix.
 */
package adjust;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * Photo adjustments (brightness, contrast, saturation, temperature, tint) combined into one
 * ColorFilter that is set on the shown image, so the source bitmap is never changed.
 */
public class AdjustEvent {

    public static class AdjustBuilder {
        private int brightness = 0;     // -100..100
        private int contrast = 100;     // 20..200, 100 = unchanged
        private int saturation = 0;     // -100..100
        private int temperature = 0;    // -7..7
        private int tint = 0;           // -100..100
        private int hue = 0;            // -100..100 (-180..180 degrees)
        // The puzzle collage keeps its bars' progress (0..200, 100 at rest) beside the values the filter uses.
        private int hueValue, brightnessValue = 100, contrastValue = 100, temperatureValue = 100, saturationValue = 100;

        public int getHueValue() { return hueValue; }
        public void setHueValue(int v) { hueValue = v; }
        public int getBrightnessValue() { return brightnessValue; }
        public void setBrightnessValue(int v) { brightnessValue = v; }
        public int getContrastValue() { return contrastValue; }
        public void setContrastValue(int v) { contrastValue = v; }
        public int getTemperatureValue() { return temperatureValue; }
        public void setTemperatureValue(int v) { temperatureValue = v; }
        public int getSaturationValue() { return saturationValue; }
        /**
         * These three getters return the bar progress fields, not the values matrix() uses; those
         * values are read through brightness(), contrast() and saturation().
         */
        public int getBrightness() { return brightnessValue; }
        public int getContrast() { return contrastValue; }
        public int getSaturation() { return saturationValue; }
        public void setSaturationValue(int v) { saturationValue = v; }

        /**
         * The short, set and with forms of a setting all write the same field; hue and tint each
         * have only one setter.
         */
        public AdjustBuilder brightness(int value) { return setBrightness(value); }
        public AdjustBuilder contrast(int value) { return setContrast(value); }
        public AdjustBuilder saturation(int value) { return setSaturation(value); }
        public AdjustBuilder temperature(int value) { return setTemperature(value); }
        public AdjustBuilder hue(int value) {
            hue = value;
            return this;
        }

        public AdjustBuilder setBrightness(int value) {
            brightness = value;
            return this;
        }

        public AdjustBuilder setContrast(int value) {
            contrast = value;
            return this;
        }

        public AdjustBuilder setSaturation(int value) {
            saturation = value;
            return this;
        }

        public AdjustBuilder setTemperature(int value) {
            temperature = value;
            return this;
        }

        public AdjustBuilder withBrightness(int value) {
            return setBrightness(value);
        }

        public AdjustBuilder withContrast(int value) {
            return setContrast(value);
        }

        public AdjustBuilder withSaturation(int value) {
            return setSaturation(value);
        }

        public AdjustBuilder withTemp(int value) {
            return setTemperature(value);
        }

        public AdjustBuilder withTint(int value) {
            tint = value;
            return this;
        }

        public int brightness() {
            return brightness;
        }

        public int contrast() {
            return contrast;
        }

        public int saturation() {
            return saturation;
        }

        public int temp() {
            return temperature;
        }

        public int tint() {
            return tint;
        }

        /** The combined matrix: saturation, then contrast and brightness, then temperature and tint. */
        public ColorMatrix matrix() {
            ColorMatrix m = new ColorMatrix();
            // 1 + saturation / 100 maps -100 to 0, which turns the image grey, and maps 100 to 2,
            // which doubles the saturation.
            m.setSaturation(1f + saturation / 100f);
            float c = contrast / 100f;
            // The (1 - c) * 128 offset keeps mid-grey in place. With contrast 200, c is 2 and t is
            // -128 at brightness 0, so 128 stays 128 while 200 becomes 272 and is clamped to 255.
            // Brightness 100 adds 128 to every colour channel.
            float t = (1f - c) * 128f + brightness * 1.28f;
            // postConcat makes each later matrix act on the output of the earlier ones.
            m.postConcat(new ColorMatrix(new float[]{
                    c, 0, 0, 0, t,
                    0, c, 0, 0, t,
                    0, 0, c, 0, t,
                    0, 0, 0, 1, 0}));
            // Temperature 7 adds 42 to red and takes 42 from blue; tint 100 adds 30 to green.
            float warm = temperature * 6f;
            float g = tint * 0.3f;
            m.postConcat(new ColorMatrix(new float[]{
                    1, 0, 0, 0, warm,
                    0, 1, 0, 0, g,
                    0, 0, 1, 0, -warm,
                    0, 0, 0, 1, 0}));
            // The 1.8 factor turns a hue of 100 into 180 degrees; a hue of 0 adds no step at all.
            if (hue != 0) m.postConcat(hueMatrix(hue * 1.8f));
            return m;
        }

        /** Rotation of the hue by degrees, keeping luminance (the usual luminance-weighted hue matrix). */
        private static ColorMatrix hueMatrix(float degrees) {
            double a = Math.toRadians(degrees);
            // At 0 degrees c is 1 and s is 0, so the first row is lr + (1 - lr), lg - lg, lb - lb,
            // that is 1, 0, 0, and the whole matrix is the identity.
            float c = (float) Math.cos(a), s = (float) Math.sin(a);
            float lr = 0.213f, lg = 0.715f, lb = 0.072f;
            return new ColorMatrix(new float[]{
                    lr + c * (1 - lr) + s * -lr, lg + c * -lg + s * -lg, lb + c * -lb + s * (1 - lb), 0, 0,
                    lr + c * -lr + s * 0.143f, lg + c * (1 - lg) + s * 0.140f, lb + c * -lb + s * -0.283f, 0, 0,
                    lr + c * -lr + s * -(1 - lr), lg + c * -lg + s * lg, lb + c * (1 - lb) + s * lb, 0, 0,
                    0, 0, 0, 1, 0});
        }

        public ColorMatrixColorFilter build() {
            return new ColorMatrixColorFilter(matrix());
        }
    }
}
