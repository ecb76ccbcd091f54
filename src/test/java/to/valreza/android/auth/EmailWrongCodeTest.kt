/*
 * A wrong email code: the verification screen, opened through the app's own intent, sends
 * a code; a code that is not the one the backend replacement "mailed" shows the error under the
 * code field, the screen stays on the code, and the account stays unverified; the right code then
 * pasted whole into the first box verifies it.
 */
package to.valreza.android.auth

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.auth.emailVerification.CodeVerificationFragment
import to.valreza.android.auth.emailVerification.EmailVerificationActivity
import to.valreza.android.awaitMain
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class EmailWrongCodeTest {
    @Test
    fun wrongCodeIsRefused() {
        val email = "wrong-code@example.test"
        val store = BackendServer.shared().store
        val me = store.createUser(email, "secret123", "fan").apply { signUpStatus = "completed" }
        runBlocking { ValrezaRepository.getInstance().logInByEmail(email, "secret123") }
        StartHost.settle()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = StartHost.follow(IntentUtils.getInstance().getEmailVerificationIntent(app, email)) as EmailVerificationActivity
        fun screen(): Fragment? = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

        screen()!!.requireView().findViewById<View>(R.id.verificationButton).performClick()
        val codeScreen = awaitMain { screen() as? CodeVerificationFragment }
        val sent = awaitMain { store.lastCode(email) }
        EmailVerificationTest.typeCode(codeScreen, if (sent == "000000") "111111" else "000000")
        val verify = codeScreen.requireView().findViewById<View>(R.id.verificationButton)
        awaitMain { verify.isEnabled.takeIf { it } }
        verify.performClick()

        val error = codeScreen.requireView().findViewById<TextView>(R.id.verificationCodeErrText)
        awaitMain { error.takeIf { it.isShown && it.text.isNotEmpty() } }
        assertTrue(screen() is CodeVerificationFragment)
        assertFalse(me.emailVerified)

        // The mailed code pasted whole into the first box fills the six boxes and verifies.
        val first = codeScreen.requireView().findViewById<android.view.ViewGroup>(R.id.authCodeInputLayout).getChildAt(0)
        (first as android.widget.EditText).setText(sent)
        StartHost.settle()
        awaitMain { verify.isEnabled.takeIf { it } }
        verify.performClick()
        awaitMain { me.emailVerified.takeIf { it } }
    }
}
