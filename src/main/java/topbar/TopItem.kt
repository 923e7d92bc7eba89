package topbar

/** A top-bar entry of the background panel (a category); its title is shown as the panel label. */
class TopItem(val title: String)
