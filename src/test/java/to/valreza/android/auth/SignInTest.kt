/*
 * Signing in with email and password, through the screens from the app's start: the login
 * screen's email button opens the email login; a wrong password is refused under the field, and
 * the right one leaves the sign-in screens for the main screen. On the way, the phone login reads
 * top to bottom on a 360x740dp screen (back arrow, country code before the number, password with
 * its visibility button, its error, Submit last), each control tapped as a finger would.
 */
package to.valreza.android.auth

import android.app.Application
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import to.valreza.android.MainActivity
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class SignInTest {
    @Test
    fun signsInThroughTheLoginScreens() {
        // This is the only account created, so the phone login below is given a number and a
        // password that no account holds.
        BackendServer.shared().store.createUser("fan@example.test", "secret123", "fan").signUpStatus = "completed"
        val auth = StartHost.launch() as AuthActivity
        val host = auth.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        // The start screen's phone login button is tapped only once the wait finds it enabled.
        val phoneLogin = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.phoneNumbLoginButton)
        Reach.tap(awaitMain { phoneLogin.takeIf { it.isEnabled } })
        // The cast fails unless the tap has made the phone login the shown screen.
        val phone = (host.childFragmentManager.primaryNavigationFragment as PhoneNumbLoginFragment).requireView()
        phone.findViewById<EditText>(R.id.phoneNumbField).setText("1012345678")
        phone.findViewById<EditText>(R.id.passwordField).setText("wrong-password")
        Reach.tap(phone.findViewById(R.id.passwordVisibilityButton))
        Reach.tap(phone.findViewById(R.id.submitButton))
        // The password error must be shown before the layout check, because it is one of the
        // controls whose place is compared.
        awaitMain { phone.findViewById<View>(R.id.errorTextForPasswordField).takeIf { it.isShown } }
        val toolbar = phone.findViewById<Toolbar>(R.id.toolbar)
        // The list order is the expected reading order, and each view passes through
        // Reach.reachable before its window position and size become a Rect.
        val form = listOf(toolbar, phone.findViewById(R.id.countryCodeSpinner), phone.findViewById(R.id.phoneNumbField),
            phone.findViewById(R.id.passwordField), phone.findViewById(R.id.passwordVisibilityButton),
            phone.findViewById(R.id.errorTextForPasswordField), phone.findViewById<View>(R.id.submitButton))
            .map { v -> Reach.reachable(v).let { IntArray(2).also(v::getLocationInWindow) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        // Each pair of neighbours passes if the first ends above the second or to its left. For
        // example, a spinner with right edge 120 passes beside a number field starting at x 130.
        // The message counts controls from 1, so a failure names both controls.
        form.zipWithNext().forEachIndexed { i, (a, b) -> assertTrue("control ${i + 1} of the phone login reads before ${i + 2}", a.bottom <= b.top || a.right <= b.left) }
        // single() requires exactly one ImageButton in the toolbar. Tapping it leads back to the
        // screen whose email button is read next.
        Reach.tap((0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<ImageButton>().single())

        val emailLogin = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.emailLoginButton)
        awaitMain { emailLogin.takeIf { it.isEnabled } }.performClick()
        StartHost.settle()
        val screen = (host.childFragmentManager.primaryNavigationFragment as EmailLoginFragment).requireView()
        val password = screen.findViewById<EditText>(R.id.passwordField)
        screen.findViewById<EditText>(R.id.emailField).setText("fan@example.test")
        password.setText("wrong-password")
        screen.findViewById<View>(R.id.submitButton).performClick()
        awaitMain { screen.findViewById<View>(R.id.errorTextForPasswordField).takeIf { it.isShown } }
        // A refused password leaves the auth activity open.
        assertFalse(auth.isFinishing)

        // Only the password changes, and the email typed earlier stays in its field.
        password.setText("secret123")
        screen.findViewById<View>(R.id.submitButton).performClick()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The lambda yields null until the shadow application records a started activity.
        val next = awaitMain { StartHost.settle(); shadowOf(app).nextStartedActivity }
        assertEquals(true, auth.isFinishing)
        // Following the recorded intent must create the main activity.
        assertEquals(MainActivity::class.java, StartHost.follow(next).javaClass)
    }
}
