/*
 * An image URL with its Size, made Parcelable through kotlinx.parcelize so it can go in a Bundle.
 */
package to.valreza.android.data.model.roulette

import android.os.Parcelable
import android.util.Size
import kotlinx.parcelize.Parcelize

@Parcelize
data class RouletteBackground(
    val url: String,
    val size: Size,
) : Parcelable
