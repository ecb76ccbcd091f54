/*
 * Reads and writes ProfileImageDeleteOp as a JSON object with a single index key. fromJson accepts
 * the keys in any order and skips every key other than index. It constructs the result only after
 * endObject, so an index that is missing or null throws. toJson rejects a null value and writes
 * exactly one key.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class ProfileImageDeleteOpJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileImageDeleteOp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("index")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "index")

    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ProfileImageDeleteOp").append(')')
    }

    public override fun fromJson(reader: JsonReader): ProfileImageDeleteOp {
        var index: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, while a missing key is caught only after the
                // loop.
                0 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index",
                        "index", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileImageDeleteOp(
            index = index ?: throw Util.missingProperty("index", "index", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ProfileImageDeleteOp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("index")
        intAdapter.toJson(writer, value_.index)
        writer.endObject()
    }
}
