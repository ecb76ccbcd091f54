/*
 * Block, report and unblock a user: a creator opens a fan's profile through the app's own
 * profile intent and uses the profile's more button: block (confirmed in the block sheet), report
 * (a reason picked in the report sheet), then unblock (confirmed in the unblock sheet). The backend
 * holds each step.
 */
package to.valreza.android.social

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.profile.ProfileFanActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class BlockReportUserTest {
    @Test
    fun blocksReportsAndUnblocksFromAFansProfile() {
        val store = BackendServer.shared().store
        val n = System.nanoTime()
        val creator = store.createUser("block-creator-$n@example.test", "secret123", "celebrity")
        store.makeCreator(creator.uid)
        val fan = store.createUser("block-fan-$n@example.test", "secret123", "fan")
        runBlocking { ValrezaRepository.getInstance().logInByEmail(creator.email, "secret123") }
        StartHost.settle()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = IntentUtils.getInstance().getProfileIntentForUser(app, false, fan.uid)
        val activity = Robolectric.buildActivity(ProfileFanActivity::class.java, intent).setup().get()
        ChatScreens.showingOnFailure(activity.window.decorView) {
            awaitMain { ChatScreens.frames(50); ChatScreens.texts(activity.window.decorView).firstOrNull { it.contains(fan.name) } }
        }

        pickOption(activity, app.getString(R.string.block))
        confirmIn(activity, "BlockConfirmBottomSheet", app.getString(R.string.block))
        awaitMain { ChatScreens.frames(50); fan.uid.takeIf { creator.blocking.contains(it) } }

        pickOption(activity, app.getString(R.string.report))
        pick(activity, "ReportDialog", app.getString(R.string.report_obscene))
        val report = awaitMain { ChatScreens.frames(50); store.reports.lastOrNull { it[0] == creator.uid } }
        assertEquals(fan.uid, report[1])

        pickOption(activity, app.getString(R.string.unblock))
        confirmIn(activity, "UnblockConfirmBottomSheet", app.getString(R.string.unblock))
        awaitMain { ChatScreens.frames(50); true.takeIf { !creator.blocking.contains(fan.uid) } }
    }

    private fun dialogRoot(activity: FragmentActivity, tag: String): View? =
        (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.window?.decorView

    /** Taps the profile's more button (the last clickable without a text: the top bar's end) until its option sheet shows [label], then that option. */
    private fun pickOption(activity: FragmentActivity, label: String) {
        ChatScreens.frames(300)
        val icons = ChatScreens.semanticsNodes(activity.window.decorView)
            .filter { it.config.contains(SemanticsActions.OnClick) && texts(it).isEmpty() }
        val more = icons.last()
        pick(activity, "OptionBottomDialog", label) { ChatScreens.click(more); ChatScreens.frames(300) }
    }

    /** Taps the row of the option sheet [tag] that shows [label] (running [open] while the sheet is not there). */
    private fun pick(activity: FragmentActivity, tag: String, label: String, open: () -> Unit = {}) {
        val row = awaitMain {
            ChatScreens.frames(50)
            val root = dialogRoot(activity, tag) ?: return@awaitMain null.also { open() }
            ChatScreens.views(root, TextView::class.java).firstOrNull { it.text == label }
        }
        (generateSequence(row as View) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: row).performClick()
    }

    /** Taps the sheet's Compose button labelled [label]: the clickable node holding the text. */
    private fun confirmIn(activity: FragmentActivity, tag: String, label: String) {
        val button = awaitMain {
            ChatScreens.frames(50)
            val root = dialogRoot(activity, tag) ?: return@awaitMain null
            ChatScreens.semanticsNodes(root).firstOrNull { it.config.contains(SemanticsActions.OnClick) && texts(it).contains(label) }
        }
        ChatScreens.click(button)
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
