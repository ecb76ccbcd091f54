/*
 * Moshi adapter for StoryViewCountResponse: reads "total" by name, skipping other keys, and writes
 * the same keys back. A required value that is null or absent throws.
 */
package to.valreza.android.api.model.story

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Converts StoryViewCountResponse to and from JSON; "total" must be present and non-null.
 */
class StoryViewCountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StoryViewCountResponse>() {
    /**
     * "total" is index 0; any other key yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "total")

    override fun toString(): String = "GeneratedJsonAdapter(StoryViewCountResponse)"

    override fun fromJson(reader: JsonReader): StoryViewCountResponse {
        // Nullable so that an absent key can be told apart from a count of 0 after the loop.
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // "total": null fails here; if the key repeats, the last value wins.
                0 -> total = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("total", "total", reader)
                -1 -> {
                    // The name that selectName left pending must be consumed before its value can
                    // be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {} reaches here with total still null and fails as a missing property rather than
        // defaulting to 0.
        return StoryViewCountResponse(
            total = total ?: throw Util.missingProperty("total", "total", reader),
        )
    }

    /**
     * Output is always {"total": n}; a null value throws instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: StoryViewCountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
