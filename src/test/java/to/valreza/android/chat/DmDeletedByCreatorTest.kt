/*
 * DM chat, the other side of a deletion: a fan has the DM room open (through the app's
 * own chat room intent) when the creator deletes their message through the API; it leaves the
 * fan's open room, delivered over the room's realtime channel.
 */
package to.valreza.android.chat

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.awaitMain
import to.valreza.android.model.Cid
import to.valreza.android.settings.SettingsFlow
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class DmDeletedByCreatorTest {
    @Test
    fun theCreatorsDeletionLeavesTheOpenRoom() {
        val (fan, creator) = ChatScreens.signInFanWithCreator("deleted")
        val backend = BackendServer.shared()
        val room = backend.store.dm(fan.uid, creator.uid)
        val screen = ChatScreens.openRoom(Cid.DmCid(fan.uid, creator.uid).id).window.decorView
        awaitMain { ChatScreens.frames(50); backend.ably.attached(Cid.DmCid(fan.uid, creator.uid).id).takeIf { it > 0 && "see you at the show" in ChatScreens.texts(screen) } }

        val token = Regex("\"accessToken\":\"([^\"]+)\"").find(SettingsFlow.call("POST", "auth/login/email", null,
            """{"email":"${creator.email}","password":"secret123"}""").second)!!.groupValues[1]
        SettingsFlow.call("DELETE", "chat/delete/${room.items.single()["id"]}", token, null)

        ChatScreens.showingOnFailure(screen) {
            awaitMain { ChatScreens.frames(50); true.takeIf { "see you at the show" !in ChatScreens.texts(screen) } }
        }
    }
}
