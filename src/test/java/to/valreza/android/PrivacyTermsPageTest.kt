/*
 * Reading the terms from the consent dialog: the dialog the main screen shows at the start
 * opens the terms page in its web view under the terms title; back returns to the consent page, and
 * back there closes the dialog without recording an agreement.
 */
package to.valreza.android

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.dialog.privacyPolicy.PrivacyPolicyDialogFragment
import to.valreza.android.utils.ValrezaUrl
import to.valreza.android.utils.sharedPreferences.GlobalSharedPreferences
import to.valreza.backend.BackendServer

/**
 * Uses the default screen, with no qualifiers.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacyTermsPageTest {
    @Test
    fun termsPageOpensAndBackLeavesUnagreed() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A new user who has not agreed yet, so the main screen shows the consent dialog at start.
        BackendServer.shared().store.createUser("terms-reader@example.test", "secret123", "fan").signUpStatus = "completed"
        runBlocking { ValrezaRepository.getInstance().logInByEmail("terms-reader@example.test", "secret123") }
        StartHost.settle()

        val main = StartHost.launch() as MainActivity
        // Polls until the dialog fragment is found by its tag and its dialog is showing.
        val dialog = awaitMain {
            (main.supportFragmentManager.findFragmentByTag(PrivacyPolicyDialogFragment.TAG) as? PrivacyPolicyDialogFragment)
                ?.takeIf { it.dialog?.isShowing == true }
        }
        val view = dialog.requireView()
        // The toolbar title tells the two pages apart: the terms title on the terms page, empty on
        // the consent page.
        val title = view.findViewById<TextView>(R.id.toolbarTitle)
        view.findViewById<View>(R.id.termsTitle).performClick()
        // Waits until the title is the terms title string, which shows that the terms page is
        // open.
        awaitMain { title.text.toString().takeIf { it == app.getString(R.string.settings_terms_title) } }
        val web = view.findViewById<ViewGroup>(R.id.webViewContainer).getChildAt(0) as WebView
        // Robolectric's shadow records the last address the web view loaded, which must be
        // ValrezaUrl's terms address.
        assertEquals(ValrezaUrl.getInstance().termsUrl, shadowOf(web).lastLoadedUrl)

        // The first back returns to the consent page, recognised by its empty title.
        view.findViewById<View>(R.id.backButton).performClick()
        awaitMain { title.text.toString().takeIf { it.isEmpty() } }
        // A second back, now on the consent page, closes the dialog.
        view.findViewById<View>(R.id.backButton).performClick()
        StartHost.settle()
        assertFalse(dialog.dialog?.isShowing == true)
        // The stored agreement flag is still false, so closing with back recorded no consent.
        assertFalse(GlobalSharedPreferences.getInstance(app).isPpAgreed())
    }
}
