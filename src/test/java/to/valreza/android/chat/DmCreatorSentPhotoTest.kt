/*
 * DM paid media, the sender's side: a creator has sent a fan a priced photo; the creator
 * opens the DM room through the app's own chat room intent and the room shows the photo's tile;
 * the bubble of one photo shows no media-set price section.
 */
package to.valreza.android.chat

import android.view.View
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.api.model.UploadedItem
import to.valreza.android.awaitMain
import to.valreza.android.model.Cid
import to.valreza.android.repo.ValrezaRepository

@RunWith(RobolectricTestRunner::class)
class DmCreatorSentPhotoTest {
    @Test
    fun theCreatorsRoomShowsTheSentPhoto() {
        val photo = UploadedItem("chat/photo.jpg", "image/jpeg", 100, width = 640, height = 480)
        val (fan, creator) = ChatScreens.signInFanWithCreator("sentphoto", uploads = listOf(photo))
        runBlocking { ValrezaRepository.getInstance().logInByEmail(creator.email, "secret123") }
        StartHost.settle()
        val activity = ChatScreens.openRoom(Cid.DmCid(creator.uid, fan.uid).id)

        val tile = ChatScreens.showingOnFailure(activity.window.decorView) { awaitMain {
            ChatScreens.frames(50)
            ChatScreens.semanticsNodes(activity.window.decorView) // lays the Compose list out
            activity.findViewById<View>(R.id.mediaImage)?.takeIf { it.isShown }
        } }
        assertTrue(tile.width > 0 && tile.height == tile.width)
        for (id in listOf(R.id.setMediaPriceTitle, R.id.setMediaPrice, R.id.originalPrice)) {
            assertFalse(activity.findViewById<View>(id).isShown)
        }
    }
}
