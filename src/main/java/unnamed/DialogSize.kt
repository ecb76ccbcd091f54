/*
 * Sizes a dialog image either by a ratio or by fixed width and height in dp.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class DialogSize : Parcelable {
    @Parcelize
    data class FilledWithRatio(
        val ratio: Double,
    ) : DialogSize()

    @Parcelize
    data class FixedInDp(
        val width: Float,
        val height: Float,
    ) : DialogSize()
}
