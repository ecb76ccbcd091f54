/*
 * Reporting an inconvenience: my page's report row opens the report form with the
 * backend's complaint types and its description template; a type, a frequency and "just now" are
 * chosen, the description typed and sent: the help centre (its stand-in in the backend) holds the
 * request and the screen closes.
 */
package to.valreza.android.settings

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.awaitMain
import to.valreza.android.ui.setting.SettingActivity
import to.valreza.android.ui.setting.SettingInconvenienceReportFragment
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class InconvenienceReportTest {
    @Test
    fun reportReachesTheHelpCentre() {
        SettingsFlow.signIn("report@example.test")
        val myPage = SettingsFlow.openMyPage()
        val settings = SettingsFlow.clickAndFollow(
            myPage.requireView().findViewById(R.id.inconvenienceReportLayout), SettingActivity::class.java)
        val view = (SettingsFlow.screenOf(settings) as SettingInconvenienceReportFragment).requireView()

        val type = awaitMain { view.findViewById<Spinner>(R.id.typeSpinner).takeIf { it.adapter != null } }
        assertEquals(4, type.adapter.count)
        type.setSelection(2)
        view.findViewById<Spinner>(R.id.frequencySpinner).setSelection(3)
        view.findViewById<View>(R.id.isInconvenienceRecentYesRadioButton).performClick()
        val description = view.findViewById<EditText>(R.id.reportDescriptionEditText)
        assertEquals("Tell us what went wrong.", description.text.toString())
        description.setText("The payment page stays blank.")
        SettingsFlow.settle()
        view.findViewById<View>(R.id.submitButton).performClick()

        val filed = awaitMain { SettingsFlow.settle(); BackendServer.shared().store.helpRequests.firstOrNull() }
        assertEquals("Payment", filed["subject"])
        val body = (filed["comment"] as Map<*, *>)["body"] as String
        assertTrue(body, body.contains("The payment page stays blank.") && body.contains("frequency: always") && body.contains("recent: true"))
        awaitMain { settings.isFinishing.takeIf { it } }
    }
}
