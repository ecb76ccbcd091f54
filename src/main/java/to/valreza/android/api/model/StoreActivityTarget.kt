/*
 * A Parcelable sealed target for a store activity, either store info or a store download, each
 * identified by uid.
 */
package to.valreza.android.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class StoreActivityTarget : Parcelable {
    abstract val uid: String

    @Parcelize
    data class StoreInfo(override val uid: String) : StoreActivityTarget()

    @Parcelize
    data class StoreDownload(override val uid: String) : StoreActivityTarget()
}
