/*
 * Converts ChatGroupSelectionInfo to and from a JSON object of five integer counts using Moshi.
 * fromJson matches each key against a fixed option table, reads matched values through one shared
 * Int adapter into nullable locals, and skips unknown keys. It builds the object only after every
 * count has been seen. toJson writes the same five names in a fixed order and rejects a null
 * value.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class ChatGroupSelectionInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ChatGroupSelectionInfo>() {
    /**
     * Option indexes must match the when branches in fromJson, from 0 for allFansCount to 4 for
     * subsWillBeExpiredCount; reordering only this list would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("allFansCount", "freeFansCount",
        "vipCount", "subsCount", "subsWillBeExpiredCount")

    /**
     * One instance reads and writes all five counts; the "allFansCount" name is only what Moshi
     * uses in its messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "allFansCount")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ChatGroupSelectionInfo").append(')') }

    override fun fromJson(reader: JsonReader): ChatGroupSelectionInfo {
        // Each local starts as null so that one still null after the loop means its key never
        // appeared; a duplicate key overwrites the earlier value.
        var allFansCount: Int? = null
        var freeFansCount: Int? = null
        var vipCount: Int? = null
        var subsCount: Int? = null
        var subsWillBeExpiredCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key present with a JSON null fails here through unexpectedNull, which is
                    // separate from the missingProperty error for an absent key.
                    allFansCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allFansCount",
                        "allFansCount", reader)
                }
                1 -> {
                    freeFansCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeFansCount",
                        "freeFansCount", reader)
                }
                2 -> {
                    vipCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vipCount", "vipCount",
                        reader)
                }
                3 -> {
                    subsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subsCount", "subsCount",
                        reader)
                }
                4 -> {
                    subsWillBeExpiredCount = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("subsWillBeExpiredCount", "subsWillBeExpiredCount", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"allFansCount":3,"vipCount":1} leaves freeFansCount null, so
        // missingProperty is thrown for it and the later fields are never checked.
        return ChatGroupSelectionInfo(
                allFansCount = allFansCount ?: throw Util.missingProperty("allFansCount", "allFansCount", reader),
                freeFansCount = freeFansCount ?: throw Util.missingProperty("freeFansCount", "freeFansCount", reader),
                vipCount = vipCount ?: throw Util.missingProperty("vipCount", "vipCount", reader),
                subsCount = subsCount ?: throw Util.missingProperty("subsCount", "subsCount", reader),
                subsWillBeExpiredCount = subsWillBeExpiredCount ?: throw Util.missingProperty("subsWillBeExpiredCount",
                    "subsWillBeExpiredCount", reader)
                )
            }

    override fun toJson(writer: JsonWriter, value_:ChatGroupSelectionInfo?) {
        // Callers that need to write null must wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allFansCount")
        intAdapter.toJson(writer, value_.allFansCount)
        writer.name("freeFansCount")
        intAdapter.toJson(writer, value_.freeFansCount)
        writer.name("vipCount")
        intAdapter.toJson(writer, value_.vipCount)
        writer.name("subsCount")
        intAdapter.toJson(writer, value_.subsCount)
        writer.name("subsWillBeExpiredCount")
        intAdapter.toJson(writer, value_.subsWillBeExpiredCount)
        writer.endObject()
    }
}
