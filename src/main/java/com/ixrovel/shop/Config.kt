/*
 * Holds shared request codes and extension helpers for the shop screens. A RecyclerView can be
 * scrolled so that a wanted item ends up near the middle of the visible window. Binding classes
 * are inflated by reflection, a selected button background is toggled, images are loaded with
 * Glide, and the unlock screen is launched only when a network is available. The Java-named
 * wrappers expose the nullable extensions to Java callers.
 */
package com.ixrovel.shop

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixrovel.themelibrary.isNetworkConnected
import com.ixrovel.themelibrary.showNetworkSheet
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.lang.reflect.InvocationTargetException
import com.bumptech.glide.load.model.GlideUrl

const val SHOP_RQ =239
/**
 * Request code that launchUnlock passes to startActivityForResult, so results can be matched in
 * onActivityResult.
 */
const val UNLOCK_PREMIUM =238
const val FROM_MORE = 76
const val FROM_MORE_STACK_SHOP = 677
const val NOT_CONTAIN = -10


/**
 * Overshoots the wanted position by half the visible span so that a minimal scrollToPosition
 * leaves it near the middle. E.g. visible 10..20 gives a span of 5: target 30 becomes 35, and 12
 * (closer to the top) becomes 7. Needs an adapter, because the !! throws NullPointerException when
 * there is none.
 */
private fun computePositionOffset(mPosition: Int, recyclerView: RecyclerView): Int {
    val mOffset: Int
    val firstChildPosition: Int
    val lastChildPosition: Int
    val firstVisibleChild = recyclerView.getChildAt(0)
    firstChildPosition = recyclerView.getChildLayoutPosition(firstVisibleChild)
    lastChildPosition =
        recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.childCount - 1))
    // This is the last valid index, not the item count.
    val itemCount = recyclerView.adapter?.itemCount?.minus(1)!!

    val childCount = (lastChildPosition - firstChildPosition) / 2

    if (firstChildPosition > mPosition) {
        mOffset =
            mPosition - childCount
    } else if (lastChildPosition < mPosition) {
        mOffset =
            mPosition + childCount
    } else {
        mOffset = if (lastChildPosition >= mPosition && lastChildPosition - mPosition > mPosition - firstChildPosition) {
            mPosition - childCount
        } else {
            mPosition + childCount
        }
    }

    // Clamp to 0..last index, e.g. target 2 with span 5 gives -3, which becomes 0.
    if (mOffset < 0) {
        return 0
    } else if (mOffset > itemCount) {
        return itemCount
    }
    return mOffset
}

/**
 * Does nothing when the receiver is null.
 */
fun RecyclerView?.setScrollPositionOfRecyclerView(position: Int) {
    this?.scrollToPosition(computePositionOffset(position, this))
}

/**
 * The extension compiles to the same static JVM signature as this function, so a distinct JVM name
 * is needed to avoid a clash.
 */
@JvmName("setScrollPositionOf")
fun setScrollPositionOfRecyclerView(recyclerView: RecyclerView?, position: Int) =
    recyclerView.setScrollPositionOfRecyclerView(position)

fun ViewGroup.layoutInflate(): LayoutInflater
{
    return LayoutInflater.from(context)
}

/**
 * Calls the static inflate(LayoutInflater, ViewGroup, boolean) on the binding class with attach
 * false, so the caller adds the view. Throws if that method is missing.
 */
@Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
inline fun <reified V : ViewDataBinding> ViewGroup.toBinding(): V {
    return V::class.java.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.java
    )
        .invoke(null, LayoutInflater.from(context), this, false) as V
}

/**
 * Highlights the view whose id matches and clears the background of others; resource 0 removes it.
 * A null receiver does nothing.
 */
fun View?.shopHomePageButtonBgEnable(id: Int)
{
    if (this?.id == id)
    {
        this.setBackgroundResource(R.drawable.selected_shop_bg)
    }
    else{
        this?.setBackgroundResource(0)
    }
}

/**
 * False for a null or destroyed activity.
 */
fun Activity?.getActivityIsAlive(): Boolean {
    return this != null && !this.isDestroyed
}


/**
 * Any exception from Glide, such as when the view's activity is already destroyed, is dropped and
 * nothing is loaded.
 */
fun ImageView.loadUri(
    path: GlideUrl
) {
    kotlin.runCatching {
        Glide.with(this)
            .load(path)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.transparent_bg)
            .into(this)
    }
}

/**
 * Null when the receiver is null or its layout manager is not a LinearLayoutManager; otherwise
 * RecyclerView.NO_POSITION when no item qualifies. The same holds for the three getters below.
 */
val RecyclerView?.firstVisibleItemPosition: Int?
    get() = (this?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()

val RecyclerView?.lastCompletelyVisibleItemPosition: Int?
    get() = (this?.layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition()

val RecyclerView?.firstCompletelyVisibleItemPosition: Int?
    get() = (this?.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()

val RecyclerView?.lastVisibleItemPosition: Int?
    get() = (this?.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()

/**
 * Without a network, shows the network sheet instead of launching; a null activity does nothing.
 */
fun Activity?.launchUnlock(intent: Intent)
{
   if (this != null && this.isNetworkConnected())
   {
       this.startActivityForResult(intent,UNLOCK_PREMIUM)
   }
    else if (this != null)
    {
        this.showNetworkSheet()
   }
}

/**
 * Distinct JVM name, for the same signature clash as above.
 */
@JvmName("getActivityIsAliveOf")
fun getActivityIsAlive(activity: Activity?): Boolean = activity.getActivityIsAlive()
