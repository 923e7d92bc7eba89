package edit.collage.photoeditor.collagemaker.storycreator

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import edit.collage.photoeditor.collagemaker.storycreator.databinding.ActivityAllowPermissionBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The build pipeline: aapt resources, the given generated code and the real runtimes.
 *
 * Data binding: the merged mapper chain (androidx.databinding.DataBinderMapperImpl -> this module's
 * mapper -> the module mappers it collects) can't compile yet, since the shop, theme-library, story
 * and image-editor mappers name bindings of screens still to be written; so the binding is built
 * from its inflated layout the way this module's mapper builds it for the tag
 * "layout/activity_allow_permission_0".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PipelineTest {

    @Test
    fun dataBindingBindsTheViewsOfItsLayout() {
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication())
            .inflate(R.layout.activity_allow_permission, null, false)
        assertEquals("layout/activity_allow_permission_0", root.tag)

        val binding = ActivityAllowPermissionBindingImpl(null, root)
        binding.executePendingBindings()

        val allow = root.findViewById<View>(R.id.m_allow_btn)
        assertSame(allow, binding.mAllowBtn)
        assertEquals(TextView::class.java, binding.mAllowBtn.javaClass)
        assertSame(root.findViewById<View>(R.id.m_open_settings_btn), binding.mOpenSettingsBtn)
        assertNull(root.tag)
        assertFalse(binding.hasPendingBindings())
    }
}
