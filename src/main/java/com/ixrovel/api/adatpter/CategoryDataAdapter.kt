/*
 * Feeds CatPost items to a list, creating CategoryDataHolder rows and, on bind, giving each holder
 * a GlideUrl for the post's image that carries an Authorization header. DIFF lets the list skip
 * rebinding rows whose posts have not changed.
 */
package com.ixrovel.api.adatpter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.ixrovel.api.base.BaseAdapter
import com.ixrovel.api.base.BaseHolder
import com.ixrovel.api.databinding.ItemViewCategoryScreenBinding
import com.ixrovel.api.modal.CatPost
import com.ixrovel.api.network.Url
import com.ixrovel.api.network.authorization
import com.ixrovel.api.viewholder.CategoryDataHolder

class CategoryDataAdapter : BaseAdapter<CatPost>(DIFF) {
    companion object {
        val DIFF = object : DiffUtil.ItemCallback<CatPost>() {
            // Posts with equal imgUrl count as the same row even when other fields differ; those
            // differences then surface through areContentsTheSame, which uses CatPost's equals.
            override fun areItemsTheSame(oldItem: CatPost, newItem: CatPost) =
                oldItem.imgUrl == newItem.imgUrl


            override fun areContentsTheSame(oldItem: CatPost, newItem: CatPost) =
                oldItem == newItem
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        // Reflective call to the generated static inflate; attachToParent is false because the
        // RecyclerView attaches the row itself.
        val binding =
            ItemViewCategoryScreenBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            ).invoke(null, LayoutInflater.from(parent.context), parent, false)
                    as ItemViewCategoryScreenBinding
        return CategoryDataHolder(binding)
    }

    override fun onBindItemViewHolder(holder: BaseHolder, position: Int) {
        val item = getItem(position)
        // A new GlideUrl with its headers is built on every bind.
        val urlRequest = GlideUrl(
            Url.getAuthorizationUrl(item.imgUrl),
            LazyHeaders.Builder()
                .addHeader("Authorization", authorization).build()
        )
        // Holders of any other type receive nothing on bind.
        if (holder is CategoryDataHolder) {
            holder.handler.urlObservable.set(urlRequest)
        }

    }

}
