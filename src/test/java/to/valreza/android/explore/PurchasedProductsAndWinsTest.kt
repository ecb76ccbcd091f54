/*
 * What I bought, products and roulette wins: a fan who won a creator's roulette reward and
 * bought the creator's store product (on the web checkout, recorded in the backend replacement by
 * the test) and two photos the creator sent to the DM room opens the purchased items from the
 * my-page row; the product list shows the product on screen, its title and creator's name apart,
 * without its empty text; back on the home, the roulette list shows the reward, and the media list
 * shows both photos.
 */
package to.valreza.android.explore

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.PublishMessageRequest
import to.valreza.android.api.model.PurchaseMediaRequest
import to.valreza.android.api.model.UploadedItem
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.creator.RewardScreens
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.myPage.PurchasedMediaListActivity
import to.valreza.android.ui.myPage.purchasedItems.PurchasedItemsActivity
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class PurchasedProductsAndWinsTest {
    @Test
    fun boughtProductAndWonRewardShowInTheirLists() {
        val (fan, creator, _) = RewardScreens.fanWinsReward("bought-items-${System.nanoTime()}", "Signed poster", needShipping = false)
        val store = BackendServer.shared().store
        store.buyStoreProduct(store.createStoreProduct(creator.uid, "Winter photobook", 15.0), fan.uid)
        // the creator sends two locked photos to the DM room, and the fan buys both
        val room = store.dm(fan.uid, creator.uid)
        val photo = UploadedItem("chat/photo.jpg", "image/jpeg", 20, width = 640, height = 480)
        RewardScreens.signIn(creator)
        runBlocking { repeat(2) { ValrezaApi.getInstance().publishMessage(room.cid, PublishMessageRequest("pm${fan.uid}$it", "pl$it", "media", "", uploads = listOf(photo))) } }
        RewardScreens.signIn(fan)
        runBlocking { room.items.filter { it["attachments"] != null }.forEach { ValrezaApi.getInstance().purchaseMedia(it["id"] as String, PurchaseMediaRequest(true)) } }

        val myPage = SettingsFlow.openMyPage()
        val purchased = SettingsFlow.clickAndFollow(myPage.requireView().findViewById(R.id.purchasedItemsLayout), PurchasedItemsActivity::class.java)
        purchased.findViewById<View>(R.id.storeLayout).performClick()
        val title = awaitRow(purchased, R.id.productList, "Winter photobook")
        // The product's row shows its title and its creator's name, neither over the other.
        val row = generateSequence(title as View) { it.parent as? View }.first { it.parent is RecyclerView }
        val texts = ChatScreens.views(row, TextView::class.java).filter { it.isShown && it.text.isNotEmpty() }.map { Rect().apply { it.getGlobalVisibleRect(this) } }
        assertTrue("the title and the creator's name show", texts.size >= 2)
        assertFalse("texts of the row overlap", texts.indices.any { i -> (i + 1 until texts.size).any { Rect.intersects(texts[i], texts[it]) } })
        val host = purchased.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val emptyText = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.emptyListDesc)
        ChatScreens.showingOnFailure(purchased.window.decorView) {
            awaitMain { ChatScreens.frames(50); emptyText.takeIf { !it.isShown } }
        }

        purchased.onBackPressedDispatcher.onBackPressed()
        SettingsFlow.settle()
        purchased.findViewById<View>(R.id.rouletteLayout).performClick()
        awaitRow(purchased, R.id.purchasedList, "Signed poster")

        purchased.onBackPressedDispatcher.onBackPressed()
        SettingsFlow.settle()
        val media = SettingsFlow.clickAndFollow(purchased.findViewById(R.id.chatMediaLayout), PurchasedMediaListActivity::class.java)
        val tiles = media.findViewById<RecyclerView>(R.id.mediaList)
        ChatScreens.showingOnFailure(media.window.decorView) {
            awaitMain { ChatScreens.frames(50); (0 until tiles.childCount).count { tiles.getChildAt(it).isShown }.takeIf { it == 2 } }
        }
    }

    /** Waits until the screen's own layout shows the row with [text] (the list in its refresh layout). */
    private fun awaitRow(activity: FragmentActivity, listId: Int, text: String): TextView {
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        return ChatScreens.showingOnFailure(activity.window.decorView) {
            awaitMain {
                ChatScreens.frames(50)
                val list = host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(listId) ?: return@awaitMain null
                ChatScreens.views(list, TextView::class.java).firstOrNull { it.text.toString() == text && it.isShown && it.getGlobalVisibleRect(Rect()) }
            }
        }
    }
}
