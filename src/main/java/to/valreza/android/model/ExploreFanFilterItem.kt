/*
 * A Parcelable filter option pairing a region value with its display text and selection state.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExploreFanFilterItem(
    val region: String,
    val regionText: String,
    val isSelected: Boolean,
) : Parcelable
