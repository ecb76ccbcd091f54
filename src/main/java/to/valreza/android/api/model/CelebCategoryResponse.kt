/*
 * Maps a Moshi-parsed category response into the app's category models: a light info record, or an
 * enabled category whose buckets are filtered by type and region.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass
import to.valreza.android.model.Category
import to.valreza.android.model.CategoryInfo

@JsonClass(generateAdapter = true)
data class CelebCategoryResponse(
    val id: String,
    val name: String,
    val isHome: Boolean,
    val order: Int,
    val enabled: Boolean,
    val bucketIds: List<String>,
    val nameDecoration: String? = null,
    val countriesAllowed: List<String>,
    val countriesDisallowed: List<String>? = null,
    val buckets: List<CelebCategoryBucketResponse>
) {
    /**
     * Carries only id, name and decoration; the buckets, order and country lists are left out.
     */
    fun toCategoryInfo(): CategoryInfo {
        return CategoryInfo(
            id = id,
            name = name,
            nameDecoration = nameDecoration
        )
    }

    /**
     * isTrendy is true whenever nameDecoration is set. A null region drops any bucket with a
     * non-empty allow list but passes any deny list; with allowed ["KR"] and region "US", the
     * bucket is dropped.
     */
    fun toEnabledCategory(region: String?): Category.EnabledCategory {
        return Category.EnabledCategory(
            id = id,
            name = name,
            highlight = nameDecoration != null,
            isHome = isHome,
            buckets = buckets.filter {
                // Membership and composite buckets are never shown; others only where the region is allowed
                it.type != "Memberships"
                        && it.type != "Composite"
                        && (it.countriesAllowed.isEmpty() || it.countriesAllowed.contains(region))
                        && (it.countriesDisallowed.isEmpty() || !it.countriesDisallowed.contains(region))
            }.map {
                // Kept buckets stay in response order, each taking this category's name as its
                // parent.
                it.toBucket(categoryName = name)
            }
        )
    }
}
