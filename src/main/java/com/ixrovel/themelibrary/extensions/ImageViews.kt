/*
 * Wraps Glide image loading in Kotlin extension functions. The ImageView extensions start a
 * request tied to the view and draw the result straight into it. The Fragment and Context
 * extensions instead load into a CustomTarget and pass the finished Drawable or Bitmap to a
 * callback. The ImageView variants differ in scaling, corner rounding, placeholder and failure
 * handling: some log through logException, some drop errors in runCatching, and some let
 * exceptions reach the caller. Most requests add a thumbnail at 4% of full size, so a 1000x1000
 * image first shows a 40x40 preview.
 */
package com.ixrovel.themelibrary.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.RotateTransformation
import com.ixrovel.themelibrary.logException
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import java.io.File

// Shared shimmer configuration used for loading placeholders
val shimmer: Shimmer = Shimmer.AlphaHighlightBuilder()
    .setDuration(1000L)
    .setBaseAlpha(0.3f)
    .setHighlightAlpha(0.5f)
    .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
    .setAutoStart(true)
    .build()

/**
 * Center-crops the image and shows a pulsing shimmer until it loads. A null receiver or a view
 * without a context makes the call do nothing.
 */
fun ImageView?.loadUriWithShimmer(path: String?) {
    try {

        // A new drawable is made for each call, and only the Shimmer settings are shared with
        // other calls.
        val shimmer = ShimmerDrawable()
        // The fully qualified name is needed because the local val shadows the top-level shimmer
        // setting.
        shimmer.setShimmer(com.ixrovel.themelibrary.extensions.shimmer)

        this?.context?.let {
            Glide.with(it).asBitmap().centerCrop().load(path)
                .placeholder(shimmer).thumbnail(0.04f)
                .into(this)
        }

    } catch (e: Exception) {
        // The exception is wrapped in a Throwable with a fixed message, so the log shows which
        // helper failed.
        logException(Throwable("loadUri issue ", e))
    }
}

/**
 * Same as the shimmer version, but the placeholder is the transparent_bg resource.
 */
fun ImageView?.loadUri(path: String?) {
 try {
     this?.context?.let {
         Glide.with(it).asBitmap().centerCrop().load(path).thumbnail(0.04f).placeholder(R.drawable.transparent_bg).into(this)

     }} catch (e: Exception) {
     logException(Throwable("loadUri issue ", e))
 }

}


/**
 * There is no asBitmap here, so Glide decodes to a Drawable and an animated source can still
 * animate. bg is the placeholder resource ID.
 */
fun ImageView?.loadUri(path: String?, bg:Int) {
    try {
        this?.context?.let {
            Glide.with(it).load(path).centerCrop().thumbnail(0.04f).placeholder(bg).into(this)

        }} catch (e: Exception) {
        logException(Throwable("loadUri issue ", e))
    }

}

/**
 * There is no try block, so any exception from Glide reaches the caller.
 */
fun ImageView.loadUri(path: Uri?) {
    Glide.with(this).asBitmap().centerCrop().load(path).thumbnail(0.04f).placeholder(R.drawable.transparent_bg).into(this)
}

/**
 * runCatching drops failures silently without logging them. DiskCacheStrategy.ALL caches both the
 * original data and the transformed result.
 */
fun ImageView.loadUri(path: GlideUrl) {
    runCatching {
        Glide.with(this).load(path).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.transparent_bg).into(this)
    }
}



/**
 * fitCenter scales the whole image to fit inside the view, keeping its aspect ratio and never
 * cropping.
 */
fun ImageView.loadUriCenterFit(path: String?) {
   try {
       Glide.with(this).asBitmap().fitCenter().load(path).thumbnail(0.04f).placeholder(R.drawable.transparent_bg).into(this)
   }catch (e:Exception){
       logException(e)
   }
}

