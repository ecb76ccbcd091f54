/*
 * Reads the post id from navigation arguments and, when a liker is chosen, opens that user's post
 * list through the generated directions.
 */
package to.valreza.android.ui.feed

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import to.valreza.android.ui.model.post.wall.PostListTarget
import to.valreza.android.utils.navigateSafe

class PostLikeListForPostListFragment : PostLikeListFragment() {

    /**
     * Lazy, because args is declared below and its delegate is not yet set while earlier
     * properties initialize.
     */
    override val postId: String by lazy { args.postId }

    override fun navigateToPostList(targetUid: String) {
        val target = PostListTarget(targetUid)
        findNavController().navigateSafe(PostLikeListForPostListFragmentDirections.actionPostLikeListForPostListToPostList(target))
    }
    private val args by navArgs<PostLikeListForPostListFragmentArgs>()

    companion object {
        const val TAG: String = "PostLikeListForPL"
    }
}
