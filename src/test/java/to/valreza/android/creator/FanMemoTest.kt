/*
 * A creator's private memo about a fan: the creator opens the fan's profile through the
 * app's own intent, taps its memo section, writes a memo in the memo screen and saves it; the
 * backend holds it, the profile shows it on return and the memo screen opened again shows it.
 * Leaving the memo screen with unsaved text asks first, and confirming keeps nothing. The DM
 * room's drawer opens the same memo screen, on the memo kept before.
 */
package to.valreza.android.creator

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.api.model.FanMemoRequest
import to.valreza.android.api.model.PublishMessageRequest
import to.valreza.android.model.Cid
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.chatroom.ChatRoomActivity
import to.valreza.android.ui.memo.FanMemoFragment
import to.valreza.android.ui.memo.FanMemoViewModel
import to.valreza.android.ui.profile.ProfileFanActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

/** What the cases below share; each case is a class of its own, so that each runs in a JVM of its own (pom.xml). */
abstract class FanMemoSteps {
    /** The memo's text field once the memo has loaded (text typed before that would give way to the loaded memo). */
    protected fun loadedMemoField(activity: FragmentActivity): SemanticsNode? {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val memo = all(activity.supportFragmentManager).filterIsInstance<FanMemoFragment>().firstOrNull() ?: return null
        if (ViewModelProvider(memo)[FanMemoViewModel::class.java].uiState.value.memoData == null) return null
        return ChatScreens.semanticsNodes(activity.window.decorView).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
    }

    /** The clickable node holding the given text (the text itself or a child of it). */
    protected fun clickableWith(root: View, text: String): SemanticsNode? =
        ChatScreens.semanticsNodes(root).firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                (listOf(node) + node.children).any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        }
}

@RunWith(RobolectricTestRunner::class)
class FanMemoTest : FanMemoSteps() {
    @Test
    fun creatorWritesAMemoAboutAFan() {
        val store = BackendServer.shared().store
        val fan = store.createUser("memofan@example.test", "secret123", "fan")
        val creator = store.createUser("memocreator@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        runBlocking { ValrezaRepository.getInstance().logInByEmail("memocreator@example.test", "secret123") }
        StartHost.settle()

        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = Robolectric.buildActivity(ProfileFanActivity::class.java,
            IntentUtils.getInstance().getFanProfileIntent(app, fan.uid)).setup().get()
        val root = activity.window.decorView
        val memoTitle = app.getString(R.string.profile_fan_memo_title)
        ChatScreens.showingOnFailure(root) { awaitMain { ChatScreens.frames(50); clickableWith(root, memoTitle) } }
            .let(ChatScreens::click)

        // The memo screen: type into its text field, then tap save.
        val field = ChatScreens.showingOnFailure(root) { awaitMain { ChatScreens.frames(50); loadedMemoField(activity) } }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("likes ballads, met at the show"))
        ChatScreens.frames()
        ChatScreens.click(clickableWith(root, app.getString(R.string.text_save))!!)
        // The save is confirmed by the success toast; the backend holds the memo.
        awaitMain {
            ChatScreens.frames(50)
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.content)?.text?.toString()
                ?.takeIf { it == app.getString(R.string.memo_content_save_success) }
        }
        assertTrue(creator.memos[fan.uid]!!.startsWith("likes ballads, met at the show"))

        // Back to the profile, which shows the memo; the memo screen opened again shows it too.
        activity.onBackPressedDispatcher.onBackPressed()
        ChatScreens.showingOnFailure(root) { awaitMain {
            ChatScreens.frames(50)
            ChatScreens.texts(root).firstOrNull { it == "likes ballads, met at the show" }
                ?.takeIf { ChatScreens.semanticsNodes(root).none { n -> n.config.getOrNull(SemanticsActions.SetText) != null } }
                ?.let { clickableWith(root, memoTitle) }
        } }.let(ChatScreens::click)
        ChatScreens.showingOnFailure(root) { awaitMain {
            ChatScreens.frames(50)
            ChatScreens.semanticsNodes(root).firstOrNull {
                it.config.getOrNull(SemanticsProperties.EditableText)?.text == "likes ballads, met at the show"
            }
        } }
        assertTrue(ChatScreens.texts(root).contains(app.getString(R.string.memo_title)))
    }
}

@RunWith(RobolectricTestRunner::class)
class FanMemoDraftTest : FanMemoSteps() {
    @Test
    fun leavingAnUnsavedMemoAsksFirstAndKeepsNothing() {
        val store = BackendServer.shared().store
        val fan = store.createUser("draftfan@example.test", "secret123", "fan")
        val creator = store.createUser("draftcreator@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        runBlocking { ValrezaRepository.getInstance().logInByEmail("draftcreator@example.test", "secret123") }
        StartHost.settle()

        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = Robolectric.buildActivity(ProfileFanActivity::class.java,
            IntentUtils.getInstance().getFanProfileIntent(app, fan.uid)).setup().get()
        val root = activity.window.decorView
        val memoTitle = app.getString(R.string.profile_fan_memo_title)
        ChatScreens.showingOnFailure(root) { awaitMain { ChatScreens.frames(50); clickableWith(root, memoTitle) } }
            .let(ChatScreens::click)
        val field = awaitMain { ChatScreens.frames(50); loadedMemoField(activity) }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("a draft"))
        ChatScreens.frames()

        // Back with unsaved text asks first; confirming leaves for the profile and saves nothing.
        activity.onBackPressedDispatcher.onBackPressed()
        val dialog = awaitMain { ChatScreens.frames(50); ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        dialog.findViewById<View>(R.id.buttonOK).performClick()
        ChatScreens.showingOnFailure(root) { awaitMain {
            ChatScreens.frames(50)
            clickableWith(root, memoTitle)?.takeIf { ChatScreens.semanticsNodes(root).none { n -> n.config.getOrNull(SemanticsActions.SetText) != null } }
        } }
        assertNull(creator.memos[fan.uid])
    }
}

@RunWith(RobolectricTestRunner::class)
class FanMemoFromDmDrawerTest : FanMemoSteps() {
    @Test
    fun theDmRoomsDrawerOpensTheMemo() {
        val store = BackendServer.shared().store
        val fan = store.createUser("dmmemofan@example.test", "secret123", "fan")
        val creator = store.createUser("dmmemocreator@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        val repository = ValrezaRepository.getInstance()
        runBlocking { repository.logInByEmail("dmmemocreator@example.test", "secret123") }
        StartHost.settle()
        runBlocking {
            repository.api.publishMessage(store.dm(fan.uid, creator.uid).cid, PublishMessageRequest("m1", "l1", "text", "hi there"))
            repository.api.submitFanMemo(fan.uid, FanMemoRequest("came to every show"))
        }

        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = IntentUtils.getInstance().getChatRoomIntentForCid(app, Cid.DmCid(creator.uid, fan.uid).id)
        val activity = Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        awaitMain { ChatScreens.frames(50); root.findViewById<View>(R.id.dmChatRoomDrawerMemoLayout) }.performClick()
        ChatScreens.showingOnFailure(root) { awaitMain {
            ChatScreens.frames(50)
            ChatScreens.semanticsNodes(root).firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "came to every show" }
        } }
        assertTrue(ChatScreens.texts(root).contains(fan.displayName))
    }
}
