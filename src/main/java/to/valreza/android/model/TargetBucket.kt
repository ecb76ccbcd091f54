/*
 * Parcelable pair of category and bucket IDs that can travel in Android Bundles.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TargetBucket(
    val categoryId: String,
    val bucketId: String,
) : Parcelable
