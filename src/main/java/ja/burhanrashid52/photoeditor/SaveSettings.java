/*
 * An immutable pair of save options made only through Builder: the builder holds the mutable
 * flags, build() passes itself to the private constructor, and the getters read the copied values.
 */
package ja.burhanrashid52.photoeditor;

/**
 * How the editor saves: whether the edits are cleared afterwards and whether transparent areas
 * stay transparent (PNG) or become white.
 */
public class SaveSettings {
    private final boolean clearViewsEnabled;
    private final boolean transparencyEnabled;

    /**
     * Private, so Builder is the only way to create one; the flags are copied here, so changing
     * the builder after build() leaves this instance as it was.
     */
    private SaveSettings(Builder builder) {
        clearViewsEnabled = builder.clearViewsEnabled;
        transparencyEnabled = builder.transparencyEnabled;
    }

    public boolean isClearViewsEnabled() {
        return clearViewsEnabled;
    }

    public boolean isTransparencyEnabled() {
        return transparencyEnabled;
    }

    public static class Builder {
        /**
         * Both options start true, so new Builder().build() clears the edits and keeps
         * transparency unless a setter says otherwise.
         */
        private boolean clearViewsEnabled = true;
        private boolean transparencyEnabled = true;

        public Builder setClearViewsEnabled(boolean enabled) {
            clearViewsEnabled = enabled;
            return this;
        }

        public Builder setTransparencyEnabled(boolean enabled) {
            transparencyEnabled = enabled;
            return this;
        }

        public SaveSettings build() {
            return new SaveSettings(this);
        }
    }
}
