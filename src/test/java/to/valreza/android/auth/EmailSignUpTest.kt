/*
 * Signing up with an email, through the screens from the app's start: the email login's
 * sign-up link, the address, the emailed code (a wrong one is refused), the password (too short
 * keeps Next off), the data form and the recommendations' skip; the new fan lands on the main
 * screen and the backend holds the account. On the 360x740dp screen each control of the sign-up
 * screens is tapped as a finger would (it lies on the screen, uncovered: the data form's agreement
 * rows lie apart, above Submit), the chosen gender looks unlike the other, and the password field
 * hides what is typed.
 */
package to.valreza.android.auth

import android.app.Application
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import to.valreza.android.chat.ChatScreens
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class EmailSignUpTest {
    private lateinit var host: NavHostFragment

    @Test
    fun signsUpThroughTheScreens() {
        val email = "new.fan@example.test"
        val store = BackendServer.shared().store
        val auth = StartHost.launch() as AuthActivity
        host = auth.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        tap(screen(LoginFragment::class.java), R.id.emailLoginButton)
        tap(screen(EmailLoginFragment::class.java), R.id.signUpButton)
        screen(EmailSignUpFragment::class.java).findViewById<EditText>(R.id.emailInput).setText(email)
        tap(screen(EmailSignUpFragment::class.java), R.id.nextButton)

        val verify = screen(EmailSignUpVerifyFragment::class.java)
        val code = store.lastCode(email)
        typeCode(verify, if (code == "000000") "111111" else "000000")
        tap(verify, R.id.nextButton)
        awaitMain { verify.findViewById<View>(R.id.emailVerifyErrText).takeIf { it.isShown } }
        typeCode(verify, code)
        tap(verify, R.id.nextButton)

        val password = screen(EmailSignUpPasswordFragment::class.java)
        assertTrue(password.findViewById<EditText>(R.id.passwordInput).transformationMethod is PasswordTransformationMethod)
        password.findViewById<EditText>(R.id.passwordInput).setText("secret")
        StartHost.settle()
        assertFalse(password.findViewById<View>(R.id.nextButton).isEnabled)
        password.findViewById<EditText>(R.id.passwordInput).setText("secret123")
        tap(password, R.id.nextButton)

        val form = screen(SignUpDataFormFragment::class.java)
        form.findViewById<EditText>(R.id.nicknameInput).setText("newfan")
        tap(form, R.id.female_button)
        val shade = { id: Int -> form.findViewById<View>(id).let { ViewCompat.getBackgroundTintList(it)!!.getColorForState(it.drawableState, 0) } }
        assertNotEquals("the chosen gender looks like the other", shade(R.id.male_button), shade(R.id.female_button))
        for (id in listOf(R.id.checkBoxLayoutService, R.id.checkBoxLayoutPrivacy, R.id.checkBoxLayoutMarketing))
            Reach.reachable(form.findViewById<View>(id))
        tap(form, R.id.checkBoxLayoutSelectAll)
        tap(form, R.id.submitButton)
        tap(screen(AfterSignUpCelebRecommendFragment::class.java), R.id.skipButton)

        val app = ApplicationProvider.getApplicationContext<Application>()
        val next = awaitMain { StartHost.settle(); shadowOf(app).nextStartedActivity }
        assertEquals(MainActivity::class.java, StartHost.follow(next).javaClass)
        assertEquals("newfan", store.byEmail(email)!!.name)
    }

    /** The view of the auth graph's screen once it is the one shown. */
    private fun screen(cls: Class<out Fragment>): View =
        awaitMain { StartHost.settle(); host.childFragmentManager.primaryNavigationFragment?.takeIf { cls.isInstance(it) } }.requireView()

    private fun tap(screen: View, id: Int) {
        Reach.tap(awaitMain { screen.findViewById<View>(id).takeIf { it.isEnabled } })
        StartHost.settle()
    }

    /** Types one digit into each box of the code field. */
    private fun typeCode(screen: View, code: String) =
        ChatScreens.views(screen.findViewById(R.id.pinInputField), EditText::class.java)
            .forEachIndexed { i, box -> box.setText(code.substring(i, i + 1)) }
}
