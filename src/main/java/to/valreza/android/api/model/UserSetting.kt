/*
 * Carries a user's notification and messaging preferences as on/off flags that travel as JSON
 * through Moshi. Every flag is a nullable Boolean defaulting to null, so null means the flag was
 * not set, which differs from an explicit false.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSetting (
    @param:Json(name = "appNotiPreviewOn") val appNotiPreviewOn : Boolean? = null,
    @param:Json(name = "appFollowNotiOn") val followNotiOn : Boolean? = null,
    @param:Json(name = "appMsgNotiOn") val msgNotiOn : Boolean? = null,
    @param:Json(name = "appPresentNotiOn") val presentNotiOn : Boolean? = null,
    @param:Json(name = "appPurchaseMediaNotiOn") val purchaseMediaNotiOn : Boolean? = null,
    @param:Json(name = "appMsgResponseRemindNotiOn") val msgResponseRemindNotiOn : Boolean? = null,
    @param:Json(name = "appSubscriptionNotiOn") val subscriptionNotiOn : Boolean? = null,
    @param:Json(name = "appRenewSubscriptionNotiOn") val renewSubscriptionNotiOn : Boolean? = null,
    @param:Json(name = "appPostLikeNotiOn") val postLikeNotiOn : Boolean? = null,
    @param:Json(name = "appPostRepliedNotiOn") val postRepliedNotiOn : Boolean? = null,
    @param:Json(name = "autoStartLivePushOn") val autoStartLivePushOn : Boolean? = null,
    @param:Json(name = "appPurchaseChargedPostNotiOn") val appPurchaseChargedPostNotiOn : Boolean? = null,
    @param:Json(name = "isAllowedAutoFollowOnEnterDmChannel") val isAutoFollowOnChatEnterEnabled : Boolean? = null,
    @param:Json(name = "isAllowedMsgFromNotFollowingCeleb") val isUnfolloweeMessageEnabled : Boolean? = null,
    @param:Json(name = "appNewPostFromSubscribingCelebNotiOn") val newPostFromSubscribingCeleb : Boolean? = null,
    @param:Json(name = "appNewPostFromFollowingCelebNotiOn") val newPostFromFollowingCeleb : Boolean? = null,
    @param:Json(name = "appNewStoreProductFromSubscribingCelebNotiOn") val newStoreProductFromSubscribingCeleb : Boolean? = null,
    @param:Json(name = "appNewStoreProductFromFollowingCelebNotiOn") val newStoreProductFromFollowingCeleb : Boolean? = null,
    @param:Json(name = "appCelebRecommendationNotiOn") val celebRecommendation : Boolean? = null,
    @param:Json(name = "appLiveStreamStartedNotiOn") val liveStreamStarted: Boolean? = null,

    @param:Json(name = "emailNotiOn") val emailNotiOn : Boolean? = null
)
