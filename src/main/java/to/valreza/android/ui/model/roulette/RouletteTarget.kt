/*
 * Parcelable through Parcelize, so it can be put into a Bundle or Intent.
 */
package to.valreza.android.ui.model.roulette

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RouletteTarget(
    val targetUid: String,
    val rouletteId: String,
) : Parcelable
