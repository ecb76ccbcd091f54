/*
 * A session outlives its access token: two requests that find the token expired at once
 * are answered after one renewal, and the fan still starts on the main screen, whose CHAT tab
 * opens the chat list.
 */
package to.valreza.android.auth

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.MainActivity
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.chat.ChatListFragment
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class TokenRenewalTest {
    @Test
    fun twoRequestsOnAnExpiredTokenKeepTheSession() {
        val store = BackendServer.shared().store
        store.createUser("renew@example.test", "secret123", "fan").signUpStatus = "completed"
        val repository = ValrezaRepository.getInstance()
        // This sign-in's access token has expired already; the renewed one lasts.
        store.accessTokenTtlMs = -1
        runBlocking { repository.logInByEmail("renew@example.test", "secret123") }
        store.accessTokenTtlMs = 3600_000L
        StartHost.settle()
        runBlocking(Dispatchers.IO) { List(2) { async { repository.api.fetchChatNotice() } }.awaitAll() }

        val main = StartHost.launch() as FragmentActivity
        assertEquals(MainActivity::class.java, main.javaClass)
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.chat
        StartHost.settle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(ChatListFragment::class.java, host.childFragmentManager.primaryNavigationFragment?.javaClass)
    }
}
