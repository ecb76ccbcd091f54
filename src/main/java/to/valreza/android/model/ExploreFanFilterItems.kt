/*
 * A Parcelable wrapper holding the mutable list of region filter options.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExploreFanFilterItems(
    val items: MutableList<ExploreFanFilterItem>,
) : Parcelable
