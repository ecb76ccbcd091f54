/*
 * Comments on a locked post: a fan opens a creator's paid post they have not bought,
 * through the app's post intent. The post's comments stay hidden, and sending a comment shows the
 * unlock guide instead of reaching the backend.
 */
package to.valreza.android.post

import android.widget.EditText
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.ui.dialog.AlertBottomSheetDialogFragment
import to.valreza.backend.Store

@RunWith(RobolectricTestRunner::class)
class LockedPostCommentTest {
    @Test
    fun fanCannotCommentOnAPaidPostNotBought() {
        val creator = PostScreens.user("locked-creator", creator = true)
        val buyer = PostScreens.user("locked-buyer")
        val fan = PostScreens.user("locked-fan")
        val post = PostScreens.post(creator, "A paid post").apply { isFree = false; price = 30; buyers.add(buyer.uid) }
        val comment = Store.Reply().apply {
            id = "r" + post.id
            postId = post.id
            parentId = post.id
            author = buyer.uid
            content = "Worth every heart"
            type = "comment"
            createdAt = System.currentTimeMillis()
        }
        PostScreens.store.replies[comment.id] = comment
        PostScreens.signIn(fan)
        val page = PostScreens.openPost(post.id)
        awaitMain { PostScreens.detailRow(page, post.content) }
        StartHost.settle()
        assertNull(PostScreens.detailRow(page, comment.content))

        page.findViewById<EditText>(R.id.replyEditText).setText("Let me in")
        page.findViewById<View>(R.id.submitReplyButton).performClick()
        awaitMain { page.supportFragmentManager.findFragmentByTag("postUnlockGuideOnCommentFromPostDetail") as? AlertBottomSheetDialogFragment }
        StartHost.settle()
        assertEquals(listOf(comment), PostScreens.store.replies.values.filter { it.postId == post.id })
    }
}
