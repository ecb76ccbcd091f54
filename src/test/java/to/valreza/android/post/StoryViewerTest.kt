/*
 * Watching a story: a fan who follows a creator with a story starts the app signed in,
 * taps the creator in the feed's stories row, and the story viewer opens on the creator's story
 * (the creator's contents need the adult check, which this fan has passed);
 * the fan likes it with the viewer's like button and the backend holds the like. On the 360x740dp
 * screen the viewer's like button lies above the bottom navigation, uncovered. The viewer's
 * send-message button opens the DM chat room with the creator.
 */
package to.valreza.android.post

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.post.StoryScreens.clickables
import to.valreza.android.post.StoryScreens.drawn
import to.valreza.android.post.StoryScreens.fan
import to.valreza.android.post.StoryScreens.openStoryFromFeed
import to.valreza.android.post.StoryScreens.storyOf
import to.valreza.android.post.StoryScreens.waitFor
import to.valreza.android.ui.chatroom.ChatRoomActivity
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomTarget

// Real drawing: the viewer's pages are laid out when the window draws.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StoryViewerTest {

    @Test
    fun fanWatchesAndLikesAFollowedCreatorsStory() {
        val fan = fan().apply { adultCertified = true }
        val story = storyOf(fan, sexualCeleb = true)
        val main = openStoryFromFeed(fan)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The like button sits beside the send-message button in the viewer's bottom bar.
        val like = waitFor { likeButton(drawn(main.window.decorView), app.getString(R.string.story_viewer_send_message_button)) }
        Reach.reachable(like, main.window.decorView)
        like.config[SemanticsActions.OnClick].action!!.invoke()
        // The like goes out on a background thread. The main looper is left alone meanwhile: here
        // a story's 5 s run out within one run of it, and the viewer closes after the last story.
        run { repeat(300) { if (story.likes.contains(fan.uid)) return@run; Thread.sleep(20) }; fail("the backend holds no like") }
        // The send-message button beside it opens the DM chat room with the creator.
        val send = waitFor { labelled(drawn(main.window.decorView), app.getString(R.string.story_viewer_send_message_button)) }
        while (shadowOf(app).nextStartedActivity != null) Unit
        send.config[SemanticsActions.OnClick].action!!.invoke()
        val started = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(ChatRoomActivity::class.java.name, started.component?.className)
        val target = started.getParcelableExtra<ChatRoomTarget>("ChatRoomActivity.target") as ChatRoomTarget.Dm
        assertEquals(setOf(fan.uid, story.uid), setOf(target.cid.uidA, target.cid.uidB))
    }

    /** The last clickable node showing [label], in any Compose root under [view]. */
    private fun labelled(view: View, label: String): SemanticsNode? {
        if (view is RootForTest) return buttons(view.semanticsOwner.unmergedRootSemanticsNode).lastOrNull { label in texts(it) }
        if (view is ViewGroup) for (i in 0 until view.childCount) labelled(view.getChildAt(i), label)?.let { return it }
        return null
    }

    /** The other clickable node in the row of the button showing [label], in any Compose root under [view]. */
    private fun likeButton(view: View, label: String): SemanticsNode? {
        if (view is RootForTest) {
            val button = buttons(view.semanticsOwner.unmergedRootSemanticsNode).lastOrNull { label in texts(it) } ?: return null
            var row = button.parent
            while (row != null) {
                clickables(row).firstOrNull { it.id != button.id }?.let { return it }
                row = row.parent
            }
            return null
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) likeButton(view.getChildAt(i), label)?.let { return it }
        return null
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** Every clickable node under [node]. */
    private fun buttons(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.getOrNull(SemanticsActions.OnClick) != null) listOf(node) else emptyList()) + node.children.flatMap { buttons(it) }
}
