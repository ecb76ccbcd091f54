/*
 * Converts ProfileImageCreateOp to and from a JSON object with the keys index and media. fromJson
 * reads the fields in any order into nullable locals, skips unknown keys, and builds the object
 * only after the closing brace, so a field that is missing or null fails with Moshi's errors.
 * toJson always writes both keys in the same order. Both directions use the same delegate
 * adapters, which are built once from the Moshi instance.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class ProfileImageCreateOpJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileImageCreateOp>() {
    /**
     * selectName returns the position of the matching key in this list: 0 for index, 1 for media,
     * and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("index", "media")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "index")

    private val mediaAdapter: JsonAdapter<Media> = moshi.adapter(Media::class.java,
        emptySet(), "media")

    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ProfileImageCreateOp").append(')')
    }

    public override fun fromJson(reader: JsonReader): ProfileImageCreateOp {
        var index: Int? = null
        var media: Media? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails right away here, while a key that is absent is only
                // caught after the loop.
                0 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index",
                        "index", reader)
                1 -> media = mediaAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("media", "media", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileImageCreateOp(
            index = index ?: throw Util.missingProperty("index", "index", reader),
            media = media ?: throw Util.missingProperty("media", "media", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ProfileImageCreateOp?) {
        // A null value throws instead of being written as JSON null; wrapping the adapter with
        // nullSafe() is what allows nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("index")
        intAdapter.toJson(writer, value_.index)
        writer.name("media")
        mediaAdapter.toJson(writer, value_.media)
        writer.endObject()
    }
}
