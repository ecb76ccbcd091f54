/*
 * Start-up notices: on the main screen a new user is first warned not to take screenshots
 * (the warning, most of the 360x740dp screen wide, shows its whole sentence; its box and Confirm
 * lie on the screen, uncovered, and Confirm turns on once the box is ticked), then, with the email
 * not verified, asked to verify it (title, description, then the buttons, on the dialog's own
 * opaque page); declining is told to the server, which then stops asking, and the operators' event
 * notice follows on the same start. With the phone's notifications off, closing the notice brings
 * the request to turn them on: its words above its button (title and label a line or two each, the
 * button inside the dialog), which opens the app's notification settings. With a newer version
 * published, the recommended update comes next, whose "later" lets the user go on: it does
 * not ask again.
 */
package to.valreza.android

import android.app.NotificationManager
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.ValrezaRepository
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartNoticesTest {
    @Test
    fun screenshotWarningThenEmailVerification() {
        val image = mapOf("url" to BackendServer.shared().origin() + "/media/winter.png")
        BackendServer.shared().store.events.add(mapOf("id" to "winter-event", "title" to "Winter event", "intervalUntilNextExposureOnClickClose" to 10800,
            "landingPath" to mapOf("ko" to "/event/winter", "en" to "/event/winter"), "images" to mapOf("ko" to image, "en" to image)))
        BackendServer.shared().store.latestAppVersion = "6.11.0"
        val me = BackendServer.shared().store.createUser("notices@example.test", "secret123", "fan").apply { signUpStatus = "completed" }
        runBlocking { ValrezaRepository.getInstance().logInByEmail("notices@example.test", "secret123") }
        StartHost.settle()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val activity = StartHost.launch() as FragmentActivity
        fun shownDialog(name: String) = awaitMain {
            activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull { it.javaClass.simpleName == name && it.dialog?.isShowing == true }
        }
        val warning = shownDialog("NoScreenshotWarningDialog").requireView()
        val sentence = ChatScreens.views(warning, android.widget.TextView::class.java).single { it.text.contains("screenshot", ignoreCase = true) }
        assertTrue("the warning is ${warning.width} px wide", warning.width >= warning.resources.displayMetrics.widthPixels * 3 / 4)
        assertTrue("the whole sentence shows", sentence.isShown && sentence.layout.getLineBottom(sentence.lineCount - 1) <= sentence.height - sentence.totalPaddingTop - sentence.totalPaddingBottom)
        val confirm = warning.findViewById<android.view.View>(R.id.confirmButton)
        assertFalse(confirm.isEnabled)
        Reach.tap(ChatScreens.views(warning, android.widget.CheckBox::class.java).single())
        Reach.tap(awaitMain { confirm.takeIf { it.isEnabled } })
        val ask = shownDialog("ConfirmDialogFragment").requireView()
        val order = listOf(R.id.textTitle, R.id.textBody, R.id.buttonCancel).map { ask.findViewById<android.view.View>(it) }
        fun top(v: android.view.View) = IntArray(2).also(v::getLocationInWindow)[1]
        assertTrue("title, description, then the buttons", order.zipWithNext().all { (a, b) -> a.isShown && top(a) + a.height <= top(b) })
        assertEquals(255, android.graphics.Color.alpha((ask.background as android.graphics.drawable.GradientDrawable).color!!.defaultColor))
        Reach.tap(ask.findViewById(R.id.buttonCancel))
        awaitMain { me.settings["emailVerifyDeclined"] }
        assertEquals(true, me.settings["emailVerifyDeclined"])
        Reach.tap(shownDialog("ImageEventDialog").requireView().findViewById(R.id.notSeeingAgainButton))
        val getNotified = shownDialog("GetNotifiedDialog").requireView()
        val turnOn = getNotified.findViewById<android.widget.TextView>(R.id.layerButton)
        val words = ChatScreens.views(getNotified.findViewById(R.id.layerBody), android.widget.TextView::class.java).filter { it.isShown && it.text.isNotBlank() }
        assertTrue("the request says what it asks: ${words.map { it.text }}", words.size >= 2 && words.any { it.text.contains("notification", ignoreCase = true) } &&
            words.all { top(it) + it.height <= top(turnOn) } && turnOn.text.contains("notification", ignoreCase = true))
        // The title and the button's label each take a line or two, and the button lies whole inside the dialog.
        assertTrue("title on ${words[0].lineCount} lines, button on ${turnOn.lineCount}", words[0].lineCount <= 2 && turnOn.lineCount <= 2 &&
            top(turnOn) + turnOn.height <= top(getNotified) + getNotified.height && turnOn.layout.getLineBottom(turnOn.lineCount - 1) <= turnOn.height - turnOn.totalPaddingBottom)
        while (shadowOf(activity).nextStartedActivity != null) Unit
        Reach.tap(turnOn)
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, awaitMain { shadowOf(activity).nextStartedActivity }.action)
        Reach.tap(shownDialog("AppUpdateRecommendedDialog").requireView().findViewById(R.id.buttonCancel))
        repeat(3) { StartHost.settle() }
        assertFalse(activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .any { it.javaClass.simpleName == "AppUpdateRecommendedDialog" && it.dialog?.isShowing == true })
    }
}
