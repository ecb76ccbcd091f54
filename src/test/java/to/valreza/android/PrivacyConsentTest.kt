/*
 * The terms and privacy consent: a signed-in user who has not agreed starts the app;
 * the main screen asks with the consent dialog, whose confirm button turns on once the two required
 * terms are checked. The boxes and Confirm lie on the 360x740dp screen, each uncovered, and the
 * terms page's back button stays hidden on the home page. Confirming records the agreement, and
 * the next start does not ask again.
 */
package to.valreza.android

import android.app.Application
import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.dialog.privacyPolicy.PrivacyPolicyDialogFragment
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PrivacyConsentTest {
    @Test
    fun consentIsAskedOnStartAndNotAgainOnceAgreed() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BackendServer.shared().store.createUser("consent@example.test", "secret123", "fan").signUpStatus = "completed"
        runBlocking { ValrezaRepository.getInstance().logInByEmail("consent@example.test", "secret123") }
        StartHost.settle()

        val main = StartHost.launch() as MainActivity
        val dialog = awaitMain {
            (main.supportFragmentManager.findFragmentByTag(PrivacyPolicyDialogFragment.TAG) as? PrivacyPolicyDialogFragment)
                ?.takeIf { it.dialog?.isShowing == true }
        }
        val view = dialog.requireView()
        val confirm = view.findViewById<View>(R.id.confirmButton)
        assertFalse(confirm.isEnabled)
        assertFalse("the terms page's back button is hidden on the home page", view.findViewById<View>(R.id.backButton).isShown)
        Reach.tap(view.findViewById(R.id.termsCheckbox))
        Reach.tap(view.findViewById(R.id.ppCheckbox))
        Reach.tap(awaitMain { confirm.takeIf { it.isEnabled } })
        StartHost.settle()

        assertTrue(app.getSharedPreferences("global", Context.MODE_PRIVATE).getBoolean("isPpAgreed", false))
        assertEquals(false, dialog.dialog?.isShowing ?: false)

        // The next start goes to the main screen without asking.
        val again = StartHost.launch() as MainActivity
        StartHost.settle()
        assertEquals("to.valreza.android.MainActivity", again.javaClass.name)
        assertNull(again.supportFragmentManager.findFragmentByTag(PrivacyPolicyDialogFragment.TAG))
    }
}
