/*
 * Mixpanel events of the home feed screen: the feed and the subscription feed being shown, the
 * subscription tab, setting and inbox buttons being tapped, a recommended creator's profile tapped
 * in the all feed or in the subscription feed's recommendations, and the certify button of a
 * post's author. Each goes out through AnalyticsTracker like the app's other events; profile and
 * certify clicks carry the creator's uid as celeb_id.
 */
package analytics

import to.valreza.android.inAppEvent.MixpanelEvent

class LikeyInAppEventLogger private constructor() {

    fun logFeedView() = log("Enter Feed")

    fun logSubscriptionFeedView() = log("Enter Subscription Feed")

    fun logSubscriptionTabClick() = log("Click Feed Subscription Tab")

    fun logSettingButtonClick() = log("Click Feed Setting")

    fun logInboxButtonClick() = log("Click Feed Inbox")

    fun logRecommendedProfileClick(celebUid: String) =
        log("Click Feed Recommendation Profile", "celeb_id" to celebUid)

    fun logSubscribedRecommendedProfileClick(celebUid: String) =
        log("Click Subscription Feed Recommendation Profile", "celeb_id" to celebUid)

    fun logCertifyClick(celebUid: String) = log("Click Feed Certify", "celeb_id" to celebUid)

    private fun log(name: String, vararg properties: Pair<String, Any>) {
        AnalyticsTracker.getInstance().track(MixpanelEvent(name, mapOf(*properties)))
    }

    companion object {
        private val logger = LikeyInAppEventLogger()

        fun getInstance() = logger
    }
}
