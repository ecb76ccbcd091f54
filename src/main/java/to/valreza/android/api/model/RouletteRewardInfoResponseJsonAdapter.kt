/*
 * Converts a RouletteRewardInfoResponse to and from a JSON object with four required string
 * fields. fromJson matches each key against a fixed option table and stores the values in local
 * variables. It builds the object only after the whole JSON object has been read. toJson writes
 * the same four names in a fixed order. Both directions share one String adapter obtained from the
 * supplied Moshi instance.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON tool to convert from/to json.
 *
 * @param moshi json tool dependency
 */
@StabilityInferred(parameters = 0)
class RouletteRewardInfoResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RouletteRewardInfoResponse>() {
    /**
     * selectName returns a position in this list, so the branches 0 to 3 in fromJson rely on this
     * exact order.
     */
    private val options = JsonReader.Options.of(
            "id", "uid", "rouletteId", "title"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString() = "GeneratedJsonAdapter(RouletteRewardInfoResponse)"

    override fun fromJson(reader: JsonReader): RouletteRewardInfoResponse {
        reader.beginObject()
        var id: String? = null
        var uid: String? = null
        var rouletteId: String? = null
        var title: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here through unexpectedNull, while a key that never
                // appears fails later through missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                2 -> rouletteId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rouletteId", "rouletteId", reader)
                3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                -1 -> { // Unknown name, skip it.
                    // Keys outside the option table are skipped with their values, so extra fields
                    // in the input do not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A repeated key overwrites the earlier local value, so {"id":"a","id":"b"} produces id
        // "b".
        return RouletteRewardInfoResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
                rouletteId = rouletteId ?: throw Util.missingProperty("rouletteId", "rouletteId", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RouletteRewardInfoResponse?) {
        if (value_ == null) {
            // A null value is rejected rather than written as JSON null, so nullable values need
            // the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)

        writer.name("rouletteId")
        stringAdapter.toJson(writer, value_.rouletteId)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.endObject()
    }
}
