/*
 * One item of an explore bucket (a row of the explore/category screens): a big or image banner, a
 * creator profile, a creator profile with a follow button, or a running live stream. Every item
 * knows its bucket and category, where a tap leads (targetUrl) and whether the target is adult.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import to.valreza.android.ui.model.profile.ProfileImageInfo

sealed class BucketItem {
    abstract val id: String
    abstract val bucketId: String
    abstract val categoryId: String
    abstract val categoryName: String
    abstract val targetUrl: String
    abstract val isTargetAdult: Boolean?

    sealed class BucketBannerItem : BucketItem() {
        abstract val targetId: String
        abstract val imageUrl: String?

        /** title and description fall back to the target's name and description when null. */
        data class BucketBigBannerItem(
            override val id: String,
            override val bucketId: String,
            override val categoryId: String,
            override val categoryName: String,
            override val targetId: String,
            override val targetUrl: String,
            override val isTargetAdult: Boolean?,
            override val imageUrl: String?,
            val title: String?,
            val description: String?,
            val targetName: String?,
            val targetDescription: String?,
            val requireGradient: Boolean?,
            val chipsList: List<String>?,
        ) : BucketBannerItem()

        data class BucketImageBannerItem(
            override val id: String,
            override val bucketId: String,
            override val categoryId: String,
            override val categoryName: String,
            override val targetId: String,
            override val targetUrl: String,
            override val isTargetAdult: Boolean?,
            override val imageUrl: String?,
            val bannerSize: BucketImageBannerSize?,
        ) : BucketBannerItem()
    }

    data class BucketProfileItem(
        override val id: String,
        override val bucketId: String,
        val bucketType: BucketType,
        override val categoryId: String,
        override val categoryName: String,
        val targetId: String,
        override val targetUrl: String,
        override val isTargetAdult: Boolean?,
        val targetName: String?,
        val targetDescription: String?,
        val profileImageInfo: ProfileImageInfo?,
        // Whether the viewer follows the creator; the bucket item response does not say, so false.
        val isFollowing: Boolean = false,
    ) : BucketItem() {
        /**
         * New creators show as rectangular cards; every other creator bucket as round avatars.
         */
        val isRoundType: Boolean
            get() = bucketType != BucketType.NEW_CREATORS
    }

    @Parcelize
    data class BucketProfileFollowItem(
        override val id: String,
        override val bucketId: String,
        val bucketType: BucketType,
        override val categoryId: String,
        override val categoryName: String,
        val targetId: String,
        override val targetUrl: String,
        override val isTargetAdult: Boolean?,
        val targetName: String?,
        val profileImageInfo: ProfileImageInfo?,
        val followerCount: Int,
        // Set again by the row's follow buttons, so a row bound again shows the latest state.
        var isFollowing: Boolean,
    ) : BucketItem(), Parcelable

    data class BucketLiveStreamItem(
        override val id: String,
        override val bucketId: String,
        override val categoryId: String,
        override val categoryName: String,
        override val targetUrl: String,
        override val isTargetAdult: Boolean?,
        val liveId: String,
        val celebUid: String,
        val celebName: String,
        val profileImageInfo: ProfileImageInfo?,
        val state: LiveStreamState,
    ) : BucketItem()
}
