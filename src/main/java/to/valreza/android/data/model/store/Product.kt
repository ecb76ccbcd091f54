/*
 * Product is a JSON model of a store item whose Moshi adapter is generated, carrying its text,
 * ratings, media lists, purchase info and a price table keyed by currency. The display-price flow
 * joins that table with the repository's currency flow. Each currency key is mapped to a
 * StoreProductCurrency, the matching price is picked, and the price is written into a StateFlow.
 * The collection is launched in the scope the caller supplies.
 */
package to.valreza.android.data.model.store

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import mapper.CurrencyMapper
import to.valreza.android.model.ProductAttachments
import to.valreza.android.model.ProductAttachmentsDownload
import to.valreza.android.model.ProductComposition
import to.valreza.android.model.ProductCoverMedia
import to.valreza.android.model.ProductPaidInfo
import to.valreza.android.model.ProductTaggedValrezaCelebsItem
import to.valreza.android.model.StoreProductLowerLimitMembership
import to.valreza.android.model.StoreProductSalesTarget
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.valrezaLaunchIn

@JsonClass(generateAdapter = true)
data class Product(
    val title: String,
    val content: String? = null,
    val status: String,
    val uid: String,
    val id: String,
    val ratedCount: Int,
    val rateScore: Double,
    val attachments: List<ProductAttachments>? = null,
    val coverMedia: List<ProductCoverMedia>? = null,
    @Json(name = "attachmentsForDownload")
    val attachmentsDownload: List<ProductAttachmentsDownload>? = null,
    @Json(name = "paidStoreProduct")
    val purchasedProductInfo: ProductPaidInfo? = null,
    val salesTarget: StoreProductSalesTarget,
    val mainCurrency: StoreProductCurrency,
    val price: Double,
    val composition: ProductComposition? = null,
    val lowerLimitMembership: StoreProductLowerLimitMembership? = null,
    val taggedValrezaCelebs: List<ProductTaggedValrezaCelebsItem>? = null,
    val taggedValrezaCelebUids: List<String>? = null,
    val priceByCurrency: StoreProductPriceByCurrency,
) {
    /**
     * Passes this product's own price table to the shared companion function.
     */
    fun getDisplayPriceFlow(scope: CoroutineScope): StateFlow<StoreProductPrice?> =
        getDisplayPriceFlow(scope, priceByCurrency)

    // Ids of the plans this product names for access: its lower-limit plan, when it has one.
    val membershipList: List<String?>?
        get() = lowerLimitMembership?.let { listOf(it.id) }

    companion object {
        // 사용자 통화가 바뀔 때마다 해당 통화의 가격을 흘려보낸다 (통화가 없으면 USD)
        fun getDisplayPriceFlow(scope: CoroutineScope, priceByCurrency: StoreProductPriceByCurrency): StateFlow<StoreProductPrice?> {
            // Starts at null, so collectors see null until the first currency key is handled.
            val flow = MutableStateFlow<StoreProductPrice?>(null)
            ValrezaRepository.getInstance().currencyFlow
                .onEach { currencyKey ->
                    val currency = currencyKey
                        ?.let {
                            // A null key skips the mapper entirely and falls through to USD.
                            CurrencyMapper().toStoreProductCurrency(it)
                        } ?: StoreProductCurrency.USD

                    // The when has no else branch, so it must cover every StoreProductCurrency
                    // value.
                    val price = when (currency) {
                        StoreProductCurrency.KRW -> priceByCurrency.krw
                        StoreProductCurrency.USD -> priceByCurrency.usd
                        StoreProductCurrency.TWD -> priceByCurrency.twd
                    }
                    // For example, a key mapped to TWD sets the value to priceByCurrency.twd.
                    flow.value = price
                }
                .valrezaLaunchIn(scope)

            // Returned at once, before any currency has been handled.
            return flow
        }

    }
}
