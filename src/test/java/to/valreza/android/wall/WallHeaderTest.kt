/*
 * A creator's wall as a fan opens it through the app's wall intent: the header shows the
 * creator's description, and the top bar's profile image lies over none of the header's name, counts
 * and description; on a phone's screen the post, follower and subscriber counts stand apart, each
 * with its label, the message, more, profile-settings and share buttons have their words, the
 * profile edit button, for one's own wall, is hidden, and the post, membership and store tabs stand
 * apart, the open one unlike the others; the header and a post each take the list's
 * whole width; the header's rank button opens the creator's fan ranking, its album button the fan's
 * album with the creator. While the creator streams the wall shows its live button, which goes
 * away when the stream ends.
 */
package to.valreza.android.wall

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.chatroom.DmChatRoomAlbumActivity
import to.valreza.android.ui.fanRank.FanRankActivity
import to.valreza.android.ui.feed.PostActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer
import to.valreza.backend.Store

/** What the cases below share; each case is a class of its own, so that each runs in a JVM of its own (pom.xml). */
abstract class WallHeaderSteps {
    protected val store = BackendServer.shared().store
    protected val n = System.nanoTime()
    protected val creator = store.createUser("head-creator-$n@example.test", "secret123", "fan").also {
        store.makeCreator(it.uid)
        it.description = "Songs every Friday"
    }

    protected val fan = store.createUser("head-fan-$n@example.test", "secret123", "fan")

