/*
 * The chat album: a creator has sent a fan a locked photo; the fan opens the album of
 * their DM room through the app's own intent, taps the photo, which opens the album slider, taps
 * its purchase button and confirms; the backend takes the hearts and unlocks the photo for the fan.
 * On a phone's screen the slider's page shows the photo and its buy row within the screen, and
 * not the sender's delete icon and price row, nor the loading spinner over the set photo. The
 * bought photo shows at once: the page drops its buy row and the album's tile shows it bought; in
 * the grid's row beside it the creator's other locked photo shows its lock and price, and the
 * bought tile's photo lies within its tile. A fan with too few hearts is refused: the
 * "purchase failed" alert reads its title above its body on its own opaque card, and the page and
 * the tile stay locked.
 */
package to.valreza.android.chat

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.drawable.GradientDrawable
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
import to.valreza.android.Reach
import to.valreza.android.api.model.UploadedItem
import to.valreza.android.awaitMain
import to.valreza.android.ui.chatroom.DmChatRoomAlbumActivity
import to.valreza.android.ui.chatroom.DmChatRoomAlbumSliderActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer
import to.valreza.backend.Store

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class DmBuyAlbumMediaTest {
    @Test
    fun buysALockedPhotoFromTheAlbum() {
        val (album, slider, buyer) = buyInSlider(hearts = 100)
        val (fan, creator) = buyer
        val store = BackendServer.shared().store
        val items = store.dm(fan.uid, creator.uid).items
        awaitMain { ChatScreens.frames(50); items.count { (it["_buyers"] as Set<*>).contains(fan.uid) }.takeIf { it == 1 } }
        assertEquals(70, fan.hearts)
        // the bought photo shows at once, in the slider and on the album's tile
        ChatScreens.showingOnFailure(slider.window.decorView) { awaitMain { ChatScreens.frames(50); locked(album, slider).takeIf { !it.first && !it.second } } }
        assertTrue(ChatScreens.views(slider.window.decorView, View::class.java).any { it.id == R.id.albumMediaImage && it.isShown })
        // the two tiles of the grid's row: the bought one's photo within its tile, the other's lock and price within its own
        val grid = album.findViewById<RecyclerView>(R.id.dmChatRoomAlbumRecyclerview)
        val (bought, other) = (0..1).map { grid.findViewHolderForAdapterPosition(it)!!.itemView }
            .sortedBy { !it.findViewById<View>(R.id.dm_chat_room_album_ic_unlock).isShown }
        assertEquals(bought.top, other.top)
        for ((tile, id) in listOf(bought to R.id.dm_chat_room_album_image, other to R.id.dm_chat_room_album_ic_lock, other to R.id.dm_chat_room_album_price)) {
            val view = tile.findViewById<View>(id)
            val (at, tileAt) = listOf(view, tile).map { IntArray(2).also(it::getLocationOnScreen) }
            assertTrue("${view.resources.getResourceEntryName(id)} lies within its tile", view.isShown && view.width > 0 && view.height > 0 &&
                at[0] >= tileAt[0] && at[1] >= tileAt[1] && at[0] + view.width <= tileAt[0] + tile.width && at[1] + view.height <= tileAt[1] + tile.height)
        }
    }

    @Test
    fun aRefusedPurchaseLeavesThePhotoLocked() {
        val (album, slider, buyer) = buyInSlider(hearts = 20)
        val alert = awaitMain { ChatScreens.frames(50); slider.supportFragmentManager.findFragmentByTag("PurchaseFailedDialog")?.view }
        val (title, body) = listOf(R.id.textTitle, R.id.textBody).map { Reach.reachable(alert.findViewById<View>(it)) }
        val (titleAt, bodyAt) = listOf(title, body).map { IntArray(2).also(it::getLocationOnScreen) }
        assertTrue("the title stands above the body", titleAt[1] + title.height <= bodyAt[1])
        assertEquals(0xFF, (alert.background as GradientDrawable).color!!.defaultColor ushr 24)
        ChatScreens.frames(500)
        assertEquals(true to true, locked(album, slider))
        assertEquals(20, buyer.first.hearts)
    }

    /** Whether the slider's page still shows its buy row, and whether the album's tile still shows its price. */
    private fun locked(album: Activity, slider: Activity): Pair<Boolean, Boolean> {
        val tile = album.findViewById<RecyclerView>(R.id.dmChatRoomAlbumRecyclerview)
        return ChatScreens.views(slider.window.decorView, View::class.java).any { it.id == R.id.dmAlbumViewpagerPurchaseButtonLayout && it.isShown } to
            (tile.findViewById<View>(R.id.dm_chat_room_album_price).isShown && !tile.findViewById<View>(R.id.dm_chat_room_album_ic_unlock).isShown)
    }

    /** A fan with [hearts] opens the album of two locked 30-heart photos, the first in the slider, and confirms its purchase. */
    private fun buyInSlider(hearts: Int): Triple<Activity, DmChatRoomAlbumSliderActivity, Pair<Store.User, Store.User>> {
        val photo = UploadedItem("chat/photo.jpg", "image/jpeg", 30, width = 640, height = 480)
        val (fan, creator) = ChatScreens.signInFanWithCreator("album", hearts = hearts, uploads = listOf(photo), messages = 2)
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
        ChatScreens.frames()
        for (id in listOf(R.id.dm_chat_room_album_ic_trash, R.id.itemDmChatRoomAlbumInfo, R.id.itemDmChatRoomAlbumLoading)) {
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

        return Triple(album, slider, fan to creator)
    }
}
