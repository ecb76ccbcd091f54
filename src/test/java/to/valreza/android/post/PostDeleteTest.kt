/*
 * Deleting a post: a creator opens one of their posts through the app's post intent (back
 * leads to their wall, as from a link), picks delete in the post's option menu; the backend holds
 * the post as deleted and the page goes back to the wall, which lists the other post and not this one.
 */
package to.valreza.android.post

import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.awaitMain

@RunWith(RobolectricTestRunner::class)
class PostDeleteTest {
    @Test
    fun creatorDeletesTheirPost() {
        val creator = PostScreens.user("delete-creator", creator = true)
        val kept = PostScreens.post(creator, "A post that stays")
        val post = PostScreens.post(creator, "A post to delete")
        PostScreens.signIn(creator)
        val page = PostScreens.openPost(post.id, backToWall = true)
        val row = awaitMain { PostScreens.detailRow(page, post.content) }

        row.findViewById<View>(R.id.moreButton).performClick()
        PostScreens.pickMenuItem(PostScreens.app.getString(R.string.post_action_option_delete))
        awaitMain { post.deleted.takeIf { it } }
        awaitMain { PostScreens.wallRow(page, kept.content)?.takeIf { PostScreens.wallRow(page, post.content) == null } }
    }
}
