/*
 * The creator onboarding checklist (job 58): a new creator taps the checklist banner on the
 * creator's my page; the checklist home shows the welcome message step open. The creator opens
 * that step, types a message and submits it; the complete screen shows and closes, the home shows
 * the step done and the backend holds the message.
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
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.MainActivity
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.model.quareLin.home.QuareLinHomeMenu
import to.valreza.android.ui.myPage.MyPageFragmentCeleb
import to.valreza.android.ui.quareLin.complete.QuareLinCompleteFragment
import to.valreza.android.ui.quareLin.home.QuareLinHomeFragment
import to.valreza.android.ui.quareLin.home.QuareLinHomeViewModel
import to.valreza.android.ui.quareLin.welcomeMessageEditor.QuareLinWelcomeMessageEditorFragment

@RunWith(RobolectricTestRunner::class)
class QuareLinWelcomeMessageTest {
    @Test
    fun newCreatorSetsTheWelcomeMessageStep() {
        val creator = SettingsFlow.signInCreator("quarelin-creator@example.test")
        val main = StartHost.launch() as MainActivity
        awaitMain { main.findViewById<View>(R.id.my_page_celeb)?.takeIf { it.isShown } }.performClick()
        SettingsFlow.settle()
        val myPage = SettingsFlow.screenOf(main) as MyPageFragmentCeleb
        // the banner is the only clickable in the banners view (its title is a highlighted span)
        clickNode(myPage.requireView().findViewById<ComposeView>(R.id.banners), null)

        val home = awaitMain { SettingsFlow.settle(); SettingsFlow.screenOf(main) as? QuareLinHomeFragment }
        val homeModel = ViewModelProvider(home)[QuareLinHomeViewModel::class.java]
        assertEquals(false, welcomeStep(homeModel)?.isCompleted)
        clickNode(home.requireView(), main.getString(R.string.creator_setting_home_welcome_message_button_title))

        val editor = awaitMain { SettingsFlow.settle(); SettingsFlow.screenOf(main) as? QuareLinWelcomeMessageEditorFragment }
        val field = awaitMain { SettingsFlow.settle(); nodes(editor.requireView()).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Thanks for following!"))
        SettingsFlow.settle()
        clickNode(editor.requireView(), main.getString(R.string.setting_welcome_message_submit_button))

        awaitMain { SettingsFlow.settle(); SettingsFlow.screenOf(main) as? QuareLinCompleteFragment }
        val back = awaitMain { SettingsFlow.settle(); SettingsFlow.screenOf(main) as? QuareLinHomeFragment }
        awaitMain { SettingsFlow.settle(); welcomeStep(ViewModelProvider(back)[QuareLinHomeViewModel::class.java])?.takeIf { it.isCompleted } }
        assertEquals(listOf("Thanks for following!"), (creator.welcomeMsg!!["texts"] as Map<*, *>).values.toList())
    }

    private fun welcomeStep(model: QuareLinHomeViewModel) =
        model.uiState.value.menuList.filterIsInstance<QuareLinHomeMenu.WelcomeMessageCreate>().firstOrNull()

    /** Clicks the clickable Compose node whose text is the given one (or the first one), once it shows. */
    private fun clickNode(view: View, text: String?) {
        awaitMain {
            SettingsFlow.settle()
            nodes(view).firstOrNull {
                (text == null || it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true) &&
                    it.config.getOrNull(SemanticsActions.OnClick) != null
            }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        SettingsFlow.settle()
    }

    private fun nodes(view: View): List<SemanticsNode> {
        val root = (if (view is ViewRootForTest) view else (view as ViewGroup).getChildAt(0) as ViewRootForTest)
            .semanticsOwner.rootSemanticsNode
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return all(root)
    }
}
