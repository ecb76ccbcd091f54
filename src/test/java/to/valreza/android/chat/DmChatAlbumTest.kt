/*
 * The chat album: a creator has sent a fan two locked photos; the fan opens the album of
 * their DM room through the app's own intent and taps the second, which opens the album slider at
 * that message, showing that photo.
 */
package to.valreza.android.chat

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.R
import to.valreza.android.api.model.UploadedItem
import to.valreza.android.awaitMain
import to.valreza.android.ui.chatroom.ChatMediaAlbumAdapter
import to.valreza.android.ui.chatroom.DmChatRoomAlbumActivity
import to.valreza.android.ui.chatroom.DmChatRoomAlbumSliderActivity
import to.valreza.android.ui.model.chat.album.ChatRoomAlbumSliderTarget
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

/**
 * Sends two photos into the fan–creator DM and opens the album from the profile intent. It clicks
 * the second tile and checks the slider intent's target message. It then builds the slider from
 * that same intent and reads the pager's current item. Each awaitMain block yields null until its
 * condition holds, with frames drawn between checks.
 */
@RunWith(RobolectricTestRunner::class)
class DmChatAlbumTest {
    @Test
    fun opensALockedPhotoFromTheAlbum() {
        val photo = UploadedItem("chat/photo.jpg", "image/jpeg", 30, width = 640, height = 480)
        // The second upload differs only in gcsPath, so the album shows two photos while the DM
        // holds one message, as the later single() expects.
        val (fan, creator) = ChatScreens.signInFanWithCreator("album", uploads = listOf(photo, photo.copy(gcsPath = "chat/photo2.jpg")))
        val app = ApplicationProvider.getApplicationContext<Application>()
        val album = Robolectric.buildActivity(DmChatRoomAlbumActivity::class.java,
            IntentUtils.getInstance().getUserProfileIntent(app, creator.uid)).setup().get()

        // Adapter position 1 is the second tile; its view holder is null until the recycler lays
        // it out.
        val tile = ChatScreens.showingOnFailure(album.window.decorView) { awaitMain {
            ChatScreens.frames(50)
            album.findViewById<RecyclerView>(R.id.dmChatRoomAlbumRecyclerview).findViewHolderForAdapterPosition(1)
                ?.itemView?.findViewById<View>(R.id.dm_chat_room_album_image)
        } }
        tile.performClick()
        // nextStartedActivity returns the intent the tap started, without launching that activity.
        val slider: Intent = awaitMain { ChatScreens.frames(50); shadowOf(app).nextStartedActivity }
        assertEquals(DmChatRoomAlbumSliderActivity::class.java.name, slider.component?.className)
        @Suppress("DEPRECATION")
        val target = slider.getParcelableExtra<ChatRoomAlbumSliderTarget>("target")!!
        // The target names the one message that carries both photos.
        assertEquals(BackendServer.shared().store.dm(fan.uid, creator.uid).items.single()["id"], target.messageId)
        val pager = Robolectric.buildActivity(DmChatRoomAlbumSliderActivity::class.java, slider).setup().get()
            .findViewById<ViewPager2>(R.id.dm_chat_room_album_slider_viewpager2)
        // The adapter is read only once it holds both items, so getItem at the current page is in
        // range.
        val shown = awaitMain {
            ChatScreens.frames(50)
            (pager.adapter as ChatMediaAlbumAdapter).takeIf { it.itemCount == 2 }?.getItem(pager.currentItem)?.media
        }
        // An idx of 1 means the slider opened on the tapped second photo.
        assertEquals(1, shown.idx)
    }
}
