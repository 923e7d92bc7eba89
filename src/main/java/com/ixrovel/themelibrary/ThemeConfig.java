/*
 * Preference keys that the theme screens read and write through AppThemePrefrences, plus a
 * provider name string.
 */
package com.ixrovel.themelibrary;

public class ThemeConfig {
    public static final String THEME = "PTHEME";
    public static final String GRADIANT_THEME = "PGRADIANT_THEME";

    public static final String FILE_PROVIDER ="collagemaker.photoeditor.postcreator.provider";

    public static final String FLAT_THEME_SELECTED = "FLAT_THEME_SELECTED";

}
