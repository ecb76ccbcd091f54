/*
 * Models a linked social account as a sealed Parcelable hierarchy, with one Moshi-adapted data
 * class per platform, each reading the shared visibleName from its own JSON key. Every instance
 * also carries a PlatformType, and both companion functions branch on that field rather than on
 * the runtime class. getSnsAuthInfoByType builds an instance from one string for a few platforms.
 * toSnsAccountItem flattens any instance into an SnsAccountItem, so its casts require that type
 * and subclass agree.
 */
package to.valreza.android.api.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import to.valreza.android.model.PlatformType

sealed class SnsAuthInfo: Parcelable {

    /**
     * The JSON key behind this differs per subclass: "username", "name" or "link".
     */
    abstract val visibleName: String?
    abstract val type: PlatformType


    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Instagram(
        @Json(name = "username")
        override val visibleName: String? = null,
        override val type: PlatformType
    ): SnsAuthInfo()

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Twitter(
        @Json(name = "name")
        override val visibleName: String? = null,
        override val type: PlatformType,
        val twId: String? = null
    ): SnsAuthInfo()


    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Youtube(
        @Json(name = "link")
        override val visibleName: String? = null,
        override val type: PlatformType
    ): SnsAuthInfo()

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Twitch(
        @Json(name = "name")
        override val visibleName: String? = null,
        override val type: PlatformType,
        val email: String? = null,
        val profileImageUrl: String? = null,
        val login: String? = null,
        val id: String? = null,
    ): SnsAuthInfo()

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Afreecatv(
        @Json(name = "username")
        override val visibleName: String? = null,
        override val type: PlatformType
    ): SnsAuthInfo()

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Tiktok(
        @Json(name = "username")
        override val visibleName: String? = null,
        override val type: PlatformType
    ): SnsAuthInfo()

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Other(
        @Json(name = "link")
        override val visibleName: String? = null,
        override val type: PlatformType
    ): SnsAuthInfo()

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Facebook (
        @Json(name = "name")
        override val visibleName: String? = null,
        override val type: PlatformType,
        val email: String? = null,
        val fbId: String? = null
    ): SnsAuthInfo()


    companion object {
        /**
         * Only AFREECATV, YOUTUBE, TIKTOK and INSTAGRAM yield an instance, with input stored as
         * visibleName; any other type, such as TWITTER or OTHER, returns null.
         */
        fun getSnsAuthInfoByType(type: PlatformType, input: String): SnsAuthInfo? = when(type) {
            PlatformType.AFREECATV -> Afreecatv(input, type)
            PlatformType.YOUTUBE -> Youtube(input, type)
            PlatformType.TIKTOK -> Tiktok(input, type)
            PlatformType.INSTAGRAM -> Instagram(input, type)
            else -> null
        }


        /**
         * Every branch passes false as the first argument and leaves the fields a platform lacks
         * at their defaults.
         */
        fun toSnsAccountItem(snsAuthInfo: SnsAuthInfo): SnsAccountItem = when (snsAuthInfo.type) {
            // visibleName goes in the fourth positional slot here, in the fifth for YOUTUBE and
            // OTHER, and in the third for Twitter, Twitch and Facebook, so the same value lands in
            // a different SnsAccountItem field per platform.
            PlatformType.INSTAGRAM, PlatformType.AFREECATV, PlatformType.TIKTOK -> SnsAccountItem(
                false,
                snsAuthInfo.type,
                null,
                snsAuthInfo.visibleName,
            )
            PlatformType.YOUTUBE, PlatformType.OTHER -> SnsAccountItem(
                false,
                snsAuthInfo.type,
                null,
                null,
                snsAuthInfo.visibleName,
            )
            PlatformType.TWITTER -> {
                // The cast trusts type; an Instagram instance carrying TWITTER would throw
                // ClassCastException here.
                snsAuthInfo as Twitter
                SnsAccountItem(
                    false,
                    snsAuthInfo.type,
                    snsAuthInfo.visibleName,
                    twId = snsAuthInfo.twId
                )
            }
            PlatformType.TWITCH -> {
                // The cast is needed to reach email, id, login and profileImageUrl, which only
                // Twitch declares.
                snsAuthInfo as Twitch
                SnsAccountItem(
                    false,
                    snsAuthInfo.type,
                    snsAuthInfo.visibleName,
                    email = snsAuthInfo.email,
                    id = snsAuthInfo.id,
                    login = snsAuthInfo.login,
                    profileImageUrl = snsAuthInfo.profileImageUrl
                )
            }

            PlatformType.FACEBOOK -> {
                // As with Twitter, the cast holds only when the subclass matches FACEBOOK, and it
                // exposes email and fbId.
                snsAuthInfo as Facebook
                SnsAccountItem(
                    false,
                    snsAuthInfo.type,
                    snsAuthInfo.visibleName,
                    email = snsAuthInfo.email,
                    fbId = snsAuthInfo.fbId
                )
            }
        }
    }
}
