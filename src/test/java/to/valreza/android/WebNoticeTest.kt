/*
 * Start-up web notice: the operators post a notice page; a signed-in user starting the app
 * sees it on the main screen in a web view opened signed in on the notice's path; when the page
 * closes it through its bridge, the next start shows it no more though the server still offers it.
 */
package to.valreza.android

import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import to.valreza.android.chat.ChatScreens
import to.valreza.android.money.WidevineDrm
import to.valreza.android.repo.ValrezaRepository
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WidevineDrm::class])
class WebNoticeTest {
    @Test
    fun webNoticeShowsUntilThePageClosesIt() {
        val backend = BackendServer.shared()
        backend.store.notices.add(mapOf("code" to "terms-2027", "path" to "/notice/terms-2027", "authed" to true))
        backend.store.createUser("web-notice@example.test", "secret123", "fan").apply { signUpStatus = "completed"; emailVerified = true }
        runBlocking { ValrezaRepository.getInstance().logInByEmail("web-notice@example.test", "secret123") }
        StartHost.settle()

        fun FragmentActivity.shown(name: String) = supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .firstOrNull { it.javaClass.simpleName == name && it.dialog?.isShowing == true }
        val first = StartHost.launch() as FragmentActivity
        awaitMain { first.shown("NoScreenshotWarningDialog") }.dialog!!.findViewById<android.view.View>(R.id.confirmButton).performClick()
        val notice = awaitMain { first.shown("WebViewNoticeDialog") }
        val web = notice.dialog!!.findViewById<ViewGroup>(R.id.webViewContainer).getChildAt(0) as WebView
        val loaded = Uri.parse(awaitMain { ChatScreens.frames(50); shadowOf(web).lastLoadedUrl })
        assertEquals("/notice/terms-2027", Uri.parse(loaded.getQueryParameter("path")).path)
        val bridge = shadowOf(web).getJavascriptInterface("valreza_bridge_notiLayer")
        bridge.javaClass.getMethod("close", String::class.java).invoke(bridge, null)
        awaitMain { (notice.dialog?.isShowing != true).takeIf { it } }
        first.finish()
        StartHost.settle()

        val second = StartHost.launch() as FragmentActivity
        repeat(3) { StartHost.settle() }
        assertNull(second.shown("WebViewNoticeDialog"))
        assertEquals(1, backend.store.notices.size)
    }
}
