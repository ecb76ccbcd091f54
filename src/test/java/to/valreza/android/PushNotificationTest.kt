/*
 * Push notifications: a chat push for the signed-in user becomes a notification with its
 * title and text, and tapping it opens what the push is about through NotificationHandleActivity:
 * the DM room with the writer, which shows the writer's message. Two writers, one whose uid sorts
 * before the user's and one after, so the room's two uids come in either order.
 */
package to.valreza.android

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.api.model.PublishMessageRequest
import to.valreza.android.chat.ChatScreens
import to.valreza.android.model.Cid
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.service.MessagingService
import to.valreza.android.ui.chatroom.ChatRoomActivity
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    @Test
    fun chatPushShowsANotificationThatOpensTheRoom() {
        val store = BackendServer.shared().store
        val me = store.createUser("pushed@example.test", "secret123", "fan").apply { signUpStatus = "completed" }
        val repository = ValrezaRepository.getInstance()
        // each writer opens the room (made on first use) and writes from the writer's own app, which names it with the writer's uid first
        val writers = listOf(true, false).map { before ->
            generateSequence { store.createUser("writer-${System.nanoTime()}@example.test", "secret123", "fan") }
                .first { (it.uid < me.uid) == before }
        }
        for (writer in writers) {
            runBlocking { repository.logInByEmail(writer.email, "secret123") }
            StartHost.settle()
            store.dm(writer.uid, me.uid)
            runBlocking { repository.api.publishMessage(Cid.DmCid(writer.uid, me.uid).id, PublishMessageRequest("p${writer.uid}", "lp${writer.uid}", "text", "hi from ${writer.name}")) }
        }
        runBlocking { repository.logInByEmail("pushed@example.test", "secret123") }
        StartHost.settle()
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        for (writer in writers) {
            service.onMessageReceived(RemoteMessage.Builder("push@valreza.test")
                .addData("type", "chat").addData("uid", me.uid).addData("fromUid", writer.uid)
                .addData("title", writer.name).addData("body", "hi from ${writer.name}").build())
            val notification = awaitMain {
                shadowOf(manager).allNotifications.firstOrNull { it.extras.getCharSequence(NotificationCompat.EXTRA_TEXT)?.toString() == "hi from ${writer.name}" }
            }
            val tap = shadowOf(notification.contentIntent).savedIntent
            assertEquals("to.valreza.android.ui.notification.NotificationHandleActivity", tap.component?.className)
            // The tap opens the chat room with the writer, which shows the writer's message.
            Robolectric.buildActivity(Class.forName(tap.component!!.className).asSubclass(android.app.Activity::class.java), tap).setup()
            val room = awaitMain { generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == ChatRoomActivity::class.java.name } }
            val screen = Robolectric.buildActivity(ChatRoomActivity::class.java, room).setup().get().window.decorView
            ChatScreens.showingOnFailure(screen) { awaitMain {
                ChatScreens.frames(50)
                ChatScreens.texts(screen).firstOrNull { it == "hi from ${writer.name}" }
            } }
        }
    }
}
