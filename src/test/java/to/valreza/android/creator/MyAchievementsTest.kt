/*
 * My achievements: a fan who bought a creator's paid post (through the app's API) opens
 * my ranking from the fan's my page; the page lists the creator with the fan's rank in the
 * creator's fan ranking, as the backend counts it.
 */
package to.valreza.android.creator

import android.view.View
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.myPage.MyRankListActivity
import to.valreza.android.settings.SettingsFlow
import to.valreza.backend.BackendServer
import to.valreza.backend.Store

@RunWith(RobolectricTestRunner::class)
class MyAchievementsTest {
    @Test
    fun myRankingListsTheCreatorWithMyRank() {
        val store = BackendServer.shared().store
        val creator = store.createUser("achieve-creator@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        creator.name = "Creator Mio"
        creator.displayName = creator.name
        val post = Store.Post().apply {
            id = "achievepost"; author = creator.uid; content = "paid"; isFree = false; price = 20
            createdAt = System.currentTimeMillis(); updatedAt = createdAt
        }
        store.posts[post.id] = post
        val fan = SettingsFlow.signIn("achieve-fan@example.test")
        fan.hearts = 50
        runBlocking { ValrezaRepository.getInstance().api.purchasePayPost(post.id) }

        val myPage = SettingsFlow.openMyPage()
        val page = SettingsFlow.clickAndFollow(myPage.requireView().findViewById<View>(R.id.achievementLayout), MyRankListActivity::class.java)
        val rank = page.getString(R.string.achievement_item_current_rank, 1)
        ChatScreens.showingOnFailure(page.window.decorView) {
            awaitMain {
                ChatScreens.frames(100)
                ChatScreens.texts(page.window.decorView).takeIf { texts -> rank in texts && texts.any { "Creator Mio" in it } }
            }
        }
    }
}
