/*
 * DM chat, live after a quiet span: a fan's open DM room stays quiet past the Ably client's
 * idle timeout (the 15 s idle interval the realtime stand-in gives plus the client's 10 s request
 * timeout, first checked that long after connecting); the stand-in's heartbeats keep the connection,
 * none is dropped, and a message the creator then sends shows in the room.
 */
package to.valreza.android.chat

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.awaitMain
import to.valreza.android.model.Cid
import to.valreza.android.settings.SettingsFlow
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class DmReceiveAfterIdleTest {
    @Test
    fun aMessageAfterAQuietSpanShowsInTheOpenRoom() {
        val (fan, creator) = ChatScreens.signInFanWithCreator("idle")
        val backend = BackendServer.shared()
        val room = backend.store.dm(fan.uid, creator.uid)
        val activity = ChatScreens.openRoom(Cid.DmCid(fan.uid, creator.uid).id)
        val screen = activity.window.decorView
        awaitMain { ChatScreens.frames(50); backend.ably.attached(Cid.DmCid(fan.uid, creator.uid).id).takeIf { it > 0 } }
        val ended = backend.ably.endedConnections()

        // Quiet past the client's idle check (25 s after it connected): only heartbeats flow.
        Thread.sleep(27_000)
        assertEquals(ended, backend.ably.endedConnections())
        val creatorToken = Regex("\"accessToken\":\"([^\"]+)\"").find(SettingsFlow.call("POST", "auth/login/email", null,
            """{"email":"${creator.email}","password":"secret123"}""").second)!!.groupValues[1]
        SettingsFlow.call("POST", "chat/channel/${room.cid}/publish", creatorToken,
            """{"id":"idle-${System.nanoTime()}","localId":"l1","type":"text","text":"still there?"}""")

        ChatScreens.showingOnFailure(screen) { awaitMain {
            ChatScreens.frames(50)
            ChatScreens.texts(screen).firstOrNull { it == "still there?" }
        } }
    }
}
