/*
 * Help: a signed-in fan taps the help centre row of my page, and the browser opens the
 * help centre's home page (ZendeskHelper's help centre, pointed at this machine by the test host).
 */
package to.valreza.android

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.utils.ZendeskHelper

@RunWith(RobolectricTestRunner::class)
class HelpCenterTest {
    @Test
    fun helpRowOpensTheHelpCentre() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        SettingsFlow.signIn("help-fan@example.test")
        val myPage = SettingsFlow.openMyPage()
        while (shadowOf(app).nextStartedActivity != null) Unit

        myPage.requireView().findViewById<View>(R.id.helpCenterLayout).performClick()
        val browser = awaitMain { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(Uri.parse(ZendeskHelper.helpCenterOrigin + "/hc"), browser.data)
    }
}
