/*
 * Holds the last item of a chat channel and turns it into a short localized preview text.
 * getTranslatedSystemText is the entry point: it checks the deleted flag first, then chooses a
 * string by item type. For generic media and bought album media it calls the two private builders,
 * which parse the raw data payload to pick a more specific string. A parse failure is logged and
 * the generic string is kept instead of propagating the error.
 */
package to.valreza.android.model

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.R
import to.valreza.android.ui.chatroom.parseUsedCustomTextData
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.RawJson
import to.valreza.android.utils.getTag
import to.valreza.android.utils.logThrowable

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ChannelLastItem(
    val id: String,
    val localId: String?,
    val fromUid: String,
    val type: String,
    val name: String,
    val text: String?,
    val data: RawJson?,
    val createdOn: Instant,
    val updatedOn: Instant?,
    @Json(name = "deleted") val isDeleted: Boolean?
) {
    // Only media items without text get a system text; null otherwise.
    private fun buildMediaSystemText(context: Context) : String? {
        if (!text.isNullOrBlank()) return null

        // The generic media string is the default and is kept when data is null, fails to parse,
        // or names a type other than audio, image or video.
        var mediaSystemText = context.getString(R.string.text_chat_list_message_media)

        data?.let { mediaData ->
            try {
                // Any Throwable from parsing or from getString is caught and logged, so the
                // default is returned.
                JsonUtils.fromJson2(mediaData.rawData, MediaData::class.java)?.let {
                    mediaSystemText = when (it.type) {
                        "audio" -> context.getString(R.string.text_chat_list_message_audio)
                        "image" -> context.getString(R.string.text_chat_list_message_image)
                        "video" -> context.getString(R.string.text_chat_list_message_video)
                        else -> mediaSystemText
                    }
                }
            } catch (e: Throwable) {
                e.logThrowable(this.getTag())
            }
        }

        return mediaSystemText
    }

    private fun buildBuyAlbumMediaSystemText(context: Context): String {
        // Unlike buildMediaSystemText, this ignores text and never returns null.
        var mediaSystemText = context.resources.getString(R.string.text_chat_list_message_buy_media)
        data?.let { mediaData ->
            runCatching {
                JsonUtils.fromJson2(mediaData.rawData, BuyMediaData::class.java)
            }.mapCatching {
                // A null at any level of item.data.type matches no branch, so the generic
                // buy-media string stays; an item with no data yields
                // text_chat_list_message_buy_media.
                when (it?.item?.data?.type) {
                    "image" -> mediaSystemText = context.getString(R.string.text_chat_list_message_buy_image)
                    "video" -> mediaSystemText = context.getString(R.string.text_chat_list_message_buy_video)
                    "audio" -> mediaSystemText = context.getString(R.string.text_chat_list_message_buy_audio)
                }
            }.onFailure {
                // Exceptions from both the parse and the when end up here and are only logged.
                it.logThrowable(this.getTag())
            }
        }
        return mediaSystemText
    }

    fun getTranslatedSystemText(context: Context, myName: String?): String? {
        // Deleted takes precedence over every type, and a null flag counts as not deleted.
        if (isDeleted != null && isDeleted) {
            return context.getString(R.string.chat_item_deleted_text)
        }

        // Remains null for any type the when below does not match, so callers must handle a null
        // result.
        var systemText: String? = null

        when (type) {
            "media" -> systemText = buildMediaSystemText(context)
            "image" -> systemText = context.getString(R.string.text_chat_list_message_image)
            "video" -> systemText = context.getString(R.string.text_chat_list_message_video)
            "audio" -> systemText = context.getString(R.string.text_chat_list_message_audio)
            "gift" -> systemText = context.getString(R.string.text_chat_list_message_gift)
            "video-chat", "live-call" -> systemText = context.getString(R.string.text_chat_list_video_chat)
            "buy-album-media" -> systemText = buildBuyAlbumMediaSystemText(context)
            "reply-emoticon", "emoticon" -> {
                val customTextData = parseUsedCustomTextData(data?.rawData)
                // Only an explicit true selects the custom-text form; a null parse result or false
                // falls back to the generic emoticon string.
                if (customTextData?.usedCustomText == true) {
                    systemText = context.getString(
                        R.string.chat_item_new_message_emoticons_custom_text,
                        text?.replace(context.getString(R.string.server_mention_tag), myName ?: "") ?: ""
                    )
                } else {
                    systemText = context.getString(R.string.send_emoticon_message)
                }
            }
        }

        return systemText
    }
}
