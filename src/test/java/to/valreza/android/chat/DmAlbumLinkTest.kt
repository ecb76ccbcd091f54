/*
 * The chat album by link: the app's link chat/album/dm/<uid>, handed to
 * DeepLinkActivity, is resolved by the main screen into the album of the signed-in fan's DM room
 * with that user.
 */
package to.valreza.android.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.ui.chatroom.DmChatRoomAlbumActivity
import to.valreza.android.utils.CidUtils

@RunWith(RobolectricTestRunner::class)
class DmAlbumLinkTest {
    @Test
    fun albumLinkOpensTheRoomsAlbum() {
        val (fan, creator) = ChatScreens.signInFanWithCreator("albumlink")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://deeplink.example/chat/album/dm/${creator.uid}"))
            .setClassName("to.valreza.android", "to.valreza.android.ui.common.DeepLinkActivity")
        var top: Activity = StartHost.follow(link)
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        val album = awaitMain {
            app.nextStartedActivity?.let { top = StartHost.follow(it) }
            top as? DmChatRoomAlbumActivity
        }
        assertEquals(CidUtils.buildDmCid(fan.uid, creator.uid), album.intent.getStringExtra("cid"))
    }
}
