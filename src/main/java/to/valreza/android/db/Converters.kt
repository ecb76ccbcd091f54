/*
 * Tells Room how to store types it cannot persist itself. Model objects become JSON text through
 * the shared Moshi instance and are parsed back with the JsonUtils helpers, Instants become epoch
 * milliseconds, and RawJson passes its text through. Each to/from pair must stay symmetrical, or a
 * written value will not read back.
 */
package to.valreza.android.db

import androidx.room.TypeConverter
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter
import to.valreza.android.api.model.Media
import to.valreza.android.model.ChatMessage
import to.valreza.android.model.ChatMessageItemRepliedFor
import to.valreza.android.model.ChatMessageJsonExtra
import to.valreza.android.model.LastSeenItem
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.RawJson

class Converters {
    /**
     * Built once per instance, because Moshi needs the full List<String> type to choose the
     * element adapter when reading.
     */
    private val listStringType: ParameterizedType = Types.newParameterizedType(List::class.java, String::class.java)

    @TypeConverter
    fun toStringList(json: String?): MutableList<String>? {
        return JsonUtils.fromJsonType(json, listStringType) as MutableList<String>?
    }

    @TypeConverter
    fun fromStringList(list: List<String>?): String? {
        // Writes through a raw List adapter; strings still encode as JSON strings, so output such
        // as ["a","b"] reads back through toStringList.
        return JsonUtils.moshi.adapter(List::class.java).toJson(list)
    }

    @TypeConverter
    fun toChatMessage(json: String?): ChatMessage? {
        return JsonUtils.fromJson2(json, ChatMessage::class.java)
    }

    @TypeConverter
    fun fromChatMessage(item: ChatMessage?): String? {
        return JsonUtils.moshi.adapter(ChatMessage::class.java).toJson(item)
    }

    @TypeConverter
    fun toRepliedFor(json: String?): ChatMessageItemRepliedFor? {
        return JsonUtils.fromJson2(json, ChatMessageItemRepliedFor::class.java)
    }

    @TypeConverter
    fun fromRepliedFor(chatMessageItemRepliedFor: ChatMessageItemRepliedFor?): String {
        return JsonUtils.moshi.adapter(ChatMessageItemRepliedFor::class.java).toJson(chatMessageItemRepliedFor)
    }

    @TypeConverter
    fun fromChatMessageJsonExtra(chatMessageJsonExtra: ChatMessageJsonExtra?): String {
        return JsonUtils.moshi.adapter(ChatMessageJsonExtra::class.java).toJson(chatMessageJsonExtra)
    }

    @TypeConverter
    fun toInstant(str: String?): Instant? {
        if (str == null) return null

        // ISO_OFFSET_DATE_TIME demands an offset or Z after the time, and other text throws
        // DateTimeParseException; in this class, Instants are written only as a Long, by
        // toEpochMillis.
        return Instant.from(DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse(str))
    }

    @TypeConverter
    fun fromEpochMillis(ts: Long?): Instant? {
        if (ts == null) return null

        // Example: 1500 becomes an Instant 1.5 seconds after the Unix epoch, and toEpochMillis
        // maps it back to 1500.
        return Instant.ofEpochMilli(ts)
    }

    @TypeConverter
    fun toEpochMillis(instant: Instant?): Long? {
        // Truncates to whole milliseconds, so any finer precision is lost on a round trip.
        return instant?.toEpochMilli()
    }

    @TypeConverter
    fun toChatMessageJsonExtra(json: String?): ChatMessageJsonExtra? {
        return JsonUtils.fromJson2(json, ChatMessageJsonExtra::class.java)
    }

    @TypeConverter
    fun toLastSeenItem(json: String?): LastSeenItem? {
        return JsonUtils.fromJson2(json, LastSeenItem::class.java)
    }

    @TypeConverter
    fun fromLastSeenItem(item: LastSeenItem?): String? {
        return JsonUtils.moshi.adapter(LastSeenItem::class.java).toJson(item)
    }

    @TypeConverter
    fun toMedia(json: String?): Media? {
        return JsonUtils.fromJson2(json, Media::class.java)
    }

    @TypeConverter
    fun toMediaList(json: String?): List<Media>? {
        return JsonUtils.fromJsonList(json, Media::class.java)
    }

    @TypeConverter
    fun fromMediaList(mediaList: List<Media>?): String? {
        // Builds the List<Media> type on each call so that Moshi writes every element with the
        // Media adapter.
        val type = Types.newParameterizedType(List::class.java, Media::class.java)
        return JsonUtils.moshi.adapter<List<Media>>(type).toJson(mediaList)
    }

    @TypeConverter
    fun fromMedia(media: Media?): String? {
        return JsonUtils.moshi.adapter(Media::class.java).toJson(media)
    }

    @TypeConverter
    fun toRawJson(json: String?): RawJson? {
        // Wraps the column text without parsing it, leaving interpretation to RawJson's users.
        return json?.let { RawJson(it) }
    }

    @TypeConverter
    fun fromRawJson(rawJson: RawJson?): String? {
        return rawJson?.rawData
    }
}
