/*
 * DM chat: a fan opens the DM room a creator wrote in, through the app's own chat room
 * intent, and the room shows the creator's earlier message. The creator's chat notice
 * shows as the room's banner, on screen, and a tap opens it in the notice dialog.
 * A room the fan backs out of lets its view model go.
 */
package to.valreza.android.chat

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import java.lang.ref.WeakReference
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import to.valreza.android.Reach
import to.valreza.android.awaitMain
import to.valreza.android.live.ScreenTaps
import to.valreza.android.model.Cid
import to.valreza.android.ui.chatroom.ChatRoomActivity
import to.valreza.android.ui.chatroom.DmChatRoomFragment
import to.valreza.android.ui.chatroom.DmChatRoomViewModel
import to.valreza.android.ui.dialog.InfoDialogFragment
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class DmEarlierMessagesTest {
    @Test
    fun showsTheCreatorsEarlierMessage() {
        val (fan, creator) = ChatScreens.signInFanWithCreator("earlier")
        creator.chatNotice = mutableMapOf<String, Any>("enabled" to true, "text" to "Replies within a day")
        val room = BackendServer.shared().store.dm(fan.uid, creator.uid)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = IntentUtils.getInstance().getChatRoomIntentForCid(app, Cid.DmCid(fan.uid, creator.uid).id)
        val activity = Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup().get()

        val root = activity.window.decorView
        ChatScreens.showingOnFailure(root) { awaitMain {
            ChatScreens.frames(100)
            ChatScreens.texts(root).takeIf { t -> t.any { "see you at the show" in it } }
        } }
        val banner = ChatScreens.showingOnFailure(root) { awaitMain {
            ChatScreens.frames(100)
            ChatScreens.semanticsNodes(root).lastOrNull { ChatScreens.shows(it, "Replies within a day") && it.config.contains(SemanticsActions.OnClick) }
        } }
        Reach.reachable(banner, root)
        ScreenTaps.tap(root, banner)
        val dialog = awaitMain { ChatScreens.frames(100); all(activity.supportFragmentManager.fragments).firstOrNull { it is InfoDialogFragment }?.view }
        awaitMain { ChatScreens.texts(dialog).takeIf { "Replies within a day" in it } }
    }

    @Test
    fun aClosedRoomLetsItsViewModelGo() {
        val (fan, creator) = ChatScreens.signInFanWithCreator("closed")
        val viewModel = openAndBackOut(Cid.DmCid(fan.uid, creator.uid).id)
        awaitMain { System.gc(); ChatScreens.frames(16); true.takeIf { viewModel.get() == null } }
    }

    /** Opens the room through its intent, waits for the message, then backs out; the finished screen is destroyed. */
    private fun openAndBackOut(cid: String): WeakReference<DmChatRoomViewModel> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val controller = Robolectric.buildActivity(ChatRoomActivity::class.java, IntentUtils.getInstance().getChatRoomIntentForCid(app, cid)).setup()
        val root = controller.get().window.decorView
        awaitMain { ChatScreens.frames(100); ChatScreens.texts(root).takeIf { t -> t.any { "see you at the show" in it } } }
        val viewModel = WeakReference(all(controller.get().supportFragmentManager.fragments).filterIsInstance<DmChatRoomFragment>().single().viewModel)
        controller.get().onBackPressed()
        controller.pause().stop().destroy()
        return viewModel
    }

    private fun all(list: List<Fragment>): List<Fragment> = list + list.flatMap { all(it.childFragmentManager.fragments) }
}