/**
 * transform applies FitCenter first and then rounds the corners of the fitted result. value is the
 * corner radius in pixels, so 16 gives 16px corners.
 */
fun ImageView.centerFitRoundCorner(path: String?, value: Int) {
    try {
        Glide.with(this).asBitmap().fitCenter().load(path).thumbnail(0.04f).transform(FitCenter(), RoundedCorners(value)).placeholder(R.drawable.transparent_bg).into(this)
    }catch (e:Exception){
        logException(e)
    }
}

/**
 * override makes Glide decode at x by y pixels instead of the view's measured size. This variant
 * is not wrapped, so errors propagate.
 */
fun ImageView.loadUriCenterFit(path: String?,x:Int,y: Int) {
    Glide.with(this).asBitmap().fitCenter().load(path).thumbnail(0.04f).apply(
        RequestOptions().override(x,y)
    ).placeholder(R.drawable.transparent_bg).into(this)
}

/**
 * Works like loadUriCenterFit, but shows the story_ct_thumb placeholder.
 */
fun ImageView.loadUriCenterFitStory(path: String?) {
    try {
        Glide.with(this).asBitmap().fitCenter().load(path).thumbnail(0.04f).placeholder(R.drawable.story_ct_thumb).into(this)
    }catch (e:Exception){
        logException(e)
    }
}

/**
 * Unlike the single-argument overload, the string is treated as a local file path and turned into
 * a file Uri. A null path is passed to Glide as a null model.
 */
fun ImageView.loadUriCenterFit(path: String?, rsc:Int) {
    Glide.with(this).asBitmap().fitCenter().load(path?.let { Uri.fromFile(File(it)) }).thumbnail(0.04f).placeholder(rsc).into(this)
}

fun ImageView.loadUriCenterFit(path: Uri?, rsc:Int) {
    Glide.with(this).asBitmap().fitCenter().load(path).thumbnail(0.04f).placeholder(rsc).into(this)
}

/**
 * centerInside only scales an image down when it is larger than the view. Smaller images keep
 * their size.
 */
fun ImageView.loadUriCenterInside(path: String?) {
    Glide.with(this).load(path?.let { Uri.fromFile(File(it)) }).centerInside().thumbnail(0.04f).placeholder(R.drawable.transparent_bg).into(this)
}


/**
 * Crops to the view, rounds the corners and shows home_carousel_img both while loading and after a
 * failure. The whole request is in runCatching, so setup errors are dropped.
 */
fun ImageView?.loadImageWithCorner(path: String?, roundedCorners: Int) {
    runCatching {
        this?.let { imgView ->

            Glide.with(imgView).load(path)
                .placeholder(R.drawable.home_carousel_img).centerCrop().listener(object : RequestListener<Drawable> {

                    // The placeholder resource is set explicitly on failure. runCatching keeps an
                    // error in that call from escaping the listener.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        runCatching {
                            imgView.setImageResource(R.drawable.home_carousel_img)
                        }
                        // Returning false lets Glide still run its own failure handling on the
                        // target.
                        return false
                    }

                    // Returning false leaves Glide to set the resource on the view as usual.
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .dontAnimate().thumbnail(0.04f).transform(CenterCrop(), RoundedCorners(roundedCorners))
                .into(imgView)
        }
    }
}

/**
 * Rounds a drawable resource rather than a URL. No placeholder or failure listener is set.
 */
fun ImageView?.loadImageWithCorner(src: Int, roundedCorners: Int) {
    runCatching {
        this?.let { imgView ->

            Glide.with(imgView).load(src).centerCrop().thumbnail(0.04f).transform(CenterCrop(), RoundedCorners(roundedCorners)).into(imgView)
        }
    }
}

/**
 * optionalCenterCrop applies center cropping only to resource types that support it and skips it
 * for the others instead of failing.
 */
