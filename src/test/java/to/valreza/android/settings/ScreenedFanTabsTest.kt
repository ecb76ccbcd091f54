/*
 * A screened fan's main screen: the account's screening list comes with the connect
 * call, and the bottom navigation shows the screened explore tab in the explore tab's place;
 * tapping it opens the search screen as the tab's start: screened, it shows the user search with
 * no back or cancel button, and not the explore posts.
 */
package to.valreza.android.settings

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.MainActivity
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.search.SearchHomeFragment
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class ScreenedFanTabsTest {
    @Test
    fun screenedFanGetsTheScreenedExploreTab() {
        val store = BackendServer.shared().store
        val creator = store.createUser("screened-creator@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        val fan = store.createUser("screened-fan@example.test", "secret123", "fan")
        fan.signUpStatus = "completed"
        fan.screeningList = listOf(creator.uid)
        runBlocking { ValrezaRepository.getInstance().logInByEmail("screened-fan@example.test", "secret123") }
        StartHost.settle()
        val main = StartHost.launch() as MainActivity
        val bottomNav = main.findViewById<BottomNavigationView>(R.id.bottom_nav)
        val screenedTabs = listOf(R.id.feed, R.id.explore_screened, R.id.chat, R.id.my_page_fan)
        awaitMain { (0 until bottomNav.menu.size()).map { bottomNav.menu.getItem(it) }.filter { it.isVisible }.map { it.itemId }.takeIf { it == screenedTabs } }

        main.findViewById<View>(R.id.explore_screened).performClick()
        SettingsFlow.settle()
        assertEquals(SearchHomeFragment::class.java, SettingsFlow.screenOf(main)?.javaClass)
        awaitMain { main.findViewById<View>(R.id.searchList)?.takeIf { it.isShown } }
        for (hidden in listOf(R.id.postList, R.id.backButton, R.id.cancelButton)) assertFalse(main.findViewById<View>(hidden).isShown)
    }
}
