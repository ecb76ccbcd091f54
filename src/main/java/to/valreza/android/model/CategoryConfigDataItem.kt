/*
 * Parcelable category setting whose active flag is mutable, so it can be toggled in place.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryConfigDataItem(
    val id: String,
    val name: String,
    var isActive: Boolean,
    val highlight: Boolean? = null
) : Parcelable
