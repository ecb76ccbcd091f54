/*
 * awaitAll suspends until every one of the three loads finishes and throws as soon as any of them
 * fails.
 */
package to.valreza.android.ui.feed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.updateAndGet
import to.valreza.android.model.Post
import to.valreza.android.repo.creator.CreatorRelationRepository

// Loads the block status, the payment methods and the creator relation in parallel.
suspend fun CoroutineScope.loadPostDetails(model: PostDetailViewModel, post: Post) = listOf(
    async { model.fetchBlockStatusAccess(post.authorUid) },
    async { model.fetchPaymentMethodAccess() },
    async {
        val relation: CreatorRelationRepository = model.creatorRelationRepo
        val cr = relation.getCreatorRelation(post.authorUid)
        // updateAndGet applies the copy atomically and returns the new state, so both follow-up
        // calls see one snapshot that holds the fetched relation.
        val data = model.uiDataFlow.updateAndGet {
            it.copy(creatorRelation = cr)
        }
        // The follow button and the nudge layout are derived from that same updated data, so they
        // cannot disagree about the follow state.
        model.updateFollowButtonStateAccess(data)
        model.dispatchNudgeLayoutState(data)
    },
).awaitAll()
