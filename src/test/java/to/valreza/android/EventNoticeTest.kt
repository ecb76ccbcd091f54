/*
 * Start-up event notice: the operators post an image event; a signed-in user starting the
 * app sees it on the main screen with the posted image and link, closes it with "don't show again",
 * and the next start shows it no more though the server still offers it.
 */
package to.valreza.android

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import to.valreza.android.model.CurrentEvent
import to.valreza.android.repo.ValrezaRepository
import to.valreza.backend.BackendServer

/**
 * A fixed 360x740dp screen at xhdpi gives the banner size checks below a known window width.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class EventNoticeTest {
    @Test
    fun eventNoticeShowsUntilHiddenForGood() {
        val backend = BackendServer.shared()
        // The English image address is kept so the assertion below can tell which locale's entry
        // the app chose.
        val image = backend.origin() + "/media/event-en.png"
        // The ko and en entries have different landing paths and images, so the chosen entry shows
        // in the dialog's event.
        backend.store.events.add(mapOf("id" to "spring-event", "title" to "Spring event", "intervalUntilNextExposureOnClickClose" to 10800,
            "landingPath" to mapOf("ko" to "/event/ko", "en" to "/event/en"),
            "images" to mapOf("ko" to mapOf("url" to backend.origin() + "/media/event-ko.png"), "en" to mapOf("url" to image))))
        backend.store.createUser("event-notice@example.test", "secret123", "fan").apply { signUpStatus = "completed"; emailVerified = true }
        runBlocking { ValrezaRepository.getInstance().logInByEmail("event-notice@example.test", "secret123") }
        StartHost.settle()

        fun FragmentActivity.shown(name: String) = supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .firstOrNull { it.javaClass.simpleName == name && it.dialog?.isShowing == true }
        val first = StartHost.launch() as FragmentActivity
        // The screenshot warning at start is confirmed before the event notice is awaited.
        awaitMain { first.shown("NoScreenshotWarningDialog") }.dialog!!.findViewById<android.view.View>(R.id.confirmButton).performClick()
        val notice = awaitMain { first.shown("ImageEventDialog") }
        // Reads the event the dialog was built with from its arguments under
        // "ImageEventDialog.event".
        val event = notice.requireArguments().getParcelable<CurrentEvent.Event>("ImageEventDialog.event")!!
        // Under the test's locale the app took the "en" entry: "/event/en" and the English image
        // address.
        assertEquals(listOf("/event/en", image), listOf(event.landingPath, event.imageUrl))
        // reachable scrolls the banner into sight, fails unless it lies whole and uncovered on the
        // window, and returns it.
        val banner = Reach.reachable(notice.dialog!!.findViewById<android.view.View>(R.id.eventBannerImage))
        // The event's title serves as the banner's content description.
        assertEquals("Spring event", banner.contentDescription)
        // At xhdpi the 360dp screen is 720px wide, so the banner must be wider than 360px and
        // taller than half its own width: at 600px wide it needs more than 300px height.
        assertTrue("the banner spans the dialog, over half the screen wide: ${banner.width}x${banner.height}",
            banner.width == notice.requireView().width && banner.width > first.window.decorView.width / 2 && banner.height > banner.width / 2)
        // A real touch at the button's centre, which fails if another view would take it.
        Reach.tap(notice.dialog!!.findViewById(R.id.notSeeingAgainButton))
        // takeIf turns false into null, so awaitMain keeps polling until the dialog stops showing.
        awaitMain { (notice.dialog?.isShowing != true).takeIf { it } }
        // The first main screen finishes, so the second launch is a new start.
        first.finish()
        StartHost.settle()

        val second = StartHost.launch() as FragmentActivity
        // Several settle rounds give the second start room to show the notice if it were going to.
        repeat(3) { StartHost.settle() }
        assertNull(second.shown("ImageEventDialog"))
        // The store still offers the one event, so the notice stays hidden because of "don't show
        // again" and not because the server dropped it.
        assertEquals(1, backend.store.events.size)
    }
}
