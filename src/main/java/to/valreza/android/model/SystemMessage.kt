/*
 * Defines the closed set of system messages as subtypes of ValrezaAblyMessage. Variants that carry
 * data wrap API response models, a ChatMessageJson, or id strings. UpdateWallet and NewAlarmItem
 * carry nothing and are singletons. Only the variants marked with @JsonClass get Moshi-generated
 * adapters. Because the class is sealed, every exhaustive when over it needs a new branch whenever
 * a variant is added.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import to.valreza.android.api.model.AccountBlockStateResponse
import to.valreza.android.api.model.ChannelResponse
import to.valreza.android.api.model.PostListResponsePostItem
import to.valreza.android.api.model.SubscriptionResponse

@StabilityInferred(parameters = 0)
sealed class SystemMessage : ValrezaAblyMessage() {
    @JsonClass(generateAdapter = true)
    @StabilityInferred(parameters = 0)
    data class UpdateChannel(val channel: ChannelResponse) : SystemMessage()
    @StabilityInferred(parameters = 0)
    object UpdateWallet : SystemMessage()
    @JsonClass(generateAdapter = true)
    @StabilityInferred(parameters = 0)
    data class UpdateItem(val item: ChatMessageJson) : SystemMessage()
    @JsonClass(generateAdapter = true)
    @StabilityInferred(parameters = 0)
    data class VideoEncodedChat(val cid: String, val itemId: String): SystemMessage()

    /**
     * subscribed is nullable and defaults to null, so a payload without it still decodes.
     */
    @JsonClass(generateAdapter = true)
    @StabilityInferred(parameters = 0)
    data class PostCreated(val post: PostListResponsePostItem, val subscribed: Boolean? = null) : SystemMessage()

    @StabilityInferred(parameters = 0)
    object NewAlarmItem : SystemMessage()

    /**
     * The JSON keys are code and desc rather than the property names. codeDesc defaults to null
     * when code is absent, but desc has no default and must always be present.
     */
    @JsonClass(generateAdapter = true)
    @StabilityInferred(parameters = 0)
    data class AccountBlocked(
        val block: AccountBlockStateResponse,
        @Json(name = "code") val codeDesc: String? = null,
        @Json(name = "desc") val reasonDesc: String
    ) : SystemMessage()

    /**
     * The subscription may be absent, in which case it is null.
     */
    @JsonClass(generateAdapter = true)
    @StabilityInferred(parameters = 0)
    data class UpdateSubscription(val subscription: SubscriptionResponse? = null) : SystemMessage()
}
