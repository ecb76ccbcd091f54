/*
 * A fan's profile: a signed-in creator opens a fan's profile through the app's own
 * intent, sees the fan's name, and the round message button opens the direct chat with that fan.
 * The screen is Compose: the test reads and clicks it through the composition's semantics tree.
 */
package to.valreza.android.wall

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.chatroom.ChatRoomActivity
import to.valreza.android.ui.profile.ProfileFanActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class FanProfileTest {
    @Test
    fun creatorSeesAFansProfileAndOpensTheChat() {
        val store = BackendServer.shared().store
        val fan = store.createUser("profiledfan@example.test", "secret123", "fan")
        val creator = store.createUser("profilecreator@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        runBlocking { ValrezaRepository.getInstance().logInByEmail("profilecreator@example.test", "secret123") }
        StartHost.settle()

        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = IntentUtils.getInstance().getFanProfileIntent(app, fan.uid)
        val activity = Robolectric.buildActivity(ProfileFanActivity::class.java, intent).setup().get()
        StartHost.settle()
        val screen = { findCompose(activity.window.decorView)?.let { semanticsRoot(it) }?.let { nodes(it) }.orEmpty() }
        try {
            awaitMain { screen().firstOrNull { text(it) == fan.displayName } }
        } finally {
            println(StartHost.viewTree(activity.window.decorView))
            println("texts: " + screen().mapNotNull { text(it) })
        }

        // The message button is the profile's 50 dp round clickable next to the name.
        val size = (50 * activity.resources.displayMetrics.density).toInt()
        val chatButton = screen().first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.size.width == size && it.size.height == size }
        chatButton.config[SemanticsActions.OnClick].action!!.invoke()
        StartHost.settle()
        val started = shadowOf(app).nextStartedActivity
        assertNotNull(started)
        assertEquals(ChatRoomActivity::class.java.name, started.component?.className)
    }

    private fun findCompose(view: View): ComposeView? = when (view) {
        is ComposeView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findCompose(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Compose lays out what it recomposed when the view draws, which Robolectric does not do: the
     * root is measured and laid out here first, as the Compose test rule does before each read.
     */
    private fun semanticsRoot(view: ComposeView): SemanticsNode? =
        (view.getChildAt(0) as? ViewRootForTest)?.also { it.measureAndLayoutForTest() }?.semanticsOwner?.unmergedRootSemanticsNode

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }
}
