/*
 * A creator's main screen (job 61): the bottom navigation shows the creator's tabs, the create
 * slot and the creator's my page in the fan's my-page place; tapping it opens the creator's my
 * page.
 */
package to.valreza.android.settings

import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.MainActivity
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.myPage.MyPageFragmentCeleb
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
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

        main.findViewById<android.view.View>(R.id.my_page_celeb).performClick()
        SettingsFlow.settle()
        assertEquals(MyPageFragmentCeleb::class.java, SettingsFlow.screenOf(main)?.javaClass)
    }
}
