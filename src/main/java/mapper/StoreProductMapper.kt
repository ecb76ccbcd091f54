/*
 * Maps a store product from the API response to the app's Product: every field is copied as it
 * is, and the price table goes through ProductSerializer.
 */
package mapper

import javax.inject.Inject
import to.valreza.android.api.model.ProductResponse
import to.valreza.android.data.model.store.Product

class StoreProductMapper @Inject constructor(
    private val serializer: ProductSerializer,
) {
    fun map(response: ProductResponse): Product = Product(
        title = response.title,
        content = response.content,
        status = response.status,
        uid = response.uid,
        id = response.id,
        ratedCount = response.ratedCount,
        rateScore = response.rateScore,
        attachments = response.attachments,
        coverMedia = response.coverMedia,
        attachmentsDownload = response.attachmentsDownload,
        purchasedProductInfo = response.purchasedProductInfo,
        salesTarget = response.salesTarget,
        mainCurrency = response.mainCurrency,
        price = response.price,
        composition = response.composition,
        lowerLimitMembership = response.lowerLimitMembership,
        taggedValrezaCelebs = response.taggedValrezaCelebs,
        taggedValrezaCelebUids = response.taggedValrezaCelebUids,
        priceByCurrency = serializer.toPriceByCurrency(response.priceByCurrencyMap),
    )
}
