/*
 * Push notifications (job 3): a push for the signed-in user becomes a notification with its title
 * and text, and tapping it opens what the push is about (a follow: the chat room with the
 * follower) through NotificationHandleActivity.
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
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.service.MessagingService
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    @Test
    fun followPushShowsANotificationThatOpensTheApp() {
        val store = BackendServer.shared().store
        val me = store.createUser("pushed@example.test", "secret123", "fan").apply { signUpStatus = "completed" }
        val follower = store.createUser("follower@example.test", "secret123", "fan")
        runBlocking { ValrezaRepository.getInstance().logInByEmail("pushed@example.test", "secret123") }
        StartHost.settle()
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("push@valreza.test")
            .addData("type", "follow").addData("uid", me.uid).addData("fromUid", follower.uid)
            .addData("title", "New follower").addData("body", "follower follows you").build())
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        val notification = awaitMain { shadowOf(manager).allNotifications.firstOrNull { !it.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).isNullOrEmpty() } }
        assertEquals("follower follows you", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals("to.valreza.android.ui.notification.NotificationHandleActivity", tap.component?.className)
        // A follow opens the chat room with the follower.
        Robolectric.buildActivity(Class.forName(tap.component!!.className).asSubclass(android.app.Activity::class.java), tap).setup()
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        val room = awaitMain { app.nextStartedActivity }
        assertEquals("to.valreza.android.ui.chatroom.ChatRoomActivity", room.component?.className)
    }
}
