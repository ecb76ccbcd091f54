/*
 * Media security: a creator opens security from the settings home; the watermark switch
 * turns the watermark on (and reads on when the screen is opened again), and the paid-post switch
 * turns paid posts' showing on mobile off, each held by the backend.
 */
package to.valreza.android.settings

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.awaitMain
import to.valreza.android.ui.setting.SecuritySettingFragment
import to.valreza.android.ui.setting.WatermarkConfigFragment
import to.valreza.android.ui.setting.paidPost.PaidPostConfigFragment

@RunWith(RobolectricTestRunner::class)
class MediaSecurityTest {
    @Test
    fun watermarkOnAndPaidPostsOffMobile() {
        val creator = SettingsFlow.signInCreator("security-creator@example.test")
        val settings = SettingsFlow.openCreatorSettings()
        assertTrue(SettingsFlow.openRow(settings, R.id.securitySettingContainer) is SecuritySettingFragment)

        val watermark = SettingsFlow.openRow(settings, R.id.watermarkConfigContainer)
        assertTrue(watermark is WatermarkConfigFragment)
        val switch = watermark.requireView().findViewById<SwitchCompat>(R.id.isWatermarkEnabledSwitch)
        awaitMain { switch.takeIf { it.isEnabled } }
        assertEquals(false, switch.isChecked)
        switch.performClick()
        awaitMain { creator.settings["isWatermarkEnabled"] }.let { assertEquals(true, it) }
        settings.onBackPressedDispatcher.onBackPressed()
        SettingsFlow.settle()
        // Opened again, the screen reads the saved value back
        val again = SettingsFlow.openRow(settings, R.id.watermarkConfigContainer).requireView()
        awaitMain { again.findViewById<SwitchCompat>(R.id.isWatermarkEnabledSwitch).takeIf { it.isEnabled && it.isChecked } }
        settings.onBackPressedDispatcher.onBackPressed()
        SettingsFlow.settle()

        val paidPost = SettingsFlow.openRow(settings, R.id.paidPostConfigContainer)
        assertTrue(paidPost is PaidPostConfigFragment)
        val paidSwitch = awaitMain { switches(paidPost.requireView()).firstOrNull()?.takeIf { it.isChecked && it.isEnabled } }
        paidSwitch.performClick()
        awaitMain { creator.settings["showOnMobile"] }.let { assertEquals(false, it) }
    }

    private fun switches(view: View): List<SwitchCompat> = when (view) {
        is SwitchCompat -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { switches(view.getChildAt(it)) }
        else -> emptyList()
    }
}
