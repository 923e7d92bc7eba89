package menu

/** Holder of the editor menu's callback: an emoji picked from the menu. */
class MenuAdapter {
    interface MenuListener {
        fun onEmojisClick(emoji: String)
    }
}
