/*
 * DM chat: a fan opens the DM room a creator wrote in; the room asks the backend to
 * translate the creator's message into the fan's locale and shows the translation under it (the
 * backend's translation is its labelled stand-in); the fan's own message stays untranslated.
 */
package to.valreza.android.chat

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.api.model.PublishMessageRequest
import to.valreza.android.awaitMain
import to.valreza.android.model.Cid
import to.valreza.android.repo.ValrezaRepository
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class DmTranslateTest {
    @Test
    fun showsTheTranslationOfAReceivedMessage() {
        val (fan, creator) = ChatScreens.signInFanWithCreator("translate")
        val room = BackendServer.shared().store.dm(fan.uid, creator.uid)
        val n = System.nanoTime()
        runBlocking { ValrezaRepository.getInstance().api.publishMessage(room.cid, PublishMessageRequest("t$n", "t$n", "text", "my own words")) }
        val screen = ChatScreens.openRoom(Cid.DmCid(fan.uid, creator.uid).id).window.decorView

        val texts = ChatScreens.showingOnFailure(screen) {
            awaitMain {
                ChatScreens.frames(50)
                ChatScreens.texts(screen).takeIf { "[stand-in translation to en] see you at the show" in it }
            }
        }
        // The fan's own message is shown as written, untranslated.
        assertTrue("my own words" in texts)
        assertFalse(texts.any { it.endsWith("] my own words") })
    }
}
