/*
 * Parcelable wrapper for a list of BucketItem.BucketProfileFollowItem values.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BucketProfileFollowItems(
    val items: List<BucketItem.BucketProfileFollowItem>
) : Parcelable
