/*
 * Parcelable edit state for a welcome message, where the text and the media are both optional and
 * default to null.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import to.valreza.android.api.model.setting.WelcomeMessageMediaPayload

@Parcelize
data class WelcomeMessageEditState(
    val message: String? = null,
    val media: WelcomeMessageMediaPayload? = null
) : Parcelable
