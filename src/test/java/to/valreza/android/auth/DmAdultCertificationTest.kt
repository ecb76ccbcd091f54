/*
 * Proving adult age from a DM room: a fan in Korea opens the DM room of a creator whose
 * contents need adult certification; the room's data asks for it, so the certification sheet
 * shows, with one pair of Cancel and Request on the 360x740dp screen. The fan taps to certify and
 * the check screen loads the identity check page through the web origin's authed bridge with the
 * fan's token. That service can't be had here: the backend's
 * stand-in page always reports a failure, which the test hands to the web view's client as the
 * page's navigation would. The room closes and still asks for certification, and the backend's
 * fan is not certified. (The page waits for the device info, which needs the Widevine stand-in.)
 * A fan outside Korea who taps the message button on such a creator's wall sees the abroad notice
 * sheet instead; accepting it asks the backend, whose abroad check refuses, so the room stays shut.
 */
package to.valreza.android.auth

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.model.Cid
import to.valreza.android.money.WidevineDrm
import to.valreza.android.post.PostScreens
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.adultCertification.AdultCertificationActivity
import to.valreza.android.ui.adultCertification.AdultCertificationBottomSheetDialogFragment
import to.valreza.android.ui.chatroom.ChatRoomActivity
import to.valreza.android.ui.dialog.ConfirmBottomSheetDialogFragment
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WidevineDrm::class], qualifiers = "w360dp-h740dp-xhdpi")
class DmAdultCertificationTest {
    // a phone in Korea: the room asks by the fan's country, or the phone's while the fan's profile is still on its way
    @Test
    @Config(qualifiers = "+ko-rKR")
    fun roomAsksForCertificationAndTheCheckFails() {
        val (fan, creator) = ChatScreens.signInFanWithCreator("adult")
        creator.sexualCeleb = true
        fan.country = "KR"
        val repository = ValrezaRepository.getInstance()
        runBlocking { repository.logInByEmail(fan.email, "secret123") }
        StartHost.settle()
        val server = BackendServer.shared()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val room = IntentUtils.getInstance().getChatRoomIntentForCid(app, Cid.DmCid(fan.uid, creator.uid).id)
        val activity = Robolectric.buildActivity(ChatRoomActivity::class.java, room).setup().get() as FragmentActivity

        val sheet = awaitMain {
            ChatScreens.frames(50)
            find(activity.supportFragmentManager, AdultCertificationBottomSheetDialogFragment::class.java)?.view
        }
        assertEquals(listOf(app.getString(R.string.adult_cert_dialog_cancel_button), app.getString(R.string.adult_cert_dialog_request_button)),
            ChatScreens.views(sheet, Button::class.java).filter { it.isShown }.map { it.text.toString() })
        Reach.tap(sheet.findViewById(R.id.confirmButton))
        val started = awaitMain { ChatScreens.frames(50); shadowOf(activity).nextStartedActivityForResult }
        assertEquals(AdultCertificationActivity::class.java.name, started.intent.component?.className)

        val check = Robolectric.buildActivity(AdultCertificationActivity::class.java, started.intent).setup().get()
        val webView = check.findViewById<ViewGroup>(R.id.webViewContainer).getChildAt(0) as WebView
        val url = Uri.parse(awaitMain { ChatScreens.frames(50); shadowOf(webView).lastLoadedUrl })
        assertEquals(server.origin() + "/cb/bridge/authed", url.buildUpon().clearQuery().build().toString())
        assertEquals(repository.tokenFlow.value?.accessToken, url.getQueryParameter("t"))
        assertTrue(url.getQueryParameter("path")!!.startsWith("/auth/check-adult?fromUid=${creator.uid}"))

        // the page, as the web view gets it, and the navigation it ends with
        val page = URL(url.toString()).readText()
        val outcome = Uri.parse(server.origin() + Regex("location.replace\\('([^']+)'\\)").find(page)!!.groupValues[1])
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, navigation(outcome)))
        StartHost.settle()
        assertTrue(check.isFinishing)
        val result = shadowOf(check)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("FAILED", result.resultIntent.getStringExtra("RESULT"))

        shadowOf(activity).receiveResult(started.intent, result.resultCode, result.resultIntent)
        StartHost.settle()
        assertTrue(activity.isFinishing)
        assertFalse(fan.adultCertified)
        val again = runBlocking { repository.api.fetchDmChatRoom(otherUid = creator.uid, isMisaTo = false) }
        assertEquals(false, again.certified)
    }

    @Test
    fun aFanAbroadAcceptsTheNoticeAndTheBackendRefuses() {
        val (fan, creator) = ChatScreens.signInFanWithCreator("abroad")
        creator.sexualCeleb = true
        fan.country = "US"
        runBlocking { ValrezaRepository.getInstance().logInByEmail(fan.email, "secret123") }
        StartHost.settle()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val wall = PostScreens.openWall(creator.uid)

        val message = awaitMain {
            ChatScreens.frames(50)
            wall.findViewById<View>(R.id.brinoVikDmComposeView)?.let { ChatScreens.semanticsNodes(it) }?.firstOrNull { it.config.contains(SemanticsActions.OnClick) }
        }
        Reach.reachable(message, wall.window.decorView)
        ChatScreens.click(message)
        val notice = awaitMain { ChatScreens.frames(50); find(wall.supportFragmentManager, ConfirmBottomSheetDialogFragment::class.java)?.view }
        assertEquals(listOf(app.getString(R.string.adult_cert_abroad_title), app.getString(R.string.adult_cert_abroad_desc)),
            listOf(R.id.titleText, R.id.bodyText).map { Reach.reachable(notice.findViewById<TextView>(it)).text.toString() })
        Reach.tap(notice.findViewById(R.id.confirmButton))

        // the backend's abroad check refuses, so the room does not open
        ChatScreens.frames(500)
        val room = IntentUtils.getInstance().getDmChatRoomIntentForMe(app, creator.uid).component
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component == room })
        assertFalse(fan.adultCertified)
    }

    private fun <T> find(fm: FragmentManager, cls: Class<T>): T? =
        fm.fragments.firstNotNullOfOrNull { if (cls.isInstance(it)) cls.cast(it) else find(it.childFragmentManager, cls) }

    private fun navigation(uri: Uri) = object : WebResourceRequest {
        override fun getUrl() = uri
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
