/*
 * Choosing what to create: a creator taps the main screen's create button and chooses a
 * roulette in the create-content sheet; the app asks the backend for a bridge token and opens the
 * browser on the studio's auth bridge with it, for the studio's roulette page.
 */
package to.valreza.android

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.repo.ValrezaRepository
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class CreateRouletteTest {
    @Test
    fun rouletteChoiceOpensStudioWithABridgeToken() {
        val store = BackendServer.shared().store
        val creator = store.createUser("roulette-maker@example.test", "secret123", "celebrity")
        store.makeCreator(creator.uid)
        runBlocking { ValrezaRepository.getInstance().logInByEmail(creator.email, "secret123") }
        StartHost.settle()

        val main = StartHost.launch() as MainActivity
        while (shadowOf(main).nextStartedActivity != null) Unit
        main.findViewById<View>(R.id.createButton).performClick()
        val sheet = awaitMain {
            main.supportFragmentManager.findFragmentByTag("CreateContentDialog")?.let { it as DialogFragment }?.view
        }
        sheet.findViewById<View>(R.id.createRouletteButton).performClick()

        val browser = awaitMain { shadowOf(main).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("/auth/bridge", browser.data?.path)
        assertEquals("/studio/roulette", store.bridgePaths[browser.data?.getQueryParameter("t")])
    }
}
