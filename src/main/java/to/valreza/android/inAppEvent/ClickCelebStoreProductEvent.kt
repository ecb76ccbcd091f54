/*
 * Builds the Click Celeb Store Product event with the celeb, type and product ids plus three
 * prices. The prices are typed as Number, so Int, Long or Double values all go into the map as
 * given.
 */
package to.valreza.android.inAppEvent

class ClickCelebStoreProductEvent(
    celebUid: String,
    celebType: MixpanelEvent.CelebType,
    productId: String,
    priceKrw: Number,
    priceUsd: Number,
    priceTwd: Number,
) : MixpanelEvent(
    "Click Celeb Store Product",
    mapOf(
        "celeb_id" to celebUid,
        "celeb_type" to celebType.id,
        "product_id" to productId,
        "price_krw" to priceKrw,
        "price_usd" to priceUsd,
        "price_twd" to priceTwd,
    )
)
