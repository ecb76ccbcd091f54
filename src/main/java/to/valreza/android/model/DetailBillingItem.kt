/*
 * Pairs a server charge item with its Play Billing product details; price is empty when there is
 * no one-time offer.
 */
package to.valreza.android.model

import com.android.billingclient.api.ProductDetails

import to.valreza.android.api.model.ChargeItemResponse

data class DetailBillingItem(
	val item: ChargeItemResponse,
	val skuDetails: ProductDetails
) {
	val id: String
		get() = item.id
	val title: String
		get() = skuDetails.title
	val price: String
		get() = skuDetails.oneTimePurchaseOfferDetails?.formattedPrice.orEmpty()
	val hearts: Int
		get() = item.deposit
}
