/*
 * Google sign-in from the login screen as far as it runs here: the Google button starts
 * Google's sign-in screen, which needs Play services (missing here), so the test answers as that
 * screen would, with an account and its ID token. The login screen sends the token to the backend,
 * whose stand-in refuses Google sign-in, and the screen's state collector shows the server's alert;
 * the login screen stays.
 */
package to.valreza.android.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens

@RunWith(RobolectricTestRunner::class)
class GoogleSignInRefusedTest {
    @Test
    fun refusedGoogleSignInShowsTheServersAlert() {
        val auth = StartHost.launch() as AuthActivity
        val host = auth.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val google = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.googleLoginButton)
        awaitMain { google.takeIf { it.isEnabled } }.performClick()
        // Among the screen's requests (it asks for permissions too), the one for Google's sign-in screen.
        val signIn = awaitMain {
            StartHost.settle()
            generateSequence { shadowOf(auth).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == SignInHubActivity::class.java.name }
        }

        // What Google's sign-in screen hands back: the chosen account with its ID token.
        val account = GoogleSignInAccount.zaa("g1", "google-id-token", "g@example.test", "G", "G", null, null, 4_000_000_000L, "g1", HashSet<Any>())
        shadowOf(auth).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        awaitMain { StartHost.settle(); ChatScreens.texts(auth.window.decorView).takeIf { "sign-in with this provider is not available here" in it } }
        assertFalse(auth.isFinishing)
    }
}
