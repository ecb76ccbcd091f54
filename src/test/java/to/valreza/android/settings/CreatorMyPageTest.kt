/*
 * A creator's main screen: the bottom navigation shows the creator's tabs, the create
 * slot and the creator's my page in the fan's my-page place; on the 360x740dp screen the create
 * button lies over the create slot and the my-page tab's icon is uncovered (its badge is a dot
 * beside it); a finger's tap on the tab opens the creator's my page, which ends above the bar.
 */
package to.valreza.android.settings

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import to.valreza.android.MainActivity
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.myPage.MyPageFragmentCeleb
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class CreatorMyPageTest {
    @Test
    fun creatorGetsTheCreatorsMyPageTab() {
        val store = BackendServer.shared().store
        val creator = store.createUser("tabs-creator@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        runBlocking { ValrezaRepository.getInstance().logInByEmail("tabs-creator@example.test", "secret123") }
        StartHost.settle()
        val main = StartHost.launch() as MainActivity
        val bottomNav = main.findViewById<BottomNavigationView>(R.id.bottom_nav)
        val creatorTabs = listOf(R.id.feed, R.id.explore, R.id.placeholder, R.id.chat, R.id.my_page_celeb)
        awaitMain { (0 until bottomNav.menu.size()).map { bottomNav.menu.getItem(it) }.filter { it.isVisible }.map { it.itemId }.takeIf { it == creatorTabs } }

        val create = Reach.reachable(main.findViewById<View>(R.id.createButton))
        val slot = Rect().also { main.findViewById<View>(R.id.placeholder).getGlobalVisibleRect(it) }
        assertTrue("the create button lies over the create slot", Rect().also { create.getGlobalVisibleRect(it) }.let { slot.contains(it.centerX(), it.centerY()) })
        val tab = main.findViewById<View>(R.id.my_page_celeb)
        // the new creator's email is unverified, so the tab carries its badge; the icon comes first
        // among the tab's images, the badge is put in after it
        awaitMain { tab.findViewById<View>(R.id.notificationBadge)?.takeIf { it.isShown } }
        Reach.reachable(ChatScreens.views(tab, ImageView::class.java).first())
        Reach.tap(tab)
        SettingsFlow.settle()
        assertEquals(MyPageFragmentCeleb::class.java, SettingsFlow.screenOf(main)?.javaClass)
        val page = Rect().also { SettingsFlow.screenOf(main)!!.requireView().getGlobalVisibleRect(it) }
        assertTrue("my page ends above the bar", page.bottom <= Rect().also { bottomNav.getGlobalVisibleRect(it) }.top)
    }
}
