/*
 * DM chat (job 33): a fan opens the DM room a creator wrote in, through the app's own chat room
 * intent, and the room shows the creator's earlier message.
 */
package to.valreza.android.chat

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import to.valreza.android.awaitMain
import to.valreza.android.model.Cid
import to.valreza.android.ui.chatroom.ChatRoomActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class DmEarlierMessagesTest {
    @Test
    fun showsTheCreatorsEarlierMessage() {
        val (fan, creator) = ChatScreens.signInFanWithCreator("earlier")
        val room = BackendServer.shared().store.dm(fan.uid, creator.uid)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = IntentUtils.getInstance().getChatRoomIntentForCid(app, Cid.DmCid(fan.uid, creator.uid).id)
        val activity = Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup().get()

        ChatScreens.showingOnFailure(activity.window.decorView) { awaitMain {
            ChatScreens.frames(100)
            ChatScreens.texts(activity.window.decorView).takeIf { t -> t.any { "see you at the show" in it } }
        } }
    }
}
