/*
 * Deleting one's comment: a fan who commented on a creator's post opens the post's page
 * through the app's post intent and taps the delete button on their comment, which stands apart from
 * the reply button (as on their answer under it); the backend holds the comment as deleted and the
 * page no longer shows it.
 */
package to.valreza.android.post

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.awaitMain
import to.valreza.backend.Store

@RunWith(RobolectricTestRunner::class)
class ReplyDeleteTest {
    @Test
    fun fanDeletesTheirComment() {
        val creator = PostScreens.user("reply-creator", creator = true)
        val fan = PostScreens.user("reply-fan")
        val post = PostScreens.post(creator, "A post with a comment")
        val reply = Store.Reply().apply {
            id = "r" + post.id
            postId = post.id
            parentId = post.id
            author = fan.uid
            content = "My comment to take back"
            type = "comment"
            createdAt = System.currentTimeMillis()
        }
        PostScreens.store.replies[reply.id] = reply
        val answer = Store.Reply().apply {
            id = "a" + post.id
            postId = post.id
            parentId = reply.id
            author = fan.uid
            content = "And one more thing"
            type = "reply"
            createdAt = System.currentTimeMillis()
        }
        PostScreens.store.replies[answer.id] = answer
        PostScreens.signIn(fan)
        val page = PostScreens.openPost(post.id)
        fun apart(text: String): View {
            val delete = awaitMain { PostScreens.detailRow(page, text)?.findViewById<View>(R.id.deleteButton)?.takeIf { it.isShown } }
            val replyButton = (delete.parent as View).findViewById<View>(R.id.replyButton)
            assertTrue("the reply and delete buttons stand apart", delete.left - replyButton.right >= 8 * delete.resources.displayMetrics.density)
            return delete
        }
        apart(answer.content)
        apart(reply.content).performClick()
        awaitMain { reply.deleted.takeIf { it } }
        awaitMain { PostScreens.detailRow(page, post.content)?.takeIf { PostScreens.detailRow(page, reply.content) == null } }
    }
}
