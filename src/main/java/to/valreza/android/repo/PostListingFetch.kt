/*
 * Loads one page of a user's post listing and turns each raw post into a PostListItem with a
 * running index. On the first page it also fetches pinned posts, puts them first and drops them
 * from the regular page. The two Ref holders persist between calls: lastIndex keeps the last index
 * handed out, and pinnedPostIdSet keeps the first page's pinned ids. A null cursor resets both, so
 * the first page must be fetched before any later page.
 */
package to.valreza.android.repo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import org.threeten.bp.Instant
import to.valreza.android.model.PostListItem
import to.valreza.android.utils.DataSourceFetchResponse
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log

internal class PostListingFetch(private val lastIndex: Ref.IntRef, private val pinnedPostIdSet: Ref.ObjectRef<Set<String>?>, private val repository: FeedRepository, private val targetUid: String, private val isScreened: Boolean) : suspend (String?) -> DataSourceFetchResponse<PostListItem> {

    override suspend operator fun invoke(cursor: String?): DataSourceFetchResponse<PostListItem> {
        // A null cursor marks the first page, so numbering restarts and the first item gets index
        // 0.
        if (cursor == null) {
            lastIndex.element = -1
        }
        // The page and the pinned posts are fetched in parallel; the pinned call runs only for the
        // first page.
        val bundle = withContext(Dispatchers.IO) {
            async { repository.api.fetchPostList(targetUid, cursor) } to
                    async { if (cursor == null) repository.api.fetchPinnedPosts(targetUid) else null }
        }
        val response = bundle.first.await()
        val pinnedResponse = bundle.second.await()
        // Later pages keep the stored pinned ids and use them to filter out pinned posts again.
        if (cursor == null) {
            pinnedPostIdSet.element = pinnedResponse?.posts?.map { it.id }?.toSet()
        }
        val now = Instant.now()
        // Pinned posts come first; they are dropped from the regular page so they are not shown twice
        val list = pinnedResponse?.posts.orEmpty().plus(response.posts.filterNot {
            pinnedPostIdSet.element?.contains(it.id) == true
        }).let { l -> l.map { it.authorUserKey } to l }.let { p ->
            val watermarks = repository.settingRepository.getWatermarks(p.first)
            // When screened, only posts whose isPublic is exactly true are kept; null counts as
            // not public.
            p.second.filterNot { isScreened && it.isPublic != true }.mapIndexed { i, item ->
                try {
                    // The index continues from the previous page: if lastIndex is 9, items get 10,
                    // 11 and so on.
                    PostListItem(
                        post = item.toPost(repository.app.applicationContext, true),
                        isLiked = item.liked.let { it ?: false },
                        isAdultCertificationNeededToAccess = item.isAdultCertificationNeededToAccess.let { it ?: false },
                        isSubscribed = item.isSubscribed,
                        availableLowerLimitMembership = item.availableLowerLimitMembership?.toMembershipPlan(),
                        isPurchased = item.purchaseData?.let { true },
                        hasMediaLink = item.hasMediaLink ?: (item.mediaLink != null),
                        isPinned = pinnedPostIdSet.element?.contains(item.id) == true,
                        isReserved = item.createdAt.isAfter(now),
                        watermark = watermarks[item.authorUserKey],
                        index = lastIndex.element.inc() + i
                    )
                } catch (exception: Exception) {
                    Log.errorWithThrowable("FeedRepository", "getPostListing invalid item, postId: ${item.id}", exception)
                    ValrezaSentry.capture(exception)
                    // A failing item is dropped after being logged, but its index is still used,
                    // which leaves a gap.
                    null
                }
            }
        }.filterNotNull()
        // An empty page leaves lastIndex unchanged.
        list.lastOrNull()?.let {
            lastIndex.element = it.index
        }
        return DataSourceFetchResponse(list, response.nextPageCursor)
    }
}
