/*
 * The author on a post's page: a fan opens a creator's post through the app's post intent,
 * and the post's header shows the creator's name and username, on a phone's screen with no picture
 * over the username; the like and reply counts stand apart.
 */
package to.valreza.android.post

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import to.valreza.android.R
import to.valreza.android.Reach
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PostAuthorHeaderTest {
    @Test
    fun postPageHeaderShowsTheAuthor() {
        val creator = PostScreens.user("header-creator", creator = true)
        val post = PostScreens.post(creator, "Who wrote this?")
        PostScreens.signIn(PostScreens.user("header-fan"))
        val page = PostScreens.openPost(post.id)

        val row = awaitMain { PostScreens.detailRow(page, post.content)?.takeIf { it.findViewById<TextView>(R.id.authorName).text == creator.name } }
        assertTrue(row.findViewById<TextView>(R.id.authorUsername).text.contains(creator.username))
        // The post's second copy of the author's picture lies over no letter of the username.
        fun rect(v: View) = Rect().also { v.getGlobalVisibleRect(it) }
        val picture = rect(awaitMain { row.findViewById<View>(R.id.postComposeView).takeIf { it.height > 0 } })
        assertFalse("the picture $picture lies over the username", Rect.intersects(picture, rect(row.findViewById(R.id.authorUsername))))
        // On the list as the window lays it out (detailRow laid it out tall), the counts stand apart.
        page.findViewById<View>(R.id.postDetailList).requestLayout()
        ChatScreens.frames(50)
        Reach.reachable(row.findViewById<View>(R.id.authorUsername))
        val (likes, replies) = listOf(R.id.likeCount, R.id.replyCount).map { rect(Reach.reachable(row.findViewById<View>(it))) }
        assertTrue("the like and reply counts stand apart", replies.left - likes.right >= 8 * row.resources.displayMetrics.density)
    }
}
