/*
 * Opening a link: the system hands the app's link to DeepLinkActivity, which keeps it for
 * the main screen; the main screen then opens what the link names (here the chat tab).
 */
package to.valreza.android

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.NavigationAction
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    @Test
    fun chatLinkOpensTheChatTab() {
        BackendServer.shared().store.createUser("link@example.test", "secret123", "fan").signUpStatus = "completed"
        runBlocking { ValrezaRepository.getInstance().logInByEmail("link@example.test", "secret123") }
        StartHost.settle()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://deeplink.example/chat")).setPackage("to.valreza.android")
        var top = StartHost.follow(link.setClassName("to.valreza.android", "to.valreza.android.ui.common.DeepLinkActivity")) as FragmentActivity
        // The main screen resolves the link in the background, then starts itself on the link's tab.
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        awaitMain {
            app.nextStartedActivity?.let { top = StartHost.follow(it) as FragmentActivity }
            val host = top.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
            host?.childFragmentManager?.primaryNavigationFragment?.javaClass?.name?.takeIf { it.endsWith(".ChatListFragment") }
        }
        assertEquals("to.valreza.android.MainActivity", top.javaClass.name)
    }

    @Test
    fun appSchemeLinkKeepsItsQuery() {
        // The app's own scheme is read as the web link with the same query: state=expired opens the expired tab.
        val action = runBlocking { IntentUtils.getInstance().getIntentActionType(Uri.parse("exampleapp://memberships?state=expired")) }
        assertEquals(NavigationAction.Membership(targetTab = 1), action)
    }
}
