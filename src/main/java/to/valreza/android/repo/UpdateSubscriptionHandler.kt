/*
 * Reacts to a subscription update by refreshing the feed, requesting a refresh of the target
 * user's post listing, and notifying subscription listeners for that user. Nothing happens when
 * the message carries no subscription or fromResponse returns null. Failures are logged and passed
 * to ValrezaSentry.capture.
 */
package to.valreza.android.repo

import kotlinx.coroutines.CoroutineScope

import to.valreza.android.model.Subscription
import to.valreza.android.model.SystemMessage
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log

internal class UpdateSubscriptionHandler(
    private val message: SystemMessage,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            val updateSubscriptionMessage = message as SystemMessage.UpdateSubscription
            val subscriptionResponse = updateSubscriptionMessage.subscription
            if (subscriptionResponse != null) {
                val subscription = Subscription.fromResponse(subscriptionResponse)
                if (subscription != null) {
                    // signalRefresh is feed-wide, while the two calls that follow are keyed to
                    // subscription.targetUid.
                    val feedRepository = FeedRepository.getInstance()
                    feedRepository.signalRefresh()

                    feedRepository.requestPostListingRefresh(subscription.targetUid)

                    val subscriptionRepository = SubscriptionRepository.getInstance()
                    subscriptionRepository.notifySubscriptionEvent(subscription.targetUid)
                }
            }
        } catch (t: Exception) {
            Log.errorWithThrowable("AblyRepo", "handleSystemMessage(updateSubscription) failed", t)
            ValrezaSentry.capture(t)
        }
    }
}
