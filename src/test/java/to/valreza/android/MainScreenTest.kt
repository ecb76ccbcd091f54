/*
 * A signed-in user starts on the main screen: MainActivity with its bottom navigation, the fan's
 * tabs shown, and each tab opening its screen in the navigation host.
 */
package to.valreza.android

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.repo.ValrezaRepository
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Test
    fun signedInUserSeesTheTabsAndEachOpensItsScreen() {
        BackendServer.shared().store.createUser("tabs@example.test", "secret123", "fan").signUpStatus = "completed"
        runBlocking { ValrezaRepository.getInstance().logInByEmail("tabs@example.test", "secret123") }
        StartHost.settle()
        val activity = StartHost.launch() as FragmentActivity
        assertEquals("to.valreza.android.MainActivity", activity.javaClass.name)
        val bottomNav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)
        assertEquals(View.VISIBLE, bottomNav.visibility)
        // The tabs are set up once the session's user and screening info have come in.
        val fanTabs = listOf(R.id.feed, R.id.explore, R.id.chat, R.id.my_page_fan)
        awaitMain { (0 until bottomNav.menu.size()).map { bottomNav.menu.getItem(it) }.filter { it.isVisible }.map { it.itemId }.takeIf { it == fanTabs } }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val screens = mapOf(
            R.id.explore to "to.valreza.android.ui.home.HomeFragment",
            R.id.chat to "to.valreza.android.ui.chat.ChatListFragment",
            R.id.my_page_fan to "to.valreza.android.ui.myPage.MyPageFragmentFan",
            R.id.feed to "to.valreza.android.ui.feed.FeedFragment",
        )
        for ((tab, screen) in screens) {
            bottomNav.selectedItemId = tab
            StartHost.settle()
            assertEquals(screen, host.childFragmentManager.primaryNavigationFragment?.javaClass?.name)
        }
    }
}
