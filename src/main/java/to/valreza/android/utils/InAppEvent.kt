/*
 * Holds one in-app event as an immutable value, with an event key and a page id that are always
 * required and a long set of optional parameters that describe it.
 */
package to.valreza.android.utils

import to.valreza.android.inAppEvent.EventClickParamProductDetailsActionKey
import to.valreza.android.inAppEvent.EventClickParamPurchasePostConfirmMethodKey

/**
 * Every parameter after pageId defaults to null, so callers pass only the ones that apply by name,
 * and null marks a value that was not given. As a data class, two instances are equal only when
 * all fields match, and copy(price = 0) returns a new event with only price changed.
 */
data class InAppEvent(
    val key: ValrezaInAppEventKey,
    val pageId: ValrezaInAppEventPageIdParamValue,
    val buttonName: ValrezaInAppEventButtonNameParamValue? = null,
    val hardCodedButtonName: String? = null,
    val isCeleb: Boolean? = null,
    val celebUid: String? = null,
    val postId: String? = null,
    val planId: String? = null,
    val cid: String? = null,
    val otherUid: String? = null,
    val mediaId: String? = null,
    val mediaType: String? = null,
    val price: Int? = null,
    val isLocked: Boolean? = null,
    val isPurchased: Boolean? = null,
    val productId: String? = null,
    val isWebView: Boolean? = null,
    val isTestPayment: Boolean? = null,
    val productDetailAction: EventClickParamProductDetailsActionKey? = null,
    val purchasePostMethod: EventClickParamPurchasePostConfirmMethodKey? = null,
    val listOrder: Int? = null,
    val bannerId: String? = null,
    val categoryName: String? = null,
    val scrolledPageNumber: Double? = null,
    val snsMediaType: String? = null,
    val countAuthItem: Int? = null,
    val creatorOnboardingItems: Boolean? = null,
    val creatorOnboardingStep: String? = null,
    val userUid: String? = null,
    val bucketId: String? = null,
    val bucketType: String? = null,
    val categoryId: String? = null,
    val url: String? = null,
    val celebType: String? = null,
) {
    /**
     * The same event with the user type set: a creator is sent as CELEB, anyone else as FAN.
     */
    fun withCreator(isCreator: Boolean): InAppEvent = copy(isCeleb = isCreator)
}
