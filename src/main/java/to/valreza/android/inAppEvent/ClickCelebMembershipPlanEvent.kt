/*
 * Builds the Click Celeb Membership Plan event. The five required fields always go into a mutable
 * map, and the two nullable fields are added only when they are present.
 */
package to.valreza.android.inAppEvent

class ClickCelebMembershipPlanEvent(
    celebUid: String,
    membershipPlanId: String,
    celebCurrency: MixpanelEvent.Currency,
    priceInKrw: Double,
    priceInUsd: Double,
    celebType: MixpanelEvent.CelebType?,
    badgeType: String?,
): MixpanelEvent(
    "Click Celeb Membership Plan",
    mutableMapOf<String, Any>(
        "celeb_id" to celebUid,
        "membership_plan_id" to membershipPlanId,
        "celeb_currency" to celebCurrency.id,
        "price_krw" to priceInKrw,
        "price_usd" to priceInUsd,
    ).apply {
        /**
         * A null celebType or badgeType leaves its key out of the map instead of storing null, so
         * every value in the map stays non-null.
         */
        celebType?.let { put("celeb_type", it.id) }
        badgeType?.let { put("badge_type", it) }
    }
)
