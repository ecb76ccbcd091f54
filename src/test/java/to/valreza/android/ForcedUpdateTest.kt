/*
 * Forced update: when the server answers 426 (a newer app is required), the main screen
 * gives way to the update screen, whose button opens the app's store page.
 */
package to.valreza.android

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.common.AppUpdateActivity
import to.valreza.backend.BackendServer

/**
 * The user and its log-in come from the shared backend replacement and repository.
 */
@RunWith(RobolectricTestRunner::class)
class ForcedUpdateTest {
    @Test
    fun upgradeRequiredOpensTheUpdateScreen() {
        val store = BackendServer.shared().store
        store.createUser("old-app@example.test", "secret123", "fan").signUpStatus = "completed"
        runBlocking { ValrezaRepository.getInstance().logInByEmail("old-app@example.test", "secret123") }
        StartHost.settle()
        // Raised only after the log-in has settled, so the sign-in itself runs normally and the
        // upgrade answer meets the app's start.
        store.upgradeRequired = true
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        val top = StartHost.launch()
        // The update screen is either the launch's top activity or started later by the main
        // screen; in the second case its intent is awaited and built by hand, since a recorded
        // start is not run.
        val update = if (top is AppUpdateActivity) top else {
            val intent = awaitMain { app.nextStartedActivity?.takeIf { it.component?.className == AppUpdateActivity::class.java.name } }
            Robolectric.buildActivity(AppUpdateActivity::class.java, intent).setup().get()
        }
        (update.binding.root as android.view.ViewGroup).getChildAt(0).performClick()
        val storePage = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, storePage.action)
        // The store page is recognised by its "id" query parameter holding the app's package name.
        assertEquals("to.valreza.android", storePage.data?.getQueryParameter("id"))
    }
}
