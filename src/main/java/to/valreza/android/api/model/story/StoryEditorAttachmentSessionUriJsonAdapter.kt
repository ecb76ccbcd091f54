/*
 * Converts a StoryEditorAttachmentSessionUri to and from a JSON object with four required string
 * keys: source, thumbnail, compressed and preview. fromJson reads the object in one pass, matching
 * each key to an index in options and keeping values in local nullables, then checks that every
 * key was seen after the object closes. toJson writes the same four keys in a fixed order. One
 * shared String adapter handles every value in both directions.
 */
package to.valreza.android.api.model.story

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class StoryEditorAttachmentSessionUriJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StoryEditorAttachmentSessionUri>() {
    /**
     * The position of each name here is the index that selectName returns, so source is 0 and
     * preview is 3; reordering the names without changing the when branches would store values in
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("source", "thumbnail", "compressed", "preview")

    /**
     * One adapter serves all four fields because each one is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "source",
    )

    override fun fromJson(reader: JsonReader): StoryEditorAttachmentSessionUri {
        var source: String? = null
        var thumbnail: String? = null
        var compressed: String? = null
        var preview: String? = null
        reader.beginObject()
        // A key that appears twice keeps its last value, because each branch simply overwrites the
        // local variable.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected at once with the error from unexpectedNull,
                // before the check for missing keys runs.
                0 -> source = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "source",
                    "source",
                    reader,
                )
                1 -> thumbnail = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "thumbnail",
                    "thumbnail",
                    reader,
                )
                2 -> compressed = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "compressed",
                    "compressed",
                    reader,
                )
                3 -> preview = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "preview",
                    "preview",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed so the reader stays positioned
                    // on the next key; keys such as extra server fields are dropped this way.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in order, so the first absent one decides the error; for
        // example {"source":"a"} fails on thumbnail.
        return StoryEditorAttachmentSessionUri(
            source = source ?: throw missingProperty("source", "source", reader),
            thumbnail = thumbnail ?: throw missingProperty("thumbnail", "thumbnail", reader),
            compressed = compressed ?: throw missingProperty(
                "compressed",
                "compressed",
                reader,
            ),
            preview = preview ?: throw missingProperty("preview", "preview", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StoryEditorAttachmentSessionUri?) {
        // A null value is refused instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value.thumbnail)
        writer.name("compressed")
        stringAdapter.toJson(writer, value.compressed)
        writer.name("preview")
        stringAdapter.toJson(writer, value.preview)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"StoryEditorAttachmentSessionUri"})"
}