fun ImageView.loadUriWithAnimation(path: String?) {
    try {
        Glide.with(context).load(path).optionalCenterCrop().placeholder(R.drawable.transparent).into(this)
    } catch (e: Exception) {
        logException(e)
    }
}
/**
 * Converts the File to a file Uri before loading. Any exception thrown here is logged rather than
 * rethrown.
 */
fun ImageView.loadFileWithAnimation(path: File?) {
    try {
        Glide.with(context).load(Uri.fromFile(path)).optionalCenterCrop().placeholder(R.drawable.transparent).into(this)
    } catch (e: Exception) {
        logException(e)
    }
}


/**
 * TextUtils.isEmpty is true for both null and "". In either case the view keeps whatever it
 * already shows.
 */
fun ImageView.loadImageOptionalCenterCrop(path: String?) {
    if(!TextUtils.isEmpty(path)) {
        try {
            // Clearing first cancels any earlier request on this view, so a slower old load cannot
            // overwrite the new image.
            Glide.with(context).clear(this)
            // The thumbnail is 1% of the 200x200 override, which is 2x2, and the fade_in animation
            // runs when the image appears.
            Glide.with(this).load(path).optionalCenterCrop().thumbnail(0.01f).transition(GenericTransitionOptions.with(R.anim.fade_in))
                .placeholder(R.drawable.transparent_bg).override(200, 200).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(this)
        } catch (e: Exception) {
            logException(e)
        }
    }
}

/**
 * Disk caching is set to ALL so the image can be reloaded from disk without downloading it again.
 */
fun ImageView.loadUrlForCategory(path: String?) {
    try {
        Glide.with(this).asBitmap().fitCenter().load(path).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.transparent_bg).into(this)
    }catch (e:Exception){
        logException(e)
    }
}


/**
 * Crops the image to a circle, with src as the placeholder resource. The thumbnail is declared
 * before load, which is valid in Glide's builder.
 */
fun ImageView.loadUriWithCircleShape(path: String?,src:Int ) {
     Glide.with(context).asBitmap().thumbnail(0.04f)
        .load(path).circleCrop().placeholder(src).into(this)
}


/**
 * Same shimmer placeholder as loadUriWithShimmer, but the image is fitted and its corners rounded.
 * Errors are swallowed by runCatching.
 */
fun ImageView?.loadUrlRound(path: String?, roundedCorners: Int) {
    runCatching {
        val shimmer = ShimmerDrawable()
        shimmer.setShimmer(com.ixrovel.themelibrary.extensions.shimmer)

        this?.let { imgView ->

            Glide.with(imgView).asBitmap()
                .fitCenter()
                .placeholder(shimmer)
                .load(path).thumbnail(0.04f).transform(FitCenter(), RoundedCorners(roundedCorners))
                .into(imgView)
        }
    }
}

/**
 * Resolves the color resource to an ARGB value. SRC_IN then keeps the image's alpha shape and
 * replaces its colors with that value. The ID must be a color resource.
 */
fun ImageView.setTintColor(@ColorRes color: Int) {
    setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
}



/**
 * The request follows the fragment's lifecycle, so it is paused or cancelled with it. The callback
 * runs only on success, and a failure leaves it uncalled.
 */
fun Fragment.loadDrawable(
    path: String?,
    width: Int,
    height: Int,
    callback: (Drawable) -> Unit
) {
    // override(width, height) sets the decode size, for example 300x200, because a CustomTarget
    // has no view to measure.
    Glide.with(this)
        .asDrawable()
        .load(path)
        .override(width, height)
        .into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable, transition: Transition<in Drawable>?
            ) {
                callback(resource)
            }

            // Nothing is released here; the drawable was only handed to the callback.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
}

/**
 * Same as the path overload, but loads a drawable resource ID. A null ID is passed to Glide as is.
 */
