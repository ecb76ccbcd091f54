/*
 * Pinning a post: a creator opens their post's page through the app's post intent, picks
 * pin in the post's option menu and confirms it; the backend holds the pin, the page shows the
 * pinned badge and the creator's wall shows the post as pinned. Unpin from the same menu takes it back.
 * A page whose state is saved with the pin sheet open, before its stop as API 24 to 27 save it on a
 * rotation or before the process goes, comes back showing the post.
 */
package to.valreza.android.post

import android.os.Bundle
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pin.PinPostConfirmDialog
import pin.UnpinPostConfirmDialog
import to.valreza.android.R
import to.valreza.android.awaitMain
import to.valreza.android.ui.feed.PostActivity
import to.valreza.android.utils.IntentUtils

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

    @Test
    fun aPageRestoredWithThePinSheetOpenComesBack() {
        val creator = PostScreens.user("pin-restore", creator = true)
        val post = PostScreens.post(creator, "Pin after a restore")
        PostScreens.signIn(creator)
        val intent = IntentUtils.getInstance().getPostDetailIntent(PostScreens.app, post.id)
        val controller = Robolectric.buildActivity(PostActivity::class.java, intent).setup()
        val page = controller.get()
        awaitMain { PostScreens.detailRow(page, post.content) }.findViewById<View>(R.id.moreButton).performClick()
        PostScreens.pickMenuItem(PostScreens.app.getString(R.string.post_action_option_pin_v2))
        awaitMain { PostScreens.fragments(page).firstOrNull { it is PinPostConfirmDialog }?.view }

        val state = Bundle()
        controller.pause().saveInstanceState(state).stop().destroy()
        val again = Robolectric.buildActivity(PostActivity::class.java, intent).setup(state).get()
        awaitMain { PostScreens.detailRow(again, post.content) }
    }
}
