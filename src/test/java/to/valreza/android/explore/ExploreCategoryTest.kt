/*
 * Exploring creators by category: a signed-in fan taps the bottom navigation's explore tab;
 * the explore screen shows the backend's categories as tabs and, on the category's page, a creator
 * listed in its buckets; tapping the creator opens the creator's page (the app's user profile intent:
 * the album of the fan's DM room with the creator).
 */
package to.valreza.android.explore

import android.view.View
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.MainActivity
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.home.HomeFragment
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class ExploreCategoryTest {
    @Test
    fun aCreatorListedUnderItsCategoryOpensItsWall() {
        val store = BackendServer.shared().store
        val n = System.nanoTime()
        val creator = store.createUser("explore-creator-$n@example.test", "secret123", "celebrity")
        store.makeCreator(creator.uid)
        creator.displayName = "Explore Mira"
        SettingsFlow.signIn("explore-fan-$n@example.test")

        val main = StartHost.launch() as MainActivity
        main.findViewById<View>(R.id.explore).performClick()
        SettingsFlow.settle()
        val home = SettingsFlow.screenOf(main) as HomeFragment
        val root = home.requireView()
        val tabs = root.findViewById<TabLayout>(R.id.categoryTabLayout)
        ChatScreens.showingOnFailure(root) {
            awaitMain { tabs.getTabAt(0)?.text?.toString()?.takeIf { it == "Home" } }
        }
        val name = ChatScreens.showingOnFailure(root) {
            awaitMain {
                ChatScreens.frames(50)
                ChatScreens.views(root, android.widget.TextView::class.java).firstOrNull { it.text.toString() == "Explore Mira" }
            }
        }
        generateSequence<View>(name) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val started = shadowOf(main.application).nextStartedActivity
        assertEquals("to.valreza.android.ui.chatroom.DmChatRoomAlbumActivity", started.component?.className)
        assertEquals(true, started.getStringExtra("cid")?.split(":")?.contains(creator.uid))
    }
}
