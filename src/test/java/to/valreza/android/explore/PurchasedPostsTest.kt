/*
 * What I bought: a fan who bought a creator's paid post (the purchase made in the backend
 * replacement's Store by the test) opens the purchased items from the my-page row, chooses the paid
 * posts (its row lies on the 360x740dp screen and takes a finger's tap), and the list shows the
 * bought post.
 */
package to.valreza.android.explore

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.myPage.purchasedItems.PurchasedItemsActivity
import to.valreza.android.ui.myPage.purchasedItems.PurchasedPayPostListFragment
import to.valreza.backend.BackendServer
import to.valreza.backend.Store

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PurchasedPostsTest {
    @Test
    fun aBoughtPaidPostShowsInThePurchasedPosts() {
        val store = BackendServer.shared().store
        val n = System.nanoTime()
        val creator = store.createUser("bought-creator-$n@example.test", "secret123", "celebrity")
        store.makeCreator(creator.uid)
        val fan = SettingsFlow.signIn("bought-fan-$n@example.test")
        val post = Store.Post().apply {
            id = "p$n"; author = creator.uid; content = "Paid backstage $n"; isFree = false; price = 20
            createdAt = System.currentTimeMillis(); updatedAt = createdAt
        }
        store.posts[post.id] = post
        post.buyers.add(fan.uid)

        val myPage = SettingsFlow.openMyPage()
        val purchased = SettingsFlow.clickAndFollow(myPage.requireView().findViewById(R.id.purchasedItemsLayout), PurchasedItemsActivity::class.java)
        Reach.tap(purchased.findViewById(R.id.payPostLayout))
        SettingsFlow.settle()
        val host = purchased.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val list = (host.childFragmentManager.primaryNavigationFragment as PurchasedPayPostListFragment).requireView()
        ChatScreens.showingOnFailure(list) {
            awaitMain {
                ChatScreens.frames(50)
                ChatScreens.views(list, RecyclerView::class.java).flatMap { ChatScreens.views(it, TextView::class.java) }
                    .firstOrNull { it.text.toString() == post.content }
            }
        }
    }
}
