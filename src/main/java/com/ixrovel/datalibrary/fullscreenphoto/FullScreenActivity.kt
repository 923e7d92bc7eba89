/*
 * Shows photos full screen in a ViewPager2. goToFullScreen stores the list in PhotoDataHolder and
 * puts the start position in the intent. onCreate takes the list from the instance retained across
 * a configuration change, or else from that holder. An empty list closes the screen at once. Each
 * page loads its uri with Glide, and the title follows the selected page's file name.
 */
package com.ixrovel.datalibrary.fullscreenphoto

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.ixrovel.datalibrary.R
import com.ixrovel.datalibrary.mediadatastore.MediaStoreData
import java.io.File

/**
 * Full-screen photo viewer: pages through a list of photos, starting at the given position. The
 * list is handed over through PhotoDataHolder (taken once); the title shows the current file name.
 */
class FullScreenActivity : AppCompatActivity() {

    private var photos: List<MediaStoreData> = emptyList()

    companion object {
        const val POSITION = "position"

        fun goToFullScreen(context: Context, list: List<MediaStoreData>, position: Int) {
            PhotoDataHolder.setData(list)
            context.startActivity(
                Intent(context, FullScreenActivity::class.java).putExtra(POSITION, position)
                    .apply { if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_photo)
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val retained = lastCustomNonConfigurationInstance as? List<MediaStoreData>
        // The retained list is used first, so the pages survive a rotation even if the holder no
        // longer has the data.
        photos = retained ?: PhotoDataHolder.getData() ?: emptyList()
        if (photos.isEmpty()) {
            finish()
            return
        }
        val title = findViewById<TextView>(R.id.fullScreenTitle)!!
        findViewById<ImageView>(R.id.fullScreenBack)!!.setOnClickListener { finish() }
        val pager = findViewById<ViewPager2>(R.id.fullScreenPager)!!
        pager.adapter = PhotoPageAdapter(photos)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                title.text = File(photos[position].uri).name
            }
        })
        // An out-of-range extra is clamped. With 5 photos, a position of 9 opens page 4 (the last)
        // and -2 opens page 0.
        val start = intent.getIntExtra(POSITION, 0).coerceIn(0, photos.size - 1)
        pager.setCurrentItem(start, false)
        // Sets the opening page's title directly instead of depending on the page callback.
        title.text = File(photos[start].uri).name
    }

    /**
     * Keeps the list in memory across a configuration change; onCreate reads it back first.
     */
    @Deprecated("Deprecated in Java")
    override fun onRetainCustomNonConfigurationInstance(): Any? = photos

    private class PhotoPageAdapter(private val photos: List<MediaStoreData>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context)
            image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = holder.itemView as ImageView
            image.contentDescription = photos[position].uri
            Glide.with(image).load(photos[position].uri).into(image)
        }

        override fun getItemCount(): Int = photos.size
    }
}
