/*
 * DM chat: a fan opens the DM room where the creator's message waits unread; the room
 * marks it read: the backend holds it as the fan's last seen message (what the room lists'
 * unread marks follow).
 */
package to.valreza.android.chat

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.awaitMain
import to.valreza.android.model.Cid
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class DmReadStateTest {
    @Test
    fun openingTheRoomMarksTheMessageRead() {
        val (fan, creator) = ChatScreens.signInFanWithCreator("read")
        val store = BackendServer.shared().store
        val room = store.dm(fan.uid, creator.uid)
        assertEquals(null, room.lastSeen[fan.uid])
        ChatScreens.openRoom(Cid.DmCid(fan.uid, creator.uid).id)

        awaitMain { ChatScreens.frames(50); room.lastSeen[fan.uid]?.takeIf { it == room.items.single()["id"] } }
    }
}
