/*
 * Why the account is blocked: the backend holds a block on a fan's account; the fan starts
 * the app and signs in; the app's connect call is refused, so it asks for the block state and opens
 * the account status screen on the blocked-account page, which shows the block's reason on the
 * 360x740dp screen, clear of the other lines, and the copy-username button uncovered.
 */
package to.valreza.android.auth

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.StartHost
import to.valreza.android.auth.accountStatus.AccountBlockedFragment
import to.valreza.android.auth.accountStatus.AccountStatusActivity
import to.valreza.android.awaitMain
import to.valreza.android.repo.ValrezaRepository
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class AccountBlockedTest {
    @Test
    fun blockedUserSeesTheReason() {
        val user = BackendServer.shared().store.createUser("blocked-fan@example.test", "secret123", "fan")
        user.signUpStatus = "completed"
        user.block = mapOf("code" to "temporarily_block", "blockingHours" to 24, "desc" to "Spam sent to creators")
        StartHost.launch()
        runBlocking { ValrezaRepository.getInstance().logInByEmail("blocked-fan@example.test", "secret123") }
        val app = ApplicationProvider.getApplicationContext<Application>()
        val started = awaitMain { StartHost.settle(); shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == AccountStatusActivity::class.java.name } }
        val status = StartHost.follow(started)
        assertTrue("on top: $status", status is AccountStatusActivity)
        val host = (status as AccountStatusActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val page = awaitMain { StartHost.settle(); host.childFragmentManager.primaryNavigationFragment as? AccountBlockedFragment }
        Reach.reachable(awaitMain { texts(page.requireView()).firstOrNull { it.text.toString() == "Spam sent to creators" } })
        Reach.reachable(page.requireView().findViewById<View>(R.id.copyUsernameButton))
    }

    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
