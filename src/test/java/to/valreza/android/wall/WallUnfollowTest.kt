/*
 * Unfollowing from a creator's wall: a fan who follows a creator opens the creator's wall
 * through the app's own wall intent; the header shows the unfollow button in the follow button's
 * place, and tapping it makes the backend replacement drop the follow.
 */
package to.valreza.android.wall

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.feed.PostActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class WallUnfollowTest {
    @Test
    fun fanUnfollowsFromACreatorsWall() {
        val store = BackendServer.shared().store
        val creator = store.createUser("unfollowcreator@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        val fan = store.createUser("unfollowfan@example.test", "secret123", "fan")
        fan.signUpStatus = "completed"
        fan.following.add(creator.uid)
        runBlocking { ValrezaRepository.getInstance().logInByEmail("unfollowfan@example.test", "secret123") }
        StartHost.settle()

        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = IntentUtils.getInstance().getWallIntent(app, creator.uid)
        val activity = Robolectric.buildActivity(PostActivity::class.java, intent).setup().get()
        StartHost.settle()
        val unfollowButton = try {
            awaitMain { activity.findViewById<View>(R.id.unfollowButton)?.takeIf { it.isShown } }
        } finally {
            println(StartHost.viewTree(activity.window.decorView))
        }
        assertFalse(activity.findViewById<View>(R.id.followButton).isShown)

        unfollowButton.performClick()
        awaitMain { true.takeIf { creator.uid !in fan.following } }
        awaitMain { activity.findViewById<View>(R.id.followButton).takeIf { it.isShown } }
    }
}
