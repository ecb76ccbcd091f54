/*
 * Converts UploadPrepareRequest to and from JSON by mapping each property to its wire key.
 * fromJson matches each key against a fixed option table and hands the value to a per-type
 * delegate adapter, which is obtained once from Moshi at construction. It builds the request only
 * after the object closes. toJson writes all five keys in a fixed order, including the optional
 * ones.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UploadPrepareRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UploadPrepareRequest>() {
    /**
     * The index order here fixes the selectName results: 0 is "type", 2 is "fileType" and 4 is
     * "vcid", so reordering this list breaks the dispatch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "extName", "fileType",
            "price", "vcid")

    private val uploadTypeAdapter: JsonAdapter<UploadType> =
            moshi.adapter(UploadType::class.java, emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "ext")

    private val uploadMediaTypeAdapter: JsonAdapter<UploadMediaType> =
            moshi.adapter(UploadMediaType::class.java, emptySet(), "mimeType")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "price")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "vcid")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("UploadPrepareRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): UploadPrepareRequest {
        var type: UploadType? = null
        var ext: String? = null
        var mimeType: UploadMediaType? = null
        var price: Int? = null
        var vcid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means a key outside the table, which is skipped along with its value,
            // so unknown fields are ignored; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present with JSON null fails at once for the three required
                    // fields, while price and vcid accept null.
                    type = uploadTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)
                }
                1 -> {
                    ext = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ext",
                            "extName", reader)
                }
                2 -> {
                    mimeType = uploadMediaTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "mimeType", "fileType", reader)
                }
                3 -> {
                    price = nullableIntAdapter.fromJson(reader)
                }
                4 -> {
                    vcid = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key missing from the object throws here; for example, an object with type and
        // extName but no fileType fails on mimeType. A missing price or vcid stays null.
        return UploadPrepareRequest(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            ext = ext ?: throw Util.missingProperty("ext", "extName", reader),
            mimeType = mimeType ?: throw Util.missingProperty("mimeType", "fileType", reader),
            price = price,
            vcid = vcid
        )
    }

    override fun toJson(writer: JsonWriter, value_: UploadPrepareRequest?) {
        // Null input is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        uploadTypeAdapter.toJson(writer, value_.type)
        writer.name("extName")
        stringAdapter.toJson(writer, value_.ext)
        writer.name("fileType")
        uploadMediaTypeAdapter.toJson(writer, value_.mimeType)
        // The optional keys are always named, so whether a null price appears as "price":null
        // depends on the writer's serializeNulls setting.
        writer.name("price")
        nullableIntAdapter.toJson(writer, value_.price)
        writer.name("vcid")
        nullableStringAdapter.toJson(writer, value_.vcid)
        writer.endObject()
    }
}
