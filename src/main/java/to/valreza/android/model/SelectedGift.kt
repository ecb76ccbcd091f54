/*
 * Pairs a Gift with an amount and can be passed between Android components as a Parcelable.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedGift(val gift: Gift, val amount: Int): Parcelable
