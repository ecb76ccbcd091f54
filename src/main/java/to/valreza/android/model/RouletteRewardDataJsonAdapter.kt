/*
 * Converts RouletteRewardData to and from a JSON object of five string fields. Reading walks the
 * object's names once and matches each by index against a prebuilt options list. Each value is
 * held in a nullable local, and the data object is built only after the object closes. Writing
 * emits the same five names in a fixed order. A null field, or a null object to write, raises an
 * error and is never stored.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RouletteRewardDataJsonAdapter(moshi: Moshi) : JsonAdapter<RouletteRewardData>() {
    /**
     * The order here fixes the indexes that selectName returns: 0 is rouletteId and 4 is
     * rouletteWinHistoryId, so reordering this list requires changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rouletteId",
        "rouletteRewardId",
        "ownerId",
        "uid",
        "rouletteWinHistoryId")
    /**
     * This one String adapter is shared by all five fields; fromJson treats any null it returns as
     * an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "rouletteId")

    override fun fromJson(reader: JsonReader): RouletteRewardData {
        var rouletteId: String? = null
        var rouletteRewardId: String? = null
        var ownerId: String? = null
        var uid: String? = null
        var rouletteWinHistoryId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A field that is present but null fails at once with unexpectedNull. If a name
                // appears twice, the later value overwrites the earlier one.
                0 -> rouletteId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rouletteId", "rouletteId", reader)
                1 -> rouletteRewardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rouletteRewardId", "rouletteRewardId", reader)
                2 -> ownerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerId", "ownerId", reader)
                3 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                4 -> rouletteWinHistoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rouletteWinHistoryId", "rouletteWinHistoryId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown names and their whole values, nested objects included, are skipped,
                    // so extra fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field never seen stays null and is reported by missingProperty. Fields are checked in
        // declaration order, so the first absent one is named; for example, {"rouletteId":"a"}
        // fails on rouletteRewardId.
        return RouletteRewardData(
            rouletteId = rouletteId ?: throw Util.missingProperty("rouletteId", "rouletteId", reader),
            rouletteRewardId = rouletteRewardId ?: throw Util.missingProperty("rouletteRewardId", "rouletteRewardId", reader),
            ownerId = ownerId ?: throw Util.missingProperty("ownerId", "ownerId", reader),
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
            rouletteWinHistoryId = rouletteWinHistoryId ?: throw Util.missingProperty("rouletteWinHistoryId", "rouletteWinHistoryId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RouletteRewardData?) {
        if (value_ == null) {
            // Callers with nullable values must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rouletteId")
        stringAdapter.toJson(writer, value_.rouletteId)
        writer.name("rouletteRewardId")
        stringAdapter.toJson(writer, value_.rouletteRewardId)
        writer.name("ownerId")
        stringAdapter.toJson(writer, value_.ownerId)
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("rouletteWinHistoryId")
        stringAdapter.toJson(writer, value_.rouletteWinHistoryId)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RouletteRewardData").append(')')
    }
}
