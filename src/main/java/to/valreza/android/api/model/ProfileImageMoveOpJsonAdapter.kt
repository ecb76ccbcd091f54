/*
 * Converts ProfileImageMoveOp to and from a JSON object with integer keys srcIndex and trgIndex.
 * fromJson accepts the keys in any order and skips unknown ones. Both keys must be present and
 * non-null, because the class declares no defaults, so no mask or reflective constructor is
 * involved. toJson writes both keys in declaration order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@StabilityInferred(parameters = 0)
class ProfileImageMoveOpJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileImageMoveOp>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "srcIndex",
            "trgIndex",
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "srcIndex")

    /**
     * Capacity 40 matches the 21-character prefix, the 18-character name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("ProfileImageMoveOp").append(')') }

    override fun fromJson(reader: JsonReader): ProfileImageMoveOp {
        var srcIndex: Int? = null
        var trgIndex: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    srcIndex = intAdapter.fromJson(reader) ?: throw unexpectedNull("srcIndex",
                            "srcIndex", reader)
                }
                1 -> {
                    trgIndex = intAdapter.fromJson(reader) ?: throw unexpectedNull("trgIndex",
                            "trgIndex", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its variable null and fails here with
        // missingProperty naming that field; a repeated key keeps the last value read.
        return ProfileImageMoveOp(
            srcIndex = srcIndex ?: throw missingProperty("srcIndex", "srcIndex", reader),
            trgIndex = trgIndex ?: throw missingProperty("trgIndex", "trgIndex", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfileImageMoveOp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("srcIndex")
        intAdapter.toJson(writer, value_.srcIndex)
        writer.name("trgIndex")
        intAdapter.toJson(writer, value_.trgIndex)
        writer.endObject()
    }
}
