/*
 * A tap on a post call-to-action (verify, unlock with hearts, subscribe, buy): which kind, the
 * creator, the post and the screen it came from. build turns it into the Mixpanel event that
 * AnalyticsTracker.track sends.
 */
package analyticsevents

import analytics.AnalyticsData
import analytics.AnalyticsTracker
import postcta.PostCtaFrom
import postcta.PostCtaType
import to.valreza.android.inAppEvent.MixpanelEvent
import to.valreza.android.model.Profile

class PostCtaEvent(
    val ctaType: PostCtaType,
    val targetUser: Profile,
    val postId: String,
    val from: PostCtaFrom,
) : AnalyticsData() {
    fun build(): MixpanelEvent = MixpanelEvent(
        "Click Post Cta",
        mapOf(
            "cta_type" to MixpanelEvent.MixpanelPropertyPostCtaType.fromCtaType(ctaType).id,
            "celeb_id" to targetUser.uid,
            "celeb_type" to AnalyticsTracker.toCelebType(targetUser.isSexualCeleb).id,
            "post_id" to postId,
            "from" to MixpanelEvent.MixpanelPropertyPostCtaFrom.fromPostCtaFrom(from).id,
        )
    )
}
