/*
 * Immutable bucket record passed between Android components as a Parcelable; only imageBannerSize
 * defaults (to null), and countriesDisallowed, unlike countriesAllowed, may be null.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Bucket(
    val id: String,
    val title: String,
    val description: String?,
    val header: String?,
    val type: BucketType,
    val imageBannerSize: BucketImageBannerSize? = null,
    val countriesAllowed: List<String>,
    val countriesDisallowed: List<String>?,
    val isPredefined: Boolean,
    val showMoreButton: Boolean,
    val isRoundType: Boolean,
    val parentCategoryId: String,
    val parentCategoryName: String,
) : Parcelable
