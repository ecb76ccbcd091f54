/*
 * Carries one linked social-network account as decoded from the API and turns it into the
 * SnsAuthInfo subtype that matches its platform type. Only type is required; every other field is
 * nullable and defaults to null, and each platform branch reads just the fields it needs.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.model.PlatformType

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class SnsAccountItem(
    val deleted: Boolean? = null,
    val type: PlatformType,
    val name: String? = null,
    val username: String? = null,
    val link: String? = null,
    val email: String? = null,
    val fbId: String? = null,
    val twId: String? = null,
    val id: String? = null,
    val login: String? = null,
    val profileImageUrl: String? = null,
) {

    fun toSnsAuthInfo(): SnsAuthInfo {
        // The when has no else branch, so every PlatformType value must be listed, and a new value
        // stops compilation until it gets a branch. The shown name comes from name for Facebook,
        // Twitter and Twitch, from username for Instagram, Afreecatv and Tiktok, and from link for
        // Youtube and Other. deleted is never passed on, and ids or email are kept only by the
        // branches that list them.
        return when (type) {
            PlatformType.FACEBOOK -> SnsAuthInfo.Facebook(
                visibleName = name,
                type = type,
                email = email,
                fbId = fbId,
            )

            PlatformType.INSTAGRAM -> SnsAuthInfo.Instagram(
                visibleName = username,
                type = type,
            )

            PlatformType.TWITTER -> SnsAuthInfo.Twitter(
                visibleName = name,
                type = type,
                twId = twId,
            )

            PlatformType.YOUTUBE -> SnsAuthInfo.Youtube(
                visibleName = link,
                type = type,
            )

            PlatformType.AFREECATV -> SnsAuthInfo.Afreecatv(
                visibleName = username,
                type = type,
            )

            PlatformType.TWITCH -> SnsAuthInfo.Twitch(
                visibleName = name,
                type = type,
                email = email,
                profileImageUrl = profileImageUrl,
                login = login,
                id = id,
            )

            PlatformType.TIKTOK -> SnsAuthInfo.Tiktok(
                visibleName = username,
                type = type,
            )

            PlatformType.OTHER -> SnsAuthInfo.Other(
                visibleName = link,
                type = type,
            )
        }
    }
}
