/*
 * Glide listener for banner loads that puts a fallback drawable resource into the given ImageView
 * on failure and otherwise leaves result handling entirely to Glide.
 */
package edit.collage.photoeditor.collagemaker.storycreator

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Shows the placeholder image when the banner fails to load. */
internal class BannerLoadListener(
    private val imageView: ImageView,
    private val placeholderRes: Int
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // The placeholder is set directly on the view rather than through the request, so it shows
        // even when the request has no error drawable.
        imageView.setImageResource(placeholderRes)
        // False keeps Glide's normal failure handling, so the target is still notified of the
        // error.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // False lets Glide deliver the loaded drawable to the target as usual.
        return false
    }
}
