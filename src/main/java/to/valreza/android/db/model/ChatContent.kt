/*
 * Gives every chat message a common shape and turns its raw JSON payload into typed objects on
 * demand. Subclasses supply the identity fields and the payload. The base class parses that
 * payload twice, each parse independent of the other and done at most once per instance: once into
 * a type-specific ContentData chosen by the `type` string, and once into ExtraData. A missing
 * payload, an unknown type or a parse exception yields null rather than an error. The parse
 * happens on the first getter call, not at construction.
 */
package to.valreza.android.db.model

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Ignore
import to.valreza.android.model.BuyMediaData
import to.valreza.android.model.ContentData
import to.valreza.android.model.EmoticonData
import to.valreza.android.model.ExtraData
import to.valreza.android.model.GiftData
import to.valreza.android.model.MediaSetData
import to.valreza.android.model.NewSubscriptionData
import to.valreza.android.model.PurchasePayPostData
import to.valreza.android.model.PurchaseStoreProductData
import to.valreza.android.model.RenewSubscriptionData
import to.valreza.android.model.RouletteRewardWrapper
import to.valreza.android.model.VideoChatData
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.Log
import to.valreza.android.utils.RawJson

@StabilityInferred(parameters = 0)
sealed
class ChatContent {
    companion object {
        /**
         * These strings are matched against `type`. Only GIFT, EMOTICON, BUY_ALBUM_MEDIA, MEDIA,
         * VIDEO_CHAT, the two subscription types, ROULETTE_WIN and the two purchase types have a
         * parser below. The rest, such as TEXT or REPLY_TEXT, always give null content data.
         */
        const val TEXT = "text"
        const val SIMPLE_TEXT = "simpleText"
        const val IMAGE = "image"
        const val VIDEO = "video"
        const val AUDIO = "audio"
        const val MEDIA = "media"
        const val EMOTICON = "emoticon"
        const val GIFT = "gift"
        const val BUY_ALBUM_MEDIA = "buy-album-media"
        const val VIDEO_CHAT = "video-chat"
        const val NEW_SUBSCRIPTION = "new-subscription"
        const val RENEW_SUBSCRIPTION = "renew-subscription"
        const val PURCHASE_STORE_PRODUCT = "purchase-store-product"
        const val PURCHASE_CHARGED_POST = "purchase-charged-post"
        const val ROULETTE_WIN = "roulette-win"
        const val REPLY_TEXT = "reply-text"
        const val REPLY_EMOTICON = "reply-emoticon"
        const val CALL_TO_ACTION = "call-to-action"
    }

    abstract val cid: String
    abstract val id: String
    abstract val type: String
    abstract val text: String
    /**
     * Nullable here; ChatLocalContent narrows it to a non-null generated id.
     */
    abstract val localId: String?
    abstract val rawJson: RawJson?

    abstract fun isSameContent(other: ChatContent): Boolean

    // Parsed on first access into the data class matching the content type
    @Ignore
    @Transient
    private val contentDataLazy: Lazy<ContentData?> = lazy {
        // With no raw JSON the block skips parsing and returns null.
        val json = rawJson
        var data: ContentData? = null
        if (json != null) {
            try {
                // The type picks the target class. For example, "gift" parses into GiftData, while
                // "text" falls through to else and gives null without reading the JSON.
                data = when (type) {
                    GIFT -> {
                        JsonUtils.fromJson2(rawJson!!.rawData, GiftData::class.java)
                    }
                    EMOTICON -> {
                        JsonUtils.fromJson2(rawJson!!.rawData, EmoticonData::class.java)
                    }
                    BUY_ALBUM_MEDIA -> {
                        JsonUtils.fromJson2(rawJson!!.rawData, BuyMediaData::class.java)
                    }
                    MEDIA -> {
                        JsonUtils.fromJson2(rawJson!!.rawData, MediaSetData::class.java)
                    }
                    VIDEO_CHAT -> {
                        JsonUtils.fromJson2(rawJson!!.rawData, VideoChatData::class.java)
                    }
                    NEW_SUBSCRIPTION -> {
                        JsonUtils.fromJson2(json.rawData, NewSubscriptionData::class.java)
                    }
                    RENEW_SUBSCRIPTION -> {
                        JsonUtils.fromJson2(json.rawData, RenewSubscriptionData::class.java)
                    }
                    ROULETTE_WIN -> {
                        JsonUtils.fromJson2(json.rawData, RouletteRewardWrapper::class.java)
                    }
                    PURCHASE_CHARGED_POST -> {
                        JsonUtils.fromJson2(json.rawData, PurchasePayPostData::class.java)
                    }
                    PURCHASE_STORE_PRODUCT -> {
                        JsonUtils.fromJson2(json.rawData, PurchaseStoreProductData::class.java)
                    }
                    else -> {
                        null
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown while parsing is logged together with the raw JSON and
                // leaves data null. Because the lazy keeps that null, a failed parse is not
                // retried on later calls.
                Log.errorWithThrowable("ChatContent", "failed to parse content, data: $json", e)
            }
        }
        data
    }

    /**
     * The first call runs the parse. Kotlin's default lazy mode runs it at most once even across
     * threads, and every later call returns the same cached object.
     */
    fun getContentData(): ContentData? {
        return contentDataLazy.value
    }

    /**
     * Parses the same raw JSON a second time as ExtraData, whatever the content type is.
     */
    @Ignore
    @Transient
    private val extraDataLazy: Lazy<ExtraData?> = lazy {
        var data: ExtraData? = null
        if (rawJson != null) {
            try {
                data = JsonUtils.fromJson2(rawJson!!.rawData, ExtraData::class.java)
            }
            catch (e: Exception) {
                // The failure is logged and the cached result stays null for the life of this
                // instance.
                Log.errorWithThrowable("ChatContent", "faield to parse extra data", e)
            }
        }
        data
    }

    fun getExtraData(): ExtraData? {
        return extraDataLazy.value
    }
}
