/*
 * Parcelable set of actions a post list can defer; only opening a store product by id exists.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PostListReservedAction : Parcelable {
    @Parcelize
    data class OpenStoreProductDetail(
        val productId: String
    ) : PostListReservedAction()
}
