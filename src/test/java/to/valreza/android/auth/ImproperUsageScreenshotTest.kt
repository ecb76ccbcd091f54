/*
 * The screenshot-misuse lock: the backend holds a first-screen-capture block on a fan's
 * account; after sign-in the account status screen opens on the screenshot page. Submit stays
 * disabled until the fan types the confirmation text, which the field shows as its hint, exactly;
 * submitted, the backend lifts the block and the screen closes. Submit is not drawn over the field;
 * the info text under it says what the lock is about.
 */
package to.valreza.android.auth

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ImproperUsageScreenshotBinding
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.StartHost
import to.valreza.android.auth.accountStatus.AccountStatusActivity
import to.valreza.android.auth.accountStatus.ImproperUsageScreenshotFragment
import to.valreza.android.awaitMain
import to.valreza.android.repo.ValrezaRepository
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class ImproperUsageScreenshotTest {
    @Test
    fun typedConfirmationReleasesTheLock() {
        val user = BackendServer.shared().store.createUser("capture-fan@example.test", "secret123", "fan")
        user.signUpStatus = "completed"
        user.block = mapOf("code" to "first_screen_capture", "desc" to "A paid post was captured")
        StartHost.launch()
        runBlocking { ValrezaRepository.getInstance().logInByEmail("capture-fan@example.test", "secret123") }
        val app = ApplicationProvider.getApplicationContext<Application>()
        val started = awaitMain { StartHost.settle(); shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == AccountStatusActivity::class.java.name } }
        val status = StartHost.follow(started) as AccountStatusActivity
        val host = status.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val page = awaitMain { StartHost.settle(); host.childFragmentManager.primaryNavigationFragment as? ImproperUsageScreenshotFragment }
        val input = editTexts(page.requireView()).single()
        val submit = page.requireView().findViewById<View>(R.id.submitButton)
        val (inputTop, submitTop) = listOf(input, submit).map { IntArray(2).also(it::getLocationOnScreen)[1] }
        assertTrue("submit overlaps the field", input.height > 0 && submitTop >= inputTop + input.height)
        val info = DataBindingUtil.getBinding<ImproperUsageScreenshotBinding>(page.requireView())!!.infoText
        assertTrue("the info text says nothing", Reach.reachable(info).text.isNotBlank())

        // The fan types the phrase the field shows as its hint.
        val phrase = input.hint.toString()
        assertEquals(status.getString(R.string.account_status_screenshot_input_hint), phrase)
        input.setText(phrase.lowercase())
        StartHost.settle()
        assertFalse(submit.isEnabled)
        input.setText(phrase)
        StartHost.settle()
        awaitMain { submit.takeIf { it.isEnabled } }.performClick()
        awaitMain { StartHost.settle(); status.takeIf { it.isFinishing } }
        assertNull(user.block)
    }

    private fun editTexts(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
