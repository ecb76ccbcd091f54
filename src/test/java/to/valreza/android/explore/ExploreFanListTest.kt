/*
 * The explore tab's fan listing (a creator's side): a signed-in creator opens the explore
 * tab and taps its fan title; the fan list shows a fan from the backend, and tapping the fan opens
 * the fan's profile.
 */
package to.valreza.android.explore

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.MainActivity
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.home.HomeFragment
import to.valreza.android.ui.profile.ProfileFanActivity
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class ExploreFanListTest {
    @Test
    fun aCreatorFindsAFanInTheFanListing() {
        val store = BackendServer.shared().store
        // The nanosecond stamp goes into both emails, so each run registers fresh addresses in the
        // shared backend store.
        val n = System.nanoTime()
        val fan = store.createUser("listed-fan-$n@example.test", "secret123", "fan")
        fan.displayName = "Fan Yuna"
        // This account is registered with the fan role; only makeCreator marks it a creator.
        val creator = store.createUser("listing-creator-$n@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        // The login finishes on this thread before StartHost settles and launches, so the app
        // starts signed in as the creator.
        runBlocking { ValrezaRepository.getInstance().logInByEmail(creator.email, "secret123") }
        StartHost.settle()

        val main = StartHost.launch() as MainActivity
        main.findViewById<View>(R.id.explore).performClick()
        SettingsFlow.settle()
        val root = (SettingsFlow.screenOf(main) as HomeFragment).requireView()
        // The fan title switches the explore screen to the fan list searched below.
        root.findViewById<View>(R.id.toolbarTitleFan).performClick()
        val list = root.findViewById<RecyclerView>(R.id.fanList)
        // The lambda returns null until a shown TextView in the list reads Fan Yuna; the non-null
        // result becomes name.
        val name = ChatScreens.showingOnFailure(root) {
            awaitMain {
                ChatScreens.frames(50)
                ChatScreens.views(list, TextView::class.java).firstOrNull { it.isShown && it.text.toString() == "Fan Yuna" }
            }
        }
        // The click listener sits on an ancestor row, not on the text, so the walk climbs parents
        // to the first view with one; first throws if none has it.
        generateSequence<View>(name) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        SettingsFlow.settle()
        // The fan's profile is checked only through the started intent's component class.
        val started = shadowOf(main.application).nextStartedActivity
        assertEquals(ProfileFanActivity::class.java.name, started.component?.className)
    }
}
