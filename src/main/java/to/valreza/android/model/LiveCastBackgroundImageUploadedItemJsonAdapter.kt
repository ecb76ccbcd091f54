/*
 * Converts LiveCastBackgroundImageUploadedItem to and from a JSON object with five required
 * members using Moshi. The constructor gets String, Int and Long delegate adapters from the given
 * Moshi once. fromJson matches member names by their position in options and keeps each value in a
 * nullable local. It builds the item only after the whole object has been read. toJson writes the
 * same five names in a fixed order through the same delegates.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LiveCastBackgroundImageUploadedItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveCastBackgroundImageUploadedItem>() {
    /**
     * selectName returns the index of a matched name in this list, so this order must match the
     * when branches in fromJson: fileType 0, gcsPath 1, width 2, height 3, fileSize 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fileType", "gcsPath", "width", "height",
            "fileSize")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "fileType")

    /**
     * A single Int adapter is shared by both width and height.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "width")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "fileSize")

    public override fun toString(): String = StringBuilder(57).append("GeneratedJsonAdapter(").
            append("LiveCastBackgroundImageUploadedItem").append(')').toString()

    /**
     * A JSON null for a known member fails at once through unexpectedNull. A member that is absent
     * fails after endObject through missingProperty. If a name repeats, the later value wins
     * because each branch overwrites its local.
     */
    public override fun fromJson(reader: JsonReader): LiveCastBackgroundImageUploadedItem {
        var fileType: String? = null
        var gcsPath: String? = null
        var width: Int? = null
        var height: Int? = null
        var fileSize: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fileType = stringAdapter.fromJson(reader)
                    if (fileType == null) {
                        throw unexpectedNull("fileType", "fileType", reader)
                    }
                }

                1 -> {
                    gcsPath = stringAdapter.fromJson(reader)
                    if (gcsPath == null) {
                        throw unexpectedNull("gcsPath", "gcsPath", reader)
                    }
                }

                2 -> {
                    width = intAdapter.fromJson(reader)
                    if (width == null) {
                        throw unexpectedNull("width", "width", reader)
                    }
                }

                3 -> {
                    height = intAdapter.fromJson(reader)
                    if (height == null) {
                        throw unexpectedNull("height", "height", reader)
                    }
                }

                4 -> {
                    fileSize = longAdapter.fromJson(reader)
                    if (fileSize == null) {
                        throw unexpectedNull("fileSize", "fileSize", reader)
                    }
                }

                -1 -> {
                    // A result of -1 means no entry in options matched, so the name and its value
                    // are dropped and extra members are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"fileType":"a","gcsPath":"b","width":1,"height":2} has no fileSize, so the
        // elvis on fileSize throws missingProperty even though the other four were read.
        return LiveCastBackgroundImageUploadedItem(
                fileType = fileType ?: throw missingProperty("fileType", "fileType", reader),
                gcsPath = gcsPath ?: throw missingProperty("gcsPath", "gcsPath", reader),
                width = width ?: throw missingProperty("width", "width", reader),
                height = height ?: throw missingProperty("height", "height", reader),
                fileSize = fileSize ?: throw missingProperty("fileSize", "fileSize", reader)
        )
    }

    public override fun toJson(writer: JsonWriter,
            value_: LiveCastBackgroundImageUploadedItem?) {
        // A null item cannot be written here; a JSON null needs the nullSafe wrapper named in the
        // message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fileType")
        stringAdapter.toJson(writer, value_.fileType)
        writer.name("gcsPath")
        stringAdapter.toJson(writer, value_.gcsPath)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.name("fileSize")
        longAdapter.toJson(writer, value_.fileSize)
        writer.endObject()
    }
}
