/*
 * The chat room list: a creator has written to a fan; the fan opens the app, taps the
 * CHAT tab, and the list shows the room with the creator's name and the last message, without the
 * AI badge of an AI profile. Among the rooms the list recommends a creator the fan doesn't follow;
 * a long press on that row opens its menu, whose "don't recommend" takes the creator off the list
 * and off its recommend list section (and off the backend's recommendations).
 */
package to.valreza.android.chat

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.R
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.model.main.MainTab
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class ChatRoomListTest {
    @Test
    fun showsTheDmRoomOnTheChatTab() {
        val (fan, creator) = ChatScreens.signInFanWithCreator("list")
        val store = BackendServer.shared().store
        val mio = store.createUser("list-mio-${System.nanoTime()}@example.test", "secret123", "fan")
        store.makeCreator(mio.uid)
        mio.name = "Creator Mio"
        mio.displayName = mio.name

        val main = StartHost.launch()
        main.findViewById<View>(MainTab.CHAT.menuId).performClick()
        ChatScreens.showingOnFailure(main.window.decorView) { awaitMain {
            ChatScreens.frames(100)
            val texts = ChatScreens.texts(main.window.decorView)
            texts.takeIf { t -> t.any { "Creator Rin" in it } && t.any { "see you at the show" in it } }
        } }
        // the creator is no AI, so the room's row carries no AI badge
        ChatScreens.frames(200)
        assertTrue(ChatScreens.texts(main.window.decorView).none { main.getString(R.string.chat_room_badge_ai) in it })

        // the recommended creator's row (the rooms' rows and it answer a long press)
        val row = ChatScreens.showingOnFailure(main.window.decorView) {
            awaitMain { ChatScreens.frames(50); ChatScreens.nodeWith(SemanticsActions.OnLongClick, "Creator Mio") }
        }
        row.config[SemanticsActions.OnLongClick].action!!.invoke()
        val dontRecommend = main.getString(R.string.chat_room_list_ad_recommendation_dialog_disable_recommendation)
        ChatScreens.click(awaitMain { ChatScreens.frames(50); ChatScreens.nodeWith(SemanticsActions.OnClick, dontRecommend) })
        ChatScreens.showingOnFailure(main.window.decorView) { awaitMain {
            ChatScreens.frames(100)
            // neither the recommended row nor the recommend list section lower down lists the creator
            ChatScreens.texts(main.window.decorView).takeIf { t -> t.any { "see you at the show" in it } && t.none { "Creator Mio" in it } }
        } }
        assertTrue(fan.settings.containsKey("doNotRecommend:" + mio.uid))

        // The creator writes again; the room's update over the realtime channel keeps the row, with the new line.
        awaitMain { ChatScreens.frames(50); BackendServer.shared().ably.attached("connected-user:" + fan.uid).takeIf { it > 0 } }
        val creatorToken = Regex("\"accessToken\":\"([^\"]+)\"").find(SettingsFlow.call("POST", "auth/login/email", null,
            """{"email":"${creator.email}","password":"secret123"}""").second)!!.groupValues[1]
        SettingsFlow.call("POST", "chat/channel/${store.dm(fan.uid, creator.uid).cid}/publish", creatorToken,
            """{"id":"list-${System.nanoTime()}","localId":"l${System.nanoTime()}","type":"text","text":"one more thing"}""")
        ChatScreens.showingOnFailure(main.window.decorView) { awaitMain {
            ChatScreens.frames(100)
            ChatScreens.texts(main.window.decorView).takeIf { t -> t.any { "Creator Rin" in it } && t.any { "one more thing" in it } }
        } }
    }
}
