/*
 * The app starts from its launcher activity and, for a new user (nobody signed in), shows the
 * sign-in screen: AuthActivity with the login screen in its navigation host.
 */
package to.valreza.android

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun newUserSeesSignIn() {
        val activity = StartHost.launch() as FragmentActivity
        assertEquals("to.valreza.android.auth.AuthActivity", activity.javaClass.name)
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val screen = host.childFragmentManager.primaryNavigationFragment
        assertEquals("to.valreza.android.auth.LoginFragment", screen?.javaClass?.name)
    }
}
