/*
 * Parcelable group of buckets under one parent category id and category name.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BucketList(
    val parentCategoryId: String,
    val categoryName: String,
    val bucketList: List<Bucket>
) : Parcelable
