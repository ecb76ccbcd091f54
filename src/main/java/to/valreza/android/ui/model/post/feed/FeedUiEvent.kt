/*
 * Closed set of feed UI events, so a `when` over them can be exhaustive: navigation (search,
 * explore, live stream, story viewer, post editor, a link), the birthday animation with its
 * message, and the pay / subscribe choices for a locked post.
 */
package to.valreza.android.ui.model.post.feed

import to.valreza.android.model.MembershipPlanSubscriptionRequiredData
import to.valreza.android.model.PostEditorMode
import to.valreza.android.model.PostPurchaseMethod
import to.valreza.android.ui.model.story.StoryViewerTarget

sealed class FeedUiEvent {

    object GoToSearchHome : FeedUiEvent()

    data class ShowBirthdayAnimation(val message: String) : FeedUiEvent()

    object GoToQuareLinHome : FeedUiEvent()

    object GoToStoryEditor : FeedUiEvent()

    object GoToStoryViewer : FeedUiEvent()

    data class OpenLiveStream(val targetUid: String, val liveId: String) : FeedUiEvent()

    object OpenExplore : FeedUiEvent()

    data class OpenStoryViewer(val target: StoryViewerTarget) : FeedUiEvent()

    data class OpenPostEditor(val mode: PostEditorMode) : FeedUiEvent()

    data class Pay(
        val postId: String,
        val authorUid: String,
        val paymentMethod: PostPurchaseMethod.Payment,
    ) : FeedUiEvent()

    data class PayOrSubscribe(
        val postId: String,
        val authorUid: String,
        val subscriptionMethod: PostPurchaseMethod.Subscription,
        val paymentMethod: PostPurchaseMethod.Payment,
    ) : FeedUiEvent()

    data class Subscribe(
        val data: MembershipPlanSubscriptionRequiredData,
        val fallbackMessage: String? = null,
    ) : FeedUiEvent()

    data class OpenLink(val link: String) : FeedUiEvent()
}
