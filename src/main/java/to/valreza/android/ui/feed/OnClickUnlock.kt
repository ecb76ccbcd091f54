/*
 * Turns a tap on a locked feed post into an unlock UI event. It builds an optional subscription
 * option from the post's lowest available membership plus that plan's benefit, and an optional
 * payment option from the post price. It picks one of three events based on which options exist
 * and publishes it through the view model's mutable event holder. CTA analytics then run in a
 * separate coroutine on the view model scope, so tracking never delays the event. Failures are
 * logged, and the view model's purchase job reference is cleared however the call ends.
 */
package to.valreza.android.ui.feed

import analytics.AnalyticsTracker
import analyticsevents.PostCtaEvent as CtaEvent
import postcta.PostCtaType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.FeedListItem
import to.valreza.android.model.MembershipPlanSubscriptionRequiredData
import to.valreza.android.model.PostPurchaseMethod
import to.valreza.android.ui.model.post.PostUnlockUiEvent
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch

internal suspend fun onClickUnlock(model: FeedViewModel, item: FeedListItem.PostItem) {
    try {
        try {
            // If the benefit lookup throws, no event is emitted and the catch blocks below handle
            // the error.
            val subscription = item.availableLowerLimitMembership?.let {
                PostPurchaseMethod.Subscription(
                    it,
                    model.settingRepository.getMembershipBenefit(
                        item.post.authorUid,
                        it.id
                    )
                )
            }
            // A null price means the post offers no payment option.
            val payment = item.post.price?.let { PostPurchaseMethod.Payment(it.toInt()) }

            // Both options give a pay-or-subscribe choice, subscription alone gives a subscribe
            // flow keyed by plan id, and payment alone gives a pay flow; with neither, nothing is
            // emitted or tracked.
            val event = when {
                subscription != null && payment != null -> {
                    PostUnlockUiEvent.HandlePayOrSubscribe(
                        postId = item.post.id,
                        authorUid = item.post.authorUid,
                        subscriptionMethod = subscription,
                        paymentMethod = payment
                    )
                }
                subscription != null -> {
                    PostUnlockUiEvent.HandleSubscribe(
                        MembershipPlanSubscriptionRequiredData.Post(
                            targetUid = item.post.authorUid,
                            selectedMembershipPlanId = subscription.membershipPlan.id
                        )
                    )
                }
                payment != null -> {
                    PostUnlockUiEvent.HandlePay(
                        postId = item.post.id,
                        authorUid = item.post.authorUid,
                        paymentMethod = payment
                    )
                }
                else -> {
                    // noop
                    null
                }
            }

            if (event != null) {
                model.mutablePostUnlockUiEvent.value = event

                // CTA 이벤트 트래킹
                model.viewModelScope.valrezaLaunch(Dispatchers.Default) {
                    // Tracking is skipped if the author profile or the selected tab is missing,
                    // but the event has already been published.
                    val celeb = model.profileRepo.getProfileSuspend(item.post.authorUid)
                        ?: return@valrezaLaunch

                    val selectedTabType = model.selectedTab.value?.tabType ?: return@valrezaLaunch
                    // The CTA type mirrors the event branch: both options map to UnlockPaidCta,
                    // subscription only to UnlockSubsCta, and payment only to UnlockHeartCta.
                    when {
                        subscription != null && payment != null -> {
                            AnalyticsTracker.getInstance().track(
                                CtaEvent(PostCtaType.UnlockPaidCta, celeb, item.post.id, selectedTabType).build()
                            )
                        }
                        subscription != null -> {
                            AnalyticsTracker.getInstance().track(
                                CtaEvent(PostCtaType.UnlockSubsCta, celeb, item.post.id, selectedTabType).build()
                            )
                        }
                        payment != null -> {
                            AnalyticsTracker.getInstance().track(
                                CtaEvent(PostCtaType.UnlockHeartCta, celeb, item.post.id, selectedTabType).build()
                            )
                        }
                    }
                }
            }
        } catch (e: ValrezaApiErrorException) {
            // API errors are only logged, cancellation is rethrown, and any other exception is
            // also sent to Sentry.
            Log.errorWithThrowable("FeedVM", "onClickUnlock failed, api", e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.errorWithThrowable("FeedVM", "onClickUnlock failed", e)
            ValrezaSentry.capture(e)
        }
    } finally {
        // This runs on success, on a caught error and on cancellation, so the reference never
        // outlives this call.
        model.unlockJob.set(null)
    }
}
