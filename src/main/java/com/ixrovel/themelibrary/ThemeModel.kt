package com.ixrovel.themelibrary

/**
 * Home screen theme from Remote Config: light or dark, and the colour string.
 */
data class ThemeModel(val isLightTheme: Boolean, val color: String)
