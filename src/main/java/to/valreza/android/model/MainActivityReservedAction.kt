/*
 * Closed set of parcelable actions, so that one can travel in an Intent or Bundle: open the charge
 * dialog, an explore category by id, or an explore bucket.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class MainActivityReservedAction : Parcelable {
    @Parcelize
    object OpenChargeDialog : MainActivityReservedAction()

    @Parcelize
    data class OpenExploreCategory(
        val targetCategoryId: String,
    ) : MainActivityReservedAction()

    @Parcelize
    data class OpenExploreBucket(val targetBucket: TargetBucket) : MainActivityReservedAction()

    // A new store product alarm opens main on the Store tab; the alarm row opens the product link.
    @Parcelize
    object OPEN_NEW_STORE_PRODUCT : MainActivityReservedAction()
}
