/*
 * The album page's purchase-button click as an in-app event: a click on the media-detail page's
 * buy button, with the creator and the media type, "mediaSet" standing for a whole media set.
 */
package to.valreza.android.ui.chatroom

import to.valreza.android.utils.InAppEvent
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.ValrezaInAppEventButtonNameParamValue
import to.valreza.android.utils.ValrezaInAppEventKey
import to.valreza.android.utils.ValrezaInAppEventPageIdParamValue

fun InAppEventTracker.Companion.purchaseButtonClicked(
    celebUid: String,
    mediaType: String,
    isMediaSet: Boolean,
) = InAppEvent(
    key = ValrezaInAppEventKey.CLICK,
    pageId = ValrezaInAppEventPageIdParamValue.MEDIA_DETAIL,
    buttonName = ValrezaInAppEventButtonNameParamValue.MEDIA_DETAIL_PURCHASE,
    celebUid = celebUid,
    mediaType = if (isMediaSet) "mediaSet" else mediaType,
)
