/*
 * Parcelable flags marking whether the media or the message text has changed.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WelcomeMessageEditDirtyInfo(
    val isMediaDirty: Boolean,
    val isWelcomeMessageDirty: Boolean
) : Parcelable {
    /**
     * True if either flag is set; false only when both are false.
     */
    val isDirty: Boolean
        get() = listOf(
            isMediaDirty,
            isWelcomeMessageDirty
        ).any { it }
}
