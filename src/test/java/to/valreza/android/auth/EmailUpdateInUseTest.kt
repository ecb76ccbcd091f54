/*
 * A new address already in use: on the verification screen, opened through the app's own
 * intent, the update screen refuses an address another account holds: its error shows under the
 * field, no code is sent to it, and the account keeps its address.
 */
package to.valreza.android.auth

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.auth.emailVerification.AuthEmailUpdateFragment
import to.valreza.android.auth.emailVerification.EmailVerificationActivity
import to.valreza.android.awaitMain
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class EmailUpdateInUseTest {
    @Test
    fun addressOfAnotherAccountIsRefused() {
        val email = "keeps-address@example.test"
        val store = BackendServer.shared().store
        // A second account holds the taken address, so the update below has an address that is
        // already in use.
        store.createUser("taken@example.test", "secret123", "fan")
        // Only this account signs in, and the same object is read at the end to check that its
        // address did not change.
        val me = store.createUser(email, "secret123", "fan").apply { signUpStatus = "completed" }
        // runBlocking waits for the sign-in to finish, so a session exists before the verification
        // intent is built.
        runBlocking { ValrezaRepository.getInstance().logInByEmail(email, "secret123") }
        StartHost.settle()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The intent comes from the app's own helper with the signed-in address, and the cast
        // fails if following it opens any other activity.
        val activity = StartHost.follow(IntentUtils.getInstance().getEmailVerificationIntent(app, email)) as EmailVerificationActivity
        // screen() looks up the nav host's current fragment on each call, so the same helper can
        // wait for navigation and later check that none happened.
        fun screen(): Fragment? = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

        screen()!!.requireView().findViewById<View>(R.id.updateAuthEmailButton).performClick()
        val update = awaitMain { screen() as? AuthEmailUpdateFragment }
        update.requireView().findViewById<EditText>(R.id.emailInput).setText("taken@example.test")
        StartHost.settle()
        update.requireView().findViewById<View>(R.id.verificationButton).performClick()

        val error = update.requireView().findViewById<TextView>(R.id.emailError)
        // The lambda yields null until the error view is both shown and non-empty, so an empty or
        // hidden error view does not end the wait.
        awaitMain { error.takeIf { it.isShown && it.text.isNotEmpty() } }
        // Staying on the update screen means the refused address never led on to the code screen.
        assertTrue(screen() is AuthEmailUpdateFragment)
        // A null here means the backend recorded no code for the taken address.
        assertNull(store.lastCode("taken@example.test"))
        assertEquals(email, me.email)
    }
}
