/*
 * Lets the user choose one of three background palette variants, "modern", "classic" or "morandi".
 * Each palette is shown in its own horizontal list, and a check icon marks the chosen variant.
 * onCreate restores the last saved variant from shared preferences, marks it, builds the lists and
 * wires the taps. The tap handlers change only the icons and the in-memory choice. Done persists
 * the choice and returns it to the caller, so leaving any other way keeps the previously stored
 * variant.
 */
package com.dorrelin.imageeditor.background

import app.backgroundpicker.BackgroundColorAdapter
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrelin.imageeditor.base.BaseActivity
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils
import edit.collage.photoeditor.collagemaker.storycreator.R
import io.github.inflationx.viewpump.ViewPumpContextWrapper

class BackgroundColorActivity : BaseActivity() {
    private lateinit var modernAdapter: BackgroundColorAdapter
    private lateinit var classicAdapter: BackgroundColorAdapter
    private lateinit var morandiAdapter: BackgroundColorAdapter

    /**
     * Holds the variant that saveSelection stores and returns. Only "modern", "classic" or
     * "morandi" make updateCheckMarks mark a row on the next launch.
     */
    private var selectedVariant = "modern"

    /**
     * Assigned in onCreate; saveSelection dereferences it with !!, so it relies on onCreate having
     * run first.
     */
    private var prefs: SharedPreferences? = null
    override fun attachBaseContext(newBase: Context?) {
        // Routes view inflation through ViewPump; a null base context is passed on as null.
        super.attachBaseContext(newBase?.let { ViewPumpContextWrapper.wrap(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bakground_color)

        // API level 23 and above get one status bar color, and lower levels get another.
        if (Build.VERSION.SDK_INT >= 23) {
            window.statusBarColor = resources.getColor(R.color.gray_50_light_color)
        } else {
            window.statusBarColor = resources.getColor(R.color.edit_bototm_bg)
        }
        prefs = getSharedPreferences("perf", MODE_PRIVATE)
        // Falls back to "modern" when nothing has been saved yet. A stored value outside the three
        // known names matches no branch in updateCheckMarks, so no icon changes and no event is
        // sent.
        selectedVariant = prefs?.getString("key", "modern").toString()
        // Runs on every onCreate, so the analytics event for the restored variant is sent again
        // each time the activity is recreated.
        updateCheckMarks(selectedVariant)
        setupRecyclerViews()

        setListener()
    }

    /* -------------------- Adapters -------------------- */
    private fun setupRecyclerViews() {
        modernAdapter = BackgroundColorAdapter(this)
        classicAdapter = BackgroundColorAdapter(this)
        morandiAdapter = BackgroundColorAdapter(this)

        // Modern List
        findViewById<RecyclerView>(R.id.modern_color_list).apply {
            layoutManager = LinearLayoutManager(baseContext, LinearLayoutManager.HORIZONTAL, false)
            adapter = modernAdapter
            modernAdapter.useModernPalette()
            modernAdapter.hideControls()

        }

        // Classic List
        findViewById<RecyclerView>(R.id.classic).apply {
            layoutManager = LinearLayoutManager(baseContext, LinearLayoutManager.HORIZONTAL, false)
            adapter = classicAdapter
            classicAdapter.useClassicPalette()
            classicAdapter.hideControls()
        }

        // Morandi List
        findViewById<RecyclerView>(R.id.morandi).apply {
            layoutManager = LinearLayoutManager(baseContext, LinearLayoutManager.HORIZONTAL, false)
            adapter = morandiAdapter
            morandiAdapter.useMorandiPalette()
            morandiAdapter.hideControls()
        }
    }

    /* -------------------- Selections -------------------- */



    private fun updateCheckMarks(colorListName: String) {
        // Fills the check icon of the named variant, clears the other two and sends one analytics
        // event naming it. Any other name does nothing.
        when (colorListName) {
            "modern" -> {
                findViewById<ImageView>(R.id.modern_check).setImageResource(R.drawable.ic_check_circle_white_24dp)
                findViewById<ImageView>(R.id.classic_check).setImageResource(R.drawable.ic_radio_button_unchecked_white_24dp)
                findViewById<ImageView>(R.id.morandi_check).setImageResource(R.drawable.ic_radio_button_unchecked_white_24dp)
                FirebaseAnalyticsUtils.sendEvent(baseContext, "BACKGROUND_VARIANT","MODERN")

            }
            "classic" -> {
                findViewById<ImageView>(R.id.classic_check).setImageResource(R.drawable.ic_check_circle_white_24dp)
                findViewById<ImageView>(R.id.modern_check).setImageResource(R.drawable.ic_radio_button_unchecked_white_24dp)
                findViewById<ImageView>(R.id.morandi_check).setImageResource(R.drawable.ic_radio_button_unchecked_white_24dp)
                FirebaseAnalyticsUtils.sendEvent(baseContext, "BACKGROUND_VARIANT","CLASSIC")
            }
            "morandi" -> {
                findViewById<ImageView>(R.id.morandi_check).setImageResource(R.drawable.ic_check_circle_white_24dp)
                findViewById<ImageView>(R.id.classic_check).setImageResource(R.drawable.ic_radio_button_unchecked_white_24dp)
                findViewById<ImageView>(R.id.modern_check).setImageResource(R.drawable.ic_radio_button_unchecked_white_24dp)
                FirebaseAnalyticsUtils.sendEvent(baseContext, "BACKGROUND_VARIANT", "MORDANI")
            }
        }
    }


    /**
     * Changes only the icons and selectedVariant; no event or storage happens until saveSelection.
     */
    private fun onClassicSelected(modernImage: View) {
        findViewById<ImageView>(R.id.classic_check).setImageResource(R.drawable.ic_check_circle_white_24dp)
        findViewById<ImageView>(R.id.morandi_check).setImageResource(R.drawable.ic_radio_button_unchecked_white_24dp)
        findViewById<ImageView>(R.id.modern_check).setImageResource(R.drawable.ic_radio_button_unchecked_white_24dp)
        selectedVariant = "classic"
    }

    private fun onModernSelected(modernImage: View) {
        findViewById<ImageView>(R.id.modern_check).setImageResource(R.drawable.ic_check_circle_white_24dp)
        findViewById<ImageView>(R.id.morandi_check).setImageResource(R.drawable.ic_radio_button_unchecked_white_24dp)
        findViewById<ImageView>(R.id.classic_check).setImageResource(R.drawable.ic_radio_button_unchecked_white_24dp)
        selectedVariant = "modern"

    }

    private fun onMorandiSelected(modernImage: View) {
        findViewById<ImageView>(R.id.morandi_check).setImageResource(R.drawable.ic_check_circle_white_24dp)
        findViewById<ImageView>(R.id.classic_check).setImageResource(R.drawable.ic_radio_button_unchecked_white_24dp)
        findViewById<ImageView>(R.id.modern_check).setImageResource(R.drawable.ic_radio_button_unchecked_white_24dp)
        selectedVariant = "morandi"
    }

    /**
     * Writes the variant under "key" in the "perf" preferences file that onCreate reads back. It
     * then returns the variant as the "name" extra with RESULT_OK and closes the screen.
     */
    private fun saveSelection(modernImage: View) {
        val editor = prefs!!.edit()
        editor.putString("key", selectedVariant)
        editor.apply()
        editor.commit()

        // Reuses the launching intent as the result, so any extras it already carried go back
        // along with "name".
        val i = intent
        i.putExtra("name", selectedVariant)
        setResult(RESULT_OK, i)
        finish()
    }

    private fun setListener() {
        // The check icons themselves are the tap targets for choosing a variant, and the done
        // image saves the choice.
        findViewById<ImageView>(R.id.classic_check).setOnClickListener { view -> onClassicSelected(view) }
        findViewById<ImageView>(R.id.modern_check).setOnClickListener { view -> onModernSelected(view) }
        findViewById<ImageView>(R.id.morandi_check).setOnClickListener { view -> onMorandiSelected(view) }
        findViewById<ImageView>(R.id.done).setOnClickListener { view -> saveSelection(view) }
    }

    companion object
}
