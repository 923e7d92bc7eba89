/*
 * Loads one pack by data type and category id, then shows its previews, related packs and action
 * button in a single RecyclerView. onCreate collects viewModel.getSpecificData and sends the first
 * entry of each emission to show(). show() reads packs of the same data type from ShopDataBase on
 * the IO dispatcher, fills the adapter, then collects checkCategoryState to keep the button in
 * step. A null or empty result only hides the spinner and shows mZrp.
 */
package com.ixrovel.shop.activity

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.shop.ShopContextWrapper
import com.ixrovel.shop.adapter.UnlockPremiumAdapter
import com.ixrovel.shop.database.CategoryEntry
import com.ixrovel.shop.database.ShopDataBase
import com.ixrovel.shop.databinding.UnlockCategoryActivityBinding
import com.ixrovel.shop.viewmodel.ShopViewModel
import com.ixrovel.themelibrary.extensions.beGone
import com.ixrovel.themelibrary.extensions.beVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Unlock / download screen of one pack. Extras: data_type, category (catId + sub id) and
 * from_edit_screen. "Use" ends it with RESULT_OK {data_type, category_id}; "Add more" with 76
 * (from an editor) or 677.
 */
class UnlockCategoryActivity : AppCompatActivity() {
    private val binding by lazy { UnlockCategoryActivityBinding.inflate(layoutInflater) }

    private val viewModel: ShopViewModel by lazy { ViewModelProvider(this)[ShopViewModel::class.java] }

    /**
     * A missing extra becomes an empty string and is passed to getSpecificData as it is.
     */
    private val dataType by lazy { intent?.getStringExtra("data_type") ?: "" }
    private val category by lazy { intent?.getStringExtra("category") ?: "" }
    private val fromEditScreen by lazy { intent?.getBooleanExtra("from_edit_screen", false) ?: false }

    // A related pack opened from here: its result ends this screen the same way.
    private val selfStartForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK || result.resultCode == 76 || result.resultCode == 677) {
                // The child's code and data pass through unchanged, so this screen's caller gets
                // the same result as if the choice had been made here.
                setResult(result.resultCode, result.data)
                finish()
            }
        }

    /**
     * Assigned in onCreate before the collection starts, so show() always finds it set.
     */
    private lateinit var adapter: UnlockPremiumAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Built here because it needs the launcher registered above. The first lambda lets the
        // adapter close this screen.
        adapter = UnlockPremiumAdapter({ finish() }, false, null, selfStartForResult, fromEditScreen)
        binding.unlockRv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The spinner stays up until the first emission, whether or not that emission holds an
        // entry.
        beVisible(binding.progress)
        lifecycleScope.launch {
            viewModel.getSpecificData(dataType, category).collect { list ->
                val entry = list?.firstOrNull()
                beGone(binding.progress)
                if (entry == null) {
                    beVisible(binding.mZrp)
                    return@collect
                }
                show(entry)
            }
        }
    }

    private suspend fun show(entry: CategoryEntry) {
        // Runs on the IO dispatcher and keeps packs of the entry's data type, or this screen's
        // type when the entry has none. It drops the pack being shown and any pack with no images.
        // Any failure yields null, and the adapter gets null.
        val related = withContext(Dispatchers.IO) {
            runCatching {
                ShopDataBase.getInstance(ShopContextWrapper.context).stickerDao
                    .getDataTypeAccording(entry.datatype ?: dataType)
                    .filter { it.categoryId != entry.categoryId && it.images.isNotEmpty() }
            }.getOrNull()
        }
        // The name and related list are set before the adapter is attached, so the first layout
        // already has them.
        adapter.setStickerName(entry)
        adapter.updateRelatableCategory(related)
        binding.unlockRv.adapter = adapter
        // The pack's preview posts become the list rows.
        adapter.submitList(entry.catPost)
        // -1 installed, 0 free or premium user, -10 not listed (free), else the remote ad type
        viewModel.checkCategoryState(entry.categoryId).collect { state ->
            adapter.updateAdButton(if (state == -10) 0 else state)
        }
    }

    /**
     * The companion extends com.ixrovel.shop.Intent, bound to this class.
     */
    companion object : com.ixrovel.shop.Intent<UnlockCategoryActivity>(UnlockCategoryActivity::class.java)
}
