/*
 * A post's like list from its page: two fans like a creator's post; the creator opens the
 * post's page through the app's post intent and taps its like count, and the like list shows both
 * fans by name.
 */
package to.valreza.android.post

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.awaitMain

@RunWith(RobolectricTestRunner::class)
class PostDetailLikeListTest {
    @Test
    fun creatorOpensTheLikeListFromThePostPage() {
        val creator = PostScreens.user("detail-likes-creator", creator = true)
        val fans = listOf(PostScreens.user("detail-liker-one"), PostScreens.user("detail-liker-two"))
        val post = PostScreens.post(creator, "Liked on its page").apply { fans.forEach { likes.add(it.uid) } }
        PostScreens.signIn(creator)
        val page = PostScreens.openPost(post.id)

        awaitMain { PostScreens.detailRow(page, post.content)?.findViewById<TextView>(R.id.likeCount)?.takeIf { it.text.toString() == "2" } }
            .performClick()
        awaitMain {
            page.findViewById<RecyclerView>(R.id.likeList)?.takeIf { list -> fans.all { PostScreens.rowShowing(list, it.name) != null } }
        }
    }
}
