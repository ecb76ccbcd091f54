/*
 * Parcelable sort orders for the fan list, each carrying its own order string.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ExploreFanOrderType(val order: String) : Parcelable {
    RECOMMEND("popular"),
    NEW("createdAt"),
}
