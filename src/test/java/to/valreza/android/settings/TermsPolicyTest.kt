/*
 * Reading the terms: the terms row of the settings opens the policy page, whose web view
 * loads the terms URL on the web origin (pointed at the backend replacement in tests), which answers
 * with a page.
 */
package to.valreza.android.settings

import android.view.ViewGroup
import android.webkit.WebView
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.R
import to.valreza.android.ui.setting.SettingPolicyWebViewFragment
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class TermsPolicyTest {
    @Test
    fun termsRowOpensThePolicyPageOnTheTermsUrl() {
        SettingsFlow.signInCreator("terms-creator@example.test")
        val settings = SettingsFlow.openCreatorSettings()
        val page = SettingsFlow.openRow(settings, R.id.settingsTermsLayout)
        assertEquals(SettingPolicyWebViewFragment::class.java, page.javaClass)
        val webView = page.requireView().findViewById<ViewGroup>(R.id.webViewContainer).getChildAt(0) as WebView
        assertEquals(BackendServer.shared().origin() + "/terms", shadowOf(webView).lastLoadedUrl)
        // The web origin answers that URL with a page (the backend replacement's labelled stand-in)
        assertTrue(URL(shadowOf(webView).lastLoadedUrl).readText().contains("Stand-in terms page"))
    }
}
