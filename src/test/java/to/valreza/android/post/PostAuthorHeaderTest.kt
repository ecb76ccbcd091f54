/*
 * The author on a post's page (job 23): a fan opens a creator's post through the app's post intent,
 * and the post's header shows the creator's name and username.
 */
package to.valreza.android.post

import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.awaitMain

@RunWith(RobolectricTestRunner::class)
class PostAuthorHeaderTest {
    @Test
    fun postPageHeaderShowsTheAuthor() {
        val creator = PostScreens.user("header-creator", creator = true)
        val post = PostScreens.post(creator, "Who wrote this?")
        PostScreens.signIn(PostScreens.user("header-fan"))
        val page = PostScreens.openPost(post.id)

        val row = awaitMain { PostScreens.detailRow(page, post.content)?.takeIf { it.findViewById<TextView>(R.id.authorName).text == creator.name } }
        assertTrue(row.findViewById<TextView>(R.id.authorUsername).text.contains(creator.username))
    }
}
