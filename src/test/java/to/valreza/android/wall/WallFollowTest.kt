/*
 * A creator's wall and following: a signed-in fan opens a creator's wall through the
 * app's own wall intent, the header shows the creator's profile, and the follow button makes the
 * backend replacement hold the follow.
 */
package to.valreza.android.wall

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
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
class WallFollowTest {
    @Test
    fun fanOpensACreatorsWallAndFollows() {
        val store = BackendServer.shared().store
        val creator = store.createUser("wallcreator@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        val fan = store.createUser("wallfan@example.test", "secret123", "fan")
        fan.signUpStatus = "completed"
        runBlocking { ValrezaRepository.getInstance().logInByEmail("wallfan@example.test", "secret123") }
        StartHost.settle()

        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = IntentUtils.getInstance().getWallIntent(app, creator.uid)
        val activity = Robolectric.buildActivity(PostActivity::class.java, intent).setup().get()
        StartHost.settle()
        // The header shows the creator's wall once it is loaded: no followers yet.
        try {
            awaitMain { activity.findViewById<TextView>(R.id.followerCountText)?.takeIf { it.isShown && it.text.toString() == "0" } }
        } finally {
            println(StartHost.viewTree(activity.window.decorView))
        }
        val followButton = activity.findViewById<View>(R.id.followButton)

        followButton.performClick()
        awaitMain { creator.uid.takeIf { it in fan.following } }
    }
}
