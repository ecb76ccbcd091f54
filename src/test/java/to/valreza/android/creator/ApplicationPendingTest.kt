/*
 * Applying again while an application is under review: a fan whose application is
 * pending taps "switch to creator" on my page; the data form reads the pending status, says so in a
 * toast and closes the application screen.
 */
package to.valreza.android.creator

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import to.valreza.android.R
import to.valreza.android.awaitMain
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.myPage.switchToCeleb.SwitchToCelebActivity
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class ApplicationPendingTest {
    @Test
    fun pendingApplicationClosesTheForm() {
        val fan = SettingsFlow.signIn("pending-applicant@example.test")
        fan.identified = true
        val now = java.time.Instant.now().toString()
        BackendServer.shared().store.applications[fan.uid] = mutableMapOf<String, Any?>("uid" to fan.uid, "username" to fan.username,
            "name" to fan.name, "locale" to "en", "userType" to "celebrity", "applicationStatus" to "pending",
            "createdAt" to now, "updatedAt" to now)
        val myPage = SettingsFlow.openMyPage()
        val activity = SettingsFlow.clickAndFollow(
            myPage.requireView().findViewById(R.id.switchToCelebLayout), SwitchToCelebActivity::class.java)

        awaitMain { activity.isFinishing.takeIf { it } }
        assertEquals(ApplicationProvider.getApplicationContext<Application>().getString(R.string.celeb_switch_pending),
            ShadowToast.getTextOfLatestToast())
    }
}