fun Fragment.loadDrawable(
    src: Int?,
    width: Int,
    height: Int,
    callback: (Drawable) -> Unit
) {
    Glide.with(this)
        .asDrawable()
        .load(src)
        .override(width, height)
        .into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable, transition: Transition<in Drawable>?
            ) {
                callback(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
}

/**
 * Same flow as the other overloads, with a GlideUrl model.
 */
fun Fragment.loadDrawable(
    glideUrl: GlideUrl?,
    width: Int,
    height: Int,
    callback: (Drawable) -> Unit
) {
    Glide.with(this)
        .asDrawable()
        .load(glideUrl)
        .override(width, height)
        .into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable, transition: Transition<in Drawable>?
            ) {
                callback(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
}

/**
 * Without an override, CustomTarget's default size applies, so the image keeps its original
 * dimensions.
 */
fun Fragment.loadDrawable(
    path: String?,
    callback: (Drawable) -> Unit
) {
    Glide.with(this)
        .asDrawable()
        .load(path)
        .into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable, transition: Transition<in Drawable>?
            ) {
                callback(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
}

/**
 * Applies RotateTransformation with the given angle to the decoded bitmap before handing it to the
 * callback. Glide.with(Context) ties the request to the lifecycle that this context maps to.
 */
fun Context.loadBitmap(
    path: String?,
    angle: Int,
    callback: (Bitmap) -> Unit
) {
    Glide.with(this).asBitmap()
        .transform(RotateTransformation(angle))
        .load(path)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap, transition: Transition<in Bitmap>?
            ) {
                callback?.invoke(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
}


/**
 * Takes an in-memory Bitmap as the model, so the image is transformed without being fetched first.
 */
fun Context.loadBitmap(
    path: Bitmap?,
    angle: Int,
    callback: (Bitmap) -> Unit
) {
    Glide.with(this).asBitmap()
        .transform(RotateTransformation(angle))
        .load(path)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap, transition: Transition<in Bitmap>?
            ) {
                callback?.invoke(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
}

/**
 * Rotates and decodes at x by y pixels, for example 512x512, before calling back.
 */
fun Context.loadBitmap(
    path: Bitmap?,
    angle: Int,
    x: Int, y: Int,
    callback: (Bitmap) -> Unit
) {
    Glide.with(this).asBitmap()
        .transform(RotateTransformation(angle))
        .load(path).apply(RequestOptions().override(x, y))
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap, transition: Transition<in Bitmap>?
            ) {
                callback?.invoke(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
}


/**
 * Delivers the bitmap at its original size, with no transformation.
 */
fun Context.loadBitmap(
    path: Uri?,
    callback: (Bitmap) -> Unit
) {
    Glide.with(this).asBitmap()
        .load(path)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap, transition: Transition<in Bitmap>?
            ) {
                callback?.invoke(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
}

/**
 * Same as the Uri overload, but with a String path or URL.
 */
fun Context.loadBitmap(
    path: String?,
    callback: (Bitmap) -> Unit
) {
    Glide.with(this).asBitmap()
        .load(path)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap, transition: Transition<in Bitmap>?
            ) {
                callback?.invoke(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
}

/**
 * String version of the rotate-and-resize overload.
 */
fun Context.loadBitmap(
    path: String?,
    angle: Int,
    x: Int, y: Int,
    callback: (Bitmap) -> Unit
) {
    Glide.with(this).asBitmap()
        .transform(RotateTransformation(angle))
        .load(path).apply(RequestOptions().override(x, y))
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap, transition: Transition<in Bitmap>?
            ) {
                callback?.invoke(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
}


/**
 * Context version of Fragment.loadDrawable with an explicit size. The request follows the
 * context's lifecycle rather than a fragment's.
 */
fun Context.loadDrawable(
    path: String?,
    width: Int,
    height: Int,
    callback: (Drawable) -> Unit
) {
    Glide.with(this)
        .asDrawable()
        .load(path)
        .override(width, height)
        .into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable, transition: Transition<in Drawable>?
            ) {
                callback(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
}
