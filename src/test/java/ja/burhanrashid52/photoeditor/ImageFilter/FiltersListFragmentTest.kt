/*
 * Hosts the filter strip in a bare AppCompat activity, waits until its list shows a second row,
 * taps it and checks that the listener got the adapter's selected filter name. The listener
 * implements both overloads, Filter and nullable GpuFilter, so whichever one the tap reaches
 * records the name.
 */
package ja.burhanrashid52.photoeditor.ImageFilter

import com.ixrovel.datalibrary.TestMedia
import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import ja.burhanrashid52.photoeditor.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import xf.Filter
import zg.GpuFilter

/** The filter strip shared by the editors: a tapped filter reaches the OnFilterSelectedListener. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FiltersListFragmentTest {

    @Test
    fun tappedFilterReachesListener() {
        // AppCompatActivity needs an AppCompat theme, so the theme is set on the activity before
        // setup() runs onCreate.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }.setup().get()
        var picked: String? = null
        val panel = FiltersListFragment.newInstance()
        panel.setListener(object : FiltersListFragment.OnFilterSelectedListener {
            override fun onFilterSelected(filter: Filter) { picked = filter.name() }
            override fun onFilterSelected(filter: GpuFilter?) { picked = filter?.name() }
        })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, panel).commitNow()

        val list = panel.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val deadline = System.currentTimeMillis() + 30000 // the list is built off the main thread
        // Polls every 10 ms for up to 30 s, idling the main looper so that results posted back are
        // applied; if row 1 never appears, the !! below throws.
        while (list.findViewHolderForAdapterPosition(1) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        TestMedia.tap(list.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals(panel.getAdapter()!!.getSelectedFilter(), picked)
        assertEquals(true, picked != null && picked != "Normal")
    }
}
