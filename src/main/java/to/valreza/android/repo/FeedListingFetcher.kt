/*
 * Loads one page of the feed for a paging source. It fetches posts for the given cursor from
 * either the all-posts or the subscribed-posts endpoint, then joins each post with its author's
 * profile and watermark. Items are numbered across pages through the shared lastIndex counter, so
 * calls must run one page at a time. A null cursor starts numbering again from 0, and only that
 * first page may get a recommendation block after its first post.
 */
package to.valreza.android.repo

import kotlin.jvm.internal.Ref
import to.valreza.android.model.FeedListItem
import to.valreza.android.utils.DataSourceFetchResponse
import to.valreza.android.utils.Log
import to.valreza.android.utils.ValrezaSentry

class FeedListingFetcher(
    private val lastIndex: Ref.IntRef,
    private val type: FeedListType,
    private val repository: FeedRepository,
    private val isScreened: Boolean
) : suspend (String?) -> DataSourceFetchResponse<FeedListItem> {
    override suspend operator fun invoke(cursor: String?): DataSourceFetchResponse<FeedListItem> {
        // A null cursor marks the first page, so the counter is reset to -1 and the first kept
        // post gets index 0.
        if (cursor == null) {
            lastIndex.element = -1
        }
        val response = when (type) {
            FeedListType.ALL -> repository.api.fetchFeed(
                cursor = cursor,
                isSexualContentIncluded = true
            )
            FeedListType.SUBSCRIPTION -> repository.api.fetchSubscribedFeed(
                cursor = cursor,
                isSexualContentIncluded = true
            )
        }
        val posts = response.posts
        // Watermarks and profiles are fetched once for all author keys on the page, so each post
        // is joined by a map lookup instead of a request per post.
        val items = posts
            .map { it.authorUserKey }
            .let { keys ->
                val watermarks = repository.settingRepository.getWatermarks(keys)
                val profileMap = repository.profileRepository.getProfileMap(keys)
                // When screened, posts whose isPublic is false or null are dropped before
                // numbering, so indexes count only the posts that pass this filter.
                posts
                    .filter { !isScreened || it.isPublic == true }
                    .mapIndexedNotNull { index, item ->
                        try {
                            val availableMembership = item.availableLowerLimitMembership?.toMembershipPlan()
                            // The index continues from the previous page: with lastIndex 19, the
                            // post at position 2 gets 22. A post that throws below still uses up
                            // its position, which leaves a gap in the numbers. isPurchased is
                            // true when purchase data exists and null otherwise.
                            FeedListItem.PostItem(
                                post = item.toPost(
                                    context = repository.app.applicationContext,
                                    filterVisibleReplyOnly = true
                                ),
                                profile = profileMap[item.authorUserKey]
                                    ?: error("invalid authorProfile ${item.authorUserKey}"),
                                isLiked = item.liked ?: false,
                                isAdultCertificationNeededToAccess = item.isAdultCertificationNeededToAccess
                                    ?: false,
                                isSubscribed = item.isSubscribed ?: false,
                                availableLowerLimitMembership = availableMembership,
                                isPurchased = item.purchaseData?.let { true },
                                hasMediaLink = item.hasMediaLink ?: (item.mediaLink != null),
                                watermark = watermarks[item.authorUserKey],
                                index = lastIndex.element + 1 + index
                            )
                        } catch (e: Exception) {
                            Log.errorWithThrowable(
                                "FeedRepository",
                                "getFeedListing invalid item, postId: ${item.id}",
                                e
                            )
                            ValrezaSentry.capture(e)
                            // Any failure, including a missing author profile, drops only that
                            // post, and the page still loads with the rest.
                            null
                        }
                    }
            }
        // The counter moves to the last kept post's index, and an empty page leaves it unchanged,
        // so the next page's numbering carries on from here.
        lastIndex.element = items.lastOrNull()?.index ?: lastIndex.element
        // Recommendations are only inserted on the first page
        val recommendation = when (cursor) {
            null -> {
                // An empty first page gets no recommendation, which also keeps the insert at
                // position 1 below within bounds.
                when (items.isEmpty()) {
                    true -> null
                    else -> {
                        // Accounts the user already follows are filtered out, and if none remain
                        // no recommendation item is made.
                        repository.valrezaRepository.subscriptionRepository
                            .getSubscriptionRecommended()
                            .filterNot { it.isFollowing }
                            .let { items ->
                                when (items.isEmpty()) {
                                    true -> null
                                    else -> FeedListItem.RecommendItem(
                                        list = items
                                    )
                                }
                            }
                    }
                }
            }
            else -> null
        }
        val finalItems = when (recommendation) {
            null -> items
            else -> ArrayList<FeedListItem>(items).apply {
                // The recommendation goes right after the first post, in a copy of the page.
                add(1, recommendation)
            }
        }
        // The server's next cursor is passed through unchanged.
        return DataSourceFetchResponse(
            items = finalItems,
            cursor = response.nextPageCursor
        )
    }
}
