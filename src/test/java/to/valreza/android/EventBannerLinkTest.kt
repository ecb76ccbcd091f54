/*
 * Start-up event notice's link: tapping the posted event's banner on the main screen opens
 * the event's landing page (an address no app link matches) in the browser.
 */
package to.valreza.android

import android.app.Application
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.ValrezaUrl
import to.valreza.backend.BackendServer

/**
 * Runs under Robolectric against the shared backend replacement and repository, so the test posts
 * its own event and signs in a user with an address no other test uses.
 */
@RunWith(RobolectricTestRunner::class)
class EventBannerLinkTest {
    @Test
    fun bannerOpensTheLandingPage() {
        val backend = BackendServer.shared()
        // The landing address is built on the app's own web origin, so the check below shows that
        // an address from the app's site is still handed to the browser unchanged.
        val landing = ValrezaUrl.getInstance().webOrigin + "/event/summer"
        // Both locale entries carry the same landing and image, so the banner leads to the same
        // address whichever language the app picks; the image is served from the backend
        // replacement's origin.
        backend.store.events.add(mapOf("id" to "summer-event", "title" to "Summer event", "intervalUntilNextExposureOnClickClose" to 10800,
            "landingPath" to mapOf("ko" to landing, "en" to landing),
            "images" to mapOf("ko" to mapOf("url" to backend.origin() + "/media/summer.png"), "en" to mapOf("url" to backend.origin() + "/media/summer.png"))))
        backend.store.createUser("event-link@example.test", "secret123", "fan").apply { signUpStatus = "completed"; emailVerified = true }
        runBlocking { ValrezaRepository.getInstance().logInByEmail("event-link@example.test", "secret123") }
        StartHost.settle()

        // Finds a dialog fragment by its simple class name that is also showing; it returns null
        // otherwise, which keeps awaitMain polling.
        fun FragmentActivity.shown(name: String) = supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .firstOrNull { it.javaClass.simpleName == name && it.dialog?.isShowing == true }
        val main = StartHost.launch() as FragmentActivity
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The screenshot warning shown at start is confirmed first; only then does the test wait
        // for the event notice.
        awaitMain { main.shown("NoScreenshotWarningDialog") }.dialog!!.findViewById<android.view.View>(R.id.confirmButton).performClick()
        val notice = awaitMain { main.shown("ImageEventDialog") }
        // Drains every activity start recorded so far, so the next one read comes from the banner
        // tap.
        while (shadowOf(app).nextStartedActivity != null) Unit
        notice.dialog!!.findViewById<android.view.View>(R.id.eventBannerButtonLayout).performClick()
        // Skips any recorded start that is not a view intent, and fails after awaitMain's limit if
        // no browser intent comes.
        val browser = awaitMain { shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        // The whole address is compared as a string, so any change the app made to the landing
        // would fail here.
        assertEquals(landing, browser.data.toString())
    }
}
