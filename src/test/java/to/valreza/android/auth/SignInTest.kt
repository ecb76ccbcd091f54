/*
 * Signing in with email and password (job 6), through the screens from the app's start: the login
 * screen's email button opens the email login; a wrong password is refused under the field, and
 * the right one leaves the sign-in screens for the main screen.
 */
package to.valreza.android.auth

import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.MainActivity
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Test
    fun signsInThroughTheLoginScreens() {
        BackendServer.shared().store.createUser("fan@example.test", "secret123", "fan").signUpStatus = "completed"
        val auth = StartHost.launch() as AuthActivity
        val host = auth.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val emailLogin = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.emailLoginButton)
        awaitMain { emailLogin.takeIf { it.isEnabled } }.performClick()
        StartHost.settle()
        val screen = (host.childFragmentManager.primaryNavigationFragment as EmailLoginFragment).requireView()
        val password = screen.findViewById<EditText>(R.id.passwordField)
        screen.findViewById<EditText>(R.id.emailField).setText("fan@example.test")
        password.setText("wrong-password")
        screen.findViewById<View>(R.id.submitButton).performClick()
        awaitMain { screen.findViewById<View>(R.id.errorTextForPasswordField).takeIf { it.isShown } }
        assertFalse(auth.isFinishing)

        password.setText("secret123")
        screen.findViewById<View>(R.id.submitButton).performClick()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val next = awaitMain { StartHost.settle(); shadowOf(app).nextStartedActivity }
        assertEquals(true, auth.isFinishing)
        assertEquals(MainActivity::class.java, StartHost.follow(next).javaClass)
    }
}
