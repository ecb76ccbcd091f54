/*
 * Pairs a Post with like, access, subscription, purchase, pin, reservation and watermark details
 * plus an index, read from JSON as one list entry.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter lets JSON omit the fields that default to null, but fails parsing when
 * any non-null field without a default is missing.
 */
@JsonClass(generateAdapter = true)
data class PostListItem(
    val post: Post,
    val isLiked: Boolean,
    val isAdultCertificationNeededToAccess: Boolean,
    val isSubscribed: Boolean? = null,
    val availableLowerLimitMembership: MembershipPlan? = null,
    val isPurchased: Boolean? = null,
    val hasMediaLink: Boolean,
    val isPinned: Boolean,
    val isReserved: Boolean,
    val watermark: Watermark? = null,
    val index: Int
)
