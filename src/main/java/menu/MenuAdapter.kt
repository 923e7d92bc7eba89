package menu

import android.graphics.Typeface

/** Holder of the editor menu's callbacks: an emoji picked, a font picked. */
class MenuAdapter {
    interface MenuListener {
        fun onEmojisClick(emoji: String)
        fun onTypefaceChanged(typeface: Typeface)
    }
}
