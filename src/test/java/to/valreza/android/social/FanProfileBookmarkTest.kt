/*
 * A bookmarked fan's profile: a creator who has bookmarked a fan opens the fan's profile
 * through the app's profile intent; the profile knows the bookmark, so its VIP button takes the
 * bookmark back.
 */
package to.valreza.android.social

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.profile.ProfileFanActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class FanProfileBookmarkTest {
    @Test
    fun theVipButtonTakesTheBookmarkBack() {
        val store = BackendServer.shared().store
        val n = System.nanoTime()
        val fan = store.createUser("vip-fan-$n@example.test", "secret123", "fan")
        val creator = SettingsFlow.signInCreator("vip-creator-$n@example.test")
        creator.bookmarks.add(fan.uid)

        val app = ApplicationProvider.getApplicationContext<Application>()
        val profile = Robolectric.buildActivity(ProfileFanActivity::class.java, IntentUtils.getInstance().getFanProfileIntent(app, fan.uid)).setup().get()
        val root = profile.window.decorView
        // The top row's 24 dp buttons: back, VIP (once the bookmark state is known) and more.
        val size = (24 * profile.resources.displayMetrics.density).toInt()
        val vip = ChatScreens.showingOnFailure(root) {
            awaitMain {
                ChatScreens.frames(50)
                ChatScreens.semanticsNodes(root).filter { it.config.contains(SemanticsActions.OnClick) && it.size.width == size && it.size.height == size }
                    .sortedBy { it.boundsInRoot.left }.takeIf { it.size == 3 }?.get(1)
            }
        }
        ChatScreens.click(vip)
        awaitMain { ChatScreens.frames(50); creator.bookmarks.isEmpty().takeIf { it } }
    }
}
