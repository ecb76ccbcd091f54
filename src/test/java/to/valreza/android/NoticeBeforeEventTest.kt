/*
 * Start-up notices' order: with both a web notice and an image event posted, the main
 * screen shows the notice first, and once its page closes it, the event follows in the same start.
 */
package to.valreza.android

import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import to.valreza.android.money.WidevineDrm
import to.valreza.android.repo.ValrezaRepository
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WidevineDrm::class])
class NoticeBeforeEventTest {
    @Test
    fun noticeFirstThenEvent() {
        val backend = BackendServer.shared()
        // One image entry is shared by both locales.
        val image = mapOf("url" to backend.origin() + "/media/autumn.png")
        backend.store.events.add(mapOf("id" to "autumn-event", "title" to "Autumn event", "intervalUntilNextExposureOnClickClose" to 10800,
            "landingPath" to mapOf("ko" to "/event/autumn", "en" to "/event/autumn"), "images" to mapOf("ko" to image, "en" to image)))
        // A web notice for signed-in users, with its own page path.
        backend.store.notices.add(mapOf("code" to "maintenance", "path" to "/notice/maintenance", "authed" to true))
        backend.store.createUser("notice-order@example.test", "secret123", "fan").apply { signUpStatus = "completed"; emailVerified = true }
        runBlocking { ValrezaRepository.getInstance().logInByEmail("notice-order@example.test", "secret123") }
        StartHost.settle()

        fun FragmentActivity.shown(name: String) = supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .firstOrNull { it.javaClass.simpleName == name && it.dialog?.isShowing == true }
        val main = StartHost.launch() as FragmentActivity
        // The screenshot warning at start is confirmed before the start-up notices are awaited.
        awaitMain { main.shown("NoScreenshotWarningDialog") }.dialog!!.findViewById<android.view.View>(R.id.confirmButton).performClick()
        val notice = awaitMain { main.shown("WebViewNoticeDialog") }
        // While the web notice shows, the event dialog is not showing yet: this is the order under
        // test.
        assertNull(main.shown("ImageEventDialog"))
        // The notice's page is the web view that is the first child of its container.
        val web = notice.dialog!!.findViewById<ViewGroup>(R.id.webViewContainer).getChildAt(0) as WebView
        // Robolectric's shadow web view keeps the JavaScript interfaces the app added, and the
        // page's close call goes to the object registered under this name.
        val bridge = shadowOf(web).getJavascriptInterface("valreza_bridge_notiLayer")
        // close is called through reflection as the page would call it; it takes one String,
        // passed here as null.
        bridge.javaClass.getMethod("close", String::class.java).invoke(bridge, null)
        // Once the notice closes, the event dialog must appear in the same start before
        // awaitMain's limit runs out.
        awaitMain { main.shown("ImageEventDialog") }
    }
}