    protected fun openWall(): Activity {
        fan.signUpStatus = "completed"
        runBlocking { ValrezaRepository.getInstance().logInByEmail(fan.email, "secret123") }
        StartHost.settle()
        val app = ApplicationProvider.getApplicationContext<Application>()
        return Robolectric.buildActivity(PostActivity::class.java, IntentUtils.getInstance().getWallIntent(app, creator.uid)).setup().get()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class WallHeaderTest : WallHeaderSteps() {
    @Test
    fun theHeaderShowsTheDescription() {
        val wall = openWall()
        ChatScreens.showingOnFailure(wall.window.decorView) {
            awaitMain { ChatScreens.frames(50); wall.findViewById<TextView>(R.id.descText)?.takeIf { it.text.toString() == "Songs every Friday" } }
        }
        fun rect(id: Int) = Rect().also { wall.findViewById<View>(id).getGlobalVisibleRect(it) }
        val image = rect(R.id.profileImage)
        assertFalse("the profile image shows", image.isEmpty)
        for (id in listOf(R.id.profileNameComposeView, R.id.followerCountText, R.id.descText)) {
            ChatScreens.showingOnFailure(wall.window.decorView) {
                assertFalse("the profile image $image lies over ${wall.resources.getResourceEntryName(id)} ${rect(id)}", Rect.intersects(image, rect(id)))
            }
        }
        // Each count stands apart from the next, in its own container with its label.
        val counts = listOf(R.id.postCountText, R.id.followerCountText, R.id.subscriberCountText).map { Reach.reachable(wall.findViewById<TextView>(it)) }
        for ((a, b) in counts.zipWithNext()) {
            assertTrue("${a.text} and ${b.text} stand apart", rect(b.id).left - rect(a.id).right >= 8 * wall.resources.displayMetrics.density)
        }
        for (count in counts) {
            assertTrue("${count.text} has its label", ChatScreens.views(count.parent as View, TextView::class.java).any { it !== count && it.text.isNotBlank() })
        }
        // The buttons have their words; on a creator's wall a fan meets the more and share buttons.
        for (id in listOf(R.id.dmButton, R.id.dmexButton, R.id.sensitiveButton, R.id.shareButton)) {
            assertTrue(wall.resources.getResourceEntryName(id) + " has its word", wall.findViewById<TextView>(id).text.isNotBlank())
        }
        assertTrue("the profile settings button says what it opens", wall.findViewById<TextView>(R.id.sensitiveButton).text.contains("profile", ignoreCase = true))
        Reach.reachable(wall.findViewById<View>(R.id.dmexButton))
        Reach.reachable(wall.findViewById<View>(R.id.shareButton))
        assertFalse("the profile edit button shows on another's wall", wall.findViewById<View>(R.id.profileEditButton).isShown)
        // The wall's tabs stand apart, and the open one, the post tab, looks unlike the others.
        val tabs = listOf(R.id.postTab, R.id.membershipPlanTab, R.id.storeTab).map { wall.findViewById<TextView>(it) }.filter { it.isShown }.map { Reach.reachable(it) }
        for ((a, b) in tabs.zipWithNext()) {
            assertTrue("${a.text} and ${b.text} stand apart", rect(b.id).left - rect(a.id).right >= 8 * wall.resources.displayMetrics.density)
        }
        awaitMain { tabs[0].takeIf { it.isSelected } }
        for (tab in tabs.drop(1)) assertNotEquals("${tab.text} looks unlike the open ${tabs[0].text}", tabs[0].currentTextColor, tab.currentTextColor)
    }
}

@RunWith(RobolectricTestRunner::class)
class WallHeaderWidthTest : WallHeaderSteps() {
    @Test
    fun theHeaderAndPostsTakeTheWholeWidth() {
        val post = Store.Post().apply {
            id = "wide$n"; author = creator.uid; content = "a wide post"; isFree = true
            createdAt = System.currentTimeMillis(); updatedAt = createdAt
        }
        store.posts[post.id] = post
        val wall = openWall()
        val list = wall.findViewById<RecyclerView>(R.id.postList)
        fun row(has: (View) -> Boolean) = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull(has)
        val rows = ChatScreens.showingOnFailure(wall.window.decorView) {
            awaitMain {
                ChatScreens.frames(50)
                // The header is taller than the test's small default screen: lay the list out long
                // enough to hold the post under it.
                list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                list.layout(list.left, list.top, list.right, list.top + 4000)
                val header = row { it.findViewById<View>(R.id.followerCountText) != null }
                val posted = row { r -> ChatScreens.views(r, TextView::class.java).any { it.text.toString() == "a wide post" } }
                if (header != null && posted != null) listOf(header, posted) else null
            }
        }
        assertEquals(listOf(list.width, list.width), rows.map { it.width })
    }
}

@RunWith(RobolectricTestRunner::class)
class WallRankButtonTest : WallHeaderSteps() {
    @Test
    fun theRankButtonOpensTheFanRanking() {
        val wall = openWall()
        val rank = awaitMain { ChatScreens.frames(50); wall.findViewById<View>(R.id.rankButton)?.takeIf { it.isShown } }
        rank.performClick()
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(FanRankActivity::class.java.name, started?.component?.className)
        assertEquals(creator.uid, started.getStringExtra("FanRankActivity.targetUid"))
    }
}

@RunWith(RobolectricTestRunner::class)
class WallAlbumButtonTest : WallHeaderSteps() {
    @Test
    fun theAlbumButtonOpensTheAlbumWithTheCreator() {
        val wall = openWall()
        awaitMain { ChatScreens.frames(50); wall.findViewById<View>(R.id.albumButton)?.takeIf { it.isShown } }.performClick()
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        val started = awaitMain { ChatScreens.frames(50); app.nextStartedActivity }
        assertEquals(DmChatRoomAlbumActivity::class.java.name, started.component?.className)
        assertEquals("dm:${fan.uid}:${creator.uid}", started.getStringExtra("cid"))
    }
}

@RunWith(RobolectricTestRunner::class)
class WallLiveButtonTest : WallHeaderSteps() {
    @Test
    fun theLiveButtonGoesWhenTheStreamEnds() {
        val liveId = store.startLive(creator.uid, "Friday songs")
        val wall = openWall()
        val live = awaitMain { ChatScreens.frames(50); wall.findViewById<View>(R.id.liveButton)?.takeIf { it.isShown } }
        awaitMain { ChatScreens.frames(50); BackendServer.shared().ably.attached("public:all-users").takeIf { it > 0 } }
        val token = Regex("\"accessToken\":\"([^\"]+)\"").find(SettingsFlow.call("POST", "auth/login/email", null,
            """{"email":"${creator.email}","password":"secret123"}""").second)!!.groupValues[1]
        SettingsFlow.call("POST", "live/stream/$liveId/stop", token, "{}")
        awaitMain { ChatScreens.frames(50); live.takeIf { !it.isShown } }
    }
}
