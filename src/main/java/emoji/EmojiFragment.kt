/*
 * Shows the emoji grid as a RecyclerView built in code, eight cells per row, and passes each
 * tapped emoji to the host's listener.
 */
package emoji

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The emoji page of the sticker panel: the emoji grid (8 columns); picks go to [listener].
 */
class EmojiFragment : Fragment() {
    var listener: EmojiAdapter.OnEmojiClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = GridLayoutManager(context, 8)
            // The adapter gets a forwarder, not the listener itself, so a listener set or replaced
            // after the view is made still gets the taps; a tap while it is null is dropped.
            adapter = EmojiAdapter(EmojiAdapter.emojiList, object : EmojiAdapter.OnEmojiClickListener {
                override fun onEmojisClick(emojiUnicode: String) {
                    listener?.onEmojisClick(emojiUnicode)
                }
            })
        }
}
