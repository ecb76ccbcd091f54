/*
 * Translating a comment: a fan opens a creator's post through the app's post intent and
 * taps the translate button of a comment written by a user of another language; the comment shows
 * the backend's translation (its labelled stand-in) and "show original" brings the comment back.
 */
package to.valreza.android.post

import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.awaitMain
import to.valreza.backend.Store

@RunWith(RobolectricTestRunner::class)
class CommentTranslateTest {
    @Test
    fun fanTranslatesAComment() {
        val creator = PostScreens.user("ctranslate-creator", creator = true)
        val commenter = PostScreens.user("ctranslate-commenter").apply { locale = "ko" }
        val fan = PostScreens.user("ctranslate-fan")
        val post = PostScreens.post(creator, "A post with a foreign comment")
        val comment = Store.Reply().apply {
            id = "r" + post.id
            postId = post.id
            parentId = post.id
            author = commenter.uid
            content = "Joayo"
            type = "comment"
            createdAt = System.currentTimeMillis()
        }
        PostScreens.store.replies[comment.id] = comment
        PostScreens.signIn(fan)
        val page = PostScreens.openPost(post.id)
        // The row is looked up again each time: laying the list out anew binds its rows again.
        awaitMain { PostScreens.detailRow(page, comment.content)?.findViewById<View>(R.id.translateButton)?.takeIf { it.isShown } }.performClick()
        val translated = awaitMain { PostScreens.detailRow(page, "[stand-in translation to en] ${comment.content}") }
        translated.findViewById<View>(R.id.showOriginalTextButton).performClick()
        awaitMain { PostScreens.detailRow(page, comment.content)?.takeIf { PostScreens.detailRow(page, "[stand-in translation") == null } }
    }
}
