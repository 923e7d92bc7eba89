package templates

import android.content.Context
import android.graphics.RectF
import collageview.PhotoItem
import com.dorrelin.collagecreator.TemplateItem
import org.json.JSONArray

/**
 * Reads the template catalogue from assets/collage_templates.json: a list of
 * `{"name": "...", "photos": [[left, top, right, bottom], ...]}` in template units (a 1000 x 1000 frame).
 * An unreadable catalogue gives an empty list.
 */
object TemplateLoader {
    const val ASSET = "collage_templates.json"

    @JvmStatic
    fun loadFromAssets(context: Context): ArrayList<TemplateItem> {
        val list = ArrayList<TemplateItem>()
        runCatching {
            val json = context.assets.open(ASSET).bufferedReader().use { it.readText() }
            val arr = JSONArray(json)
            for (i in 0 until arr.length()) {
                val o = arr.getJSONObject(i)
                val photos = o.getJSONArray("photos")
                val items = (0 until photos.length()).map { j ->
                    val b = photos.getJSONArray(j)
                    PhotoItem(RectF(b.getDouble(0).toFloat(), b.getDouble(1).toFloat(), b.getDouble(2).toFloat(), b.getDouble(3).toFloat()))
                }
                list.add(TemplateItem(o.getString("name"), items))
            }
        }
        return list
    }
}
