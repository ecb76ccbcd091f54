/*
 * The wall's tabs: a fan on a creator's wall taps the store tab, which stays selected
 * while the wall redraws its header; when the app comes back from the background the wall is on
 * its post tab again.
 */
package to.valreza.android.wall

import android.app.Application
import android.view.View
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
class WallTabResetTest {
    @Test
    fun wallGoesBackToPostsAfterTheBackground() {
        val store = BackendServer.shared().store
        val creator = store.createUser("tabcreator@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        store.createUser("tabfan@example.test", "secret123", "fan").signUpStatus = "completed"
        runBlocking { ValrezaRepository.getInstance().logInByEmail("tabfan@example.test", "secret123") }
        StartHost.settle()

        val app = ApplicationProvider.getApplicationContext<Application>()
        val controller = Robolectric.buildActivity(PostActivity::class.java, IntentUtils.getInstance().getWallIntent(app, creator.uid)).setup()
        val activity = controller.get()
        awaitMain { activity.findViewById<View>(R.id.postTab)?.takeIf { it.isSelected } }

        activity.findViewById<View>(R.id.storeTab).performClick()
        awaitMain { activity.findViewById<View>(R.id.storeTab).takeIf { it.isSelected } }
        StartHost.settle()
        awaitMain { activity.findViewById<View>(R.id.storeTab).takeIf { it.isSelected } }

        controller.pause().stop()
        StartHost.settle()
        controller.restart().start().resume()
        awaitMain { activity.findViewById<View>(R.id.postTab).takeIf { it.isSelected && !activity.findViewById<View>(R.id.storeTab).isSelected } }
    }
}
