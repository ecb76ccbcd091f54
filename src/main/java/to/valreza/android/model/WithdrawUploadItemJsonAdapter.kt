/*
 * Converts WithdrawUploadItem to and from a JSON object for Moshi. The field adapters are fetched
 * once from the Moshi instance at construction and reused. fromJson gathers each property into a
 * nullable local and builds the item only after the whole object is read. toJson writes the three
 * properties in a fixed order.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import to.valreza.android.api.model.UploadMediaType

@StabilityInferred(parameters = 0)
class WithdrawUploadItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WithdrawUploadItem>() {
    /**
     * The order of names here fixes the indices that selectName returns: fileSize is 0, fileType 1
     * and gcsPath 2, while any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fileSize", "fileType", "gcsPath")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "fileSize")
    private val uploadMediaTypeAdapter: JsonAdapter<UploadMediaType> =
        moshi.adapter(UploadMediaType::class.java, emptySet(), "fileType")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "gcsPath")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("WithdrawUploadItem").append(')')
    }

    override fun fromJson(reader: JsonReader): WithdrawUploadItem {
        var fileSize: Long? = null
        var fileType: UploadMediaType? = null
        var gcsPath: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites its earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                // An explicit JSON null for a present key fails at once with unexpectedNull,
                // unlike an absent key, which is only caught after the loop.
                0 ->
                    fileSize = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fileSize", "fileSize", reader)

                1 -> fileType = uploadMediaTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileType",
                    "fileType", reader)

                2 -> gcsPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gcsPath", "gcsPath",
                    reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects or arrays included, so
                    // the reader is left at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A property never seen in the object fails here; for example, {"fileSize": 10, "gcsPath":
        // "a"} throws missingProperty for fileType.
        return WithdrawUploadItem(
            fileSize = fileSize ?: throw Util.missingProperty("fileSize", "fileSize", reader),
            fileType = fileType ?: throw Util.missingProperty("fileType", "fileType", reader),
            gcsPath = gcsPath ?: throw Util.missingProperty("gcsPath", "gcsPath", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WithdrawUploadItem?) {
        // Null items are rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fileSize")
        longAdapter.toJson(writer, value_.fileSize)
        writer.name("fileType")
        uploadMediaTypeAdapter.toJson(writer, value_.fileType)
        writer.name("gcsPath")
        stringAdapter.toJson(writer, value_.gcsPath)
        writer.endObject()
    }
}
