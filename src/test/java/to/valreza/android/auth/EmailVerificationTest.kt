/*
 * Verifying the email: an unverified fan on the main screen passes the screenshot warning
 * and taps Verify on the verification request (a finger's tap on a 360x740dp screen); the
 * verification screen it opens sends a code to the fan's address, the code (read from the backend
 * replacement, which mails nothing) typed into the code field verifies it, the result screen shows
 * and the backend holds the account as verified.
 */
package to.valreza.android.auth

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.StartHost
import to.valreza.android.auth.emailVerification.CodeVerificationFragment
import to.valreza.android.auth.emailVerification.EmailVerificationActivity
import to.valreza.android.auth.emailVerification.VerificationResultFragment
import to.valreza.android.awaitMain
import to.valreza.android.repo.ValrezaRepository
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class EmailVerificationTest {
    @Test
    fun theMailedCodeVerifiesTheEmail() {
        val email = "verify-me@example.test"
        val store = BackendServer.shared().store
        val me = store.createUser(email, "secret123", "fan").apply { signUpStatus = "completed" }
        runBlocking { ValrezaRepository.getInstance().logInByEmail(email, "secret123") }
        StartHost.settle()
        val main = StartHost.launch() as FragmentActivity
        fun shownDialog(name: String) = awaitMain {
            main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull { it.javaClass.simpleName == name && it.dialog?.isShowing == true }
        }
        shownDialog("NoScreenshotWarningDialog").dialog!!.findViewById<View>(R.id.confirmButton).performClick()
        Reach.tap(shownDialog("ConfirmDialogFragment").requireView().findViewById(R.id.buttonOK))
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = awaitMain<Intent> {
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == EmailVerificationActivity::class.java.name }
        }
        val activity = Robolectric.buildActivity(EmailVerificationActivity::class.java, intent).setup().get()
        StartHost.settle()
        fun screen(): Fragment? = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

        assertEquals(email, screen()!!.requireView().findViewById<TextView>(R.id.currentEmail).text.toString())
        screen()!!.requireView().findViewById<View>(R.id.verificationButton).performClick()
        val codeScreen = awaitMain { screen() as? CodeVerificationFragment }
        typeCode(codeScreen, awaitMain { store.lastCode(email) })
        val verify = codeScreen.requireView().findViewById<View>(R.id.verificationButton)
        awaitMain { verify.isEnabled.takeIf { it } }
        verify.performClick()

        val result = awaitMain { screen() as? VerificationResultFragment }
        assertTrue(me.emailVerified)
        result.requireView().findViewById<View>(R.id.confirmButton).performClick()
        assertTrue(activity.isFinishing)
    }

    companion object {
        /** Types the code one digit a box, as a user does. */
        fun typeCode(screen: Fragment, code: String) {
            val boxes = screen.requireView().findViewById<android.view.ViewGroup>(R.id.authCodeInputLayout)
            code.forEachIndexed { i, digit -> (boxes.getChildAt(i) as EditText).setText(digit.toString()) }
            StartHost.settle()
        }
    }
}
