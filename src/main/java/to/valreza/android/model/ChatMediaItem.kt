/*
 * Base for a chat message's media attachment: subclasses supply the raw fields, and this class
 * derives viewability and lazily decodes data by mediaType.
 */
package to.valreza.android.model

import androidx.room.Ignore
import org.threeten.bp.Instant
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.Log
import to.valreza.android.utils.RawJson

abstract class ChatMediaItem {
    abstract val cid:String

    abstract val msgId:String

    abstract val idx:Int

    abstract val total:Int?

    abstract val type:String

    abstract val mediaType:String

    abstract val status:String?

    abstract val fromCid:String?

    abstract val expiresOn:Instant?

    abstract val price:Int

    abstract val paid:Boolean?

    abstract val data: RawJson

    /**
     * && binds tighter than ||, so a price of 0 with expiresOn set and paid null gives false.
     */
    val available get() = paid == true || price == 0 && expiresOn == null

    abstract val fromUid:String

    abstract val createdOn:Instant


    /**
     * Keeps the cached parse out of serialization and Room columns.
     */
    /**
     * The data read as a media set record; null when it cannot be parsed.
     */
    @delegate:Transient
    @delegate:Ignore
    val mediaSetData: MediaSetData? by lazy {
        try {
            JsonUtils.fromJson2(data.rawData, MediaSetData::class.java)
        } catch (e: Exception) {
            null
        }
    }

    @delegate:Transient
    @delegate:Ignore
    val parsedData: AttachmentData? by lazy {
        try {
            when(mediaType) {
                "image" -> JsonUtils.fromJson2(data.rawData, ImageData::class.java)
                "video" -> JsonUtils.fromJson2(data.rawData, VideoData::class.java)
                "audio" -> JsonUtils.fromJson2(data.rawData, AudioData::class.java)
                else -> null
            }
        } catch (ex: Exception) {
            // A parse failure, like an unknown mediaType, yields null.
            Log.errorWithThrowable("ChatMediaItem", "failed to parse data", ex)
            null
        }
    }
}
