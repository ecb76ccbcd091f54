/*
 * Playing a creator's roulette: a fan with hearts opens the creator's roulette the way
 * the app does (IntentUtils' roulette intent with its "roulette.target" extra), taps the spin
 * button, and the wheel stops on the reward the server drew; the screen shows it and the server
 * has moved the price from the fan's hearts to the creator's and recorded the win. On a 360x740dp
 * screen the button area under the wheel shows one section at a time (spin while idle, loading
 * while the wheel turns, skip once the server's draw stops it), the spin, reward and skip buttons
 * lie on screen where a finger reaches them, and the won reward's panel slides onto the screen.
 * A fan opening a roulette its creator has since replaced sees the invalid-roulette alert (title,
 * description, button), and its button closes the roulette screen.
 */
package to.valreza.android.live

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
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
import to.valreza.android.api.ValrezaApi
import to.valreza.android.awaitMain
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.roulette.RouletteActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PlayRouletteTest {

    @Test
    fun fanSpinsOnceAndSeesTheReward() {
        val store = BackendServer.shared().store
        val creator = store.createUser("roulette54@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        val rouletteId = store.createRoulette(creator.uid, "Lucky wheel", 30,
            linkedMapOf("Signed photo" to 50_000, "Shout-out" to 30_000, "Next time" to 20_000))
        val fan = store.createUser("player54@example.test", "secret123", "fan")
        fan.hearts = 100 // what a charge of hearts would have left in the wallet
        runBlocking { ValrezaRepository.getInstance().logInByEmail("player54@example.test", "secret123") }
        StartHost.settle()

        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = IntentUtils.getInstance().getRouletteIntent(app, creator.uid, rouletteId)
        val activity = Robolectric.buildActivity(RouletteActivity::class.java, intent).setup().get()
        val spin = activity.findViewById<View>(R.id.spinButton)
        awaitMain { frames(1); spin.takeIf { it.isShown && it.isEnabled } }
        ScreenTaps.reachable(activity.findViewById(R.id.rewardButton))
        // The button area under the wheel shows one section at a time; note each change, and
        // while the stopping wheel shows the skip section, a finger reaches Skip.
        val sections = mutableListOf(section(activity))
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener {
            val now = section(activity)
            if (now != sections.last()) {
                sections += now
                if (now == "skipButtonLayout") ScreenTaps.reachable(activity.findViewById(R.id.skipButton))
            }
        }
        ScreenTaps.tap(spin)

        val titles = setOf("Signed photo", "Shout-out", "Next time")
        val won = awaitMain(20_000) {
            frames(5)
            activity.findViewById<TextView>(R.id.winningLayoutDescription).text.toString().takeIf { it in titles }
        }
        val play = activity.findViewById<View>(R.id.winningLayoutPlayButton)
        awaitMain(5_000) { frames(5); play.takeIf { ScreenTaps.onScreen(it) } }
        ScreenTaps.reachable(play)
        assertEquals(listOf("spinButtonLayout", "loadingButtonLayout", "skipButtonLayout", "spinButtonLayout"), sections)
        assertEquals(70, fan.hearts)
        assertEquals(30, creator.hearts)
        val history = runBlocking { ValrezaApi.getInstance().fetchWinHistories(rouletteId) }.rouletteWinHistories
        assertEquals(1, history.size)
        println("roulette won: $won")
        assertTrue(won in titles)
    }

    @Test
    fun aReplacedRouletteShowsTheInvalidAlertWhoseButtonClosesTheScreen() {
        val store = BackendServer.shared().store
        val creator = store.createUser("replaced54@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        val old = store.createRoulette(creator.uid, "Old wheel", 30, linkedMapOf("Signed photo" to 100_000))
        store.createRoulette(creator.uid, "New wheel", 30, linkedMapOf("Shout-out" to 100_000)) // replaces it
        store.createUser("opener54@example.test", "secret123", "fan")
        runBlocking { ValrezaRepository.getInstance().logInByEmail("opener54@example.test", "secret123") }
        StartHost.settle()

        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = IntentUtils.getInstance().getRouletteIntent(app, creator.uid, old)
        val activity = Robolectric.buildActivity(RouletteActivity::class.java, intent).setup().get()
        val alert = awaitMain(20_000) { frames(5); tagged(activity.supportFragmentManager, "invalidRouletteDialog")?.view }
        assertEquals(listOf(R.string.roulette_home_invalid_roulette_dialog_title, R.string.roulette_home_invalid_roulette_dialog_description,
            R.string.roulette_home_invalid_roulette_dialog_button).map(app::getString),
            listOf(R.id.textTitle, R.id.textBody, R.id.button).map { Reach.reachable(alert.findViewById<TextView>(it)).text.toString() })
        Reach.tap(alert.findViewById(R.id.button))
        awaitMain(5_000) { frames(5); activity.isFinishing.takeIf { it } }
    }

    private fun tagged(fm: FragmentManager, tag: String): Fragment? =
        fm.findFragmentByTag(tag) ?: fm.fragments.firstNotNullOfOrNull { tagged(it.childFragmentManager, tag) }

    /** The sections of the button area under the wheel that show (one at a time). */
    private fun section(activity: RouletteActivity): String =
        listOf(R.id.spinButtonLayout, R.id.loadingButtonLayout, R.id.skipButtonLayout)
            .filter { activity.findViewById<View>(it).isShown }
            .joinToString("+") { activity.resources.getResourceEntryName(it) }

    /** Runs the main looper with its clock moving, so the wheel's animations and frames run. */
    private fun frames(count: Int) = repeat(count) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(2)
    }

    private fun <T> awaitMain(ms: Long, value: () -> T?): T {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) value()?.let { return it }
        throw AssertionError("the screen did not change")
    }
}
