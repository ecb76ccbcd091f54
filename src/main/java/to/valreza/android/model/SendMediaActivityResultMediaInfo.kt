/*
 * Groups a media type, count, price and two flags into one Parcelable value.
 */
package to.valreza.android.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import to.valreza.android.inAppEvent.MixpanelEvent

/**
 * Parcelize generates the Parcelable code from these constructor properties.
 */
@Parcelize
data class SendMediaActivityResultMediaInfo(
    val mediaType: MixpanelEvent.MediaType,
    val mediaCount: Int,
    val mediaPrice: Int,
    val isMediaBundle: Boolean,
    val isUseMention: Boolean,
) : Parcelable
