/*
 * Holds a subscription nudge's message, call-to-action title and target URL; from copies each
 * field of the API nudge response unchanged, with no validation.
 */
package to.valreza.android.data.model.creator

import to.valreza.android.api.model.NudgeDataResponse

data class SubscriptionNudgeData(
    val text: String,
    val ctaTitle: String,
    val targetUrl: String
) {
    companion object {
        fun from(response: NudgeDataResponse): SubscriptionNudgeData {
            return SubscriptionNudgeData(
                text = response.text,
                ctaTitle = response.ctaTitle,
                targetUrl = response.targetUrl
            )
        }
    }
}
