/*
 * The fan listing's filter: a signed-in creator opens the explore tab's fan listing, opens
 * its filter sheet, picks the newest-first order and the Korea region and applies; the listing the
 * backend now returns holds only the fans from Korea, the newest first, each row with the fan's
 * username as it now is. The choice is kept: the app started again lists the same fans.
 */
package to.valreza.android.explore

import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeBinding
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.MainActivity
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.home.HomeFragment
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class FanListingFilterTest {
    @Test
    fun theFilterChangesTheFanListing() {
        val store = BackendServer.shared().store
        val n = System.nanoTime()
        val names = listOf("Fan Seoul" to "KR", "Fan Lyon" to "FR", "Fan Busan" to "KR")
        names.forEachIndexed { i, (label, region) ->
            val fan = store.createUser("filter-fan-$i-$n@example.test", "secret123", "fan")
            fan.displayName = label
            fan.country = region
            fan.createdAt = 1_000L * (i + 1)
        }
        SettingsFlow.signInCreator("filter-creator-$n@example.test")

        val main = StartHost.launch() as MainActivity
        main.findViewById<View>(R.id.explore).performClick()
        SettingsFlow.settle()
        val home = SettingsFlow.screenOf(main) as HomeFragment
        val root = home.requireView()
        root.findViewById<View>(R.id.toolbarTitleFan).performClick()
        val list = root.findViewById<RecyclerView>(R.id.fanList)
        val shown = {
            ChatScreens.frames(50)
            ChatScreens.views(list, TextView::class.java).filter { it.isShown }.map { it.text.toString() }.filter { it in names.map { name -> name.first } }
        }
        // The listing's first rows (as many as the screen holds) start with the first fans made.
        ChatScreens.showingOnFailure(root) { awaitMain { shown().takeIf { it.take(2) == listOf("Fan Seoul", "Fan Lyon") } } }
        // A listed fan's new username shows on its row in the listing the filter brings.
        store.byEmail("filter-fan-0-$n@example.test").username = "seoul$n"

        DataBindingUtil.getBinding<HomeBinding>(root)!!.fanTabRetryButton.performClick()
        SettingsFlow.settle()
        val sheet = (home.parentFragmentManager.findFragmentByTag("HomeFanListingFilter") as DialogFragment).dialog!!.window!!.decorView
        val tap = { text: String ->
            val node = awaitMain { ChatScreens.semanticsNodes(sheet).lastOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(it) } }
            ChatScreens.click(node)
            ChatScreens.frames(100)
        }
        ChatScreens.showingOnFailure(sheet) {
            tap(main.getString(R.string.explore_fan_category_filter_dialog_sorting_new))
            tap("Korea")
            tap("적용")
        }
        ChatScreens.showingOnFailure(root) { awaitMain { shown().takeIf { it == listOf("Fan Busan", "Fan Seoul") } } }
        val username = main.getString(R.string.usernameFormat, "seoul$n")
        ChatScreens.showingOnFailure(root) { awaitMain { ChatScreens.frames(50); ChatScreens.views(list, TextView::class.java).firstOrNull { it.isShown && it.text.toString() == username } } }

        val again = StartHost.launch() as MainActivity
        again.findViewById<View>(R.id.explore).performClick()
        SettingsFlow.settle()
        val root2 = (SettingsFlow.screenOf(again) as HomeFragment).requireView()
        root2.findViewById<View>(R.id.toolbarTitleFan).performClick()
        val list2 = root2.findViewById<RecyclerView>(R.id.fanList)
        ChatScreens.showingOnFailure(root2) {
            awaitMain {
                ChatScreens.frames(50)
                ChatScreens.views(list2, TextView::class.java).filter { it.isShown }.map { it.text.toString() }
                    .filter { it in names.map { name -> name.first } }.takeIf { it == listOf("Fan Busan", "Fan Seoul") }
            }
        }
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
