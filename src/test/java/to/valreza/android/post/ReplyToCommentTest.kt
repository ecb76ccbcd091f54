/*
 * Answering a comment: a fan opens a creator's post through the app's post intent, sees
 * another fan's comment (with no delete button: it is not theirs), taps the comment's reply button
 * (the reply bar names the comment's author), writes and sends; the backend holds the answer under
 * that comment, mentioning its author, and the page shows it.
 */
package to.valreza.android.post

import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.awaitMain
import to.valreza.backend.Store

@RunWith(RobolectricTestRunner::class)
class ReplyToCommentTest {
    @Test
    fun fanAnswersAnotherFansComment() {
        val creator = PostScreens.user("answer-creator", creator = true)
        val commenter = PostScreens.user("answer-commenter")
        val fan = PostScreens.user("answer-fan")
        val post = PostScreens.post(creator, "A post to talk about")
        val comment = Store.Reply().apply {
            id = "r" + post.id
            postId = post.id
            parentId = post.id
            author = commenter.uid
            content = "First thoughts here"
            type = "comment"
            createdAt = System.currentTimeMillis()
        }
        PostScreens.store.replies[comment.id] = comment
        PostScreens.signIn(fan)
        val page = PostScreens.openPost(post.id)
        val row = awaitMain { PostScreens.detailRow(page, comment.content) }
        assertEquals(View.GONE, row.findViewById<View>(R.id.deleteButton).visibility)

        awaitMain { row.findViewById<View>(R.id.replyButton).takeIf { it.hasOnClickListeners() } }.performClick()
        awaitMain { page.findViewById<TextView>(R.id.replyTargetDesc).takeIf { it.isShown && it.text.toString() == commenter.name } }
        page.findViewById<EditText>(R.id.replyEditText).setText("Agreed with you")
        page.findViewById<View>(R.id.submitReplyButton).performClick()
        val answer = awaitMain { PostScreens.store.replies.values.firstOrNull { it.parentId == comment.id } }
        assertEquals(fan.uid, answer.author)
        assertEquals(commenter.uid, answer.mentioned)
        awaitMain { PostScreens.detailRow(page, "Agreed with you") }
    }
}
