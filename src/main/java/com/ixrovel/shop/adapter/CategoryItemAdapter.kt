/*
 * Binds category entries to list or grid rows and shows a pro marker on each row. A bind fills the
 * name and images at once, then starts checkCategoryState, which checks the installed database and
 * the remote premium config on the IO dispatcher and returns an int code on the main thread. That
 * code shows or hides mPro, and taps report the entry at the holder's current position through
 * callback.
 */
package com.ixrovel.shop.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixrovel.shop.ShopContextWrapper
import com.ixrovel.shop.UnlockDataType
import com.ixrovel.shop.database.CategoryEntry
import com.ixrovel.shop.database.ShopDataBase
import com.ixrovel.shop.databinding.CategoryItemHolderGridBinding
import com.ixrovel.shop.databinding.CategoryItemViewBinding
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.api.base.BaseHolder
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible
import com.ixrovel.themelibrary.extensions.loadUriCenterFit
import com.ixrovel.themelibrary.extensions.loadUriWithShimmer
import utils.AssetUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class CategoryItemAdapter(val callback: (CategoryEntry) -> Unit) :
	ListAdapter<CategoryEntry, BaseHolder>(CategoryEntry.DIFF) {

	/**
	 * Chooses which holder onCreateViewHolder inflates: the grid binding when true, the list
	 * binding otherwise.
	 */
	private var isGrid: Boolean = false

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
		val binding: BaseHolder = if (isGrid) {
			CategoryItemHolderGrid(
				CategoryItemHolderGridBinding.inflate(
					LayoutInflater.from(
						parent.context
					), parent, false
				)
			)
		} else {
			CategoryItemHolder(
				CategoryItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
			)
		}
		return binding
	}


	@SuppressLint("SetTextI18n")
	override fun onBindViewHolder(holder: BaseHolder, position: Int) {
		val currentItem = getItem(position)
		if (holder is CategoryItemHolder) {
			runCatching {
				// Underscores become spaces and the first letter is title-cased with the root
				// locale, so "love_quotes" shows as "Love quotes"; runCatching swallows any
				// exception.
				holder.binding.catName.text = currentItem.subCatName.replace("_", " ")
					.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
			}

			holder.binding.mThumbnail.loadUriWithShimmer(currentItem.subCatImgUrl())

			// The position is read at click time rather than bind time, so a moved row reports its
			// current entry; NO_POSITION means the row is being removed.
			holder.itemView.setOnClickListener {
				val pos = holder.adapterPosition
				if (pos != RecyclerView.NO_POSITION) callback(getItem(pos))
			}

			checkCategoryState(currentItem.categoryId) { data ->
				val pos = holder.adapterPosition
				// The check finishes later, when this holder may already be recycled for another
				// entry, so the result is dropped unless the row still shows the same category.
				if (pos == RecyclerView.NO_POSITION || getItem(pos).categoryId != currentItem.categoryId) return@checkCategoryState
				runCatching {
					// Installed, premium or unlisted categories hide the marker; any other ad
					// type, for example 2, shows it.
					if (data == -10 || data == -1 || data == 0) {
						holder.binding.mPro.beGone()
					} else {
						holder.binding.mPro.beVisible()
					}
				}

			}
		} else if (holder is CategoryItemHolderGrid) {
			checkCategoryState(currentItem.categoryId) { data ->
				runCatching {
					if (data == -10 || data == -1 || data == 0) {
						holder.binding.mPro.beGone()
					} else {
						holder.binding.mPro.beVisible()
					}
				}

			}
			runCatching {
				holder.binding.catName.text = currentItem.subCatName
				// The progress view is shown only while the entry has no images.
				holder.binding.progress.beGone()
				if (currentItem.images.isEmpty()) {
					holder.binding.progress.beVisible()
				}
				// Slots 1 to 6 take items 0 to 5; only the first slot skips loading on a null URL.
				currentItem.getItem(0)?.authUrl()?.let { holder.binding.item1.loadUriCenterFit(it) }
				holder.binding.item2.loadUriCenterFit(currentItem.getItem(1)?.authUrl())
				holder.binding.item3.loadUriCenterFit(currentItem.getItem(2)?.authUrl())
				holder.binding.item4.loadUriCenterFit(currentItem.getItem(3)?.authUrl())
				holder.binding.item5.loadUriCenterFit(currentItem.getItem(4)?.authUrl())
				holder.binding.item6.loadUriCenterFit(currentItem.getItem(5)?.authUrl())
			}

			holder.itemView.setOnClickListener {
				val pos = holder.adapterPosition
				if (pos != RecyclerView.NO_POSITION) callback(getItem(pos))
			}
		}

	}


	// Emits -1 when installed, 0 for premium users or no remote entry,
	// -10 when the category is missing from the remote list, else its ad type.
	private fun checkCategoryState(catId: String, emit: (Int) -> Unit) =
		CoroutineScope(Dispatchers.IO).launch {
			val isInstalled =
				ShopDataBase.getInstanceInstalled(context = ShopContextWrapper.context).stickerDao.hasItem(
					catId
				)
			val isLocked = if (isInstalled.not()) {
				val isUserPremium = AssetUtils.isPremium()
				if (isUserPremium) {
					0
				} else {
					val jsonRemoteConfigData =
						RemotConfigUtils.getPremiumCategory(ShopContextWrapper.context)

					if (jsonRemoteConfigData.isNullOrEmpty().not()) {
						// The remote list is keyed by catId, and associateBy keeps the last of
						// duplicate ids; a null list leaves remoteData null.
						val remoteData = Gson().fromJson(
							jsonRemoteConfigData,
							UnlockDataType::class.java
						).list?.associateBy({ it.catId }, { it })
						remoteData?.let {
							if (it.containsKey(catId)) {
								it[catId]?.adType
							} else {
								-10
							}
						}
					} else {
						0
					}
				}

			} else {
				-1
			}
			// emit touches views, so it runs on the main thread; a null code, from a missing list
			// or adType, becomes 0.
			withContext(Dispatchers.Main) {
				emit(isLocked ?: 0)
			}

		}

}
