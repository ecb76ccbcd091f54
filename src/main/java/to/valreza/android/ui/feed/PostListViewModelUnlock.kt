/*
 * Works out how a locked post can be unlocked, publishes the matching UI event and records an
 * analytics event for the option offered. It builds two purchase methods independently: a
 * subscription when the item carries a lowest eligible membership, and a payment when the post has
 * a price. Which of them exist decides the event. The event is written to uiDataFlow at once,
 * while the profile lookup and tracking run in their own coroutine on viewModelScope.
 */
package to.valreza.android.ui.feed

import analytics.AnalyticsTracker
import analyticsevents.PostCtaEvent
import postcta.PostCtaFrom
import postcta.PostCtaType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.MembershipPlanSubscriptionRequiredData
import to.valreza.android.model.PostListItem
import to.valreza.android.model.PostPurchaseMethod
import to.valreza.android.ui.model.post.PostUnlockUiEvent
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch

internal suspend fun PostListViewModel.unlockItem(item: PostListItem) {
    try {
        // Built only when availableLowerLimitMembership is non-null. If the benefit lookup throws,
        // control jumps to the catch blocks and no event is published.
        val membershipPurchase = item.availableLowerLimitMembership
            ?.let {
                PostPurchaseMethod.Subscription(
                    membershipPlan = it,
                    membershipBenefit = settingRepo.getMembershipBenefit(
                        uid = item.post.authorUid,
                        memUid = it.id
                    )
                )
            }

        // A null price means there is no pay option. The price is narrowed with toInt before it is
        // wrapped.
        val paymentPurchase = item.post.price
            ?.let { PostPurchaseMethod.Payment(it.toInt()) }

        when {
            // This branch is checked first, so a post that has both a membership and a price
            // always gets the combined event, never the subscribe-only or pay-only one.
            membershipPurchase != null && paymentPurchase != null -> {
                PostUnlockUiEvent.HandlePayOrSubscribe(
                    postId = item.post.id,
                    authorUid = item.post.authorUid,
                    subscriptionMethod = membershipPurchase,
                    paymentMethod = paymentPurchase
                )
            }
            membershipPurchase != null -> {
                PostUnlockUiEvent.HandleSubscribe(
                    data = MembershipPlanSubscriptionRequiredData.Post(
                        targetUid = target.uid,
                        selectedMembershipPlanId = membershipPurchase.membershipPlan.id
                    )
                )
            }
            paymentPurchase != null -> {
                PostUnlockUiEvent.HandlePay(
                    postId = item.post.id,
                    authorUid = item.post.authorUid,
                    paymentMethod = paymentPurchase
                )
            }
            else -> null
        }?.let { uiEvent ->
            _unlockUiEvent.value = uiEvent
            // Track which unlock option was offered for the author's post
            viewModelScope.valrezaLaunch(Dispatchers.Main) {
                // If the author's profile cannot be loaded, tracking is skipped and the already
                // published UI event stands. Errors in this coroutine are not caught by the
                // surrounding try, because the coroutine runs separately.
                val targetUser = profileRepo.getProfileSuspend(item.post.authorUid)
                    ?: return@valrezaLaunch
                // Uses the same branch order as above, so the tracked CTA type matches the event
                // that was published.
                when {
                    membershipPurchase != null && paymentPurchase != null -> {
                        AnalyticsTracker.instance()
                            .track(
                                PostCtaEvent(
                                    ctaType = PostCtaType.UnlockPaidCta,
                                    targetUser = targetUser,
                                    postId = item.post.id,
                                    from = PostCtaFrom.CreatorWallFrom
                                ).build()
                            )
                    }
                    membershipPurchase != null -> {
                        AnalyticsTracker.instance()
                            .track(
                                PostCtaEvent(
                                    ctaType = PostCtaType.UnlockSubsCta,
                                    targetUser = targetUser,
                                    postId = item.post.id,
                                    from = PostCtaFrom.CreatorWallFrom
                                ).build()
                            )
                    }
                    paymentPurchase != null -> {
                        AnalyticsTracker.instance()
                            .track(
                                PostCtaEvent(
                                    ctaType = PostCtaType.UnlockHeartCta,
                                    targetUser = targetUser,
                                    postId = item.post.id,
                                    from = PostCtaFrom.CreatorWallFrom
                                ).build()
                            )
                    }
                }
            }
        }
    } catch (t: ValrezaApiErrorException) {
        // API errors are only logged and are not reported to ValrezaSentry.
        Log.errorWithThrowable("PostListVM", "onClickUnlock failed, api", t)
    } catch (t: CancellationException) {
        throw t
    } catch (t: Exception) {
        // Any other exception is logged and also captured by ValrezaSentry.
        Log.errorWithThrowable("PostListVM", "onClickUnlock failed", t)
        ValrezaSentry.capture(t)
    } finally {
        // Runs on success and on failure alike, so loadJob is always cleared when this function
        // returns or throws.
        loadJob.set(null)
    }
}
