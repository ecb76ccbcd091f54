/*
 * Fetches one page of a user's post list from the API for the user id and cursor given at
 * construction, and returns the raw response without mapping it.
 */
package to.valreza.android.repo

import kotlinx.coroutines.CoroutineScope
import to.valreza.android.api.model.FetchPostListResponse

class PostListPageFetcher(
    private val repository: FeedRepository,
    private val targetUid: String,
    private val cursor: String
) : suspend (CoroutineScope) -> FetchPostListResponse {
    override suspend operator fun invoke(scope: CoroutineScope): FetchPostListResponse {
        return repository.api.fetchPostList(
            uid = targetUid,
            cursor = cursor
        )
    }
}
