/*
 * Fan rankings: two fans buy a creator's paid posts through the app's API, one for more
 * hearts than the other; the creator's fan ranking, opened through the app's own fan rank intent,
 * shows both on its weekly page, the bigger spender first with rank 1, its white number drawn on
 * the medal. For a creator whose AI twin is on, the ranking's user tab names the creator.
 */
package to.valreza.android.social

import android.app.Application
import android.graphics.Rect
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.fanRank.FanRankActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer
import to.valreza.backend.Store

/**
 * Two tests: one ranks fans by what they spent on paid posts, the other looks for the creator's
 * name in the ranking's tab row.
 */
@RunWith(RobolectricTestRunner::class)
class FanRankTest {
    @Test
    fun theBiggerSpenderRanksFirst() {
        val store = BackendServer.shared().store
        val n = System.nanoTime()
        val creator = store.createUser("rank-creator-$n@example.test", "secret123", "celebrity")
        store.makeCreator(creator.uid)
        val repository = ValrezaRepository.getInstance()
        // Each pair is a post price in hearts and the buyer's name; the fan paying 30 has to rank
        // above the one paying 10.
        listOf(10 to "Fan Small", 30 to "Fan Big").forEach { (price, name) ->
            val post = Store.Post().apply {
                // isFree false with a price makes the post paid; an id such as "p30" plus the
                // suffix is distinct per price and run.
                id = "p$price$n"; author = creator.uid; content = "paid $price"; isFree = false; this.price = price
                createdAt = System.currentTimeMillis(); updatedAt = createdAt
            }
            // The post goes straight into the store's map, with no request.
            store.posts[post.id] = post
            val fan = store.createUser("rank-${price}-$n@example.test", "secret123", "fan")
            fan.name = name
            fan.displayName = name
            // 100 hearts cover either price.
            fan.hearts = 100
            // Each fan signs in just before buying, so each purchase is charged to that fan's own
            // session.
            runBlocking { repository.logInByEmail(fan.email, "secret123") }
            StartHost.settle()
            runBlocking { repository.api.purchasePayPost(post.id) }
        }

        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = IntentUtils.getInstance().getFanRankIntent(app, creator.uid)
        val activity = Robolectric.buildActivity(FanRankActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
        val list = ChatScreens.showingOnFailure(activity.window.decorView) {
            awaitMain {
                ChatScreens.frames(50)
                // Waits for a rankList inside the pager that has laid out exactly two rows; the
                // first such list found is used.
                ChatScreens.views(pager, RecyclerView::class.java).firstOrNull { it.id == R.id.rankList && it.childCount == 2 }
            }
        }
        // Child order follows layout order, so index 0 is the top row.
        val names = (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }
        assertEquals(listOf("Fan Big", "Fan Small"), names)
        // The first row's number is white, so it must lie on its medal, not on the white row.
        val first = list.getChildAt(0)
        val rank = first.findViewById<TextView>(R.id.rank)
        val medal = first.findViewById<ImageView>(R.id.medal)
        assertEquals("1", rank.text.toString())
        assertNotNull("the first row has its medal", medal.drawable)
        val (rankRect, medalRect) = Rect().also { rank.getGlobalVisibleRect(it) } to Rect().also { medal.getGlobalVisibleRect(it) }
        // The number's centre must lie inside the medal's visible rectangle; an empty rectangle
        // means the number is not visible at all.
        assertTrue("the number $rankRect lies on the medal $medalRect", !rankRect.isEmpty && medalRect.contains(rankRect.centerX(), rankRect.centerY()))
    }

    @Test
    fun theUserTabOfACreatorWithAnAiTwinCarriesTheCreatorsName() {
        val store = BackendServer.shared().store
        val n = System.nanoTime()
        val creator = store.createUser("twin-creator-$n@example.test", "secret123", "celebrity")
        store.makeCreator(creator.uid)
        // The AI twin flag is set on the store's user directly.
        creator.aiTwin = true
        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = Robolectric.buildActivity(FanRankActivity::class.java, IntentUtils.getInstance().getFanRankIntent(app, creator.uid)).setup().get()
        val name = activity.findViewById<TextView>(R.id.profile_displayname_text)
        val tabs = activity.findViewById<android.view.View>(R.id.cvTopPagerTab)
        ChatScreens.showingOnFailure(activity.window.decorView) {
            awaitMain {
                ChatScreens.frames(50)
                // The name view stays empty until the profile loads, so the search waits for a
                // non-empty name.
                val shown = name.text?.toString()?.takeIf { it.isNotEmpty() } ?: return@awaitMain null
                // Gathers every text of the Compose nodes under the tab row; the block yields null
                // until one text equals the shown name.
                ChatScreens.semanticsNodes(tabs).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.firstOrNull { it.text == shown }
            }
        }
    }
}
