/*
 * Builds the option-menu items a post offers the signed-in user: the author of a post that is not
 * deleted gets pin or unpin (on a wall, where the pin state is known) and edit, everyone gets share
 * unless the app runs screened, and the author gets delete last. The feed and wall listings call it
 * per post to wrap items for the UI.
 */
package postaction

import android.app.Application
import javax.inject.Inject
import to.valreza.android.model.AuthUser
import to.valreza.android.model.FeedListItem
import to.valreza.android.model.PostListItem
import to.valreza.android.ui.model.post.feed.FeedItemUi
import to.valreza.android.ui.model.post.options.PostActionOptionMenuItem
import to.valreza.android.ui.model.post.wall.PostListItemUi

class PostActionOptionsDelegate @Inject constructor(
    private val application: Application,
) {
    fun optionsFor(
        myUid: String?,
        authorUid: String,
        isScreening: Boolean,
        isPinned: Boolean? = null,
        isDeleted: Boolean = false,
    ): List<PostActionOptionMenuItem> {
        val isMine = myUid == authorUid && !isDeleted
        val options = mutableListOf<PostActionOptionMenuItem>()
        if (isMine && isPinned != null) {
            options += if (isPinned) PostActionOptionMenuItem.PostUnpin.build(application)
            else PostActionOptionMenuItem.PostPin.build(application)
        }
        if (isMine) options += PostActionOptionMenuItem.Edit.build(application)
        if (!isScreening) options += PostActionOptionMenuItem.Share.build(application)
        if (isMine) options += PostActionOptionMenuItem.Delete.build(application)
        return options
    }

    fun getPostActionOptions(item: PostListItem, user: AuthUser?): PostListItemUi.Post =
        PostListItemUi.Post(
            item,
            optionsFor(user?.uid, item.post.authorUid, isScreening = false, item.isPinned, item.post.isDeleted)
        )

    fun getPostActionOptions(item: FeedListItem, user: AuthUser?): FeedItemUi = when (item) {
        is FeedListItem.PostItem -> FeedItemUi.Post(
            item,
            optionsFor(user?.uid, item.post.authorUid, isScreening = false, isDeleted = item.post.isDeleted)
        )
        is FeedListItem.RecommendItem -> FeedItemUi.Recommends(item)
    }
}
