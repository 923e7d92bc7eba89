package editor

import com.dorrelin.freestylecollage.FreeStyleFrame

/**
 * Sets up the free-style photo frame: photos can be moved, deleted, zoomed/rotated and flipped with the corner
 * icons, and no photo shows its controls until it is tapped.
 */
object FrameHelper {
    fun setupFrame(frame: FreeStyleFrame) {
        frame.setLocked(false)
        frame.setIconsEnabled(true, true, true)
        frame.showControls(false, false)
    }
}
