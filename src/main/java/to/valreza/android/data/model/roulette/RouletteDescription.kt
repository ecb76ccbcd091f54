/*
 * Holds a roulette's optional description title and content, either of which may be null.
 */
package to.valreza.android.data.model.roulette

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RouletteDescription(
    val title: String? = null,
    val content: String? = null
) : Parcelable
