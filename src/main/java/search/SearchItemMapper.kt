/*
 * Maps one explore post to the cell a search home chunk shows: its id, author, thumbnail and
 * size, video flag, and the signed-in user's username watermark when the post asks for one (none
 * while no user is loaded).
 */
package search

import to.valreza.android.R
import to.valreza.android.data.model.post.ExplorePost
import to.valreza.android.model.Watermark
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.model.search.SearchHomeListExplorePostChunkItem

class SearchItemMapper {

    fun map(post: ExplorePost): SearchHomeListExplorePostChunkItem = SearchHomeListExplorePostChunkItem(
        postId = post.id,
        authorUid = post.author.uid,
        authorName = post.author.name,
        thumbnailUrl = post.thumbnailUrl,
        thumbnailSize = post.thumbnailSize,
        isVideo = post.isVideo,
        watermark = if (post.isWatermarkNeeded) watermark() else null
    )

    private fun watermark(): Watermark? {
        val repository = ValrezaRepository.getInstance()
        val username = repository.authUserLiveData.value?.username ?: return null
        return Watermark(repository.app.getString(R.string.usernameFormat, username))
    }
}
