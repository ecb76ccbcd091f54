/*
 * Contract for getting explore posts as a paged list of chunks, built inside a suspend call.
 */
package to.valreza.android.repo.post

import to.valreza.android.data.model.post.ExplorePostChunk
import to.valreza.android.utils.paging.PagingList

interface ExplorePostRepository {
    suspend fun getExplorePostChunks(): PagingList<ExplorePostChunk>
}
