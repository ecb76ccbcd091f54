/*
 * DM chat: a fan writes to a creator whose messages cost hearts. The send button shows
 * the fee confirmation with the price; confirming sends the message, and the backend holds it with
 * the fee moved from the fan's hearts to the creator's. A fan with too few hearts who confirms is
 * sent to the not-enough-hearts sheet (the way to the charge dialog), and nothing is sent.
 */
package to.valreza.android.chat

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.ui.mention.MentionAutoCompleteTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.awaitMain
import to.valreza.android.model.Cid
import to.valreza.android.ui.chatroom.ChatRoomActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer
import to.valreza.backend.Store

/** What the cases below share; each case is a class of its own, so that each runs in a JVM of its own (pom.xml). */
abstract class DmPaidMessageFeeSteps {
    /** Opens the fan's room with a creator who charges 30 hearts a message, types text and taps send. */
    protected fun typeAndSend(hearts: Int, text: String): Triple<ChatRoomActivity, Store.User, Store.User> {
        val (fan, creator) = ChatScreens.signInFanWithCreator("fee", hearts)
        // the creator's DM condition for fans, followers or not: 30 hearts a message, no free messages
        for (target in listOf("none", "follower")) {
            creator.settings["dm.$target.hasDmPrice"] = true
            creator.settings["dm.$target.dmPrice"] = 30
            creator.settings["dm.$target.freeMsgCount"] = 0
        }
        val room = BackendServer.shared().store.dm(fan.uid, creator.uid)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = IntentUtils.getInstance().getChatRoomIntentForCid(app, Cid.DmCid(fan.uid, creator.uid).id)
        val activity = Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup().get()
        val input = awaitMain {
            ChatScreens.frames(50)
            ChatScreens.views(activity.window.decorView, MentionAutoCompleteTextView::class.java).firstOrNull { it.isEnabled }
        }
        input.setText(text)
        ChatScreens.frames()
        val sendGroup = activity.findViewById<View>(R.id.sendInputGroup)
        ChatScreens.click(ChatScreens.semanticsNodes(sendGroup).single { it.config.getOrNull(SemanticsProperties.Role) == Role.Button })
        return Triple(activity, fan, creator)
    }

    protected fun sheet(activity: ChatRoomActivity, tag: String): View = awaitMain {
        ChatScreens.frames(50)
        (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.window?.decorView
            ?.takeIf { it.findViewById<View>(R.id.bodyText) != null }
    }
}

@RunWith(RobolectricTestRunner::class)
class DmPaidMessageFeeTest : DmPaidMessageFeeSteps() {
    @Test
    fun confirmedFeeSendsTheMessageAndMovesTheHearts() {
        val (activity, fan, creator) = typeAndSend(100, "a paid hello")
        val room = BackendServer.shared().store.dm(fan.uid, creator.uid)
        val confirm = sheet(activity, "BeforeSendMessageAlert")
        assertTrue(confirm.findViewById<TextView>(R.id.bodyText).text.contains("30"))
        assertTrue(room.items.none { it["text"] == "a paid hello" })

        confirm.findViewById<View>(R.id.sendButton).performClick()
        val sent = awaitMain { ChatScreens.frames(50); room.items.firstOrNull { it["text"] == "a paid hello" } }
        assertEquals(fan.uid, sent["fromUid"])
        assertEquals(70, fan.hearts)
        assertEquals(30, creator.hearts)
    }
}

@RunWith(RobolectricTestRunner::class)
class DmPaidMessageTooFewHeartsTest : DmPaidMessageFeeSteps() {
    @Test
    fun tooFewHeartsLeadToTheChargeWayInstead() {
        val (activity, fan, creator) = typeAndSend(10, "too poor")
        sheet(activity, "BeforeSendMessageAlert").findViewById<View>(R.id.sendButton).performClick()
        val notEnough = sheet(activity, "NotEnoughHeartDialog")
        assertEquals(activity.getString(R.string.not_enough_heart_dialog_desc_chat), notEnough.findViewById<TextView>(R.id.bodyText).text.toString())
        assertTrue(BackendServer.shared().store.dm(fan.uid, creator.uid).items.none { it["text"] == "too poor" })
        assertEquals(10, fan.hearts)
    }
}
