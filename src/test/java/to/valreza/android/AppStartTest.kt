/*
 * The app starts from its launcher activity and, for a new user (nobody signed in), shows the
 * sign-in screen: AuthActivity with the login screen in its navigation host.
 */
package to.valreza.android

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.repo.ValrezaRepository

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun newUserSeesSignIn() {
        // The tests share the process's repository: a session an earlier test signed in ends first.
        runBlocking { runCatching { ValrezaRepository.getInstance().logOutSuspend() } }
        shadowOf(Looper.getMainLooper()).idle()
        val activity = StartHost.launch() as FragmentActivity
        assertEquals("to.valreza.android.auth.AuthActivity", activity.javaClass.name)
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val screen = host.childFragmentManager.primaryNavigationFragment
        assertEquals("to.valreza.android.auth.LoginFragment", screen?.javaClass?.name)
    }
}
