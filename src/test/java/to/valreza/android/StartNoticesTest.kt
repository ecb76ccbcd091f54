/*
 * Start-up notices (job 5): on the main screen a new user is first warned not to take screenshots,
 * then, with the email not verified, asked to verify it; declining is told to the server, which then
 * stops asking, and the operators' event notice follows on the same start.
 */
package to.valreza.android

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.repo.ValrezaRepository
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class StartNoticesTest {
    @Test
    fun screenshotWarningThenEmailVerification() {
        val image = mapOf("url" to BackendServer.shared().origin() + "/media/winter.png")
        BackendServer.shared().store.events.add(mapOf("id" to "winter-event", "title" to "Winter event", "intervalUntilNextExposureOnClickClose" to 10800,
            "landingPath" to mapOf("ko" to "/event/winter", "en" to "/event/winter"), "images" to mapOf("ko" to image, "en" to image)))
        val me = BackendServer.shared().store.createUser("notices@example.test", "secret123", "fan").apply { signUpStatus = "completed" }
        runBlocking { ValrezaRepository.getInstance().logInByEmail("notices@example.test", "secret123") }
        StartHost.settle()
        val activity = StartHost.launch() as FragmentActivity
        fun shownDialog(name: String) = awaitMain {
            activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull { it.javaClass.simpleName == name && it.dialog?.isShowing == true }
        }
        shownDialog("NoScreenshotWarningDialog").dialog!!.findViewById<android.view.View>(R.id.confirmButton).performClick()
        shownDialog("ConfirmDialogFragment").dialog!!.findViewById<android.view.View>(R.id.buttonCancel).performClick()
        awaitMain { me.settings["emailVerifyDeclined"] }
        assertEquals(true, me.settings["emailVerifyDeclined"])
        shownDialog("ImageEventDialog")
    }
}
