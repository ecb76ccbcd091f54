/*
 * What the creator onboarding checklist tests share: a creator of the test's own opens the
 * checklist home from the banner on the creator's my page; Compose nodes are found by their text
 * and clicked as a tap would.
 */
package to.valreza.android.creator

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import to.valreza.android.MainActivity
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.myPage.MyPageFragmentCeleb
import to.valreza.android.ui.quareLin.home.QuareLinHomeFragment

object QuareLinFlow {

    /** Starts the app, taps the creator's my-page tab, then the checklist banner there. */
    fun openHome(): Pair<MainActivity, QuareLinHomeFragment> {
        val main = StartHost.launch() as MainActivity
        awaitMain { main.findViewById<View>(R.id.my_page_celeb)?.takeIf { it.isShown } }.performClick()
        SettingsFlow.settle()
        val myPage = SettingsFlow.screenOf(main) as MyPageFragmentCeleb
        // the banner is the only clickable in the banners view (its title is a highlighted span)
        clickNode(myPage.requireView().findViewById<ComposeView>(R.id.banners), null)
        return main to awaitMain { SettingsFlow.settle(); SettingsFlow.screenOf(main) as? QuareLinHomeFragment }
    }

    /** Clicks the clickable Compose node whose text is the given one (or the first one), once it shows. */
    fun clickNode(view: View, text: String?) {
        awaitMain {
            SettingsFlow.settle()
            nodes(view).firstOrNull {
                (text == null || it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true) &&
                    it.config.getOrNull(SemanticsActions.OnClick) != null
            }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        SettingsFlow.settle()
    }

    /** The Compose nodes of a ComposeView (none before it composes). */
    fun nodes(view: View): List<SemanticsNode> {
        val root = ((view as ViewGroup).getChildAt(0) as? ViewRootForTest ?: return emptyList()).semanticsOwner.rootSemanticsNode
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return all(root)
    }
}
