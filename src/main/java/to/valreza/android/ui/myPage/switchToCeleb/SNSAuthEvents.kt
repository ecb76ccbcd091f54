/*
 * The analytics events of the switch-to-celeb SNS-auth page: its page view, a tap on a preset SNS
 * row or on an "other" row (sent with the platform id), and the done button (sent with the number
 * of linked items). SNSAuthFragment builds them inside InAppEventTracker.track.
 */
package to.valreza.android.ui.myPage.switchToCeleb

import to.valreza.android.api.model.SnsAuthInfo
import to.valreza.android.model.PlatformType
import to.valreza.android.utils.InAppEvent
import to.valreza.android.utils.ValrezaInAppEventButtonNameParamValue
import to.valreza.android.utils.ValrezaInAppEventKey
import to.valreza.android.utils.ValrezaInAppEventPageIdParamValue

internal val ViewCreatedEvent: InAppEvent
    get() = InAppEvent(ValrezaInAppEventKey.PV, ValrezaInAppEventPageIdParamValue.SWITCH_TO_CELEB_SNS_AUTH)

internal fun SnsPresetClickEvent(platformType: PlatformType) = InAppEvent(
    key = ValrezaInAppEventKey.CLICK,
    pageId = ValrezaInAppEventPageIdParamValue.SWITCH_TO_CELEB_SNS_AUTH,
    buttonName = ValrezaInAppEventButtonNameParamValue.SWITCH_TO_CELEB_SNS_AUTH_ITEMS,
    snsMediaType = platformType.id,
)

internal val OtherAuthClickEvent: InAppEvent
    get() = SnsPresetClickEvent(PlatformType.OTHER)

internal fun DoneButtonClickedEvent(authList: List<SnsAuthInfo>) = InAppEvent(
    key = ValrezaInAppEventKey.CLICK,
    pageId = ValrezaInAppEventPageIdParamValue.SWITCH_TO_CELEB_SNS_AUTH,
    buttonName = ValrezaInAppEventButtonNameParamValue.SWITCH_TO_CELEB_SNS_AUTH_CONFIRM,
    countAuthItem = authList.size,
)
