/*
 * DM chat (job 33): a fan opens the DM room a creator wrote in; the room asks the backend to
 * translate the creator's message into the fan's locale and shows the translation under it (the
 * backend's translation is its labelled stand-in).
 */
package to.valreza.android.chat

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.awaitMain
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class DmTranslateTest {
    @Test
    fun showsTheTranslationOfAReceivedMessage() {
        val (fan, creator) = ChatScreens.signInFanWithCreator("translate")
        val room = BackendServer.shared().store.dm(fan.uid, creator.uid)
        val screen = ChatScreens.openRoom(room.cid).window.decorView

        ChatScreens.showingOnFailure(screen) {
            awaitMain {
                ChatScreens.frames(50)
                ChatScreens.texts(screen).firstOrNull { it == "[stand-in translation to en] see you at the show" }
            }
        }
    }
}
