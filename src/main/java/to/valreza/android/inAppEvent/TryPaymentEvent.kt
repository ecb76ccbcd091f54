/*
 * Builds the shared payment attempt event for subclasses, which pass whichever payment details
 * apply. The property map is filled once inside the base constructor call, so the exposed vals
 * only mirror what was reported then.
 */
package to.valreza.android.inAppEvent

/**
 * Several keys differ from parameter names: pg reports pg.id as pg_id, celebUid becomes celeb_id,
 * and priceInKrw and priceInUsd become price_krw and price_usd.
 */
abstract class TryPaymentEvent(
    val paymentType: String,
    val platform: MixpanelEvent.Platform,
    val pg: MixpanelEvent.Pg? = null,
    val heartItemId: String? = null,
    val heartAmount: Int? = null,
    val celebUid: String? = null,
    val isMyFirstCeleb: Boolean? = null,
    val membershipPlanId: String? = null,
    val postId: String? = null,
    val isAutoRenew: Boolean? = null,
    val celebCurrency: String? = null,
    val paidCurrency: String? = null,
    val priceInKrw: Double? = null,
    val priceInUsd: Double? = null,
) : MixpanelEvent(
    "Try Payment",
    // Only the optional values that are present are reported
    mutableMapOf<String, Any>().apply {
        /**
         * payment_type and platform are always present; every later key appears only when its
         * value is non-null, because the map's values are typed Any and cannot hold null.
         */
        put("payment_type", paymentType)
        put("platform", platform.id)
        if (pg != null) put("pg_id", pg.id)
        if (heartItemId != null) put("heart_item_id", heartItemId)
        /**
         * For example, heartAmount = 100 with priceInKrw = null yields heart_amount = 100 and no
         * price_krw key at all.
         */
        if (heartAmount != null) put("heart_amount", heartAmount)
        if (celebUid != null) put("celeb_id", celebUid)
        if (isMyFirstCeleb != null) put("is_my_first_celeb", isMyFirstCeleb)
        if (membershipPlanId != null) put("membership_plan_id", membershipPlanId)
        if (postId != null) put("post_id", postId)
        if (isAutoRenew != null) put("is_auto_renew", isAutoRenew)
        if (celebCurrency != null) put("celeb_currency", celebCurrency)
        if (paidCurrency != null) put("paid_currency", paidCurrency)
        if (priceInKrw != null) put("price_krw", priceInKrw)
        if (priceInUsd != null) put("price_usd", priceInUsd)
    }
)
