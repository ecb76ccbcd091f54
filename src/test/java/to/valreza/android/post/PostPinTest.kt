/*
 * Pinning a post: a creator opens their post's page through the app's post intent, picks
 * pin in the post's option menu and confirms it; the backend holds the pin, the page shows the
 * pinned badge and the creator's wall shows the post as pinned. Unpin from the same menu takes it back.
 */
package to.valreza.android.post

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pin.PinPostConfirmDialog
import pin.UnpinPostConfirmDialog
import to.valreza.android.R
import to.valreza.android.awaitMain

@RunWith(RobolectricTestRunner::class)
class PostPinTest {
    @Test
    fun creatorPinsAndUnpinsAPostFromItsPage() {
        val creator = PostScreens.user("pin-creator", creator = true)
        val post = PostScreens.post(creator, "Pin this one")
        PostScreens.signIn(creator)
        val page = PostScreens.openPost(post.id)
        val row = awaitMain { PostScreens.detailRow(page, post.content) }
        assertEquals(View.GONE, row.findViewById<View>(R.id.pinnedPostLayout).visibility)

        row.findViewById<View>(R.id.moreButton).performClick()
        PostScreens.pickMenuItem(PostScreens.app.getString(R.string.post_action_option_pin_v2))
        PostScreens.confirm(page, PinPostConfirmDialog::class.java)
        awaitMain { post.pinned.takeIf { it } }
        awaitMain { PostScreens.detailRow(page, post.content)?.findViewById<View>(R.id.pinnedPostLayout)?.takeIf { it.visibility == View.VISIBLE } }

        val wall = PostScreens.openWall(creator.uid)
        awaitMain { PostScreens.wallRow(wall, post.content)?.findViewById<View>(R.id.pinnedPostLayout)?.takeIf { it.visibility == View.VISIBLE } }

        PostScreens.detailRow(page, post.content)!!.findViewById<View>(R.id.moreButton).performClick()
        PostScreens.pickMenuItem(PostScreens.app.getString(R.string.post_action_option_unpin_v2))
        PostScreens.confirm(page, UnpinPostConfirmDialog::class.java)
        awaitMain { (!post.pinned).takeIf { it } }
        awaitMain { PostScreens.detailRow(page, post.content)?.findViewById<View>(R.id.pinnedPostLayout)?.takeIf { it.visibility == View.GONE } }
    }
}
