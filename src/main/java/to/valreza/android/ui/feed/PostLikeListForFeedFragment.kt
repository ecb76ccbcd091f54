/*
 * Feed variant of the like list: it takes the post id from navigation arguments for the base
 * fragment and opens a tapped user's post list through a nav-graph action.
 */
package to.valreza.android.ui.feed

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import to.valreza.android.ui.model.post.wall.PostListTarget
import to.valreza.android.utils.navigateSafe

class PostLikeListForFeedFragment : PostLikeListFragment() {

  private val navArgs: PostLikeListForFeedFragmentArgs by navArgs()

  /**
   * Lazy, so the arguments are read only on first access, once the fragment already holds them.
   */
  override val postId: String by lazy { navArgs.postId }

  override fun navigateToPostList(targetUid: String) {
    val target = PostListTarget(targetUid)
    // Wraps the uid in a PostListTarget and hands it to the generated action.
    findNavController().navigateSafe(
      PostLikeListForFeedFragmentDirections.actionPostLikeListForFeedToPost(target)
    )
  }

  companion object {
    const val TAG = "PostLikeListForFeed"
  }
}
