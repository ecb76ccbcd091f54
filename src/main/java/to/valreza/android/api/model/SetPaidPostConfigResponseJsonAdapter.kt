/*
 * Moshi adapter for SetPaidPostConfigResponse: reads "showOnMobile" by name, skipping other keys,
 * and writes the same keys back. A required value that is null or absent throws.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Maps a single required boolean between JSON and SetPaidPostConfigResponse; on read, every other
 * key is ignored.
 */
class SetPaidPostConfigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SetPaidPostConfigResponse>() {
    /**
     * "showOnMobile" gets index 0, the only branch in fromJson besides -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("showOnMobile")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "showOnMobile")

    override fun toString(): String = "GeneratedJsonAdapter(SetPaidPostConfigResponse)"

    override fun fromJson(reader: JsonReader): SetPaidPostConfigResponse {
        // Kept nullable so that, after the loop, an absent key can be told apart from a false
        // value.
        var showOnMobile: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key appears twice, the later value replaces the earlier one, so the last
                // "showOnMobile" wins.
                0 -> showOnMobile = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showOnMobile", "showOnMobile", reader)
                -1 -> {
                    // An unmatched name is left unread by selectName and must be consumed before
                    // skipValue can drop its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {} or an object with only unknown keys reaches here with showOnMobile still null and
        // throws as a missing property.
        return SetPaidPostConfigResponse(
            showOnMobile = showOnMobile ?: throw Util.missingProperty("showOnMobile", "showOnMobile", reader),
        )
    }

    /**
     * A null value throws; a caller that may hold null wraps this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: SetPaidPostConfigResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("showOnMobile")
        booleanAdapter.toJson(writer, value_.showOnMobile)
        writer.endObject()
    }
}
