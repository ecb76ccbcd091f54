/*
 * Converts RankListResponseItem to and from a JSON object with Moshi. It reads the six keys in any
 * order and writes them in a fixed order. Strings go through stringAdapter and the three counts go
 * through intAdapter; both are fetched once from the Moshi passed to the constructor. fromJson
 * collects each key into a nullable local and builds the item only after the object closes, so a
 * missing or null field throws instead of yielding a partial item. The Kotlin property uid is
 * carried under the JSON key userKey in both directions.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class RankListResponseItemJsonAdapter(moshi: Moshi) : JsonAdapter<RankListResponseItem>() {
    /**
     * The order of keys here fixes the indexes selectName returns: 0 is id, 1 is userKey, and so
     * on. Reordering this list without changing the when branches in fromJson would put values
     * into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "userKey", "weekly", "monthly", "alltime", "updatedAt")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "weekly")
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RankListResponseItem").append(')')
    }

    override fun fromJson(reader: JsonReader): RankListResponseItem {
        var id: String? = null
        var uid: String? = null
        var weekly: Int? = null
        var monthly: Int? = null
        var alltime: Int? = null
        var updatedAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the same object overwrites the earlier value. A JSON null for any
            // key throws at once, before the missing-property checks run.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "userKey", reader)
                2 -> weekly = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weekly", "weekly", reader)
                3 -> monthly = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("monthly", "monthly", reader)
                4 -> alltime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alltime", "alltime", reader)
                5 -> updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent key throws through Util.missingProperty, which is given both the property
        // and its JSON key. For example, an object lacking userKey reports uid and userKey.
        return RankListResponseItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            uid = uid ?: throw Util.missingProperty("uid", "userKey", reader),
            weekly = weekly ?: throw Util.missingProperty("weekly", "weekly", reader),
            monthly = monthly ?: throw Util.missingProperty("monthly", "monthly", reader),
            alltime = alltime ?: throw Util.missingProperty("alltime", "alltime", reader),
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader)
        )
    }

    /**
     * All six keys are always written, in the order id, userKey, weekly, monthly, alltime,
     * updatedAt, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, value_: RankListResponseItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("userKey")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("weekly")
        intAdapter.toJson(writer, value_.weekly)
        writer.name("monthly")
        intAdapter.toJson(writer, value_.monthly)
        writer.name("alltime")
        intAdapter.toJson(writer, value_.alltime)
        writer.name("updatedAt")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
