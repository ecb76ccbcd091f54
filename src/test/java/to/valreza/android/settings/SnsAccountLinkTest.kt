/*
 * Linking social accounts from the settings: a fan opens the SNS accounts row of the
 * settings home and taps Twitter; the app opens WebAuthActivity on the address auth/connect gives,
 * the backend's stand-in authorize page, whose allow link ends on the callback carrying the link
 * token (handed to the WebView's client as the page's redirect would be). The backend then holds
 * the link and the row shows the account. A linked account is unlinked through its row's delete;
 * an "other" link is added from the add row and removed again; a linked Facebook account is
 * unlinked through its confirm sheet; an Instagram username is typed, then edited.
 */
package to.valreza.android.settings

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.R
import to.valreza.android.auth.WebAuthActivity
import to.valreza.android.awaitMain
import to.valreza.android.ui.setting.SettingActivity

/**
 * Follows the WebAuthActivity the host asked for as the user would: its WebView loads the stand-in
 * authorize page, the allow link is followed and its redirect to the callback is handed to the
 * WebView's client, as the page would hand it; the activity's result goes back to the host.
 */
internal fun allowWebSignIn(host: Activity) {
    val started = awaitMain {
        generateSequence { shadowOf(host).nextStartedActivityForResult }
            .firstOrNull { it.intent.component?.className == WebAuthActivity::class.java.name }
    }
    val web = Robolectric.buildActivity(WebAuthActivity::class.java, started.intent).setup().get()
    val webView = web.findViewById<ViewGroup>(R.id.webViewContainer).getChildAt(0) as WebView
    val authorize = shadowOf(webView).lastLoadedUrl
    val allow = Regex("id=\"allow\" href=\"([^\"]+)\"").find(URL(authorize).readText())!!.groupValues[1]
    val conn = URL(URL(authorize), allow).openConnection() as HttpURLConnection
    conn.instanceFollowRedirects = false
    val callback = Uri.parse(conn.getHeaderField("Location"))
    assertTrue(webView.webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
        override fun getUrl() = callback
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }))
    assertTrue(web.isFinishing)
    shadowOf(host).receiveResult(started.intent, shadowOf(web).resultCode, shadowOf(web).resultIntent)
}

/** What the cases below share; each case is a class of its own, so that each runs in a JVM of its own (pom.xml). */
abstract class SnsAccountLinkSteps {
    protected lateinit var settings: SettingActivity
    protected lateinit var list: RecyclerView

    /** Opens the settings' SNS accounts screen from my page; returns its Twitter row. */
    protected fun openSnsAccounts(): View {
        val myPage = SettingsFlow.openMyPage()
        settings = SettingsFlow.clickAndFollow(
            myPage.requireView().findViewById(R.id.toolBarSettingButton), SettingActivity::class.java)
        list = SettingsFlow.openRow(settings, R.id.snsAccountAuthContainer).requireView().findViewById(R.id.snsList)
        return awaitMain { list.findViewHolderForAdapterPosition(1)?.itemView }
    }

    /** The row after the six platform rows (Facebook, else the first other link, else the add row) once it shows the value. */
    protected fun seventhRowShowing(value: String?) = awaitMain {
        list.scrollToPosition(6)
        list.findViewHolderForAdapterPosition(6)?.itemView
            ?.takeIf { it.findViewById<TextView>(R.id.otherProfile)?.text?.toString() == value }
    }

    /** What the Twitter row shows as the linked account now. */
    protected fun shown() = list.findViewHolderForAdapterPosition(1)?.itemView
        ?.findViewById<TextView>(R.id.snsProfile)?.text?.toString()
}

@RunWith(RobolectricTestRunner::class)
class SnsAccountLinkTest : SnsAccountLinkSteps() {
    @Test
    fun linkTwitterThroughTheWebSignIn() {
        val fan = SettingsFlow.signIn("sns-link@example.test")
        openSnsAccounts().performClick()
        allowWebSignIn(settings)

        awaitMain { shown()?.takeIf { it == fan.username } }
        assertEquals("twitter", fan.sns.single()["type"])
    }
}

