/*
 * The chat album (job 35): a creator has sent a fan a locked photo; the fan opens the album of
 * their DM room through the app's own intent, taps the photo, which opens the album slider, taps
 * its purchase button and confirms; the backend takes the hearts and unlocks the photo for the fan.
 * On a phone's screen the slider's page shows the photo and its buy row within the screen, and
 * not the sender's delete icon and price row.
 */
package to.valreza.android.chat

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import to.valreza.android.R
import to.valreza.android.api.model.UploadedItem
import to.valreza.android.awaitMain
import to.valreza.android.ui.chatroom.DmChatRoomAlbumActivity
import to.valreza.android.ui.chatroom.DmChatRoomAlbumSliderActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class DmBuyAlbumMediaTest {
    @Test
    fun buysALockedPhotoFromTheAlbum() {
        val photo = UploadedItem("chat/photo.jpg", "image/jpeg", 30, width = 640, height = 480)
        val (fan, creator) = ChatScreens.signInFanWithCreator("album", hearts = 100, uploads = listOf(photo))
        val app = ApplicationProvider.getApplicationContext<Application>()
        val album = Robolectric.buildActivity(DmChatRoomAlbumActivity::class.java,
            IntentUtils.getInstance().getUserProfileIntent(app, creator.uid)).setup().get()

        val tile = ChatScreens.showingOnFailure(album.window.decorView) { awaitMain {
            ChatScreens.frames(50)
            album.findViewById<RecyclerView>(R.id.dmChatRoomAlbumRecyclerview).findViewById<View>(R.id.dm_chat_room_album_image)
        } }
        tile.performClick()
        val sliderIntent: Intent = awaitMain { ChatScreens.frames(50); shadowOf(app).nextStartedActivity }
        assertEquals(DmChatRoomAlbumSliderActivity::class.java.name, sliderIntent.component?.className)
        val slider = Robolectric.buildActivity(DmChatRoomAlbumSliderActivity::class.java, sliderIntent).setup().get()

        val buy = ChatScreens.showingOnFailure(slider.window.decorView) { awaitMain {
            ChatScreens.frames(50)
            ChatScreens.views(slider.window.decorView, View::class.java)
                .firstOrNull { it.id == R.id.dmAlbumViewpagerPurchaseButtonLayout && it.isShown && it.isEnabled }
        } }
        val decor = slider.window.decorView
        val shown = ChatScreens.views(decor, View::class.java).first { it.id == R.id.albumMediaImage && it.isShown }
        for (view in listOf(shown, buy)) {
            val at = IntArray(2).also(view::getLocationOnScreen)
            assertTrue("$view lies off the screen", view.width > 0 && view.height > 0 && at[1] >= 0 &&
                at[1] + view.height <= decor.height && at[0] + view.width <= decor.width)
        }
        for (id in listOf(R.id.dm_chat_room_album_ic_trash, R.id.itemDmChatRoomAlbumInfo)) {
            assertTrue(ChatScreens.views(decor, View::class.java).none { it.id == id && it.isShown })
        }
        buy.performClick()
        val purchase = setOf(app.getString(R.string.media_purchase_confirm_button_purchase), app.getString(R.string.media_purchase_confirm_button_purchase_v2))
        val confirm = awaitMain {
            ChatScreens.frames(50)
            slider.supportFragmentManager.fragments.firstNotNullOfOrNull { f ->
                f.view?.rootView?.let { root -> ChatScreens.semanticsNodes(root) }
                    ?.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text in purchase } }
            }
        }
        ChatScreens.click(generateSequence(confirm) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null })

        val store = BackendServer.shared().store
        val item = store.dm(fan.uid, creator.uid).items.single()
        awaitMain { ChatScreens.frames(50); (item["_buyers"] as Set<*>).contains(fan.uid).takeIf { it } }
        assertEquals(70, fan.hearts)
    }
}
