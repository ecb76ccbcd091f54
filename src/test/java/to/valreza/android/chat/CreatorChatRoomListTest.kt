/*
 * The chat room list, a creator's side: a fan has written in the DM room with a creator,
 * and the creator has answered another fan; the creator opens the app, taps the CHAT tab, and the
 * list shows both rooms, under the category chips, with the fan's name and the fan's message. The
 * filter button opens the status filter, whose rows say All, Unread and Not replied; a tap on Not
 * replied's radio picks it, and Confirm leaves only the fan's room, which awaits an answer.
 * A long press on the fan's row opens its menu, whose VIP marks the fan; the fan writes again, the
 * list syncs the room, and the mark stays (the menu now takes VIP off). The fan subscribes to the
 * creator's plan: a tap on the row opens the room, whose toolbar says for how many days.
 */
package to.valreza.android.chat

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import android.widget.Button
import android.widget.RadioButton
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.StartHost
import to.valreza.android.api.model.CreateMembershipPlanRequest
import to.valreza.android.api.model.MembershipPlanOptionsPayload
import to.valreza.android.api.model.MembershipPlanStateCode
import to.valreza.android.api.model.PublishMessageRequest
import to.valreza.android.awaitMain
import to.valreza.android.repo.SubscriptionRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.chatroom.ChatRoomActivity
import to.valreza.android.ui.model.main.MainTab
import to.valreza.backend.BackendServer

// Text is measured as a phone does (native graphics, a phone's screen), so the chips take their real size.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@RunWith(RobolectricTestRunner::class)
class CreatorChatRoomListTest {
    @Test
    fun showsTheFansRoomOnTheCreatorsChatTab() {
        val (fan, creator) = ChatScreens.signInFanWithCreator("creatorlist")
        val store = BackendServer.shared().store
        val repository = ValrezaRepository.getInstance()
        val room = store.dm(fan.uid, creator.uid)
        runBlocking { repository.api.publishMessage(room.cid, PublishMessageRequest("f1", "lf1", "text", "can't wait")) }
        // The creator, on another device, has answered another fan.
        val answered = store.createUser("creatorlist-answered-${System.nanoTime()}@example.test", "secret123", "fan")
        val token = Regex("\"accessToken\":\"([^\"]+)\"").find(SettingsFlow.call("POST", "auth/login/email", null,
            """{"email":"${creator.email}","password":"secret123"}""").second)!!.groupValues[1]
        SettingsFlow.call("POST", "chat/channel/${store.dm(answered.uid, creator.uid).cid}/publish", token,
            """{"id":"c1","localId":"lc1","type":"text","text":"thanks for coming"}""")
        runBlocking { repository.logInByEmail(creator.email, "secret123") }
        StartHost.settle()
        val plan = runBlocking {
            SubscriptionRepository.getInstance().createMembershipPlan(CreateMembershipPlanRequest("Gold fans", 5.0,
                MembershipPlanStateCode.ENABLED, "Weekly letters", MembershipPlanOptionsPayload(timeLimitInDays = 0, allowDm = false), "usd"))
        }
        store.subscribe(fan.uid, plan.id, 30)

        val main = StartHost.launch()
        main.findViewById<View>(MainTab.CHAT.menuId).performClick()
        val decor = main.window.decorView
        ChatScreens.showingOnFailure(decor) { awaitMain {
            ChatScreens.frames(100)
            val texts = ChatScreens.texts(decor)
            texts.takeIf { t -> t.any { fan.name in it } && t.any { "can't wait" in it } && t.any { answered.name in it } }
        } }

        // The filter button beside the inbox title opens the status filter.
        val nodes = ChatScreens.semanticsNodes(decor)
        val inbox = nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == main.getString(R.string.label_chat_list_inbox) } }.boundsInRoot
        val filter = nodes.first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.boundsInRoot.left >= inbox.right && n.boundsInRoot.center.y in inbox.top..inbox.bottom }
        Reach.reachable(filter, decor)
        ChatScreens.click(filter)
        val radios = awaitMain { ChatScreens.frames(32); ChatScreens.windowRoots().filter { it !== decor }.flatMap { ChatScreens.views(it, RadioButton::class.java) }.filter { it.isShown }.takeIf { it.size == 3 } }
        assertEquals(listOf("All", "Unread", "Not replied"), radios.map { it.text.toString() })
        radios.forEach { Reach.reachable(it.parent as View) }
        Reach.tap(radios[2])
        awaitMain { radios[2].takeIf { it.isChecked && !radios[0].isChecked } }
        Reach.tap(ChatScreens.views(radios[2].rootView, Button::class.java).single { it.text.toString() == "Confirm" })
        ChatScreens.showingOnFailure(decor) { awaitMain {
            ChatScreens.frames(100)
            val texts = ChatScreens.texts(decor)
            texts.takeIf { t -> t.any { fan.name in it } && t.none { answered.name in it } }
        } }

        fun menuEntry(text: String) = awaitMain { ChatScreens.frames(50); ChatScreens.nodeWith(SemanticsActions.OnClick, text) }
        fun shows(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { fan.name in it.text } || n.children.any(::shows)
        fun row() = ChatScreens.showingOnFailure(decor) { awaitMain { ChatScreens.semanticsNodes(decor).lastOrNull { it.config.contains(SemanticsActions.OnLongClick) && shows(it) } } }
        fun openMenu() = row().config[SemanticsActions.OnLongClick].action!!.invoke()
        openMenu()
        ChatScreens.click(menuEntry(main.getString(R.string.chat_room_menu_vip_on)))
        awaitMain { ChatScreens.frames(50); creator.bookmarks.contains(fan.uid).takeIf { it } }
        val fanToken = Regex("\"accessToken\":\"([^\"]+)\"").find(SettingsFlow.call("POST", "auth/login/email", null,
            """{"email":"${fan.email}","password":"secret123"}""").second)!!.groupValues[1]
        SettingsFlow.call("POST", "chat/channel/${room.cid}/publish", fanToken, """{"id":"f2","localId":"lf2","type":"text","text":"one more thing"}""")
        ChatScreens.showingOnFailure(decor) { awaitMain { ChatScreens.frames(50); ChatScreens.texts(decor).takeIf { t -> t.any { "one more thing" in it } } } }
        openMenu()
        ChatScreens.showingOnFailure(decor) { menuEntry(main.getString(R.string.chat_room_menu_vip_off)) }

        // The row's tap opens the room; its toolbar counts the fan's subscription days.
        ChatScreens.click(row())
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        val intent = awaitMain { ChatScreens.frames(50); app.nextStartedActivity }
        val chat = Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup().get()
        val days = chat.getString(R.string.chat_room_toolbar_subscription_period, "1")
        ChatScreens.showingOnFailure(chat.window.decorView) { awaitMain {
            ChatScreens.frames(50)
            chat.findViewById<TextView>(R.id.subscribedFromInDays)?.takeIf { it.isShown && it.text.toString() == days }
        } }
    }
}
