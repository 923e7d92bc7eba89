package emoji

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The emoji grid of the sticker panel: one emoji per cell; a tap hands the emoji's text to the listener, which adds
 * it as a text sticker.
 */
class EmojiAdapter(
    private val emojis: List<String>,
    private val listener: OnEmojiClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnEmojiClickListener {
        fun onEmojisClick(emojiUnicode: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val size = (48 * parent.resources.displayMetrics.density).toInt()
        val text = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, size)
            gravity = android.view.Gravity.CENTER
            textSize = 28f
        }
        return object : RecyclerView.ViewHolder(text) {}.also { holder ->
            text.setOnClickListener {
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) listener?.onEmojisClick(emojis[position])
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = emojis[position]
    }

    override fun getItemCount(): Int = emojis.size

    companion object {
        /** The Unicode emoticons (U+1F600..U+1F64F) and transport and map symbols (U+1F680..U+1F6C5) blocks. */
        val emojiList: List<String> by lazy {
            ((0x1F600..0x1F64F) + (0x1F680..0x1F6C5)).map { String(Character.toChars(it)) }
        }
    }
}
