/*
 * Sharing a creator's profile: the share button of the creator's my page opens the share
 * confirm, which shows the profile link built on the link bridge hostname the backend gives; copy
 * puts that link on the clipboard, from where it leaves the app. A confirm restored from saved state
 * keeps its dim and still posts its outcome.
 */
package to.valreza.android.settings

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import to.valreza.android.MainActivity
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.ui.myPage.MyPageFragmentCeleb
import to.valreza.android.ui.myPage.ProfileShareConfirm
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
// The share button first snapshots the screen (drawToBitmap), which needs native graphics here.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareProfileLinkTest {
    @Test
    fun creatorCopiesTheProfileLinkOnTheBackendsHostname() {
        BackendServer.shared().store.lbsHostname = "links.share.test"
        val creator = SettingsFlow.signInCreator("share-creator@example.test")
        val main = StartHost.launch() as MainActivity
        awaitMain { main.findViewById<View>(R.id.my_page_celeb)?.takeIf { it.isShown } }.performClick()
        SettingsFlow.settle()
        val myPage = SettingsFlow.screenOf(main) as MyPageFragmentCeleb
        // The share button does nothing until the profile has loaded.
        awaitMain { myPage.viewModelOf().authUserData.value?.username }
        awaitMain { myPage.view?.findViewById<View>(R.id.toolBarShareButton)?.takeIf { it.isShown } }.performClick()
        val link = awaitMain {
            myPage.childFragmentManager.fragments.filterIsInstance<ProfileShareConfirm>().firstOrNull()
                ?.view?.findViewById<TextView>(R.id.linkTextView)?.takeIf { it.text.startsWith("https://") }
        }
        assertEquals("https://links.share.test/${creator.username}", link.text.toString())

        (link.parent as View).findViewById<View>(R.id.copyButton).performClick()
        SettingsFlow.settle()
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)
        assertEquals(link.text.toString(), clipboard.primaryClip?.getItemAt(0)?.text.toString())
    }

    @Test
    fun aShareConfirmRestoredFromSavedStateKeepsItsDimAndPostsItsOutcome() {
        SettingsFlow.signInCreator("share-restore@example.test")
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val main = controller.get()
        awaitMain { main.findViewById<View>(R.id.my_page_celeb)?.takeIf { it.isShown } }.performClick()
        SettingsFlow.settle()
        val myPage = SettingsFlow.screenOf(main) as MyPageFragmentCeleb
        awaitMain { myPage.viewModelOf().authUserData.value?.username }
        awaitMain { myPage.view?.findViewById<View>(R.id.toolBarShareButton)?.takeIf { it.isShown } }.performClick()
        awaitMain { myPage.childFragmentManager.fragments.filterIsInstance<ProfileShareConfirm>().firstOrNull()?.view }

        val state = Bundle()
        controller.pause().saveInstanceState(state).stop().destroy()
        val again = Robolectric.buildActivity(MainActivity::class.java, intent).setup(state).get()
        val restoredPage = awaitMain { SettingsFlow.screenOf(again) as? MyPageFragmentCeleb }
        val confirm = awaitMain {
            restoredPage.childFragmentManager.fragments.filterIsInstance<ProfileShareConfirm>().firstOrNull()?.takeIf { it.view != null }
        }
        // The my page asks for a full dim (1.0) under the request key "confirm".
        assertEquals(1.0f, confirm.dialog!!.window!!.attributes.dimAmount)
        var copied: Boolean? = null
        restoredPage.childFragmentManager.setFragmentResultListener("confirm", restoredPage) { _, result ->
            copied = result.getBoolean(ProfileShareConfirm.RESULT_COPIED)
        }
        awaitMain { confirm.view?.findViewById<TextView>(R.id.linkTextView)?.takeIf { it.text.startsWith("https://") } }
        confirm.requireView().findViewById<View>(R.id.copyButton).performClick()
        SettingsFlow.settle()
        assertTrue(copied == true)
    }
}
