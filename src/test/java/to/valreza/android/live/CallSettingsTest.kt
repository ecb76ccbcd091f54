/*
 * A creator's video call settings: from the settings home, the call settings row opens the
 * creator's call menu, whose video row opens the video call settings; the creator types a price per
 * minute, turns calls on and taps the toolbar's complete button, and the backend holds the new
 * settings, so fans can now call at that price.
 */
package to.valreza.android.live

import android.app.Application
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.setting.SettingActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class CallSettingsTest {

    @Test
    fun creatorTurnsOnVideoCallsAtAPrice() {
        val store = BackendServer.shared().store
        val creator = store.createUser("callset44@example.test", "secret123", "celebrity")
        creator.signUpStatus = "completed"
        runBlocking { ValrezaRepository.getInstance().logInByEmail("callset44@example.test", "secret123") }
        StartHost.settle()

        val app = ApplicationProvider.getApplicationContext<Application>()
        val settings = Robolectric.buildActivity(SettingActivity::class.java, IntentUtils.getInstance().getSettingIntent(app)).setup().get()
        val row = awaitFor { ChatScreens.frames(100); settings.findViewById<View>(R.id.videoChatSettingContainer) }
        row.performClick()
        val video = app.getString(R.string.live_call_video)
        ChatScreens.click(awaitFor {
            ChatScreens.frames(100)
            ChatScreens.semanticsNodes(settings.window.decorView)
                .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == video } }
                ?.let { text -> generateSequence(text) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        })

        val price = awaitFor {
            steps()
            ChatScreens.semanticsNodes(settings.window.decorView).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
        }
        assertFalse("nothing is edited yet, so complete stays off", settings.findViewById<View>(R.id.setting_toolbar_end_text).isEnabled)
        price.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("30"))
        steps()
        // The on/off row is below the window's fold: the list scrolls to it as a finger would.
        ChatScreens.semanticsNodes(settings.window.decorView).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(3)
        steps()
        ChatScreens.views(settings.window.decorView, androidx.appcompat.widget.SwitchCompat::class.java)
            .first { !it.isChecked }.performClick()
        steps()

        val complete = settings.findViewById<View>(R.id.setting_toolbar_end_text)
        awaitFor { steps(); complete.takeIf { it.isEnabled && it.isShown } }.performClick()
        val saved = awaitFor {
            steps()
            synchronized(store) { creator.settings["liveCall:video"] as? Map<*, *> }
        }
        assertEquals("available", saved["state"])
        assertEquals(30, (saved["fee"] as Number).toInt())
    }

    /**
     * Runs the main looper's tasks one by one, a bounded number: on the video call settings screen
     * the looper's idleFor never returns (its pulsing banner keeps posting frames).
     */
    private fun steps() = repeat(200) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).runOneTask()
        Thread.sleep(1)
    }

    private fun <T> awaitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) value()?.let { return it }
        throw AssertionError("the screen or the backend did not change")
    }
}
