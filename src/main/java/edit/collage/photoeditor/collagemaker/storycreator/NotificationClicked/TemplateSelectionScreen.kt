/*
 * Reads a datatype and category from the payload stored under NotificationStore's data key,
 * fetches matching categories through ShopViewModel, and shows their images in a four-column grid.
 * initView collects the flow, getTemplateData flattens each entry's images into dataList, and
 * setAdapter binds a new TemplateAdapter over that list when the device is online. The adapter's
 * dataFetched callback hides the progress bar and refresh button. Tapping an image writes collage
 * flags to preferences and opens SelectImageActivity. Back and Up both finish the screen and start
 * CollageHomeScreenActivity.
 */
package edit.collage.photoeditor.collagemaker.storycreator.NotificationClicked

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrelin.imageeditor.background.SelectImageActivity
import com.zenlalin.core_pulgin.core.notification.NotificationStore
import com.ixrovel.shop.database.CategoryEntry
import com.ixrovel.shop.network.Url
import com.ixrovel.shop.viewmodel.ShopViewModel
import com.ixrovel.themelibrary.isNetworkConnected
import dagger.hilt.android.AndroidEntryPoint
import storage.KeyValueStore
import edit.collage.photoeditor.collagemaker.storycreator.CollageHomeScreenActivity
import edit.collage.photoeditor.collagemaker.storycreator.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

@AndroidEntryPoint
class TemplateSelectionScreen : Hilt_TemplateSelectionScreen() {

    private var progressBar: ProgressBar? = null
    var refresh: Button? = null
    private val viewModel: ShopViewModel by lazy {
        ViewModelProvider(this)[ShopViewModel::class.java]
    }

    /**
     * These are the defaults used when the payload lacks these keys or fails to parse. initView
     * also falls back to the same values if either field is null.
     */
    private var dataType: String? = "sticker"
    private var category: String? = "133518"

    /**
     * Each initView run replaces this with an empty list, and getTemplateData fills it. The
     * adapter keeps the list it was given, and the refresh handler checks this list's size.
     */
    var dataList = ArrayList<DataHolder>()

    private fun dataFetched() {
        progressBar?.visibility = View.GONE
        refresh?.visibility = View.GONE
    }

    fun getTemplateData(categories: List<CategoryEntry>?) {
        // Show the refresh button when nothing came back
        if ((categories != null && categories.size == 0) || categories?.firstOrNull()?.images?.size == 0) {
            // Null categories never show the button here. Only an empty list, or a first entry
            // with no images, does; later entries are not checked.
            refresh?.visibility = View.VISIBLE
        }
        // Main.immediate runs this body at once when already on the main thread, as inside the
        // lifecycleScope collector. So dataList is filled before setAdapter runs.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            categories?.forEach { entry ->
                entry.images.forEach {
                    dataList.add(
                        DataHolder(
                            entry.id,
                            entry.subCatId,
                            entry.datatype ?: "",
                            entry.categoryName ?: "",
                            entry.subCatName,
                            Url.getAuthorizationUrl(it.url),
                            it.url
                        )
                    )
                }
            }
        }
    }

    private fun initView(recyclerView: RecyclerView) = lifecycleScope.launch {

        // Starting from a fresh list means a refresh does not keep images from an earlier fetch.
        dataList = ArrayList()

        viewModel.getSpecificData(dataType ?: "sticker", category ?: "133518")
            .collect { categories ->

                getTemplateData(categories)

                // The adapter is only attached when online. Offline, the fetched items stay in
                // dataList and the refresh button is shown.
                if (this@TemplateSelectionScreen.isNetworkConnected()) {
                    setAdapter(recyclerView)
                } else {
                    refresh?.visibility = View.VISIBLE
                }
            }
    }

    fun onItemClicked(dataHolder: DataHolder) {
        // Maps the payload's lower-case type to the form passed on to SelectImageActivity. Any
        // other value passes through unchanged. This local shadows the field.
        val dataType = when (dataType) {
            "sticker" -> "Sticker"
            "bg" -> "BACKGROUND"
            "neons" -> "NEONS"
            else -> {
                dataType
            }
        }
        // Three separate edits on the GO_TO_COLLAGE file set Go_Collage to true and both Go_Edit
        // and Go_Freestyle to false. Each edit is applied asynchronously.
        this.getSharedPreferences("GO_TO_COLLAGE", MODE_PRIVATE).edit().putBoolean("Go_Edit", false)
            .apply()
        this.getSharedPreferences("GO_TO_COLLAGE", MODE_PRIVATE).edit()
            .putBoolean("Go_Collage", true).apply()
        this.getSharedPreferences("GO_TO_COLLAGE", MODE_PRIVATE).edit()
            .putBoolean("Go_Freestyle", false).apply()

        // Passes back_url rather than the authorization url, the mapped type twice, and the
        // unmapped category field.
        SelectImageActivity.startSelectImageActivity(
            this,
            5,
            "COLLAGE",
            "COLLAGE",
            dataType,
            dataHolder.back_url,
            dataType,
            category,
            true
        )
    }

    fun setAdapter(recyclerView: RecyclerView) {
        recyclerView.adapter = TemplateAdapter(
            dataList,
            this,
            ::onItemClicked
        ) { dataFetched() }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Instead of returning to whatever launched this screen, it closes and opens the home
        // activity.
        finish()
        startActivity(Intent(this, CollageHomeScreenActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_template_selection_screen)
        val recyclerView = findViewById<RecyclerView>(R.id.recView)
        refresh = findViewById<Button>(R.id.refresh)

        val data = KeyValueStore.getString(NotificationStore.getDataKey())
        // optString returns the given fallback when a key is missing. If the payload does not
        // parse, both fields keep their initial values.
        try {
            val dataObj = JSONObject(data)
            dataType = dataObj.optString("datatype", "sticker")
            category = dataObj.optString("category", "133518")
        } catch (e: Exception) {
        }
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        progressBar = findViewById<ProgressBar>(R.id.progressBar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        recyclerView.layoutManager = GridLayoutManager(this, 4)

        // When online with an empty list, this toasts that no data was found; when offline, it
        // toasts that there is no connection. Either way it then hides the button and refetches.
        refresh?.setOnClickListener {
            if (this.isNetworkConnected() && dataList.size == 0) {
                Toast.makeText(this, "No Data Found!", Toast.LENGTH_SHORT).show()
            } else if (!this.isNetworkConnected()) {
                Toast.makeText(this, "No Internet Connection!", Toast.LENGTH_SHORT).show()
            }
            refresh?.visibility = View.GONE
            initView(recyclerView)
        }
        initView(recyclerView)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            startActivity(Intent(this, CollageHomeScreenActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }
}
