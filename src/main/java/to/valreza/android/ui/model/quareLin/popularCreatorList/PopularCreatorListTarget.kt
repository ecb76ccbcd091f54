/*
 * Parcelable navigation argument that carries which popular creator list type the screen should
 * show.
 */
package to.valreza.android.ui.model.quareLin.popularCreatorList

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import to.valreza.android.data.model.quareLin.QuareLinPopularCreatorListType

@Parcelize
data class PopularCreatorListTarget(
    val type: QuareLinPopularCreatorListType
) : Parcelable