@RunWith(RobolectricTestRunner::class)
class SnsAccountUnlinkTwitterTest : SnsAccountLinkSteps() {
    @Test
    fun unlinkTwitter() {
        val fan = SettingsFlow.signIn("sns-unlink@example.test")
        fan.sns.add(mutableMapOf("deleted" to false, "type" to "twitter", "name" to "linked_fan", "twId" to "tw1"))
        openSnsAccounts()
        awaitMain { shown()?.takeIf { it == "linked_fan" } }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val sheet = awaitMain { settings.supportFragmentManager.findFragmentByTag("EditDeleteBottomSheetDialog")?.view }
        sheet.findViewById<View>(R.id.deleteButton).performClick()

        awaitMain { shown()?.takeIf { it.isEmpty() } }
        assertTrue(fan.sns.isEmpty())
    }
}

@RunWith(RobolectricTestRunner::class)
class SnsAccountOtherLinkTest : SnsAccountLinkSteps() {
    @Test
    fun addAndRemoveAnOtherLink() {
        val fan = SettingsFlow.signIn("sns-other@example.test")
        openSnsAccounts()
        seventhRowShowing(null).performClick()
        val dialog = awaitMain { settings.supportFragmentManager.findFragmentByTag("SNSAccountAuthFragment")?.view }
        dialog.findViewById<EditText>(R.id.inputField).setText("https://blog.example.test/fan")
        dialog.findViewById<View>(R.id.buttonOK).performClick()
        seventhRowShowing("https://blog.example.test/fan").performClick()
        assertEquals("https://blog.example.test/fan", fan.sns.single()["link"])

        val sheet = awaitMain { settings.supportFragmentManager.findFragmentByTag("EditDeleteBottomSheetDialog")?.view }
        sheet.findViewById<View>(R.id.deleteButton).performClick()
        seventhRowShowing(null)
        assertTrue(fan.sns.isEmpty())
    }
}

@RunWith(RobolectricTestRunner::class)
class SnsAccountUnlinkFacebookTest : SnsAccountLinkSteps() {
    @Test
    fun unlinkFacebook() {
        val fan = SettingsFlow.signIn("sns-facebook@example.test")
        fan.sns.add(mutableMapOf("deleted" to false, "type" to "facebook", "name" to "Fan On Facebook", "fbId" to "fb1"))
        openSnsAccounts()
        seventhRowShowing("Fan On Facebook").performClick()
        val sheet = awaitMain { settings.supportFragmentManager.findFragmentByTag("SNSAccountAuthFragment")?.view }
        sheet.findViewById<View>(R.id.confirmButton).performClick()
        seventhRowShowing(null)
        assertTrue(fan.sns.isEmpty())
    }
}

@RunWith(RobolectricTestRunner::class)
class SnsAccountInstagramTest : SnsAccountLinkSteps() {
    @Test
    fun typeAndEditAnInstagramUsername() {
        val fan = SettingsFlow.signIn("sns-instagram@example.test")
        openSnsAccounts()
        fun type(value: String) {
            val dialog = awaitMain { settings.supportFragmentManager.findFragmentByTag("SNSAccountAuthFragment")?.view }
            dialog.findViewById<EditText>(R.id.inputField).setText(value)
            dialog.findViewById<View>(R.id.buttonOK).performClick()
        }
        fun instagramRow(shows: String) = awaitMain {
            list.findViewHolderForAdapterPosition(0)?.itemView
                ?.takeIf { it.findViewById<TextView>(R.id.snsProfile).text.toString() == shows }
        }
        instagramRow("").performClick()
        type("fan.insta")
        instagramRow("fan.insta").performClick()
        assertEquals("fan.insta", fan.sns.single()["username"])

        val sheet = awaitMain { settings.supportFragmentManager.findFragmentByTag("EditDeleteBottomSheetDialog")?.view }
        sheet.findViewById<View>(R.id.editButton).performClick()
        type("fan.insta_2")
        instagramRow("fan.insta_2")
        assertEquals("fan.insta_2", fan.sns.single()["username"])
    }
}
